package unnamed;

/**
 * ProxyCallback's app parts that nothing in the tree constructs (only kind 2, the avatar list, is built): 3 (a profile setting switched off, UserProfileEditFragment.selectedValue) and the default (an episode's content status: ContentItemViewHolder, which the first commit does not hold). Not built, kept as they stood (fragments).
 */
final class ProxyCallbackUnreached {
        // The default kind shows or hides the status view for every entry whose content id matches
        // the tag. If several entries match, the last one decides.
        try {
            ContentStatusInfo[] statuses = (ContentStatusInfo[])object;
            int count = statuses.length;
            for (int index = 0; index < count; ++index) {
                ContentStatusInfo status = statuses[index];
                if (!status.getContentId().equals(((SeriesItemTag)this.state).contentId)) continue;
                // Only status "1" hides the view; any other value shows it.
                boolean hidden = status.getStatus().equals("1");
                View statusView = ((ContentItemViewHolder)this.owner).statusView;
                if (hidden) {
                    statusView.setVisibility(4);
                } else {
                    statusView.setVisibility(0);
                }
            }
        } catch (Exception exception) {
            return;
        }
            case 3: {
                UserProfileEditFragment fragment = (UserProfileEditFragment)this.owner;
                try {
                    // Kind 3 clears the selection to an empty string, switches the icon off and
                    // shows a toast.
                    fragment.selectedValue = new String();
                    ((ImageView)this.state).setImageResource(R.drawable.ic_switch_off);
                    ToastHelper.makeText(0, fragment.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        ((ContentItemViewHolder)this.owner).statusView.setVisibility(4);
}
