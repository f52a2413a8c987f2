/*
 * Shows a grid of reminder message tags that a logged-in user can switch, with descriptive text
 * above it. onCreate sets up the grid and its adapter; each onResume requests the reminder text
 * and the message tag list and hands the results to callbacks, and bindReminderInfo copies the
 * text into five TextViews. toggleReminder and refreshMessageTags both require a login and
 * otherwise open a LoginDialog with a LoginListener. A static isResumed flag tracks the foreground
 * state, and onStop posts an ActivityTask and can show a toast.
 */
package com.galvonex.hamivideo;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvonex.hamivideoframework.model.ReminderData;
import com.galvonex.hamivideoframework.model.ReminderResponse;

import unnamed.ActivityTask;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DropdownItemClickListener;
import unnamed.HamiVideoPlayer;
import unnamed.LoginDialog;
import unnamed.LoginPrefs;
import unnamed.MessageTag;
import unnamed.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SmartReminderActivity extends BaseActivity {
    /**
     * Shared by every instance; true only between onResume and onPause.
     */
    public static boolean isResumed;
    public SmartReminderAdapter adapter;
    public GridView gridView;
    /**
     * Released in onDestroy.
     */
    public ReminderData reminder;
    /**
     * Starts false; when set, onStop shows a long toast.
     */
    public boolean showSettingsToast = false;
    public final DropdownItemClickListener gridViewOnItemClickListener = new DropdownItemClickListener(this, 1);
    public final ReminderAdapterListener smartReminderAdapterListener = new ReminderAdapterListener(this, 0);

    /**
     * Every value comes through getTextInfo and, for the last four, its static message object, so
     * both must be non-null.
     */
    public static void bindReminderInfo(SmartReminderActivity smartReminderActivity, ReminderResponse reminderResponse) {
        ((TextView) smartReminderActivity.findViewById(R.id.tv_reminder_title)).setText(reminderResponse.getTextInfo().getTitle());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_timerange)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText3_1());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_interval)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText3_3());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_frequency)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText4_3());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_coverage)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText6());
    }

    /**
     * Treats a null or empty login id as logged out and asks for a login instead of calling the
     * toggle. Otherwise it looks up the tag at position and passes its id to
     * AppUtils.toggleMessageTag with a MessageTagCallback that keeps the position.
     */
    public static void toggleReminder(SmartReminderActivity smartReminderActivity, int position) {
        String loginId = LoginPrefs.getLoginId(smartReminderActivity.getApplicationContext());
        if (loginId == null || loginId.length() <= 0) {
            new LoginDialog(smartReminderActivity).open();
            // LoginDialog.listener is static, so this replaces any listener another screen set; it
            // is assigned just after the dialog opens.
            LoginDialog.listener = new LoginListener(smartReminderActivity, 7);
        } else {
            MessageTag message;
            if (position >= 0) {
                List messages = smartReminderActivity.adapter.messages;
                // The position is an index into the adapter's messages list, which must be
                // non-null for a tag to be found.
                message = messages != null ? (MessageTag) messages.get(position) : null;
            } else {
                message = null;
            }
            AppUtils.toggleMessageTag(smartReminderActivity, loginId, message.getMessageTagId(), new MessageTagCallback(smartReminderActivity, position, 1));
        }
    }

    /**
     * With a login, reloads the user's message subscriptions into a ReminderCallback; without one,
     * hides the content area while keeping its layout space, as INVISIBLE does, and opens the
     * login dialog.
     */
    public static void refreshMessageTags(SmartReminderActivity smartReminderActivity) {
        if (HamiApi.isLoggedIn(smartReminderActivity)) {
            HamiApi.loadMessageSubscriptions(smartReminderActivity, new ReminderCallback(smartReminderActivity, 1));
        } else {
            smartReminderActivity.findViewById(R.id.smartreminder_content).setVisibility(View.INVISIBLE);
            new LoginDialog(smartReminderActivity).open();
            LoginDialog.listener = new LoginListener(smartReminderActivity, 7);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_smartreminder);
        GridView gridView = findViewById(R.id.smartreminder_gv);
        this.gridView = gridView;
        gridView.setSmoothScrollbarEnabled(true);
        // The adapter starts with an empty selectedItems list and is attached to the grid once per
        // creation.
        SmartReminderAdapter reminderAdapter = new SmartReminderAdapter(0);
        reminderAdapter.selectedItems = new ArrayList();
        this.adapter = reminderAdapter;
        this.gridView.setAdapter(reminderAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the reminder reference once the activity is destroyed.
        this.reminder = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = true;
        // Both loads start on every resume, so returning to the screen requests the text and the
        // tag list again; loadMessageTagList gets empty strings for its three string arguments.
        AppUtils.loadReminderText(this, new ReminderTextCallback(this, 3));
        HamiApi.loadMessageTagList(this, "", "", "", new ReminderCallback(this, 0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A zero delay queues the task on the main looper; onCreate's
        // removeCallbacksAndMessages(null) clears such a task if it is still pending.
        HamiApi.mainHandler.postDelayed(new ActivityTask(this, 23), 0);
        // The toast appears only when showSettingsToast was set earlier, and it is shown after the
        // task is queued.
        if (this.showSettingsToast) {
            ToastHelper.makeText(Toast.LENGTH_LONG, this, "\u8a2d\u5b9a\u5b8c\u6210").show();
        }
    }
}
