/*
 * Click listener for a profile card whose behavior depends on clickType. Type 0 only loads the
 * profile detail and passes a DispatchHolder callback. Any other type loads the detail with no
 * callback, then sets the card's profile as the device user profile and passes a TaskDispatcher3
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galvonex.hamivideo.HamiApi;

public final class ClickHandler2 implements View.OnClickListener {
    public final int clickType;
    public final ProfileCardView owner;

    public ClickHandler2(ProfileCardView owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int clickType = this.clickType;
        ProfileCardView owner = this.owner;
        switch (clickType) {
            case 0:
                HamiApi.loadUserProfileDetail(v.getContext(), owner.profile, new DispatchHolder(this, 11));
                return;
            // Every clickType other than 0 takes this path, not only 1.
            default:
                Context context = v.getContext();
                HamiApi.loadUserProfileDetail(context, owner.profile, null);
                // The profile id is read from the card's profile, and the call uses the card's
                // context rather than the clicked view's context.
                HamiApi.setDeviceUserProfile(owner.getContext(), owner.profile.getUserProfileId(), new TaskDispatcher3(owner, 12));
                return;
        }
    }
}
