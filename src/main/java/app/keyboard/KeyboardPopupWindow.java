/*
 * Builds a zero-width, full-height popup whose only content is a layout watched by
 * KeyboardLayoutListener, so the callback's screen can react to the soft keyboard. The constructor
 * wires the layout but does not show the popup itself; it posts a PostedAction, given this popup
 * and the RelativeLayout, to run later on that layout.
 */
package app.keyboard;

import app.util.PostedAction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public final class KeyboardPopupWindow extends PopupWindow {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public KeyboardPopupWindow(Context context, WindowManager windowManager, RelativeLayout relativeLayout, KeyboardScreen callback) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(windowManager, linearLayout, context, callback));
        setContentView(linearLayout);
        setSoftInputMode(21);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With zero width the popup covers no content, while full height lets its layout's visible
        // frame span the window.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        relativeLayout.post(new PostedAction(10, this, relativeLayout));
    }
}
