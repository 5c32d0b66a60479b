// Stand-in for AndroidX RecyclerView.ViewHolder: a is the row's itemView.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class f1_2 {
    public final View a;

    public f1_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.a = itemView;
    }
}
