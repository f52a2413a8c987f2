package unnamed;

/**
 * Told when the user backs out of a ConfirmDialog.
 */
public interface DialogCallback {

    void onCancelled();
}
