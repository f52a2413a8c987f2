package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import hami.androidtv.R;


/**
 * One class serves several callback roles, chosen by kind. The types held in state and owner must
 * match the kind, or the casts throw ClassCastException.
 */
public final class ProxyCallback implements ResultCallback4 {

    public final int kind;

    public Object state;

    public Object owner;

    /**
     * Kinds 2 to 4 ignore failures. Any other kind hides the owner's status view with INVISIBLE
     * (4), which keeps its layout space.
     */
    @Override
    public final void onError(Object object) {
        switch (this.kind) {
            case 4: {
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                return;
            }
        }
        ((ContentItemViewHolder)this.owner).statusView.setVisibility(4);
    }

    /**
     * Handles a result according to kind. Exceptions are printed or swallowed and never reach the
     * caller.
     */
    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 4: {
                try {
                    ProfileListener listener = ((ProfileScreen)((CertChainVerifier)this.owner).target).host.controller.listener;
                    if (listener != null) {
                        listener.onProfileChanged((String)this.state);
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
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
            case 2: {
                try {
                    String[] icons = ((UserProfile)object).getUserProfileIcon();
                    AvatarAdapter avatarAdapter = (AvatarAdapter)this.state;
                    avatarAdapter.avatarUrls = icons;
                    avatarAdapter.notifyDataChanged();
                    ((RecyclerView)this.owner).addOnScrollListener(new FocusFirstChildListener(2));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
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
    }

    /**
     * Generic form: state first, then owner.
     */
    public ProxyCallback(int kind, Object state, Object owner) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }

    /**
     * Same as the generic form but with owner given before state.
     */
    public ProxyCallback(int kind, Object owner, Object state, boolean swapped) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }
}
