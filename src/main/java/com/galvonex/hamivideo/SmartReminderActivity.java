package com.galvonex.hamivideo;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.AppHelper;
import base.BaseActivity;
import com.galvonex.hamivideoframework.model.ReminderData;
import com.galvonex.hamivideoframework.model.ReminderResponse;
import com.galvonex.hamivideoframework.model.Message;
import common.ActivityTask;
import common.Toasts;
import dialog.LoginDialog;
import listener.ItemClickListener;
import state.AppState;

import java.util.ArrayList;
import java.util.List;

public class SmartReminderActivity extends BaseActivity {
    public static boolean isResumed;
    public SmartReminderAdapter adapter;
    public GridView gridView;
    public ReminderData reminder;
    public boolean showSettingsToast = false;
    public final ItemClickListener gridViewOnItemClickListener = new ItemClickListener(this, 1);
    public final ReminderAdapterListener smartReminderAdapterListener = new ReminderAdapterListener(this, 0);

    public static void bindReminderInfo(SmartReminderActivity smartReminderActivity, ReminderResponse reminderResponse) {
        ((TextView) smartReminderActivity.findViewById(R.id.tv_reminder_title)).setText(reminderResponse.getTextInfo().getTitle());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_timerange)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText3_1());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_interval)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText3_3());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_frequency)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText4_3());
        ((TextView) smartReminderActivity.findViewById(R.id.tv_coverage)).setText(reminderResponse.getTextInfo().getStaticJsonMessage().getText6());
    }

    public static void toggleReminder(SmartReminderActivity smartReminderActivity, int position) {
        String loginId = AppHelper.getLoginId(smartReminderActivity.getApplicationContext());
        if (loginId == null || loginId.length() <= 0) {
            new LoginDialog(smartReminderActivity).open();
            LoginDialog.listener = new LoginListener(smartReminderActivity, 7);
        } else {
            Message message;
            if (position >= 0) {
                List messages = smartReminderActivity.adapter.messages;
                message = messages != null ? (Message) messages.get(position) : null;
            } else {
                message = null;
            }
            AppUtils.toggleMessageTag(smartReminderActivity, loginId, message.getMessageTagId(), new MessageTagCallback(smartReminderActivity, position, 1));
        }
    }

    public static void refreshMessageTags(SmartReminderActivity smartReminderActivity) {
        if (AppUtils.isLoggedIn(smartReminderActivity)) {
            AppUtils.loadMessageTags(smartReminderActivity, new ReminderCallback(smartReminderActivity, 1));
        } else {
            smartReminderActivity.findViewById(R.id.smartreminder_content).setVisibility(View.INVISIBLE);
            new LoginDialog(smartReminderActivity).open();
            LoginDialog.listener = new LoginListener(smartReminderActivity, 7);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.handler.removeCallbacksAndMessages(null);
        if (k() != null) {
            k().F();
        }
        setContentView(R.layout.activity_smartreminder);
        GridView gridView = (GridView) findViewById(R.id.smartreminder_gv);
        this.gridView = gridView;
        gridView.setSmoothScrollbarEnabled(true);
        SmartReminderAdapter reminderAdapter = new SmartReminderAdapter(0);
        reminderAdapter.selectedItems = new ArrayList();
        this.adapter = reminderAdapter;
        this.gridView.setAdapter(reminderAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.reminder = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppState appState = AppUtils.appState;
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppState appState = AppUtils.appState;
        isResumed = true;
        AppUtils.loadReminderText(this, new ReminderTextCallback(this, 3));
        AppUtils.loadMessages(this, "", "", "", new ReminderCallback(this, 0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppUtils.handler.postDelayed(new ActivityTask(this, 23), 0);
        if (this.showSettingsToast) {
            Toasts.make(this, "\u8a2d\u5b9a\u5b8c\u6210", 1).show();
        }
    }
}
