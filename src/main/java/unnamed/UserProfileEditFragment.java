/*
 * Builds the edit screen for one user profile on a D-pad driven layout and sends each change to
 * the server through HamiApi or password and confirm dialogs. onCreate copies the profile's fields
 * from the "userProfileInfo" argument into string fields. onCreateView then wires this fragment as
 * focus, click and key listener and paints the switches, avatar, name, rating tip and delete row
 * from those fields, and onViewCreated calls refresh() to paint the five-step rating bar from
 * currentRating. onFocusChange writes tips, onClick opens dialogs whose callback objects receive
 * the views they repaint, and handleKeyDown and onKey repaint the rating bar as focus moves. The
 * static UserProfileBaseActivity.selectedIconId is shared with the avatar screen and is cleared in
 * onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

/**
 * A single instance is the focus, click and key listener for every wired view, so each callback
 * tells rows apart by looking views up by id again and comparing them with equals against the view
 * it was given.
 */
public class UserProfileEditFragment extends ProfileBaseFragment implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {
    /**
     * An empty string means the profile has no member PIN. onCreateView shows the PIN switch on
     * only when this is non-empty, and onClick later reads that switch image, not this field, to
     * choose between setting and removing the PIN.
     */
    public String userProfilePin = "";
    /**
     * The server's rating code as a string. onCreateView turns it into currentRating and the
     * rating tip, and no other method reads it.
     */
    public String parentalRating = "";
    /**
     * Only "1" paints the adult catalog switch on. Any other value, including empty, paints it
     * off.
     */
    public String noChildren = "";
    /**
     * Only "1" puts the screen in child mode, which hides the PIN, rating and catalog rows in
     * onCreateView.
     */
    public String childMode = "";
    /**
     * onClick tests this for at least one non-whitespace code point before the parental PIN row,
     * the catalog switch and every rating button, and picks the PasswordDialog mode from the
     * result. onCreateView uses a plain non-empty test instead.
     */
    public String parentalPin = "";
    //目前設定
    public int currentRating = 0;

    /**
     * Read from the arguments in onCreate. onCreateView and onClick call its getters without a
     * null check, so a missing argument makes those calls throw into their catch blocks.
     */
    public UserProfile3 profile;

