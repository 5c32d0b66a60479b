package app.util;

import android.view.View;
import android.widget.PopupWindow;

/** Action posted to a view; mode 10 shows the keyboard detector's popup over the screen once it is attached. */
public final class PostedAction implements Runnable {
    public final int mode;
    public final Object target;
    public final Object view;

    public PostedAction(int mode, Object target, Object view) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        PopupWindow popup = (PopupWindow) target;
        if (!popup.isShowing() && ((View) view).getWindowToken() != null) {
            popup.showAtLocation((View) view, 0, 0, 0);
        }
    }
}
