/*
 * Shows one home list of apps in the home_app_item row layout and opens a detail screen when a row
 * is tapped. The adapter keeps the caller's list by reference, so the fragment that owns it
 * changes the rows by filling that list. Each bind sets the name, the points and the percentage
 * text, loads the icon through Glide, and sets a click listener that builds an Intent from the
 * row's AppItem.
 */
package app.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.AppItem;
import earn.reward.swing.R;
import earn.reward.swing.update.Ui.InProgressSplitTaskActivity;
import earn.reward.swing.update.Ui.ToDoSplitTaskActivity;

/**
 * The app rows of the home lists. status is "To-Do", "In-Progress" or "Completed": to-do rows open
 * ToDoSplitTaskActivity, the others InProgressSplitTaskActivity with that status; only in-progress
 * rows show their percentage.
 */
public final class AppListAdapter extends RecyclerView.Adapter {
    public final Fragment host;
    /**
     * The caller's list, not a copy. Each entry is cast to AppItem at bind time, so the list may
     * hold only AppItem objects.
     */
    public final ArrayList items;
    public final String status;

    public AppListAdapter(Fragment host, ArrayList items, String status) {
        this.host = host;
        this.items = items;
        this.status = status;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches each row itself when
        // it places it.
        return new AppRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_app_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppRow row = (AppRow) holder;
        AppItem item = (AppItem) items.get(position);
        row.name.setText(item.name);
        // The points string is joined as text, so "50" shows as "50 points".
        row.points.setText(item.taskPoints + " points");
        row.percentage.setText(item.taskPercentage + " %");
        // The percentage text is set on every row but shown only here. GONE also removes the space
        // the view takes, so completed and to-do rows stay compact.
        row.percentage.setVisibility(status.equals("In-Progress") ? View.VISIBLE : View.GONE);
        // requireContext throws if the host fragment is no longer attached, so the bind relies on
        // the host still being added.
        Glide.with(host.requireContext()).load(item.iconUrl).into(row.icon);
        // The listener is set again on every bind, so a recycled row opens the item it shows now
        // and not the one it was first made for.
        row.itemView.setOnClickListener(v -> {
            boolean toDo = status.equals("To-Do");
            Intent intent = new Intent(host.requireContext(), toDo ? ToDoSplitTaskActivity.class : InProgressSplitTaskActivity.class);
            // The detail screens get the package name and the icon URL of the tapped app as string
            // extras.
            intent.putExtra("package_name", item.packageName);
            intent.putExtra("app_icon", item.iconUrl);
            // A "Completed" row, for example, passes status "Completed", so
            // InProgressSplitTaskActivity can tell it apart from an in-progress row.
            if (!toDo) {
                intent.putExtra("status", status);
            }
            host.startActivity(intent);
        });
    }

    public static final class AppRow extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name, points, percentage;

        /**
         * Each view is looked up once per inflated row and then reused on every bind.
         */
        public AppRow(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            points = itemView.findViewById(R.id.app_points);
            percentage = itemView.findViewById(R.id.app_percentage);
        }
    }
}
