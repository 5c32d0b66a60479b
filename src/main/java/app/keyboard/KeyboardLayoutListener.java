/*
 * Detects the soft keyboard from layout passes and lifts a screen's confirm button and its shadow
 * above it. A layout registered by KeyboardPopupWindow reports each pass to onGlobalLayout, which
 * subtracts the visible window frame and status bar from the display height to estimate the
 * keyboard height. The KeyboardScreen callback then selects one of three activities by its kind,
 * and the method raises that activity's button and shadow bottom margins by the keyboard height
 * while it is open, or restores fixed margins and clears the input's focus while it is closed.
 * Nothing is kept between passes; each pass recomputes from the current frame.
 */
package app.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import earn.reward.swing.update.Ui.ReferralActivity;
import earn.reward.swing.update.Ui.SendFeedback;
import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

/**
 * Registered on a view tree, so onGlobalLayout runs on the UI thread after every layout pass of
 * that tree, not only when the keyboard opens or closes.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Supplies the full display height that the visible frame is compared against.
     */
    public final WindowManager windowManager;
    /**
     * The view whose window visible frame shrinks while the keyboard covers part of the window.
     */
    public final LinearLayout layout;
    /**
     * Used only to look up the platform status bar height.
     */
    public final Context context;
    /**
     * Screen to adjust; when null, each pass measures and then changes nothing.
     */
    public final KeyboardScreen callback;

    /**
     * Only stores the references; adding this listener to a view tree is left to the caller, as
     * KeyboardPopupWindow does.
     */
    public KeyboardLayoutListener(WindowManager windowManager, LinearLayout linearLayout, Context context, KeyboardScreen keyboardCallback) {
        this.windowManager = windowManager;
        this.layout = linearLayout;
        this.context = context;
        this.callback = keyboardCallback;
    }


    /**
     * Because no state is kept, the open or closed branch is applied again on every pass,
     * including repeated passes where nothing changed.
     */
    @Override
    public final void onGlobalLayout() {
        // display window size for the app layout
        DisplayMetrics metrics = new DisplayMetrics();
        // heightPixels and widthPixels of the default display give the full screen size used
        // below.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        Rect rect = new Rect();
        layout.getWindowVisibleDisplayFrame(rect);

        // screen height - (visible app height + status bar) ..... if non-zero, then there is a soft keyboard
        int keyboardHeight = metrics.heightPixels - (rect.bottom - rect.top);
        // getIdentifier returns 0 when the platform has no such dimen; the status bar is then not
        // subtracted and its height stays in the estimate.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Example: heightPixels 2340, frame top 80 and bottom 1480 (1400 px visible), status
            // bar 100 px gives 2340 - 1400 - 100 = 840 px, which counts as an open keyboard.
            keyboardHeight -= context.getResources().getDimensionPixelSize(resourceId);
        }

        // Gaps under 100 px count as no keyboard, so small differences between screen and frame
        // height leave the views alone; 60 px here becomes 0 and takes the closed branch.
        if (keyboardHeight < 100) {
            keyboardHeight = 0;
        }
        // isLandscape only appears in the log lines; it changes no margin.
        boolean isLandscape = metrics.widthPixels > metrics.heightPixels;
        boolean isShown = keyboardHeight > 0;

        if (callback != null) {
            KeyboardScreen source = callback;
            // source.kind picks the screen: 3 for ReferralActivity, 4 for SendFeedback, anything else
            // for VerifyPayTmWalletActivity. source.screen must be that activity, or the casts below
            // throw ClassCastException.
            switch (source.kind) {
                // The three branches run the same steps and differ only in the activity type and,
                // for the default branch, an extra button.
                case 3:
                    Log.e("keyboard listener", "keyboardHeight: " + keyboardHeight + " keyboardOpen: " + isShown + " isLandscape: " + isLandscape);
                    if (isShown) {
                        // source.resources must be a Resources, and its density converts dp to px.
                        // Example: at density 2.0, 34 dp is 68 px, so an 840 px keyboard gives the
                        // button a 908 px bottom margin.
                        Resources resources = (Resources) source.resources;
                        int tempheight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.getDisplayMetrics())); // magic number
                        // The button's bottom margin becomes the keyboard height plus 34 dp, while
                        // its left, top and right margins are kept.
                        int totalheight = keyboardHeight + tempheight;
                        Log.e("keyboard listener", "openheight: " + keyboardHeight + " newheight: " + tempheight + " totalheight: " + totalheight);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ReferralActivity) source.screen).confirmButton.getLayoutParams();
                        // setMargins edits the params object the view already holds;
                        // setLayoutParams then makes the view request layout, which can cause
                        // another pass and another call here that recomputes the same margins.
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, + totalheight);
                        ((ReferralActivity) source.screen).confirmButton.setLayoutParams(marginLayoutParams);
                        // The shadow uses 32 dp instead of 34 dp, so at density 2.0 an 840 px
                        // keyboard gives it 840 + 64 = 904 px, 4 px less than the button's 908 px.
                        totalheight = keyboardHeight + ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.getDisplayMetrics())); // magic number
                        Log.e("keyboard listener", "openheight: " + keyboardHeight + " newheight: " + tempheight + " totalheight: " + totalheight);
                        // The variable is reused but now holds the shadow's own params, so the
                        // button's params are not touched again.
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ReferralActivity) source.screen).confirmShadow.getLayoutParams();
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, totalheight);
                        ((ReferralActivity) source.screen).confirmShadow.setLayoutParams(marginLayoutParams);

                    } else {
                        // When the keyboard closes, the button's bottom margin is set to source.buttonMargin
                        // and the shadow's to source.shadowMargin. These are fixed values, not the margins
                        // the views had before the keyboard opened.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ReferralActivity) source.screen).confirmButton.getLayoutParams();
                        // Runs on every closed pass, so any bottom margin set elsewhere on these
                        // views is overwritten with buttonMargin and shadowMargin each time.
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, source.buttonMargin);
                        ((ReferralActivity) source.screen).confirmButton.setLayoutParams(marginLayoutParams);

                        // the shadow takes the button's left margin
                        ViewGroup.MarginLayoutParams shadowParams = (ViewGroup.MarginLayoutParams) ((ReferralActivity) source.screen).confirmShadow.getLayoutParams();
                        shadowParams.setMargins(marginLayoutParams.leftMargin, shadowParams.topMargin, shadowParams.rightMargin, source.shadowMargin);
                        ((ReferralActivity) source.screen).confirmShadow.setLayoutParams(shadowParams);

                        ((ReferralActivity) source.screen).referralInput.clearFocus();
                    }
                    break;
                // Same steps as the ReferralActivity branch, applied to SendFeedback's button,
                // shadow and feedbackInput.
                case 4:
                    Log.e("keyboard listener", "keyboardHeight: " + keyboardHeight + " keyboardOpen: " + isShown + " isLandscape: " + isLandscape);
                    if (isShown) {
                        Resources resources = (Resources) source.resources;
                        int tempheight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.getDisplayMetrics())); // magic number
                        int totalheight = keyboardHeight + tempheight;
                        Log.e("keyboard listener", "openheight: " + keyboardHeight + " newheight: " + tempheight + " totalheight: " + totalheight);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((SendFeedback) source.screen).confirmButton.getLayoutParams();
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, + totalheight);
                        ((SendFeedback) source.screen).confirmButton.setLayoutParams(marginLayoutParams);
                        // Same 34 dp and 32 dp offsets as the other branches, so every screen
                        // places its button and shadow alike for a given keyboard height.
                        totalheight = keyboardHeight + ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.getDisplayMetrics())); // magic number
                        Log.e("keyboard listener", "openheight: " + keyboardHeight + " newheight: " + tempheight + " totalheight: " + totalheight);
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) ((SendFeedback) source.screen).confirmShadow.getLayoutParams();
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, totalheight);
                        ((SendFeedback) source.screen).confirmShadow.setLayoutParams(marginLayoutParams);

                    } else {
                        // The closed margins come from the same buttonMargin and shadowMargin
                        // fields, so one KeyboardScreen holds the resting margins for whichever
                        // screen it names.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((SendFeedback) source.screen).confirmButton.getLayoutParams();
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, source.buttonMargin);
                        ((SendFeedback) source.screen).confirmButton.setLayoutParams(marginLayoutParams);

                        // the shadow takes the button's left margin
                        ViewGroup.MarginLayoutParams shadowParams = (ViewGroup.MarginLayoutParams) ((SendFeedback) source.screen).confirmShadow.getLayoutParams();
                        shadowParams.setMargins(marginLayoutParams.leftMargin, shadowParams.topMargin, shadowParams.rightMargin, source.shadowMargin);
                        ((SendFeedback) source.screen).confirmShadow.setLayoutParams(shadowParams);

                        ((SendFeedback) source.screen).feedbackInput.clearFocus();
                    }
                    break;
                // Besides the confirm button and shadow, this branch also moves verifyButton.
                default:
                    Log.e("keyboard listener", "keyboardHeight: " + keyboardHeight + " keyboardOpen: " + isShown + " isLandscape: " + isLandscape);
                    if (isShown) {
                        Resources resources = (Resources) source.resources;
                        int tempheight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.getDisplayMetrics())); // magic number
                        int totalheight = keyboardHeight + tempheight;
                        Log.e("keyboard listener", "openheight: " + keyboardHeight + " newheight: " + tempheight + " totalheight: " + totalheight);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((VerifyPayTmWalletActivity) source.screen).confirmButton.getLayoutParams();
                        // confirmButton and verifyButton are then given this one params object, so
                        // they share its margins and a later change through either view's params
                        // shows on both.
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, + totalheight);
                        ((VerifyPayTmWalletActivity) source.screen).confirmButton.setLayoutParams(marginLayoutParams);
                        ((VerifyPayTmWalletActivity) source.screen).verifyButton.setLayoutParams(marginLayoutParams);
                        totalheight = keyboardHeight + ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.getDisplayMetrics())); // magic number
                        Log.e("keyboard listener", "openheight: " + keyboardHeight + " newheight: " + tempheight + " totalheight: " + totalheight);
                        // The shadow keeps its own params; only the two buttons share one object.
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) ((VerifyPayTmWalletActivity) source.screen).confirmShadow.getLayoutParams();
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, totalheight);
                        ((VerifyPayTmWalletActivity) source.screen).confirmShadow.setLayoutParams(marginLayoutParams);

                    } else {
                        // On close the shared params are changed through confirmButton and set
                        // again on verifyButton, so both return to buttonMargin.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((VerifyPayTmWalletActivity) source.screen).confirmButton.getLayoutParams();
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, source.buttonMargin);
                        ((VerifyPayTmWalletActivity) source.screen).confirmButton.setLayoutParams(marginLayoutParams);
                        ((VerifyPayTmWalletActivity) source.screen).verifyButton.setLayoutParams(marginLayoutParams);

                        // the shadow takes the button's left margin
                        ViewGroup.MarginLayoutParams shadowParams = (ViewGroup.MarginLayoutParams) ((VerifyPayTmWalletActivity) source.screen).confirmShadow.getLayoutParams();
                        // The shadow's left margin is read from the buttons' shared params.
                        shadowParams.setMargins(marginLayoutParams.leftMargin, shadowParams.topMargin, shadowParams.rightMargin, source.shadowMargin);
                        ((VerifyPayTmWalletActivity) source.screen).confirmShadow.setLayoutParams(shadowParams);

                        ((VerifyPayTmWalletActivity) source.screen).paytmNumber.clearFocus();
                    }
                    break;
            }
        }


    }
}
