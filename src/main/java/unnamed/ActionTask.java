/*
 * Runs, on whichever thread executes it, one of two follow-up actions after a server reply. Three
 * Object fields and three others hold each constructor's arguments, and run casts them back by
 * kind, so what each field means depends on which constructor built the task. Kind 0 maps reply
 * codes to HamiApi calls. Kind 1 makes a blocking status request and reports the outcome to an
 * optional callback.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * One Runnable for two jobs chosen by kind, which each constructor fixes. Kind 0 reacts to an
 * OttResponse code, and kind 1 updates chat user status for a callback.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Kind 0 puts the response in target, the activity in payload and the title in host, and run
     * reads them back with the same casts.
     */
    public ActionTask(OttResponse ottResponse, MemberActivity memberActivity, String categoryId, String productId, String title) {
        this.kind = 0;
        this.target = ottResponse;
        this.payload = memberActivity;
        this.firstText = categoryId;
        this.secondText = productId;
        this.host = title;
    }

    /**
     * Kind 1 puts the context in target, the profile id in host and the callback, which may be
     * null, in payload.
     */
    public ActionTask(Context context, String chatRoomId, String userId, String profileId, ResultCallback4 callback) {
        this.kind = 1;
        this.target = context;
        this.firstText = chatRoomId;
        this.secondText = userId;
        this.host = profileId;
        this.payload = callback;
    }


    public final String firstText;
    public final String secondText;

    public final Object host;

    @Override
    public final void run() {
        Object target = this.target;
        if (this.kind == 0) {
            OttResponse ottResponse = (OttResponse) target;
            MemberActivity memberActivity = (MemberActivity) this.payload;
            String title = (String) this.host;
            // Codes are matched by substring, so any code containing -008 takes this branch. The
            // checks run in this order, and a code that matches none of them does nothing.
            if (ottResponse.getCode().contains("-008") || ottResponse.getCode().contains("-201")) {
                HamiApi.authorizeDevice(memberActivity);
            } else if (ottResponse.getCode().contains("-003")) {
                // PinCheckTask receives the category, product and title, along with mode 1.
                HamiApi.checkSessionStatus(memberActivity, new PinCheckTask(memberActivity, this.firstText, this.secondText, title, 1));
            } else if (ottResponse.getCode().contains("-007")) {
                HamiApi.showUserProfileMsgDialog(memberActivity);
            } else if (ottResponse.getCode().contains("-010")) {
                HamiApi.showUserProfileMsgDialog(memberActivity);
            }
        } else if (this.kind == 1) {
            Context context = (Context) target;
            String profileId = (String) this.host;
            ResultCallback4 callback = (ResultCallback4) this.payload;
            try {
                ChatUserStatus chatUserStatus = ApiRequests.updateChatUserStatus(context, this.firstText, this.secondText, profileId);
                // Only a code of exactly "1" counts as success. Any other code goes to onError,
                // and a code containing -008 also triggers device authorization first.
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
