package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

/** The profile row of the left menu: OK opens the choice of profiles (getUserProfileList). */
public final class UserProfileClickListener implements View.OnClickListener {
    public final int kind;

    public UserProfileClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HamiActivity activity = HamiActivity.instance;
        if (activity != null) {
            HamiApi.loadProfileChoices(activity, new UserProfileListener(activity));
        }
    }
}
