/*
 * Hosts the user-profile fragments in main_fragment. onCreate reads the "startFragment" extra to
 * choose the fragment to show. The selection fragment is given the raw "UserProfileInfo.Response"
 * string, and the edit fragment is given the "userProfileInfo" parcelable. Either one goes through
 * showFragment, which pushes every fragment onto the back stack under its class name. Static
 * fields publish the live instance and whether it is resumed, and key presses go to the current
 * profile fragment.
 */
package com.galvonex.hamivideo.fragment;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import unnamed.LifecycleActivity;
import unnamed.ProfileBackStackListener;
import unnamed.ProfileBaseFragment;
import unnamed.UiActionTask;
import unnamed.UserProfileEditFragment;
import unnamed.UserProfileSelectionFragment;

public class UserProfileBaseActivity extends LifecycleActivity {
    public static UserProfileBaseActivity activeInstance=null;
    public static boolean resumed=false;
    /**
     * Icon image id of the avatar chosen or shown on the profile screens; empty when none.
     */
    public static String selectedIconId = "";
    public Fragment currentFragment = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_base);
        // Drops every pending message on the shared main handler, including a UiActionTask that
        // onStop may still have queued.
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        if(getSupportActionBar()!=null) getSupportActionBar().hide();
        activeInstance=this;
        String startFragment = getIntent().getStringExtra("startFragment");
        String jsonString = getIntent().getStringExtra("UserProfileInfo.Response");
        FragmentManager fragmentManager = getSupportFragmentManager();
        ProfileBackStackListener backStackListener = new ProfileBackStackListener(this);
        fragmentManager.addOnBackStackChangedListener(backStackListener);

        // Any other value leaves main_fragment empty. A recreated activity keeps its restored
        // fragment and only points currentFragment at it.
        if (savedInstanceState != null) {
            currentFragment = fragmentManager.findFragmentById(R.id.main_fragment);
        } else if(startFragment.equals("UserProfileSelectionFragment")){
            UserProfileSelectionFragment selection = new UserProfileSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UserProfileInfo.Response", jsonString);
            selection.setArguments(bundle);
            showFragment(selection);
        } else if (startFragment.equals("UserProfileEditFragment")) {
            // A profile to set up (ProfileInfoObserver): its edit screen, with the profile.
            UserProfileEditFragment edit = new UserProfileEditFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("userProfileInfo", getIntent().getParcelableExtra("userProfileInfo"));
            edit.setArguments(bundle);
            showFragment(edit);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Posted with no delay, so the task runs on a later pass of the main looper, after onStop
        // returns.
        HamiApi.mainHandler.postDelayed(new UiActionTask(this, 21), 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared only when this is still the registered instance, so a newer instance that
        // already replaced it stays published.
        if(activeInstance==this)activeInstance=null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed=true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed=false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no profile fragment, the default key handling applies. Otherwise the fragment's
        // return value decides whether the key is consumed.
        if (this.currentFragment == null || !(this.currentFragment instanceof ProfileBaseFragment)) {
            return super.onKeyDown(keyCode, event);
        }
        return ((ProfileBaseFragment) this.currentFragment).handleKeyDown(event.getKeyCode(), event);
    }

    public final void showFragment(ProfileBaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // At exactly 10 entries, the stack is popped back to the newest entry named like the
        // bottom one, keeping that entry. When the bottom fragment's class appears only once, the
        // 10 entries shrink to 1 before the new fragment is pushed.
        if (fragmentManager.getBackStackEntryCount() == 10) {
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getName(), 0);
            }
        }
        // The back-stack name and the fragment tag are both the class name, which is what the pop
        // above matches on.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.replace(R.id.main_fragment, fragment, fragment.getClass().getName());
        transaction.commit();
    }
}
