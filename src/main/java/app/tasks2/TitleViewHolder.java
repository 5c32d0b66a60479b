package app.tasks2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.f1_2;

import earn.reward.swing.R;

public final class TitleViewHolder extends f1_2 {
    public final TextView title;

    public TitleViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
    }
}
