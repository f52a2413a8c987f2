package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Last screen of adding a profile: the videos recommended for the picks made on the like screen
 * (getVodByUserProfile with the "userVod" argument). Its button, a click on a video or Back end the
 * set-up and return to the profile list.
 */
public class UserVodFragment extends ProfileBaseFragment {
    /**
     * Now, in seconds, for the episode subtitles of LikeVodAdapter.
     */
    public long currentTime = System.currentTimeMillis() / 1000L;

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishSetup();
            return true;
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_vod, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.userprofileRecmd_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LikeVodAdapter adapter = new LikeVodAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollFocusListener(view, 2));
        String userVod = getArguments() != null ? getArguments().getString("userVod") : "";
        HamiApi.loadVodByProfile(getContext(), userVod, new MultiTargetHandler(adapter, 0));
        view.findViewById(R.id.userprofileRecmd_button).setOnClickListener(new TopMenuClickListener(adapter, 0, 2));
        return view;
    }

    /**
     * Returns to the profile list, which reloads the profiles when it resumes.
     */
    public final void finishSetup() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack(UserProfileSelectionFragment.class.getName(), 0);
    }
}
