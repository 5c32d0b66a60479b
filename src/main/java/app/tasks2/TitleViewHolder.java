/*
 * Holds one row's title TextView, found once at construction so SplitTaskAdapter's mode 0 binding
 * can set it directly.
 */
package app.tasks2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import earn.reward.swing.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TitleViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
    }
}
