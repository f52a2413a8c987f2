/*
 * Builds the screen for adding a family-member profile, where the user sets a nickname, an avatar
 * and a content rating level. onCreateView inflates the layout, makes this fragment the focus,
 * click and key listener of its controls, shows the nickname, loads the avatar or requests the
 * icon list, and restores focus from pendingFocusId. onViewCreated then paints the rating row from
 * ratingIndex. The same row of five buttons, five level icons and three lines is also repainted in
 * onClick, onFocusChange and handleKeyDown, so a change to its look must be made in all four. The
 * next button either opens the like screen directly or first opens a password dialog, and
 * UserProfileBaseActivity.selectedIconId is a static shared with other screens that onDestroyView
 * clears.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

import java.util.Arrays;

/**
 * Handles events from several views in single methods. Each method finds the source by comparing
 * the event's view with views looked up again through getView(). handleKeyDown overrides a hook
 * declared by ProfileBaseFragment, which also supplies goBack and showFragment.
 */
public class UserProfileAddFragment extends ProfileBaseFragment implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {
    /**
     * Layout id of the view to focus the next time onCreateView builds this fragment's view, with
     * 0 meaning the name frame. onClick sets it to the avatar frame before opening the avatar
     * screen. It is reset to 0 once used, and again when the next button opens the like screen
     * with no rating.
     */
    public int pendingFocusId = 0;
    // '0': '無', '2': '保護級', '3': '輔12級', '4': '輔15級', '5': '限制級'
    public int ratingIndex = 0;

    /**
     * Sent to the avatar screen as one string made by Arrays.toString. For example {"a", "b"}
     * becomes "[a, b]", and the initial empty array becomes "[]".
     */
    public String[] iconIds = new String[0];

