package unnamed;

/**
 * PinDialogClickListener's branch that hands on to a class no file holds: 2 (the forget button of dialog type 4: the parental PIN's reset notice with DispatchHolder 12 as its callback). In the build position 2 takes the default branch (the same notice without a callback). Not built, kept as it stood (fragment).
 */
final class PinDialogClickListenerUnreached {
            case 2: {
                dialog.dismiss();
                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(dialog.getContext());
                confirmDialog2.profileId = dialog.password;
                confirmDialog2.action = "resetParentalPin";
                confirmDialog2.callback = new DispatchHolder(this, 12);
                confirmDialog2.show();

                return;
            }
}
