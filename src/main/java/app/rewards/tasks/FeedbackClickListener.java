/*
 * Handles clicks on the feedback screen: mode 0 acts like Back, and any other mode stores the
 * trimmed text on the screen and posts it as a JSON field named text to the messaging feedback
 * endpoint.
 */
package app.rewards.tasks;

import android.view.View;
import android.widget.Toast;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.SendFeedback;

import app.core.TaskDispatcher;

import app.net.JsonPostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import routing.CallbackRouter;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final SendFeedback feedback;

    public FeedbackClickListener(SendFeedback feedback, int mode) {
        this.mode = mode;
        this.feedback = feedback;
    }

    @Override
    public final void onClick(View view) {
        SendFeedback sendFeedback = this.feedback;
        switch (this.mode) {
            case 0:
                sendFeedback.onBackPressed();
                return;
            default:
                // Trimming first makes input of only spaces count as empty, so it gets the toast
                // instead of a request.
                sendFeedback.feedbackText = sendFeedback.feedbackInput.getText().toString().trim();
                if (!sendFeedback.feedbackText.equals("")) {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("text", sendFeedback.feedbackText);
                        // The request object is created for its side effect; its two callbacks
                        // carry this listener with codes 24 and 27.
                        new JsonPostRequest(sendFeedback.getString(R.string.Base_url) + "messaging/feedback/", body, sendFeedback.getApplicationContext(), new CallbackRouter(this, 24), new TaskDispatcher(this, 27));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(sendFeedback.getApplicationContext(), "Fields are empty", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
