// Stand-in for Material TabLayout.TabView: its content size.
package d6;

import android.content.Context;
import android.widget.LinearLayout;

public class i_2 extends LinearLayout {
    public i_2(Context context) {
        super(context);
    }

    /**
     * Material measures only the tab's content views, not the whole tab.
     */
    public int getContentWidth() {
        return getWidth();
    }

    public int getContentHeight() {
        return getHeight();
    }
}
