/*
 * Relays the result of a "getApiStaticData" request to an AuthorityCallback and reacts to failures
 * by their response code. The base ApiCallback sees every error first. A code containing "-003"
 * starts a session status check whose callback carries the same activity and listener. A code
 * containing "-010" shows the user profile message dialog instead.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.List;

public final class ApiStaticDataCallback extends ApiCallback {
    public final AuthorityCallback listener;
    public final MemberActivity activity;

    /**
     * The first activity goes to the base class with the request name and list; the second is kept
     * here for the session check and the dialog.
     */
    public ApiStaticDataCallback(MemberActivity activity, List list, AuthorityCallback authorityCallback, MemberActivity memberActivity) {
        super(activity, "getApiStaticData", list);
        this.listener = authorityCallback;
        this.activity = memberActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        OrderWrapper.Data response = (OrderWrapper.Data) obj;
        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        this.listener.onSuccess(response);
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        if (th instanceof ResponseException) {
            ResponseException responseException = (ResponseException) th;
            String str = responseException.code;
            // An error without a code gets no handling beyond what the base class already did.
            if (str == null) {
                return;
            }
            // Substring checks run in order, so a code containing both markers takes the session
            // branch.
            if (str.contains("-003")) {
                HamiApi.checkSessionStatus(this.activity, new Callback(6, this.activity, this.listener));
            } else if (str.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(this.activity);
            }
        }
    }
}
