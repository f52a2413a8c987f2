package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * One Runnable for three jobs chosen by kind, which each constructor fixes. Kind 0 reacts to an
 * OttResponse code, kind 1 updates chat user status for a callback, and kind 2 loads content and
 * posts the outcome to the loader's handler.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ActionTask(OttResponse ottResponse, MemberActivity memberActivity, String str, String str2, String str3) {
        this.kind = 0;
        this.target = ottResponse;
        this.payload = memberActivity;
        this.firstText = str;
        this.secondText = str2;
        this.host = str3;
    }

    public ActionTask(Context context, String str, String str2, String str3, ResultCallback4 resultCallback4) {
        this.kind = 1;
        this.target = context;
        this.firstText = str;
        this.secondText = str2;
        this.host = str3;
        this.payload = resultCallback4;
    }


    public final String firstText;
    public final String secondText;

    public final Object host;

    @Override
    public final void run() {
        int i = this.kind;
        Object obj2 = this.target;
        if (i == 0) {
            OttResponse ottResponse = (OttResponse) obj2;
            MemberActivity memberActivity = (MemberActivity) this.payload;
            String str3 = (String) this.host;
            // Codes are matched by substring and the first match wins; a code matching none of
            // them does nothing.
            if (ottResponse.getCode().contains("-008") || ottResponse.getCode().contains("-201")) {
                HamiApi.authorizeDevice(memberActivity);
            } else if (ottResponse.getCode().contains("-003")) {
                // For "-003", the session is checked again with a PinCheckTask that carries the
                // same texts and host.
                HamiApi.checkSessionStatus(memberActivity, new PinCheckTask(memberActivity, this.firstText, this.secondText, str3, 1));
            } else if (ottResponse.getCode().contains("-007")) {
                HamiApi.showUserProfileMsgDialog(memberActivity);
            } else if (ottResponse.getCode().contains("-010")) {
                HamiApi.showUserProfileMsgDialog(memberActivity);
            }
        } else if (i == 1) {
            Context context = (Context) obj2;
            String str6 = (String) this.host;
            ResultCallback4 callback = (ResultCallback4) this.payload;
            try {
                // Runs on whatever thread runs this task. Any exception reaches the callback as
                // onError with an empty string.
                ChatUserStatus chatUserStatus = ApiRequests.updateChatUserStatus(context, this.firstText, this.secondText, str6);
                // Only the code "1" counts as success, and it passes the refresh cycle to
                // onSuccess.
                if (!"1".equals(chatUserStatus.getCode())) {
                    if (chatUserStatus.getCode().contains("-008")) {
                        HamiApi.authorizeDevice(context);
                    }
                    if (callback != null) {
                        callback.onError(chatUserStatus.getCode());
                    }
                } else if (callback != null) {
                    callback.onSuccess(chatUserStatus.getChatUserStatusRefreshCycleInt());
                }
            } catch (Exception exception) {
                if (callback != null) {
                    callback.onError("");
                }
            }
        } else {
        }
    }
}
