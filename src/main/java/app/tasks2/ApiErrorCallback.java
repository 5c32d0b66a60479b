/*
 * Serves as both the response listener and the error listener for track requests. onResponse acts
 * only in mode 0: it logs the answer and reloads whichever detail screen owns the SplitTaskAdapter
 * target. onErrorResponse ignores the mode and logs the error message and, when there is one, the
 * response body.
 */
package app.tasks2;

import android.util.Log;

import earn.reward.swing.update.Ui.InProgressSplitTaskActivity;
import earn.reward.swing.update.Ui.ToDoSplitTaskActivity;
import network.ErrorListener;
import network.RequestError;
import network.ResponseListener;
import utils.CharsetUtils;

/** Merged request callback: 0 is the answer of a subtask track post (reload the screen), 1-3 log a failed request. */
public final class ApiErrorCallback implements ResponseListener, ErrorListener {
    public final Object target;
    public final int mode;

    public ApiErrorCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Object response) {
        switch (mode) {
            case 0:
                Log.d("TRACK_RESPONSE", response + "");
                // The target must be a SplitTaskAdapter. Its context decides which screen reloads,
                // and a context of any other type reloads nothing.
                Object screen = ((SplitTaskAdapter) target).context;
                if (screen instanceof ToDoSplitTaskActivity) {
                    ((ToDoSplitTaskActivity) screen).loadAppDetail();
                } else if (screen instanceof InProgressSplitTaskActivity) {
                    ((InProgressSplitTaskActivity) screen).loadTaskDetail();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        // Runs the same way for every mode.
        Log.d("GETTING_RESPONSE", error.getMessage() + " failed");
        // A failure with no server answer carries no response or no data, so both are checked
        // before the body is decoded.
        if (error.response != null && error.response.data != null) {
            try {
                // Decoding with a named charset can throw an UnsupportedEncodingException.
                // Catching it keeps a logging failure from escaping the error callback.
                Log.e("error_userpost", new String(error.response.data, CharsetUtils.parseCharset(error.response.headers)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
