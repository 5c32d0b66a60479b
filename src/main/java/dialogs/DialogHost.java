package dialogs;

/**
 * Holds the activity that a splash dialog belongs to (read by ExitDialogClickListener).
 */
public final class DialogHost {
    public final Object activity;

    public DialogHost(Object activity) {
        this.activity = activity;
    }
}
