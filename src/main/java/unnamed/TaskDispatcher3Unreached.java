package unnamed;

/**
 * TaskDispatcher3's app branches that only ClickHandler2 constructs (kind 12: a profile card's dialog, ProfileDialog, which the first commit does not hold); nothing constructs ClickHandler2. Not built, kept as they stood (fragments).
 */
final class TaskDispatcher3Unreached {
            default:
                ProfileDialog profileDialog = (ProfileDialog) this.target;
                profileDialog.dismiss();
                Intent intent = new Intent(profileDialog.getContext(), UserProfileBaseActivity.class);
                intent.putExtra("startFragment", "UserProfileSelectionFragment");
                profileDialog.getContext().startActivity(intent);
                return;
            default:
                ProfileDialog profileDialog = (ProfileDialog) this.target;
                profileDialog.dismiss();
                Intent intent = new Intent(profileDialog.getContext(), UserProfileBaseActivity.class);
                intent.putExtra("startFragment", "UserProfileSelectionFragment");
                profileDialog.getContext().startActivity(intent);
                return;
}
