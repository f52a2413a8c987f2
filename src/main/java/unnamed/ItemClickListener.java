package unnamed;

import android.view.View;

import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

/**
 * A tile of the avatar picker (AvatarAdapter, kind 1): the chosen icon id becomes the profile's
 * avatar and the picker closes (the add or edit screen below shows it). Its kind 0
 * (a row of the saved-accounts popup, AccountListAdapter) is not built: nothing opens that popup;
 * it stands in ItemClickListenerUnreached.java (not built).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemAdapter owner;
    public final int position;

    public ItemClickListener(ItemAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AvatarAdapter avatars = (AvatarAdapter) owner;
        // The chosen avatar id is kept in a static field, shared by the profile screens, before
        // the host refreshes.
        UserProfileBaseActivity.selectedIconId = avatars.avatarUrls[position];
        avatars.host.goBack();
    }
}
