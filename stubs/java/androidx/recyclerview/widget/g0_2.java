// Stand-in for AndroidX RecyclerView.Adapter: a = getItemCount, e = onCreateViewHolder(parent),
// d = onBindViewHolder, c = notifyDataSetChanged (rebuilds the rows of the RecyclerView once it is attached to a window).
package androidx.recyclerview.widget;

public abstract class g0_2 {
    RecyclerView recyclerView;

    public abstract int a();

    public abstract f1_2 e(RecyclerView parent);

    public abstract void d(f1_2 holder, int position);

    public final void c() {
        if (recyclerView != null && recyclerView.isAttachedToWindow()) recyclerView.bindRows();
        else if (recyclerView != null) recyclerView.stale = true;
    }
}
