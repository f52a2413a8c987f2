package unnamed;

/**
 * PinResultCallback2's branches that hand on to branches no file holds: onSuccess's mode 0 (a right parental PIN in dialog type 1 opens the new-PIN dialog with CertChainVerifier 4 as its listener; CertChainVerifier is left out and has no mode 4 body) and onError's mode 2 (the tenth refusal in dialog type 4: the reset notice with CapabilitiesWrapper 8 as its listener; no file holds CapabilitiesWrapper). In the build both modes take the default branch (the dialog's listener, ParentalPinCallback 1, opens the new-PIN dialog; the notice without a listener). Not built, kept as they stood (fragments).
 */
final class PinResultCallback2Unreached {
            case 0:
                PasswordDialog dialog = owner.dialog;
                try {
                    dialog.dismiss();
                    PasswordDialog passwordDialog = new PasswordDialog(dialog.getContext(), 0);
                    passwordDialog.listener = new CertChainVerifier(this, str, 4);
                    passwordDialog.show();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }

            case 2:
                PasswordDialog dialog4 = owner.dialog;
                textView.setText("");
                if (message instanceof ResponseException) {
                    ResponseException responseException4 = (ResponseException) message;
                    if (responseException4.code.contains("-105")) {
                        owner.attempts++;
                        ToastHelper.makeText(0, dialog4.getContext(), responseException4.getMessage()).show();
                        if (owner.attempts == 10) {
                            dialog4.dismiss();
                            final ConfirmDialog2 confirmDialog3 = new ConfirmDialog2(dialog4.getContext());
                            confirmDialog3.profileId = dialog4.password;
                            confirmDialog3.action = "resetParentalPin";
                            confirmDialog3.listener = new CapabilitiesWrapper(this, 8);
                            confirmDialog3.show();
                        }
                    }
                }
                return;
}
