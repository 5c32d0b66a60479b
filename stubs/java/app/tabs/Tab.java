// Stand-in for Material TabLayout.Tab: one tab of a TabLayout, shown as a tappable label.
package app.tabs;

import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class Tab {
    public final TabLayout parent;
    public final TextView view;
    public int position = -1;

    public Tab(TabLayout parent) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> select());
    }

    public Tab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public CharSequence getText() {
        return view.getText();
    }

    public int getPosition() {
        return position;
    }

    public void select() {
        parent.selectTab(this);
    }
}
