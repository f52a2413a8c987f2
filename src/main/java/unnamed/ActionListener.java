package unnamed;

/**
 * Told when the user confirms a dialog (ConfirmDialog, PasswordDialog), with the text entered or "".
 */
public interface ActionListener {

    void onAction(Object value);
}
