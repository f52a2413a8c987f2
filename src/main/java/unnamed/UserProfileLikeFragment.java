/*
 * Fragment in a profile set-up flow that shows a horizontal list of videos to pick from.
 * newInstance packs the name, icon id, parental rating and PIN into arguments, and onCreate reads
 * them back. onCreateView builds the header, loads the list through HamiApi and wires two buttons.
 * submit creates the profile without picks, and onSuccess then pops back to the profile selection
 * screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

public class UserProfileLikeFragment extends ProfileBaseFragment implements ResultCallback4 {

    public String userProfileName;
    public String iconImageId;
    public String parentalRating;
    public String parentalPin;

    public UserProfileLikeFragment() {
    }

    /**
     * The values travel in a Bundle so they survive the fragment being recreated. The icon key
     * differs from the field name, and it must match the key read in onCreate.
     */
    public static UserProfileLikeFragment newInstance(String name, String iconImageId, String parentalRating, String parentalPin) {

        UserProfileLikeFragment fragment = new UserProfileLikeFragment();
        Bundle args = new Bundle();
        args.putString("userProfileName", name);
        args.putString("userProfileIconImageId", iconImageId);
        args.putString("parentalRating", parentalRating);
        args.putString("parentalPin", parentalPin);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it cannot be used to leave this step; every other key is
        // left unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, all four fields stay null. The header then shows the empty-name text,
        // and submit passes nulls to createUserProfile.
        if (getArguments() != null) {
            userProfileName = getArguments().getString("userProfileName");
            iconImageId = getArguments().getString("userProfileIconImageId");
            parentalRating = getArguments().getString("parentalRating");
            parentalPin = getArguments().getString("parentalPin");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_profile_like, container, false);

        // Any exception while binding the views is printed, and the inflated view is still
        // returned, possibly with parts left unset.
        try {
            TextView headerView = view.findViewById(R.id.userprofileLike_header_textView);

            // A null or empty name leaves the brackets empty; otherwise the name goes between
            // them, before the prompt text. The two prompt strings differ by one character.
            if (this.userProfileName == null || this.userProfileName.isEmpty()) {
                headerView.setText("「" + "」" + "請選擇你喜歡的影片");
            } else {
                headerView.setText("「" + this.userProfileName + "」" + "請選擇你喜歡影片");

            }


            RecyclerView recyclerView = view.findViewById(R.id.userprofileLike_recyclerView);
            //set direction
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


            LikeListAdapter adapter = new LikeListAdapter(this, recyclerView);
            recyclerView.setAdapter(adapter);

            // The adapter is not filled here; it is handed to LikeListCallback together with the
            // request.
            HamiApi.loadProfileCommonVod(getContext(), new LikeListCallback(adapter));

            view.findViewById(R.id.userprofileLike_button1).setOnClickListener(new ViewClickListener(UserProfileLikeFragment.this, 15));
            // Both handlers receive this fragment, and only the second one also receives the
            // adapter.
            view.findViewById(R.id.userprofileLike_button2).setOnClickListener(new ClickHandler(10, UserProfileLikeFragment.this, adapter, false));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Skip: the profile is created without picks, and the set-up ends.
     */
    public final void submit() {
        // This fragment is passed as the callback, so the outcome arrives in onSuccess or onError.
        HamiApi.createUserProfile(getContext(), userProfileName, iconImageId, parentalPin, parentalRating, this);
    }

    /**
     * The profile was created after a skip: back to the profile list.
     */
    @Override
    public final void onSuccess(Object result) {
        // With flags 0, everything above the entry named after UserProfileSelectionFragment is
        // popped, and that entry stays on the stack. The fragment must still be attached so
        // getActivity is non-null.
        getActivity().getSupportFragmentManager().popBackStack(UserProfileSelectionFragment.class.getName(), 0);
    }

    /** A refused request changes nothing here (the observer logs it). */
    @Override
    public final void onError(Object error) {
    }
}