    /**
     * Every step after inflation runs inside one try, so a failed lookup or a null profile skips
     * the remaining setup steps, but the inflated view is still returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_edit, container, false);

        try {
            // The rating buttons use the id suffixes 0, 2, 3, 4 and 5. Each gets focus, click and
            // key listeners so that onFocusChange, onClick and onKey all see it.
            view.findViewById(R.id.userprofileEdit_radioButton0).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton2).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton3).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton4).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton5).setOnFocusChangeListener(this);

            view.findViewById(R.id.userprofileEdit_radioButton0).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton2).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton3).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton4).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton5).setOnClickListener(this);

            // The name field's keys go to onKey so that up, down and back can save the name. The
            // rating buttons' keys also go to onKey, where skipNextKey and the up/down repaint
            // apply.
            view.findViewById(R.id.userprofileEdit_name_editText).setOnKeyListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton0).setOnKeyListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton2).setOnKeyListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton3).setOnKeyListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton4).setOnKeyListener(this);
            view.findViewById(R.id.userprofileEdit_radioButton5).setOnKeyListener(this);

            // These settings rows get focus listeners only so onFocusChange can write their tip
            // text. The name and avatar rows are left out of this group.
            view.findViewById(R.id.userprofileEdit_pin_frameLayout).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_childmode_frameLayout).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_18catelog_frameLayout).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_ppin_frameLayout).setOnFocusChangeListener(this);
            view.findViewById(R.id.userprofileEdit_delete_frameLayout).setOnFocusChangeListener(this);

            // The name and avatar rows are clickable but get no focus listener. The name row's
            // highlight comes from the edit text's focus instead.
            view.findViewById(R.id.userprofileEdit_name_frameLayout).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_avatar_frameLayout).setOnClickListener(this);

            view.findViewById(R.id.userprofileEdit_pin_frameLayout).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_childmode_frameLayout).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_ppin_frameLayout).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_18catelog_frameLayout).setOnClickListener(this);
            view.findViewById(R.id.userprofileEdit_delete_frameLayout).setOnClickListener(this);

            // In onClick this button only calls goBack().
            view.findViewById(R.id.userprofileEdit_button1).setOnClickListener(this);

            View userprofileEdit_relativeLayout = view.findViewById(R.id.userprofileEdit_relativeLayout);
            View userprofileEdit_pin_frameLayout = view.findViewById(R.id.userprofileEdit_pin_frameLayout);

            View userprofileEdit_ppin_frameLayout = view.findViewById(R.id.userprofileEdit_ppin_frameLayout);
            View userprofileEdit_parental_frameLayout = view.findViewById(R.id.userprofileEdit_parental_frameLayout);
            View userprofileEdit_parental_option_frameLayout = view.findViewById(R.id.userprofileEdit_parental_option_frameLayout);
            View userprofileEdit_18catelog_frameLayout = view.findViewById(R.id.userprofileEdit_18catelog_frameLayout);
            View userprofileEdit_child_textView = view.findViewById(R.id.userprofileEditChild_textView);

            ImageView userprofileEdit_childmode_imageView = view.findViewById(R.id.userprofileEdit_childmode_imageView);
            TextView userprofileEdit_childmode_textView = view.findViewById(R.id.userprofileEdit_childmode_textView);
            // Child mode hides the PIN, rating and catalog rows. Pressing down from the parental
            // PIN row is therefore sent to the delete row, because radioButton0 is inside the
            // hidden rating area.
            if (this.childMode.equals("1")) {
                userprofileEdit_childmode_imageView.setImageResource(R.drawable.ic_switch_on);
                userprofileEdit_relativeLayout.setBackgroundResource(R.drawable.userprofile_childmode_bg);
                userprofileEdit_ppin_frameLayout.setNextFocusDownId(R.id.userprofileEdit_delete_frameLayout);
                userprofileEdit_pin_frameLayout.setVisibility(View.GONE);
                userprofileEdit_parental_frameLayout.setVisibility(View.GONE);
                userprofileEdit_parental_option_frameLayout.setVisibility(View.GONE);
                userprofileEdit_18catelog_frameLayout.setVisibility(View.GONE);

                //兒童模式
                userprofileEdit_child_textView.setVisibility(View.VISIBLE);
            }
            else {
                // In normal mode the hidden rows come back, and pressing down from the parental
                // PIN row lands on the first rating button, radioButton0.
                userprofileEdit_childmode_imageView.setImageResource(R.drawable.ic_switch_off);
            userprofileEdit_relativeLayout.setBackgroundResource(R.drawable.userprofile_bg);

            userprofileEdit_ppin_frameLayout.setNextFocusDownId(R.id.userprofileEdit_radioButton0);
            userprofileEdit_pin_frameLayout.setVisibility(View.VISIBLE);
            userprofileEdit_parental_frameLayout.setVisibility(View.VISIBLE);
            userprofileEdit_parental_option_frameLayout.setVisibility(View.VISIBLE);
            userprofileEdit_18catelog_frameLayout.setVisibility(View.VISIBLE);

            //兒童模式
            userprofileEdit_child_textView.setVisibility(View.INVISIBLE);
        }

            ImageView userprofileEdit_avatar_imageView = view.findViewById(R.id.userprofileEdit_avatar_imageView);
            // UserProfileBaseActivity.selectedIconId is static and shared. A non-empty id at this
            // point is sent to the server as this profile's icon, and TaskDispatcher gets the
            // avatar view. When it is empty, the profile's own icon id becomes the image URL for
            // the avatar view. The assignment inside the argument also writes that id into
            // selectedIconId, so the delete dialog later reads the current icon from there.
            // onDestroyView clears it again.
            String selectedIconId = UserProfileBaseActivity.selectedIconId;
            if (selectedIconId != null && !selectedIconId.isEmpty()) {
                // Only the icon argument is filled in. The name and the other profile fields go
                // out empty or null, as in this class's other updateUserProfile calls, each of
                // which sets one field. TaskDispatcher mode 1 receives the response together with
                // this fragment and the avatar view.
                HamiApi.updateUserProfile(getContext(), profile.getUserProfileId(), "", UserProfileBaseActivity.selectedIconId, null, null, "", "", "", new TaskDispatcher(this, userprofileEdit_avatar_imageView, 1));
            }
            else {
                String imageUrl = ApiRequests.getImageUrl(UserProfileBaseActivity.selectedIconId = profile.getUserProfileIconImageId());
                // Glide shows the empty_icon placeholder until the image from the URL is loaded
                // into the avatar view.
                Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.empty_icon).into(userprofileEdit_avatar_imageView);
            }

            EditText userprofileEdit_name_editText = view.findViewById(R.id.userprofileEdit_name_editText);
            View userprofileEdit_name_frameLayout = view.findViewById(R.id.userprofileEdit_name_frameLayout);
            TextView userprofileEdit_name_textView = view.findViewById(R.id.userprofileEdit_name_textView);

            // Only a non-empty profile name is written to the text view. Otherwise profileName
            // gets the fixed fallback label, and the text view keeps its layout text.
            if (profileName != null && !profileName.isEmpty()) {
                userprofileEdit_name_textView.setText(profileName);
            }
            else {

                this.profileName = "家庭成員";

            }


            // The edit text's focus changes reach onFocusChange, which copies them onto the name
            // row's selected state.
            userprofileEdit_name_editText.setOnFocusChangeListener(this);
            // Enter and done on the name field are handled by SearchEditorActionListener. The up, down and
            // back keys are handled in onKey below.
            userprofileEdit_name_editText.setOnEditorActionListener(new SearchEditorActionListener(this, userprofileEdit_name_editText, userprofileEdit_name_frameLayout, userprofileEdit_name_textView, 1));
            ImageView userprofileEdit_pin_imageView = view.findViewById(R.id.userprofileEdit_pin_imageView);
            // The switch image is the state that onClick reads back later: its drawable is
            // compared against ic_switch_off to decide whether the PIN dialog sets or removes the
            // PIN.
            if (this.userProfilePin.isEmpty()) {
                userprofileEdit_pin_imageView.setImageResource(R.drawable.ic_switch_off);
            }
            else {
                userprofileEdit_pin_imageView.setImageResource(R.drawable.ic_switch_on);
            }

            // The parental PIN indicator text shows for any non-empty value, including one made
            // only of whitespace.
            if (this.parentalPin.isEmpty()) {
                view.findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.INVISIBLE);
            }
            else {
                view.findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
            }


            // Maps the server rating string to currentRating, the code that refresh() and
            // handleKeyDown paint from. "0" or "1" gives 0, "2" gives 2, "3" gives 3, "4" or "5"
            // gives 5, and "6" gives 4. So "6" selects radioButton4 and "4" selects radioButton5.
            // A non-empty value outside "0" to "6" changes neither currentRating nor the tip,
            // leaving the previous value (0 on first creation) and the layout text.
            TextView userprofileEdit_ratingTips_textView = view.findViewById(R.id.userprofileEdit_ratingTips_textView);
            if (!this.parentalRating.isEmpty()) {
                if (this.parentalRating.equals("0") || this.parentalRating.equals("1")) {
                    this.currentRating = 0;
                    userprofileEdit_ratingTips_textView.setText("觀看所有影片不需分級密碼");
                }
                else if (this.parentalRating.equals("2")) {
                    this.currentRating = 2;
                    userprofileEdit_ratingTips_textView.setText("「保護級」以上影片需分級密碼");
                }
                else if (this.parentalRating.equals("3")) {
                    this.currentRating = 3;
                    userprofileEdit_ratingTips_textView.setText("「輔12級」以上影片需分級密碼");
                }
                else if (this.parentalRating.equals("4") || this.parentalRating.equals("5")) {
                    userprofileEdit_ratingTips_textView.setText("「限制級」影片需分級密碼");
                    this.currentRating = 5;
                }
                else if (this.parentalRating.equals("6")) {
                    this.currentRating = 4;
                    userprofileEdit_ratingTips_textView.setText("「輔15級」以上影片需分級密碼");
                }
            }
            else {
                // An empty rating string is treated like "0": no rating lock and the free level
                // selected.
                this.currentRating = 0;
                userprofileEdit_ratingTips_textView.setText("觀看所有影片不需分級密碼");
            }


            ImageView userprofileEdit_18catelog_imageView = view.findViewById(R.id.userprofileEdit_18catelog_imageView);
            // onClick reads this image back through its drawable to know the catalog switch state,
            // so the image is the state that the next click acts on.
            if (this.noChildren.equals("1")) {
                userprofileEdit_18catelog_imageView.setImageResource(R.drawable.ic_switch_on);
            }
            else {
                userprofileEdit_18catelog_imageView.setImageResource(R.drawable.ic_switch_off);
            }


            TextView userprofileEdit_delete_textView = view.findViewById(R.id.userprofileEdit_delete_textView);
            // A "main" profile cannot be deleted or switched to child mode. The labels say so, the
            // child-mode switch image is hidden, and onClick ignores both rows for this type.
            if (profile.getUserProfileType().equals("main")) {
                userprofileEdit_delete_textView.setText("主要成員無法刪除");
                userprofileEdit_childmode_textView.setText("主要成員無法設定");
                userprofileEdit_childmode_imageView.setVisibility(View.INVISIBLE);
            }
            else {
                userprofileEdit_delete_textView.setText("刪除成員");
                userprofileEdit_delete_textView.setTextColor(Color.parseColor("#ff676b"));
                // For other members the child-mode label is cleared, so only the switch image
                // shows in that row.
                userprofileEdit_childmode_textView.setText("");
                userprofileEdit_childmode_imageView.setVisibility(View.VISIBLE);
            }
            // pendingFocusId holds the id of the view to refocus when this view is rebuilt; it is set when
            // the avatar screen opens. It is reset to 0 after one use, so later rebuilds start on
            // the name row. If findViewById(pendingFocusId) finds nothing, requestFocus throws into the
            // catch and the reset is skipped.
            if (pendingFocusId == 0) {
                view.findViewById(R.id.userprofileEdit_name_frameLayout).requestFocus();
            }
            else {
                view.findViewById(pendingFocusId).requestFocus();
                pendingFocusId = 0;
            }
        } catch (Exception e) {
            // Exceptions are only printed, and the view is returned whether or not setup finished.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Set from the profile in onCreate. If it is empty, onCreateView replaces it with a fixed
     * label. Like the other instance fields, its initializer runs when the object is constructed,
     * before onCreate.
     */
    public String profileName = "";
    public int pendingFocusId = 0;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        try {
            EditText userprofileEdit_name_editText = getView().findViewById(R.id.userprofileEdit_name_editText);
            View userprofileEdit_name_frameLayout = getView().findViewById(R.id.userprofileEdit_name_frameLayout);
            View userprofileEdit_childmode_frameLayout = getView().findViewById(R.id.userprofileEdit_childmode_frameLayout);

            View userprofileEdit_pin_frameLayout  = getView().findViewById(R.id.userprofileEdit_pin_frameLayout);
            View userprofileEdit_ppin_frameLayout  = getView().findViewById(R.id.userprofileEdit_ppin_frameLayout);
            View userprofileEdit_18catelog_frameLayout  = getView().findViewById(R.id.userprofileEdit_18catelog_frameLayout);

            View userprofileEdit_delete_frameLayout = getView().findViewById(R.id.userprofileEdit_delete_frameLayout);

            Button userprofileEdit_radioButton0 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton0);
            Button userprofileEdit_radioButton2 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton2);
            Button userprofileEdit_radioButton3 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton3);
            Button userprofileEdit_radioButton4 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton4);
            Button userprofileEdit_radioButton5 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton5);

            TextView userprofileEdit_tips_textView = getView().findViewById(R.id.userprofileEdit_tips_textView);
            TextView userprofileEdit_ratingTips_textView = getView().findViewById(R.id.userprofileEdit_ratingTips_textView);

            // The branches below show the badge that goes with each rating button: rate6 with
            // radioButton2, rate12 with 3, rate15 with 4, rate18 with 5 and ratefree with 0.
            ImageView userprofileEdit_rate6_imageView = getView().findViewById(R.id.userprofileEdit_rate6_imageView);
            ImageView userprofileEdit_rate12_imageView = getView().findViewById(R.id.userprofileEdit_rate12_imageView);
            ImageView userprofileEdit_rate15_imageView = getView().findViewById(R.id.userprofileEdit_rate15_imageView);
            ImageView userprofileEdit_rate18_imageView = getView().findViewById(R.id.userprofileEdit_rate18_imageView);
            ImageView userprofileEdit_ratefree_imageView = getView().findViewById(R.id.userprofileEdit_ratefree_imageView);

            // The name row has no focus listener of its own. Its selected state follows the edit
            // text, so the row stays highlighted while typing.
            if (view.equals(userprofileEdit_name_editText)) {
                userprofileEdit_name_frameLayout.setSelected(hasFocus);
            }
            else if (view.equals(userprofileEdit_childmode_frameLayout)) {
                // Each settings row writes its tip into the one shared tips text view when it
                // gains focus and clears it when it loses focus. As a result, only the focused
                // row's tip is visible.
                if (hasFocus) {
                    userprofileEdit_tips_textView.setText("僅提供影劇院⁺兒童內容，提供安心收看內容");
                }
                else {
                    userprofileEdit_tips_textView.setText("");
                }
            }
            else if (view.equals(userprofileEdit_pin_frameLayout)) {
                if (hasFocus) {
                    userprofileEdit_tips_textView.setText("啟動成員PIN碼，可限制其他成員瀏覽與觀看您的紀錄");
                }
                else {
                    userprofileEdit_tips_textView.setText("");
                }
            }
            else if (view.equals(userprofileEdit_ppin_frameLayout)) {
                if (hasFocus) {
                    // The parental PIN tip depends on the static HamiActivity.isMenuMode flag,
                    // which is read at the moment focus arrives.
                    if (HamiActivity.isMenuMode) {
                        userprofileEdit_tips_textView.setText("分級密碼用於「關閉兒童成員」、管理「家長管控片單」");
                    }
                    else {
                        userprofileEdit_tips_textView.setText("分級密碼用於「分級內容」、「藝術情慾片目錄」、「成人動畫目錄」");
                    }
                }
                else {
                    userprofileEdit_tips_textView.setText("");
                }
            }
            else if (view.equals(userprofileEdit_18catelog_frameLayout)) {
                if (hasFocus) {
                    userprofileEdit_tips_textView.setText("開啟或關閉影劇院⁺中的「電影 > 藝術情慾目錄」及「動漫 > 成人動畫目錄」");
                }
                else {
                    userprofileEdit_tips_textView.setText("");
                }
            }
            else if (view.equals(userprofileEdit_delete_frameLayout)) {
                if (hasFocus) {
                    userprofileEdit_tips_textView.setText("永久刪除成員及相關紀錄(包含我的收藏、觀看紀錄、通知訊息)");
                }
                else {
                    userprofileEdit_tips_textView.setText("");
                }
            }

            else if (view.equals(userprofileEdit_radioButton0)) {
                if (hasFocus) {
                    userprofileEdit_radioButton0.setBackgroundResource(R.drawable.radio_btn_focus);
                    // From here on, the rating tip previews the focused level rather than the
                    // saved currentRating. onCreateView is the only method that writes the saved
                    // level's tip.
                    userprofileEdit_ratingTips_textView.setText("觀看所有影片不需分級密碼");

                    userprofileEdit_ratefree_imageView.setBackgroundResource(R.drawable.ratefree_focus);


                }
            }
            else if (view.equals(userprofileEdit_radioButton5)) {
                if (hasFocus) {
                    userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_focus);
                    userprofileEdit_ratingTips_textView.setText("「限制級」影片需分級密碼");
                    userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_focus);

                }

            }

            else if (view.equals(userprofileEdit_radioButton4)) {
                if (hasFocus) {
                    userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_focus);
                    userprofileEdit_ratingTips_textView.setText("「輔15級」以上影片需分級密碼");
                    userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_focus);

                }

            }

            else if (view.equals(userprofileEdit_radioButton3)) {
                if (hasFocus) {
                    userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_focus);
                    userprofileEdit_ratingTips_textView.setText("「輔12級」以上影片需分級密碼");
                    userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_focus);

                }
            }

            else if (view.equals(userprofileEdit_radioButton2)) {
                if (hasFocus) {
                    userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_focus);
                    userprofileEdit_ratingTips_textView.setText("「保護級」以上影片需分級密碼");
                    userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_focus);

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            EditText userprofileEdit_name_editText = getView().findViewById(R.id.userprofileEdit_name_editText);

            View userprofileEdit_relativeLayout = getView().findViewById(R.id.userprofileEdit_relativeLayout);

            View userprofileEdit_avatar_frameLayout = getView().findViewById(R.id.userprofileEdit_avatar_frameLayout);
            View userprofileEdit_name_frameLayout = getView().findViewById(R.id.userprofileEdit_name_frameLayout);
            View userprofileEdit_pin_frameLayout = getView().findViewById(R.id.userprofileEdit_pin_frameLayout);
            View userprofileEdit_childmode_frameLayout = getView().findViewById(R.id.userprofileEdit_childmode_frameLayout);
            View userprofileEdit_ppin_frameLayout = getView().findViewById(R.id.userprofileEdit_ppin_frameLayout);
            View userprofileEdit_parental_frameLayout = getView().findViewById(R.id.userprofileEdit_parental_frameLayout);
            View userprofileEdit_parental_option_frameLayout = getView().findViewById(R.id.userprofileEdit_parental_option_frameLayout);
            View userprofileEdit_18catelog_frameLayout = getView().findViewById(R.id.userprofileEdit_18catelog_frameLayout);

            View userprofileEdit_delete_frameLayout = getView().findViewById(R.id.userprofileEdit_delete_frameLayout);

            View userprofileEdit_child_textView = getView().findViewById(R.id.userprofileEditChild_textView);

            Button userprofileEdit_button1 = (Button)getView().findViewById(R.id.userprofileEdit_button1);

            Button userprofileEdit_radioButton0 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton0);
            Button userprofileEdit_radioButton2 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton2);
            Button userprofileEdit_radioButton3 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton3);
            Button userprofileEdit_radioButton4 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton4);
            Button userprofileEdit_radioButton5 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton5);

            ImageView userprofileEdit_rate6_imageView = getView().findViewById(R.id.userprofileEdit_rate6_imageView);
            ImageView userprofileEdit_rate12_imageView = getView().findViewById(R.id.userprofileEdit_rate12_imageView);
            ImageView userprofileEdit_rate15_imageView = getView().findViewById(R.id.userprofileEdit_rate15_imageView);
            ImageView userprofileEdit_rate18_imageView = getView().findViewById(R.id.userprofileEdit_rate18_imageView);
            ImageView userprofileEdit_ratefree_imageView = getView().findViewById(R.id.userprofileEdit_ratefree_imageView);

            // The line views that join rating levels. They are passed to the rating callbacks so
            // those callbacks can recolour them along with the buttons and badges.
            View userprofileEdit_line_view2 = getView().findViewById(R.id.userprofileEdit_line_view2);
            View userprofileEdit_line_view3 = getView().findViewById(R.id.userprofileEdit_line_view3);
            View userprofileEdit_line_view4 = getView().findViewById(R.id.userprofileEdit_line_view4);



            if (view.equals(userprofileEdit_name_frameLayout)) {
                // Clicking the name row moves focus into the edit text and shows the keyboard. The
                // save happens later, in onKey or in the editor action listener.
                userprofileEdit_name_editText.requestFocus();
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which onKey
                // does just before sending a valid name.
                InputMethodManager manager = (InputMethodManager)userprofileEdit_name_editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                manager.showSoftInput(userprofileEdit_name_editText, InputMethodManager.SHOW_FORCED);
            }
            else if (view.equals(userprofileEdit_avatar_frameLayout)) {
                // Stored before leaving, so that onCreateView puts focus back on the avatar row
                // when this view is rebuilt after the avatar screen.
                pendingFocusId = R.id.userprofileEdit_avatar_frameLayout;
                UserProfileAvatarFragment fragment = new UserProfileAvatarFragment();
                Bundle bundle = new Bundle();
                // The avatar screen receives an empty icon list under this key.
                bundle.putString("userProfileIconIdList", "");

                fragment.setArguments(bundle);
                showFragment(fragment);
            }
            else if (view.equals(userprofileEdit_pin_frameLayout)) {
                ImageView userprofileEdit_pin_imageView = getView().findViewById(R.id.userprofileEdit_pin_imageView);
                // Drawables loaded from the same resource share one ConstantState, so this
                // reference comparison tells whether the switch currently shows ic_switch_off.
                if (userprofileEdit_pin_imageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_switch_off).getConstantState()) {
                    // With the switch off, PasswordDialog opens in mode 2 with no preset password
                    // and PinResultCallback mode 0. With it on, mode 3 is used, the profile id
                    // goes into password, and the callback mode is 3. Both callbacks get the PIN
                    // switch image.
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 2);
                    passwordDialog.listener = new PinResultCallback(this, userprofileEdit_pin_imageView, 0);
                    passwordDialog.show();
                }
                else {
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 3);
                    passwordDialog.password = profile.getUserProfileId();
                    passwordDialog.listener = new PinResultCallback(this, userprofileEdit_pin_imageView, 3);
                    passwordDialog.show();
                }
            }
            else if (view.equals(userprofileEdit_childmode_frameLayout)) {
                // Main members skip this whole branch, so clicking their child-mode row does
                // nothing.
                if (!profile.getUserProfileType().equals("main")) {
                    ImageView userprofileEdit_childmode_imageView = getView().findViewById(R.id.userprofileEdit_childmode_imageView);
                    if (userprofileEdit_childmode_imageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_switch_off).getConstantState()) {
                        // Turning child mode on first shows a full-screen confirm dialog. Cancel
                        // dismisses it through DialogDismissListener, and confirm runs
                        // ProfileDialogClickListener with every view that child mode hides or
                        // restyles.
                        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.setContentView(R.layout.userprofile_childmsg_dialog);

                        View cancelButton = dialog.findViewById(R.id.childDialog_cancel_button);
                        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                        View confirmButton = dialog.findViewById(R.id.childDialog_confirm_button);
                        confirmButton.setOnClickListener(new ProfileDialogClickListener(this, dialog, userprofileEdit_childmode_imageView, userprofileEdit_relativeLayout, userprofileEdit_ppin_frameLayout, userprofileEdit_pin_frameLayout, userprofileEdit_parental_frameLayout, userprofileEdit_parental_option_frameLayout, userprofileEdit_18catelog_frameLayout, userprofileEdit_child_textView));
                        dialog.show();
                    }
                    else {
                        // Turning child mode off goes through PasswordDialog mode 4 with the
                        // profile id. ChildModeCallback gets the same set of views as the confirm
                        // listener, so it can restore them.
                        PasswordDialog passwordDialog = new PasswordDialog(getContext(), 4);
                        passwordDialog.password = profile.getUserProfileId();
                        passwordDialog.listener = new ChildModeCallback(this, userprofileEdit_childmode_imageView, userprofileEdit_relativeLayout, userprofileEdit_ppin_frameLayout, userprofileEdit_pin_frameLayout, userprofileEdit_parental_frameLayout, userprofileEdit_parental_option_frameLayout, userprofileEdit_18catelog_frameLayout, userprofileEdit_child_textView);
                        passwordDialog.show();
                    }



                }
            }
            else if (view.equals(userprofileEdit_ppin_frameLayout)) {
                // a parental PIN counts as set only if it has a non-whitespace character
                boolean hasParentalPin = false;
                if (!parentalPin.isEmpty()) {
                    // The loop steps by code point, so a surrogate pair is tested as one
                    // character, and the first non-whitespace code point ends the scan. For
                    // example, "  " leaves the flag false, while " 1" sets it at index 1.
                    for (int k = 0, len = parentalPin.length(); k < len; k = k + Character.charCount(parentalPin.codePointAt(k))) {
                        if (!Character.isWhitespace(parentalPin.codePointAt(k)))
                        {
                            hasParentalPin = true;
                            break;
                        }
                    }
                }
                if (hasParentalPin) {
                    // When a parental PIN exists: PasswordDialog mode 1 with the profile id and
                    // ParentalPinCallback mode 1. When none exists: PasswordDialog mode 0 with no
                    // preset password and callback mode 0.
                    PasswordDialog passwordDialog0 = new PasswordDialog(getContext(), 1);
                    passwordDialog0.password = profile.getUserProfileId();
                    passwordDialog0.listener = new ParentalPinCallback(this, 1);
                    passwordDialog0.show();


                }
                else {
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                    passwordDialog.listener = new ParentalPinCallback(this, 0);
                    passwordDialog.show();
                }
            }
            else if (view.equals(userprofileEdit_18catelog_frameLayout)) {
                ImageView userprofileEdit_18catelog_imageView = getView().findViewById(R.id.userprofileEdit_18catelog_imageView);
                //關閉->開啟
                if (userprofileEdit_18catelog_imageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_switch_off).getConstantState()) {
                    // With currentRating 0 the catalog switch is turned on at once by sending "1"
                    // as the last argument. Any other saved rating first requires a password
                    // dialog.
                    if (currentRating == 0) {
                        HamiApi.updateUserProfile(getContext(), profile.getUserProfileId(), "", "", null, null, "", "", "1", new RatingSwitchCallback(this, userprofileEdit_18catelog_imageView, 1));
                    }
                    else {
                        // The same whitespace-aware parental PIN test used by the parental PIN row
                        // decides which dialog mode opens.
                        boolean hasParentalPin = false;
                        if (!parentalPin.isEmpty()) {
                            for (int g = 0, len = parentalPin.length(); g < len; g = g + Character.charCount(parentalPin.codePointAt(g))) {
                                if (!Character.isWhitespace(parentalPin.codePointAt(g)))
                                {
                                    hasParentalPin = true;
                                    break;
                                }
                            }
                        }
                        if (hasParentalPin) {
                            // With a PIN: dialog mode 4 with the profile id and PinResultCallback
                            // mode 2. Without one: dialog mode 0 and callback mode 1. Both
                            // callbacks receive the catalog switch image to repaint.
                            PasswordDialog passwordDialog0 = new PasswordDialog(getContext(), 4);
                            passwordDialog0.password = profile.getUserProfileId();
                            passwordDialog0.listener = new PinResultCallback(this, userprofileEdit_18catelog_imageView, 2);
                            passwordDialog0.show();
                        }
                        else {
                            PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                            passwordDialog.listener = new PinResultCallback(this, userprofileEdit_18catelog_imageView, 1);
                            passwordDialog.show();
                        }
                    }
                }
                else {
                    //開啟->關閉
                    HamiApi.updateUserProfile(getContext(), profile.getUserProfileId(), "", "", null, null, "", "", "0", new RatingSwitchCallback(this, userprofileEdit_18catelog_imageView, 0));
                }
            }
            else if (view.equals(userprofileEdit_delete_frameLayout)) {
                // Deletion is offered only for non-main members. The dialog gets the icon id from
                // selectedIconId as onCreateView left it.
                if (!profile.getUserProfileType().equals("main")) {
                    // The dialog's fields are filled from the profile: title carries the profile
                    // id, name the profile name, and imgUrl the raw icon id.
                    ConfirmDialog dialog = new ConfirmDialog(getContext(), "userprofile_delete_dialog");
                    String userProfileId = profile.getUserProfileId();
                    String userProfileName = profile.getUserProfileName();
                    String iconId = UserProfileBaseActivity.selectedIconId;
                    dialog.title = userProfileId;
                    dialog.name = userProfileName;
                    dialog.imgUrl = iconId;
                    // The result of the delete dialog goes to ParentalPinCallback mode 2.
                    dialog.listener = new ParentalPinCallback(this, 2);
                    dialog.show();
                }
            }

            else if (view.equals(userprofileEdit_button1)) {
                goBack();
            }
            else if (view.equals(userprofileEdit_radioButton0)) {

                // All five rating buttons follow one pattern. Test the parental PIN for a
                // non-whitespace code point. Then open PasswordDialog mode 4 with the profile id
                // if there is one, or mode 0 if not. The listener gets the views of the other
                // rating steps and a mode flag, which is 3 or 1 with a PIN and 2 or 0 without.
                boolean hasParentalPin = false;
                if (!parentalPin.isEmpty()) {
                    for (int g = 0, len = parentalPin.length(); g < len; g = g + Character.charCount(parentalPin.codePointAt(g))) {
                        if (!Character.isWhitespace(parentalPin.codePointAt(g)))
                        {
                            hasParentalPin = true;
                            break;
                        }
                    }
                }
                if (hasParentalPin) {
                    PasswordDialog passwordDialog0 = new PasswordDialog(getContext(), 4);
                    passwordDialog0.password = profile.getUserProfileId();
                    // For radioButton0 the listener receives buttons 5, 4, 3 and 2, the four
                    // non-free badges and all three line views, with mode 3 when a PIN exists.
                    passwordDialog0.listener = new ShareClickListener(this, userprofileEdit_radioButton5, userprofileEdit_radioButton4, userprofileEdit_radioButton3, userprofileEdit_radioButton2, userprofileEdit_rate6_imageView, userprofileEdit_rate12_imageView, userprofileEdit_rate15_imageView, userprofileEdit_rate18_imageView, userprofileEdit_line_view4, userprofileEdit_line_view3, userprofileEdit_line_view2, 3);
                    passwordDialog0.show();
                }
                else {
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                    // Without a PIN, the same views go to ShareClickListener with mode 2.
                    passwordDialog.listener = new ShareClickListener(this, userprofileEdit_radioButton5, userprofileEdit_radioButton4, userprofileEdit_radioButton3, userprofileEdit_radioButton2, userprofileEdit_rate6_imageView, userprofileEdit_rate12_imageView, userprofileEdit_rate15_imageView, userprofileEdit_rate18_imageView, userprofileEdit_line_view4, userprofileEdit_line_view3, userprofileEdit_line_view2, 2);
                    passwordDialog.show();
                }

            }
            else if (view.equals(userprofileEdit_radioButton2)) {

                boolean hasParentalPin = false;
                if (!parentalPin.isEmpty()) {
                    for (int g = 0, len = parentalPin.length(); g < len; g = g + Character.charCount(parentalPin.codePointAt(g))) {
                        if (!Character.isWhitespace(parentalPin.codePointAt(g)))
                        {
                            hasParentalPin = true;
                            break;
                        }
                    }
                }
                if (hasParentalPin) {
                    PasswordDialog passwordDialog0 = new PasswordDialog(getContext(), 4);
                    passwordDialog0.password = profile.getUserProfileId();
                    // radioButton2's callback only gets radioButton0 and the free badge, with mode
                    // 1 when a PIN exists and 0 when not.
                    passwordDialog0.listener = new ProfileUpdateCallback(this, userprofileEdit_radioButton0, userprofileEdit_ratefree_imageView, 1);
                    passwordDialog0.show();
                }
                else {
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                    passwordDialog.listener = new ProfileUpdateCallback(this, userprofileEdit_radioButton0, userprofileEdit_ratefree_imageView, 0);
                    passwordDialog.show();
                }

            }
            else if (view.equals(userprofileEdit_radioButton3)) {

                boolean hasParentalPin = false;
                if (!parentalPin.isEmpty()) {
                    for (int g = 0, len = parentalPin.length(); g < len; g = g + Character.charCount(parentalPin.codePointAt(g))) {
                        if (!Character.isWhitespace(parentalPin.codePointAt(g)))
                        {
                            hasParentalPin = true;
                            break;
                        }
                    }
                }
                if (hasParentalPin) {
                    PasswordDialog passwordDialog0 = new PasswordDialog(getContext(), 4);
                    passwordDialog0.password = profile.getUserProfileId();
                    // radioButton3's callback gets buttons 0 and 2, the free and rate6 badges and
                    // line_view2, with mode 1 or 0.
                    passwordDialog0.listener = new RatingFocusCallbackB(this, userprofileEdit_radioButton0, userprofileEdit_radioButton2, userprofileEdit_ratefree_imageView, userprofileEdit_rate6_imageView, userprofileEdit_line_view2, 1);
                    passwordDialog0.show();
                }
                else {
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                    passwordDialog.listener = new RatingFocusCallbackB(this, userprofileEdit_radioButton0, userprofileEdit_radioButton2, userprofileEdit_ratefree_imageView, userprofileEdit_rate6_imageView, userprofileEdit_line_view2, 0);
                    passwordDialog.show();
                }

            }
            else if (view.equals(userprofileEdit_radioButton4)) {

                boolean hasParentalPin = false;
                if (!parentalPin.isEmpty()) {
                    for (int g = 0, len = parentalPin.length(); g < len; g = g + Character.charCount(parentalPin.codePointAt(g))) {
                        if (!Character.isWhitespace(parentalPin.codePointAt(g)))
                        {
                            hasParentalPin = true;
                            break;
                        }
                    }
                }
                if (hasParentalPin) {
                    PasswordDialog passwordDialog0 = new PasswordDialog(getContext(), 4);
                    passwordDialog0.password = profile.getUserProfileId();
                    // radioButton4 uses another ChildModeCallback constructor. It passes buttons
                    // 0, 3 and 2, the free, rate6 and rate12 badges and line views 3 and 2, with
                    // mode 1 or 0.
                    passwordDialog0.listener = new ChildModeCallback(this, userprofileEdit_radioButton0, userprofileEdit_radioButton3, userprofileEdit_radioButton2, userprofileEdit_ratefree_imageView, userprofileEdit_rate6_imageView, userprofileEdit_rate12_imageView, userprofileEdit_line_view3, userprofileEdit_line_view2, 1);
                    passwordDialog0.show();
                }
                else {
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                    passwordDialog.listener = new ChildModeCallback(this, userprofileEdit_radioButton0, userprofileEdit_radioButton3, userprofileEdit_radioButton2, userprofileEdit_ratefree_imageView, userprofileEdit_rate6_imageView, userprofileEdit_rate12_imageView, userprofileEdit_line_view3, userprofileEdit_line_view2, 0);
                    passwordDialog.show();
                }

            }
            else if (view.equals(userprofileEdit_radioButton5)) {
                boolean hasParentalPin = false;
                if (!parentalPin.isEmpty()) {
                    for (int g = 0, len = parentalPin.length(); g < len; g = g + Character.charCount(parentalPin.codePointAt(g))) {
                        if (!Character.isWhitespace(parentalPin.codePointAt(g)))
                        {
                            hasParentalPin = true;
                            break;
                        }
                    }
                }
                if (hasParentalPin) {
                    PasswordDialog passwordDialog0 = new PasswordDialog(getContext(), 4);
                    passwordDialog0.password = profile.getUserProfileId();
                    // radioButton5 reuses ShareClickListener with buttons 0, 4, 3 and 2, the free
                    // badge plus the rate6, rate12 and rate15 badges and all three line views,
                    // with mode 1 or 0.
                    passwordDialog0.listener = new ShareClickListener(this, userprofileEdit_radioButton0, userprofileEdit_radioButton4, userprofileEdit_radioButton3, userprofileEdit_radioButton2, userprofileEdit_ratefree_imageView, userprofileEdit_rate6_imageView, userprofileEdit_rate12_imageView, userprofileEdit_rate15_imageView, userprofileEdit_line_view4, userprofileEdit_line_view3, userprofileEdit_line_view2, 1);
                    passwordDialog0.show();
                }
                else {
                    PasswordDialog passwordDialog = new PasswordDialog(getContext(), 0);
                    passwordDialog.listener = new ShareClickListener(this, userprofileEdit_radioButton0, userprofileEdit_radioButton4, userprofileEdit_radioButton3, userprofileEdit_radioButton2, userprofileEdit_ratefree_imageView, userprofileEdit_rate6_imageView, userprofileEdit_rate12_imageView, userprofileEdit_rate15_imageView, userprofileEdit_line_view4, userprofileEdit_line_view3, userprofileEdit_line_view2, 0);
                    passwordDialog.show();
                }

            }



        } catch (Exception e) {
            // A failure anywhere in onClick is printed and the click is otherwise ignored.
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            profile = getArguments().getParcelable("userProfileInfo");
            this.profileName = profile.getUserProfileName();
            this.userProfilePin = profile.getUserProfilePin();
            this.parentalPin = profile.getParentalPin();
            this.parentalRating = profile.getParentalRating();
            this.noChildren = profile.getNoChildren();
            this.childMode = profile.getChildMode();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        refresh();
    }

    @Override
    public final void onDestroyView() {
        // Clears the shared avatar icon id when this view goes away. The next onCreateView then sees
        // it empty unless something sets it in between.
        super.onDestroyView();
        UserProfileBaseActivity.selectedIconId = "";
    }

    // when set, the next key event on a rating button is consumed
    public boolean skipNextKey = true;

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            else {
                View userprofileEdit_radioButton0 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton0);
                View userprofileEdit_radioButton2 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton2);
                View userprofileEdit_radioButton3 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton3);
                View userprofileEdit_radioButton4 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton4);
                View userprofileEdit_radioButton5 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton5);

                View userprofileEdit_line_view2 = getView().findViewById(R.id.userprofileEdit_line_view2);
                View userprofileEdit_line_view3 = getView().findViewById(R.id.userprofileEdit_line_view3);
                View userprofileEdit_line_view4 = getView().findViewById(R.id.userprofileEdit_line_view4);

                ImageView userprofileEdit_rate6_imageView = getView().findViewById(R.id.userprofileEdit_rate6_imageView);
                ImageView userprofileEdit_rate12_imageView = getView().findViewById(R.id.userprofileEdit_rate12_imageView);
                ImageView userprofileEdit_rate15_imageView = getView().findViewById(R.id.userprofileEdit_rate15_imageView);
                ImageView userprofileEdit_rate18_imageView = getView().findViewById(R.id.userprofileEdit_rate18_imageView);
                ImageView userprofileEdit_ratefree_imageView = getView().findViewById(R.id.userprofileEdit_ratefree_imageView);

                // Left paints the focused button in its unfocus look and lights its line view in
                // #00ffc4 with its badge in the focus look. radioButton0 instead drops back to the
                // default look, and radioButton2 changes nothing.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (userprofileEdit_radioButton0.hasFocus()) {
                        userprofileEdit_radioButton0.setBackgroundResource(R.drawable.radio_btn_default);

                        userprofileEdit_ratefree_imageView.setBackgroundResource(R.drawable.ratefree_default);
                    }
                    else if (userprofileEdit_radioButton5.hasFocus()) {
                        userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_unfocus);

                        userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#00ffc4"));

                        userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_focus);
                    }
                    else if (userprofileEdit_radioButton4.hasFocus()) {
                        userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_unfocus);

                        userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#00ffc4"));

                        userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_focus);
                    }

                    else if (userprofileEdit_radioButton3.hasFocus()) {
                        userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_unfocus);

                        userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#00ffc4"));

                        userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_focus);
                    }
                    else if (userprofileEdit_radioButton2.hasFocus()) {
                    }
                }
                else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Right from radioButton0 repaints the whole bar from currentRating and sets
                    // skipNextKey. As a result, the next onKey call on a rating button returns
                    // true without doing anything else.
                    if (userprofileEdit_radioButton0.hasFocus()) {
                        refresh();
                        skipNextKey = true;
                    }
                    else if (userprofileEdit_radioButton5.hasFocus()) {
                        // Right from radioButton5 first resets its own look, then applies the
                        // saved level. For example, with currentRating 5, button 5 becomes
                        // selected and buttons 2 to 4 with their lines and badges return to
                        // default. With currentRating 3, button 5 shows unselected with its badge
                        // still selected.
                        userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_default);

                        userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_default);

                        if (currentRating == 5) {
                            userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_selected);

                            userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_selected);


                            userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_default);

                            userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#6b6b6b"));

                            userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_default);

                            userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                            userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                            userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_default);

                            userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                            userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                            userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);
                        }
                        else if (currentRating >= 2 && currentRating <= 4) {
                            userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);

                            userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_selected);
                        }


                    }
                    else if (userprofileEdit_radioButton4.hasFocus()) {
                        // For radioButton4, rating 4 selects it and resets buttons 3 and 2. Rating
                        // 3 or 2 gives it the unselected look with a white line and a selected
                        // badge, the same look refresh() gives levels above the saved one.
                        userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_default);

                        userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#6b6b6b"));

                        userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_default);

                        if (currentRating == 4) {
                            userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_selected);

                            userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#ffffff"));

                            userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_selected);

                            userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                            userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                            userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_default);

                            userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                            userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                            userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);
                        }
                        else if (currentRating == 3) {
                            userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);

                            userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#ffffff"));

                            userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_selected);
                        }
                        else if (currentRating == 2) {
                            userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);

                            userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#ffffff"));

                            userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_selected);
                        }

                    }
                    else if (userprofileEdit_radioButton3.hasFocus()) {
                        // For radioButton3, the same rule applies one step lower: rating 3 selects
                        // it and resets button 2, and rating 2 paints it unselected with a white
                        // line and a selected badge.
                        userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_default);

                        userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#6b6b6b"));

                        userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_default);

                        if (currentRating == 3) {
                            userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_selected);

                            userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#ffffff"));

                            userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_selected);

                            userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                            userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                            userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);
                        }
                        else if (currentRating == 2) {
                            userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_unselected);

                            userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#ffffff"));

                            userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_selected);
                        }
                    }
                    else if (userprofileEdit_radioButton2.hasFocus()) {
                        // radioButton2 is reset to default and then selected again only when it is
                        // the saved level, rating 2.
                        userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);

                        userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                        userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);

                        if (currentRating == 2) {
                            userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_selected);

                            userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#ffffff"));

                            userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_selected);
                        }
                    }
                }



            }
           // Non-back keys end up here, so this method never consumes them.
           return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void refresh() {
        try {
            View userprofileEdit_radioButton0 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton0);
            View userprofileEdit_radioButton2 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton2);
            View userprofileEdit_radioButton3 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton3);
            View userprofileEdit_radioButton4 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton4);
            View userprofileEdit_radioButton5 = (Button)getView().findViewById(R.id.userprofileEdit_radioButton5);

            View userprofileEdit_line_view2 = getView().findViewById(R.id.userprofileEdit_line_view2);
            View userprofileEdit_line_view3 = getView().findViewById(R.id.userprofileEdit_line_view3);
            View userprofileEdit_line_view4 = getView().findViewById(R.id.userprofileEdit_line_view4);

            ImageView userprofileEdit_rate6_imageView = getView().findViewById(R.id.userprofileEdit_rate6_imageView);
            ImageView userprofileEdit_rate12_imageView = getView().findViewById(R.id.userprofileEdit_rate12_imageView);
            ImageView userprofileEdit_rate15_imageView = getView().findViewById(R.id.userprofileEdit_rate15_imageView);
            ImageView userprofileEdit_rate18_imageView = getView().findViewById(R.id.userprofileEdit_rate18_imageView);
            ImageView userprofileEdit_ratefree_imageView = getView().findViewById(R.id.userprofileEdit_ratefree_imageView);

            // Rating 0 differs from the other levels: only the free level is selected, and the
            // buttons above it use the default look rather than unselected, with every line grey.
            if (currentRating == 0) {
                userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton0.setBackgroundResource(R.drawable.radio_btn_selected);


                userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);
                userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_default);
                userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_default);
                userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_default);
                userprofileEdit_ratefree_imageView.setBackgroundResource(R.drawable.ratefree_selected);


                userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#6b6b6b"));
            }

            else if (currentRating == 2) {
                userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_unselected);
                userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);
                userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);

                userprofileEdit_radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_selected);


                userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_selected);
                userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_selected);
                userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_selected);
                userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_selected);
                userprofileEdit_ratefree_imageView.setBackgroundResource(R.drawable.ratefree_default);

                userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#ffffff"));
                userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#ffffff"));
                userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            else if (currentRating == 3) {
                userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_selected);
                userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_unselected);
                userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);

                userprofileEdit_radioButton0.setBackgroundResource(R.drawable.radio_btn_default);

                userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);
                userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_selected);
                userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_selected);
                userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_selected);
                userprofileEdit_ratefree_imageView.setBackgroundResource(R.drawable.ratefree_default);


                userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#ffffff"));
                userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            else if (currentRating == 4) {
                userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_selected);
                userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_unselected);

                userprofileEdit_radioButton0.setBackgroundResource(R.drawable.radio_btn_default);


                userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);
                userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_default);
                userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_selected);
                userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_selected);
                userprofileEdit_ratefree_imageView.setBackgroundResource(R.drawable.ratefree_default);

                userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            else if (currentRating == 5) {
                userprofileEdit_radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                userprofileEdit_radioButton5.setBackgroundResource(R.drawable.radio_btn_selected);

                userprofileEdit_radioButton0.setBackgroundResource(R.drawable.radio_btn_default);


                userprofileEdit_rate6_imageView.setBackgroundResource(R.drawable.rate6_default);
                userprofileEdit_rate12_imageView.setBackgroundResource(R.drawable.rate12_default);
                userprofileEdit_rate15_imageView.setBackgroundResource(R.drawable.rate15_default);
                userprofileEdit_rate18_imageView.setBackgroundResource(R.drawable.rate18_selected);
                userprofileEdit_ratefree_imageView.setBackgroundResource(R.drawable.ratefree_default);

                userprofileEdit_line_view2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                userprofileEdit_line_view3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                userprofileEdit_line_view4.setBackgroundColor(Color.parseColor("#6b6b6b"));
            }
        } catch (Exception e) {
            // getView() is null before the view exists and after it is destroyed. A refresh at
            // those times throws into this catch and paints nothing.
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        try {
            EditText userprofileEdit_name_editText = getView().findViewById(R.id.userprofileEdit_name_editText);
            if (view.equals(userprofileEdit_name_editText)) {
                // Up, down and back on the name field try to save the name. Other keys fall
                // through to the end and return false, so typing into the field still works.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP  || keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||  keyCode == KeyEvent.KEYCODE_BACK) {
                    // Key-up and other non-down actions for these keys are consumed without any
                    // action, so one press triggers only one save attempt.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    View userprofileEdit_name_frameLayout = getView().findViewById(R.id.userprofileEdit_name_frameLayout);
                    TextView userprofileEdit_name_textView = getView().findViewById(R.id.userprofileEdit_name_textView);
                    String name = userprofileEdit_name_editText.getText().toString();

                    if (!name.isEmpty()) {
                        // save the name only if it has a non-whitespace character
                        for (int g = 0, len = name.length(); g < len; g = g + Character.charCount(name.codePointAt(g))) {
                            if (!Character.isWhitespace(name.codePointAt(g))) {
                                // The keyboard is hidden before the update request.
                                // NameUpdateCallback receives the name and the three name views
                                // with mode 12 and applies the response.
                                InputMethodManager manager = (InputMethodManager)userprofileEdit_name_frameLayout.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                manager.hideSoftInputFromWindow(userprofileEdit_name_frameLayout.getApplicationWindowToken(), 0);
                                HamiApi.updateUserProfile(getContext(), profile.getUserProfileId(), name, "", null, null, "", "", "", new NameUpdateCallback(this, name, userprofileEdit_name_textView, userprofileEdit_name_editText, userprofileEdit_name_frameLayout, 12));
                                return true;
                            }
                        }
                    }
                    // An empty or whitespace-only name shows a short toast and moves focus back to
                    // the name row. The key is still consumed, so focus does not move by arrow.
                    ToastHelper.makeText(Toast.LENGTH_SHORT, getContext(), "請輸入暱稱").show();
                    userprofileEdit_name_frameLayout.requestFocus();
                    return true;

                }
            }
            else {
                // For rating buttons, a set skipNextKey swallows one event and then clears itself.
                // The field starts as true, so the first key event that reaches this point after
                // construction is also swallowed.
                if (skipNextKey) {
                    skipNextKey = false;
                    return true;
                }
                // Up or down on a rating button repaints the bar from currentRating and re-arms
                // skipNextKey. Returning false lets the button's default handling proceed.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    refresh();
                    skipNextKey = true;
                    return false;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Anything not handled above, including a caught exception, returns false.
        return false;
    }

}