    /**
     * Set together with ratingIndex by the rating-button clicks in onClick, so both reflect the
     * last clicked button.
     */
    public String ratingCode = "0";
    /**
     * Shown in the name label. It is replaced only by onKey, and only with typed text that holds
     * at least one non-whitespace character.
     */
    public String nickname = "家庭成員";

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Any failure here, such as a lookup that returns null, is printed and leaves the row as
        // it was. The fragment keeps running.
        try {
            // getView() is the root returned by onCreateView, since onViewCreated runs after that
            // method has returned it.
            Button radioButton0 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton0);
            Button radioButton2 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton2);
            Button radioButton3 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton3);
            Button radioButton4 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton4);
            Button radioButton5 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton5);

            View line2 = getView().findViewById(R.id.userprofileAdd_line_view2);
            View line3 = getView().findViewById(R.id.userprofileAdd_line_view3);
            View line4 = getView().findViewById(R.id.userprofileAdd_line_view4);

            ImageView rate6 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate6_imageView);
            ImageView rate12 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate12_imageView);
            ImageView rate15 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate15_imageView);
            ImageView rate18 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate18_imageView);
            ImageView ratefree = (ImageView) getView().findViewById(R.id.userprofileAdd_ratefree_imageView);

            // Example: index 3 makes rate12, rate15 and rate18 selected, line2 grey, and line3 and
            // line4 white.
            if (this.ratingIndex == 0) {
                // reset other buttons
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton5.setBackgroundResource(R.drawable.radio_btn_default);

                // No rating: only the free icon is selected and all three lines are grey. Buttons
                // 2 to 5 were set to their default drawable just above.
                radioButton0.setBackgroundResource(R.drawable.radio_btn_selected);
                rate6.setBackgroundResource(R.drawable.rate6_default);
                rate12.setBackgroundResource(R.drawable.rate12_default);
                rate15.setBackgroundResource(R.drawable.rate15_default);
                rate18.setBackgroundResource(R.drawable.rate18_default);
                ratefree.setBackgroundResource(R.drawable.ratefree_selected);
                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line4.setBackgroundColor(Color.parseColor("#6b6b6b"));
            } else if (this.ratingIndex == 2) {
                // reset other buttons
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                // In the level branches, buttons below the chosen one get radio_btn_default and
                // buttons above it get radio_btn_unselected. Every level icon from the chosen
                // level upward is drawn selected. Line2 is white only at index 2, line3 at indexes
                // 2 and 3, and line4 at indexes 2 to 4.
                radioButton2.setBackgroundResource(R.drawable.radio_btn_selected);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_unselected);
                radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);
                radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);
                rate6.setBackgroundResource(R.drawable.rate6_selected);
                rate12.setBackgroundResource(R.drawable.rate12_selected);
                rate15.setBackgroundResource(R.drawable.rate15_selected);
                rate18.setBackgroundResource(R.drawable.rate18_selected);
                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                line2.setBackgroundColor(Color.WHITE);
                line3.setBackgroundColor(Color.WHITE);
                line4.setBackgroundColor(Color.WHITE);
            } else if (this.ratingIndex == 3) {
                // reset other buttons
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_selected);
                radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);
                radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);
                rate6.setBackgroundResource(R.drawable.rate6_default);
                rate12.setBackgroundResource(R.drawable.rate12_selected);
                rate15.setBackgroundResource(R.drawable.rate15_selected);
                rate18.setBackgroundResource(R.drawable.rate18_selected);
                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line3.setBackgroundColor(Color.WHITE);
                line4.setBackgroundColor(Color.WHITE);
            } else if (this.ratingIndex == 4) {
                // reset other buttons
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton4.setBackgroundResource(R.drawable.radio_btn_selected);
                radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);
                rate6.setBackgroundResource(R.drawable.rate6_default);
                rate12.setBackgroundResource(R.drawable.rate12_default);
                rate15.setBackgroundResource(R.drawable.rate15_selected);
                rate18.setBackgroundResource(R.drawable.rate18_selected);
                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line4.setBackgroundColor(Color.WHITE);
            } else if (this.ratingIndex == 5) {
                // reset other buttons
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton5.setBackgroundResource(R.drawable.radio_btn_selected);
                rate6.setBackgroundResource(R.drawable.rate6_default);
                rate12.setBackgroundResource(R.drawable.rate12_default);
                rate15.setBackgroundResource(R.drawable.rate15_default);
                rate18.setBackgroundResource(R.drawable.rate18_selected);
                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line4.setBackgroundColor(Color.parseColor("#6b6b6b"));
            }

        } catch (Exception e) {
            // Failures are only printed and never rethrown, a pattern every other method here
            // follows.
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_user_profile_add, viewGroup, false);

        // If any step below throws, the remaining setup is skipped. rootView is still returned, so
        // the screen appears partly wired.
        try {
            // Only the rating buttons and the edit text get focus handling. The name frame, avatar
            // frame and the two bottom buttons get click handling only, and the edit text also
            // gets the key listener that commits the nickname.
            rootView.findViewById(R.id.userprofileAdd_radioButton0).setOnFocusChangeListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton2).setOnFocusChangeListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton3).setOnFocusChangeListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton4).setOnFocusChangeListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton5).setOnFocusChangeListener(this);

            rootView.findViewById(R.id.userprofileAdd_radioButton0).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton2).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton3).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton4).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_radioButton5).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_name_frameLayout).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_avatar_frameLayout).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_button1).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_button2).setOnClickListener(this);
            rootView.findViewById(R.id.userprofileAdd_name_editText).setOnKeyListener(this);

            // show nickname
            TextView textView = rootView.findViewById(R.id.userprofileAdd_name_textView);
            // The label is filled from the field, not from the edit text. A name committed before
            // the view was rebuilt therefore shows again.
            textView.setText(nickname);

            ImageView imageView = rootView.findViewById(R.id.userprofileAdd_avatar_imageView);

            // Read from a static on UserProfileBaseActivity, which onDestroyView resets to an
            // empty string.
            String selectedIconId = UserProfileBaseActivity.selectedIconId;
            // A null or empty id means no avatar is chosen, so the icon list is loaded through
            // HamiApi. Otherwise the image URL for that id is loaded into the avatar slot through
            // Glide.
            if (selectedIconId == null || selectedIconId.isEmpty()) {
                HamiApi.loadProfileIconList(getContext(), new TaskDispatcher(this, imageView, 0));
            } else {
                // Glide to load image
                String iconUrl = ApiRequests.getImageUrl(UserProfileBaseActivity.selectedIconId);
                // The empty_icon drawable is shown in the avatar slot while Glide fetches the
                // image.
                Glide.with(getContext()).load(iconUrl).placeholder(R.drawable.empty_icon).into(imageView);
            }

            EditText editText = rootView.findViewById(R.id.userprofileAdd_name_editText);
            View inputTarget = rootView.findViewById(R.id.userprofileAdd_name_frameLayout);

            // The edit text's focus drives the name frame's selected state in onFocusChange.
            editText.setOnFocusChangeListener(this);
            editText.setOnEditorActionListener(new SearchEditorActionListener(this, editText, inputTarget, textView, 0));

            // initialize focus
            if (this.pendingFocusId == 0) {
                rootView.findViewById(R.id.userprofileAdd_name_frameLayout).requestFocus();
            } else {
                // If the stored id is not in this layout, findViewById returns null and
                // requestFocus throws. The catch below then prints it, and the reset on the next
                // line does not run.
                rootView.findViewById(this.pendingFocusId).requestFocus();
                this.pendingFocusId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the shared icon id when this view goes away, so an id seen at the next onCreateView
        // was set after that. With no new id, that call takes the icon-loading branch.
        UserProfileBaseActivity.selectedIconId = "";
    }

    /**
     * Only gaining focus is drawn here. The name frame mirrors the edit text's focus as its
     * selected state. Each rating button shows its focus drawable, its tip text and its level icon
     * in focus. Losing focus is not drawn here; handleKeyDown redraws the row when focus moves left or
     * right.
     */
    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        // Every view is looked up again on each call, so the handler always works on the current
        // layout's views.
        try {
            EditText editText = (EditText) getView().findViewById(R.id.userprofileAdd_name_editText);
            View nameFrame = getView().findViewById(R.id.userprofileAdd_name_frameLayout);

            Button radioButton0 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton0);
            Button radioButton2 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton2);
            Button radioButton3 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton3);
            Button radioButton4 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton4);
            Button radioButton5 = (Button) getView().findViewById(R.id.userprofileAdd_radioButton5);

            TextView ratingTipsView = (TextView) getView().findViewById(R.id.userprofileAdd_ratingTips_textView);

            ImageView rate6 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate6_imageView);
            ImageView rate12 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate12_imageView);
            ImageView rate15 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate15_imageView);
            ImageView rate18 = (ImageView) getView().findViewById(R.id.userprofileAdd_rate18_imageView);
            ImageView ratefree = (ImageView) getView().findViewById(R.id.userprofileAdd_ratefree_imageView);

            // View does not override equals, so each of these checks compares object identity with
            // a view of the current layout.
            if (view.equals(editText)) {
                if (isFocus) {
                    // The selected state of the frame follows isFocus, in both directions.
                    nameFrame.setSelected(true);
                } else {
                    nameFrame.setSelected(false);
                }
            } else if (view.equals(radioButton0)) {
                if (isFocus) {
                    radioButton0.setBackgroundResource(R.drawable.radio_btn_focus);
                    // Each rating button replaces the tip text on focus. Nothing clears it on
                    // focus loss, so the last focused button's tip stays shown.
                    ratingTipsView.setText("觀看所有影片不需分級密碼");

                    // Only the icon for this button's own level gets the focus drawable. The other
                    // icons keep what was last drawn.
                    ratefree.setBackgroundResource(R.drawable.ratefree_focus);
                }
            } else if (view.equals(radioButton5)) {
                if (isFocus) {
                    radioButton5.setBackgroundResource(R.drawable.radio_btn_focus);
                    ratingTipsView.setText("「限制級」影片需分級密碼");

                    rate18.setBackgroundResource(R.drawable.rate18_focus);
                }
            } else if (view.equals(radioButton4)) {
                if (isFocus) {
                    radioButton4.setBackgroundResource(R.drawable.radio_btn_focus);
                    ratingTipsView.setText("「輔15級」以上影片需分級密碼");

                    rate15.setBackgroundResource(R.drawable.rate15_focus);
                }
            } else if (view.equals(radioButton3)) {
                if (isFocus) {
                    radioButton3.setBackgroundResource(R.drawable.radio_btn_focus);
                    ratingTipsView.setText("「輔12級」以上影片需分級密碼");

                    rate12.setBackgroundResource(R.drawable.rate12_focus);
                }
            } else if (view.equals(radioButton2)) {
                if (isFocus) {
                    radioButton2.setBackgroundResource(R.drawable.radio_btn_focus);
                    ratingTipsView.setText("「保護級」以上影片需分級密碼");

                    rate6.setBackgroundResource(R.drawable.rate6_focus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        // The checks below run in a fixed order, and each match returns, so one click triggers at
        // most one action.
        try {
            View view = getView();
            View avatarFrameLayout = getView().findViewById(R.id.userprofileAdd_avatar_frameLayout);
            View nameFrameLayout = getView().findViewById(R.id.userprofileAdd_name_frameLayout);
            EditText editText = view.findViewById(R.id.userprofileAdd_name_editText);
            Button backButton = view.findViewById(R.id.userprofileAdd_button1);
            Button nextButton = view.findViewById(R.id.userprofileAdd_button2);
            Button radioButton0 = view.findViewById(R.id.userprofileAdd_radioButton0);
            Button radioButton2 = view.findViewById(R.id.userprofileAdd_radioButton2);
            Button radioButton3 = view.findViewById(R.id.userprofileAdd_radioButton3);
            Button radioButton4 = view.findViewById(R.id.userprofileAdd_radioButton4);
            Button radioButton5 = view.findViewById(R.id.userprofileAdd_radioButton5);

            ImageView rate6 = view.findViewById(R.id.userprofileAdd_rate6_imageView);
            ImageView rate12 = view.findViewById(R.id.userprofileAdd_rate12_imageView);
            ImageView rate15 = view.findViewById(R.id.userprofileAdd_rate15_imageView);
            ImageView rate18 = view.findViewById(R.id.userprofileAdd_rate18_imageView);
            ImageView ratefree = view.findViewById(R.id.userprofileAdd_ratefree_imageView);

            View line2 = view.findViewById(R.id.userprofileAdd_line_view2);
            View line3 = view.findViewById(R.id.userprofileAdd_line_view3);
            View line4 = view.findViewById(R.id.userprofileAdd_line_view4);

            if (v.equals(nameFrameLayout)) {
                // The edit text is focused before showSoftInput, since the keyboard is shown for
                // the focused view.
                editText.requestFocus();
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                return;
            }

            if (v.equals(avatarFrameLayout)) {
                // Recorded before switching screens, so focus lands on the avatar frame when this
                // fragment's view is created again.
                this.pendingFocusId = R.id.userprofileAdd_avatar_frameLayout;
                // switch to UserProfileAvatarFragment
                String iconIdList = Arrays.toString(this.iconIds);
                UserProfileAvatarFragment avatarFragment = new UserProfileAvatarFragment();

                Bundle bundle = new Bundle();
                bundle.putString("userProfileIconIdList", iconIdList);

                avatarFragment.setArguments(bundle);
                showFragment(avatarFragment);
                return;
            }

            if (v.equals(backButton)) {
                // Leaves through the base class, the same route the back key takes in
                // handleKeyDown.
                goBack();
                return;
            }

            if (v.equals(nextButton)) {
                if (!nickname.isEmpty() && !nickname.isEmpty()) {
                    // check whether choose rate setting
                    if (this.ratingIndex == 0) {
                        this.ratingCode = "0";
                        this.pendingFocusId = 0;

                        // switch to UserProfileLikeFragment
                        showFragment(UserProfileLikeFragment.newInstance(nickname, UserProfileBaseActivity.selectedIconId, "0", ""));
                        return;
                    }

                    // go to set rating password
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                    passwordDialog.listener = new IndexedTaskDispatcher(this, 11);
                    passwordDialog.show();
                    return;
                }

                // nickname is empty
                ToastHelper.makeText(1, getContext(), "請輸入暱稱").show();
                return;
            }

            // A click on a level button repaints only the views below the clicked level to their
            // default look. The clicked button and everything above it are not repainted here, so
            // they keep the look from onFocusChange and handleKeyDown.
            if (v.equals(radioButton0)) {
                this.ratingIndex = 0;
                this.ratingCode = "0";
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton5.setBackgroundResource(R.drawable.radio_btn_default);

                rate6.setBackgroundResource(R.drawable.rate6_default);
                rate12.setBackgroundResource(R.drawable.rate12_default);
                rate15.setBackgroundResource(R.drawable.rate15_default);
                rate18.setBackgroundResource(R.drawable.rate18_default);

                line4.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                return;
            }
            // Level 2 has only button 0 and the free icon below it. Line and icon states above it
            // are left untouched.
            if (v.equals(radioButton2)) {
                this.ratingIndex = 2;
                this.ratingCode = "2";
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);

                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                return;
            }

            if (v.equals(radioButton3)) {
                this.ratingIndex = 3;
                this.ratingCode = "3";
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);

                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                rate6.setBackgroundResource(R.drawable.rate6_default);

                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                return;
            }
            if (v.equals(radioButton4)) {
                this.ratingIndex = 4;
                this.ratingCode = "6";
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);

                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                rate6.setBackgroundResource(R.drawable.rate6_default);
                rate12.setBackgroundResource(R.drawable.rate12_default);

                line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                return;
            }

            // The top level resets every other button, every lower icon and all three lines,
            // leaving only button 5 and rate18 as drawn.
            if (v.equals(radioButton5)) {
                this.ratingIndex = 5;
                this.ratingCode = "4";
                radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                radioButton2.setBackgroundResource(R.drawable.radio_btn_default);

                ratefree.setBackgroundResource(R.drawable.ratefree_default);
                rate6.setBackgroundResource(R.drawable.rate6_default);
                rate12.setBackgroundResource(R.drawable.rate12_default);
                rate15.setBackgroundResource(R.drawable.rate15_default);

                line4.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent keyevent) {
        try {
            // Back leaves the screen and is reported as consumed, whatever view has focus.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            // The rest repaints whichever rating button hasFocus() reports when the left or right
            // key arrives. Other keys fall through to the final return false.
            View view = getView();

            Button radioButton0 = view.findViewById(R.id.userprofileAdd_radioButton0);
            Button radioButton2 = view.findViewById(R.id.userprofileAdd_radioButton2);
            Button radioButton3 = view.findViewById(R.id.userprofileAdd_radioButton3);
            Button radioButton4 = view.findViewById(R.id.userprofileAdd_radioButton4);
            Button radioButton5 = view.findViewById(R.id.userprofileAdd_radioButton5);

            View line2 = view.findViewById(R.id.userprofileAdd_line_view2);
            View line3 = view.findViewById(R.id.userprofileAdd_line_view3);
            View line4 = view.findViewById(R.id.userprofileAdd_line_view4);

            ImageView rate6 = view.findViewById(R.id.userprofileAdd_rate6_imageView);
            ImageView rate12 = view.findViewById(R.id.userprofileAdd_rate12_imageView);
            ImageView rate15 = view.findViewById(R.id.userprofileAdd_rate15_imageView);
            ImageView rate18 = view.findViewById(R.id.userprofileAdd_rate18_imageView);
            ImageView ratefree = view.findViewById(R.id.userprofileAdd_ratefree_imageView);

            // Left on button 0 returns it and the free icon to default. On buttons 3 to 5, the
            // button gets its unfocus drawable, the line to its left turns teal and its icon keeps
            // the focus drawable. Example: left on button 4 gives line3 teal and rate15 focus.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (radioButton0.hasFocus()) {
                    radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                    ratefree.setBackgroundResource(R.drawable.ratefree_default);
                } else if (radioButton5.hasFocus()) {
                    radioButton5.setBackgroundResource(R.drawable.radio_btn_unfocus);
                    line4.setBackgroundColor(Color.parseColor("#00ffc4"));
                    rate18.setBackgroundResource(R.drawable.rate18_focus);
                } else if (radioButton4.hasFocus()) {
                    radioButton4.setBackgroundResource(R.drawable.radio_btn_unfocus);
                    line3.setBackgroundColor(Color.parseColor("#00ffc4"));
                    rate15.setBackgroundResource(R.drawable.rate15_focus);
                } else if (radioButton3.hasFocus()) {
                    radioButton3.setBackgroundResource(R.drawable.radio_btn_unfocus);
                    line2.setBackgroundColor(Color.parseColor("#00ffc4"));
                    rate12.setBackgroundResource(R.drawable.rate12_focus);
                } else {
                    radioButton2.hasFocus();
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Right on button 0 is consumed, so focus does not move right from it.
                if (radioButton0.hasFocus()) {
                    return true;
                }
                // Each right-key branch first paints the button back to default. It then restores
                // the selected look if the button is the chosen level, or the unselected look with
                // a selected icon if the chosen level is lower.
                if (radioButton5.hasFocus()) {
                    radioButton5.setBackgroundResource(R.drawable.radio_btn_default);
                    rate18.setBackgroundResource(R.drawable.rate18_default);
                    // When the chosen level is 5, the lower buttons, icons and lines are reset as
                    // well, matching the index-5 painting in onViewCreated.
                    if (this.ratingIndex == 5) {
                        radioButton5.setBackgroundResource(R.drawable.radio_btn_selected);

                        rate18.setBackgroundResource(R.drawable.rate18_selected);

                        radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                        line4.setBackgroundColor(Color.parseColor("#6b6b6b"));
                        rate15.setBackgroundResource(R.drawable.rate15_default);

                        radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                        line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                        rate12.setBackgroundResource(R.drawable.rate12_default);

                        radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                        line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                        rate6.setBackgroundResource(R.drawable.rate6_default);
                    } else if (this.ratingIndex >= 2 && this.ratingIndex <= 4) {
                        radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);

                        rate18.setBackgroundResource(R.drawable.rate18_selected);
                    }
                } else if (radioButton4.hasFocus()) {
                    radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                    line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    rate15.setBackgroundResource(R.drawable.rate15_default);
                    if (this.ratingIndex == 4) {
                        radioButton4.setBackgroundResource(R.drawable.radio_btn_selected);

                        line4.setBackgroundColor(Color.WHITE);
                        rate15.setBackgroundResource(R.drawable.rate15_selected);

                        radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                        line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                        rate12.setBackgroundResource(R.drawable.rate12_default);

                        radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                        line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                        rate6.setBackgroundResource(R.drawable.rate6_default);
                    } else if (this.ratingIndex == 3) {
                        radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);
                        line4.setBackgroundColor(Color.WHITE);
                        line3.setBackgroundColor(Color.WHITE);
                        rate15.setBackgroundResource(R.drawable.rate15_selected);
                    } else if (this.ratingIndex == 2) {
                        radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);
                        line4.setBackgroundColor(Color.WHITE);
                        line3.setBackgroundColor(Color.WHITE);
                        rate15.setBackgroundResource(R.drawable.rate15_selected);
                    }
                } else if (radioButton3.hasFocus()) {
                    radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                    line3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    rate12.setBackgroundResource(R.drawable.rate12_default);
                    // When the chosen level is 3, button 3 and rate12 are restored as selected and
                    // line3 as white, while button 2, line2 and rate6 go back to default.
                    if (this.ratingIndex == 3) {
                        radioButton3.setBackgroundResource(R.drawable.radio_btn_selected);

                        line3.setBackgroundColor(Color.WHITE);
                        rate12.setBackgroundResource(R.drawable.rate12_selected);

                        radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                        line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                        rate6.setBackgroundResource(R.drawable.rate6_default);
                    } else if (this.ratingIndex == 2) {
                        radioButton3.setBackgroundResource(R.drawable.radio_btn_unselected);
                        line3.setBackgroundColor(Color.WHITE);
                        rate12.setBackgroundResource(R.drawable.rate12_selected);
                    }
                } else if (radioButton2.hasFocus()) {
                    radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                    line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    rate6.setBackgroundResource(R.drawable.rate6_default);
                    // Only level 2 restores button 2, line2 and rate6. At any other level they
                    // stay at the defaults set just above.
                    if (this.ratingIndex == 2) {
                        radioButton2.setBackgroundResource(R.drawable.radio_btn_selected);
                        line2.setBackgroundColor(Color.WHITE);
                        rate6.setBackgroundResource(R.drawable.rate6_selected);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Left and right fall through to false as well, except the right key on button 0. The key
        // then goes on to normal handling.
        return false;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the edit text is registered here, but the source is still checked. No event action
        // is checked, so both key-down and key-up events of these keys pass.
        try {
            EditText editText = (EditText) getView().findViewById(R.id.userprofileAdd_name_editText);
            if (v.equals(editText)) {
                // Up, down and back all commit the typed name or reject it, and the event is
                // always consumed. Focus therefore never leaves the field by these keys without
                // passing through this check.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                        || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                        || keyCode == KeyEvent.KEYCODE_BACK) {
                    View nameFrame = getView().findViewById(R.id.userprofileAdd_name_frameLayout);

                    TextView nameTextView = (TextView) getView().findViewById(R.id.userprofileAdd_name_textView);
                    String inputText = editText.getText().toString();
                    if (!inputText.isEmpty()) {
                        // The loop steps by code point, so a surrogate pair advances i by 2 and is
                        // tested as one character. Example: "  " has no non-whitespace code point
                        // and falls to the toast.
                        boolean hasCharacters = false;
                        int length = inputText.length();

                        int codePoint;
                        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                            codePoint = inputText.codePointAt(i);
                            if (!Character.isWhitespace(codePoint)) {
                                hasCharacters = true;
                                break;
                            }
                        }

                        // The text is stored as typed, with no trimming, so " Ann" keeps its
                        // leading space. The edit text is then cleared and focus moves back to the
                        // name frame.
                        if (hasCharacters) {
                            ((InputMethodManager) nameFrame.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(nameFrame.getApplicationWindowToken(), 0);
                            nickname = inputText;
                            nameTextView.setText(inputText);
                            editText.setText("");
                            nameFrame.requestFocus();
                            return true;
                        }
                    }
                    // need to input at least one character
                    ToastHelper.makeText(0, getContext(), "請輸入暱稱").show();
                    nameFrame.requestFocus();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Events from any other view, or other keys, are not consumed.
        return false;
    }
}
