/*
 * An avatar selection screen with a 6-column grid of icons, taken from the userProfileIconIdList
 * argument when present and fetched through HamiApi otherwise, which also shows the currently
 * selected icon. onCreate reads the argument before onCreateView builds the grid, and the back key
 * calls goBack.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

public class UserProfileAvatarFragment extends ProfileBaseFragment {
    public String profileIconIds;

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; other keys return false so they are handled elsewhere.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The list arrives as one string, not an array, and onCreateView parses it.
            this.profileIconIds = getArguments().getString("userProfileIconIdList");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_user_profile_avatar, viewGroup, false);
        try {
            RecyclerView recyclerView = view.findViewById(R.id.userprofileAvatar_recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
            AvatarAdapter avatarAdapter = new AvatarAdapter(this);
            recyclerView.setAdapter(avatarAdapter);
            if (this.profileIconIds == null || this.profileIconIds.isEmpty()) {
                // Without a list, ProxyCallback fills the adapter asynchronously once HamiApi
                // answers.
                HamiApi.loadProfileIconList(getContext(), new ProxyCallback(2, avatarAdapter, recyclerView));
            } else {
                // Parses the List.toString form: the brackets are removed and the rest is split on
                // comma-space; for example, [12, 34] gives 12 and 34.
                avatarAdapter.avatarUrls = this.profileIconIds.replace("[", "").replace("]", "").split(", ");
                avatarAdapter.notifyDataChanged();
                recyclerView.addOnScrollListener(new FocusFirstChildListener(3));
            }
            // Shows the current avatar when an icon id is selected, with a placeholder while
            // loading.
            if (UserProfileBaseActivity.selectedIconId != null && !UserProfileBaseActivity.selectedIconId.isEmpty()) {
                ImageView currentAvatarView = view.findViewById(R.id.userprofileAvatar_imageView);
                String imageUrl = ApiRequests.getImageUrl(UserProfileBaseActivity.selectedIconId);
                Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.empty_icon).into(currentAvatarView);
            }
        } catch (Exception e) {
            // Any setup failure is printed, and the partly built view is still returned so the
            // fragment can show.
            e.printStackTrace();
        }
        return view;
    }
}
