/*
 * An immutable row of the transaction history; all six values are fixed at construction.
 */
package models;

/** One Paytm withdrawal of the transaction history. */
public final class TransactionItem {
    public final String title;
    public final String date;
    /**
     * Amount, date and status are kept exactly as the text passed in; nothing is parsed.
     */
    public final String amount;
    public final String status;
    public final String orderId;
    public final String mobileNumber;

    public TransactionItem(String title, String date, String amount, String status, String orderId, String mobileNumber) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.status = status;
        this.orderId = orderId;
        this.mobileNumber = mobileNumber;
    }
}
