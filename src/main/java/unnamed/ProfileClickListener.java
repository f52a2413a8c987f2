package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Click on a tile of the profile picker. The trailing add tile opens the add screen; in edit mode
 * a profile opens the edit screen; otherwise the profile is chosen for this device, after its PIN
 * when it has one (the PIN dialog reports back to ProfileClickListener2, which chooses it).
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final UserProfileAdapter adapter;
    public final int position;
    public final SearchViewHolder holder;

    public ProfileClickListener(UserProfileAdapter adapter, int position, SearchViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        UserProfileSelectionFragment fragment = adapter.callback;
        if (position >= adapter.items.size()) {
            fragment.showFragment(new UserProfileAddFragment());
            return;
        }
        UserProfile3 profile = (UserProfile3) adapter.items.get(position);
        if (fragment.isEditMode) {
            UserProfileEditFragment editFragment = new UserProfileEditFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("userProfileInfo", profile);
            editFragment.setArguments(bundle);
            fragment.showFragment(editFragment);
            return;
        }
        if (profile.getUserProfilePin() == null || profile.getUserProfilePin().isEmpty()) {
            adapter.selectProfile(holder.frameLayout, profile.getUserProfileId());
            return;
        }
        PasswordDialog dialog = new PasswordDialog(view.getContext(), 3);
        dialog.password = profile.getUserProfileId();
        dialog.listener = new ProfileClickListener2(adapter, holder, position, 4);
        dialog.show();
    }
}
