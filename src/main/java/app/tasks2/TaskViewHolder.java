/*
 * Holds the views of one task row, looked up once per inflated row so that binding does not search
 * the layout again.
 */
package app.tasks2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import earn.reward.swing.R;

public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public final TextView headingText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final View statusLayout;
    public final View detailsLayout;
    public final ImageView doneIcon;
    public final ImageView pendingIcon;
    public final ImageView lockIcon;

    /**
     * findViewById returns null for an id missing from the inflated layout, so any of these fields
     * can be null with a different row layout.
     */
    public TaskViewHolder(View itemView) {
        super(itemView);
        headingText = itemView.findViewById(R.id.heading_text);
        descriptionText = itemView.findViewById(R.id.description_text);
        statusText = itemView.findViewById(R.id.status_text);
        statusLayout = itemView.findViewById(R.id.status_layout);
        detailsLayout = itemView.findViewById(R.id.details_layout);
        doneIcon = itemView.findViewById(R.id.done_icon);
        pendingIcon = itemView.findViewById(R.id.pending_icon);
        lockIcon = itemView.findViewById(R.id.lock_icon);
    }
}
