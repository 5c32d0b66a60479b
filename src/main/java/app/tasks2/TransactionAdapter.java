/*
 * Shows the withdrawal history in the transaction_item row layout. The adapter keeps the caller's
 * list by reference, and each bind casts the entry to TransactionItem and copies its fields into
 * the row's text views, with fixed text around the amount and the order id.
 */
package app.tasks2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import earn.reward.swing.R;

import java.util.ArrayList;

import models.TransactionItem;

/** Rows of the transaction history: title, date, amount, status, order id and number of each withdrawal. */
public final class TransactionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list, not a copy. Each entry must be a TransactionItem, or the cast in
     * onBindViewHolder throws.
     */
    public final ArrayList transactions;

    public TransactionAdapter(Context context, ArrayList transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        // Inflated with the adapter's own context and attachToRoot false, because the RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.transaction_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder row = (Holder) holder;
        TransactionItem item = (TransactionItem) transactions.get(position);
        row.title.setText(item.title);
        row.date.setText(item.date);
        // The amount is joined as text, so 100 shows as "100 INR".
        row.amount.setText(item.amount + " INR");
        row.status.setText(item.status);
        // A prefix labels the id, so an order id of 42 shows as "Order ID: 42".
        row.orderId.setText("Order ID: " + item.orderId);
        // The mobile number is shown unchanged, with no label or formatting.
        row.number.setText(item.mobileNumber);
    }

    /**
     * Looks up the six text views once per inflated row. The item's status goes into the
     * transaction_state view.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title, date, amount, status, orderId, number;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.transaction_title);
            date = itemView.findViewById(R.id.transaction_date);
            amount = itemView.findViewById(R.id.transaction_amount);
            status = itemView.findViewById(R.id.transaction_state);
            orderId = itemView.findViewById(R.id.transaction_order_id);
            number = itemView.findViewById(R.id.transaction_number);
        }
    }
}
