/*
 * Shows the profile picker. On each resume it pauses any player that exists, builds a horizontal
 * profile list and sets the header and manage-button texts for view or edit mode. Profiles come
 * from a JSON string in the arguments when one is present, and that string is then blanked.
 * Otherwise they come from HamiApi.loadUserProfileList while a progress bar is shown. Only the
 * back key is reported as handled.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.google.gson.Gson;

import hami.androidtv.R;

import java.util.Collections;
import java.util.List;

public class UserProfileSelectionFragment extends ProfileBaseFragment {

    public int selectedIndex = -1;
    /**
     * Read on each resume to choose the header and manage-button texts.
     */
    public boolean isEditMode = false;

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_user_profile_selection, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Everything below runs in one try block. Any failure, such as a missing view or malformed
        // JSON, is printed and leaves the screen only partly set up.
        try {
            HamiVideoPlayer player = HamiApi.player;
            if (player != null) {
                player.pause();
            }
            getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.INVISIBLE);
            RecyclerView recyclerView = (RecyclerView) getView().findViewById(
                    R.id.userprofile_userSelect_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            // A new adapter is created on every resume, so the list built before is replaced each
            // time.
            UserProfileAdapter userProfileAdapter = new UserProfileAdapter(this);
            recyclerView.setAdapter(userProfileAdapter);

            final TextView headerView = (TextView) getView().findViewById(R.id.userprofile_header_textView);
            final Button manageButton = (Button) getView().findViewById(R.id.userprofile_manage_button);
            Button logoutButton = (Button) getView().findViewById(R.id.userprofile_logout_button);

            if (isEditMode) {
                headerView.setText("想編輯那位成員?");
                manageButton.setText("完成");
            } else {
                headerView.setText("誰在觀看Hami Video?");
                manageButton.setText("管理成員");
            }

            manageButton.setOnClickListener(new ActionClickListener(this, userProfileAdapter, manageButton, headerView, 3));

            logoutButton.setOnClickListener(new DialogResultHandler(5, this, userProfileAdapter));

            // Without arguments the JSON counts as empty, and the profiles are loaded through
            // HamiApi.
            final String profilesJson = getArguments() != null ?
                    getArguments().getString("UserProfileInfo.Response") : "";
            if (profilesJson == null || profilesJson.isEmpty()) {

                getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.VISIBLE);
                HamiApi.loadUserProfileList(getContext(), new UserProfileCallback(this, userProfileAdapter, recyclerView));
            } else {
                UserProfile3.UserProfileInfoResponse userProfileInfoResponse = new Gson().fromJson(profilesJson,
                        UserProfile3.UserProfileInfoResponse.class);
                // Only code "1" is used. Any other code leaves the list empty and the argument
                // unchanged.
                if (userProfileInfoResponse.getCode().equals("1")) {
                    List userProfileInfoList = userProfileInfoResponse.getUserProfileInfoList();
                    // parseInt throws on a missing or non-numeric max count, and the outer catch
                    // absorbs the exception.
                    int maxCount = Integer.parseInt(userProfileInfoResponse.getUserProfileMaxCount());
                    if (userProfileInfoList != null && userProfileInfoList.size() != 0) {
                        // Profiles are sorted with the IntCache(10) comparator before the adapter
                        // is told to refresh.
                        Collections.sort(userProfileInfoList, new IntCache(10));
                        userProfileAdapter.items = userProfileInfoList;
                        userProfileAdapter.maxProfiles = maxCount;
                        userProfileAdapter.notifyDataChanged();
                    }
                    // The scroll listener gets the same list, which can be null or empty here.
                    recyclerView.addOnScrollListener(new ScrollFocusListener(userProfileInfoList,3));
                    if (getArguments() != null) {
                        // Blanking the argument makes the next resume load profiles through
                        // HamiApi instead of parsing this JSON again.
                        getArguments().putString("UserProfileInfo.Response", "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
