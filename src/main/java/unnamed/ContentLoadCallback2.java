/*
 * Shows a device popup over the activity's root view when content loads, and routes error codes
 * when it fails. On success the result is cast to CopywriteResponse.Body, and the popup gets a
 * shortened title from the current VOD info, the device builder and the copywrite's playing texts.
 * On failure the base handler runs first, and then the ResponseException codes "-003", "-010" and
 * "-007" each pick a follow-up action.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;
import android.view.View;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

public final class ContentLoadCallback2 extends ApiCallback {
    
    public final LifecycleActivity activity;
    public final AdsController item;
    public final BoundDevice.DeviceBuilder callback;
    
    /**
     * The first activity argument is ignored; only currentActivity is stored and used by both
     * callbacks.
     */
    public ContentLoadCallback2(LifecycleActivity activity, LifecycleActivity currentActivity, AdsController controller, BoundDevice.DeviceBuilder onAuth) {
        super();
        this.activity = currentActivity;
        this.item = controller;
        this.callback = onAuth;
    }
    
    @Override
    public final void onSuccess(Object object) {
        
        CopywriteResponse.Body data = (CopywriteResponse.Body) object;
        LifecycleActivity activity = this.activity;
        HamiVideoPlayer player = HamiApi.player;
        // Any exception while building or showing the popup is swallowed, so the popup simply does
        // not appear.
        try {
            View rootView = activity.findViewById(R.id.root);
            HollywoodDevicePopup popup = new HollywoodDevicePopup(activity, rootView, item);
            OverlayInfo deviceData = popup.info;
            String topMenuName = HamiActivity.instance.pageState.vodInfo.title;
            // Titles of up to 9 characters are kept whole. Longer ones keep their first 8
            // characters plus "...", so a 12-character title becomes 11 characters.
            if(topMenuName.length() <= 9)
                deviceData.title = topMenuName;
            else
                deviceData.title = topMenuName.substring(0, 8) + "...";
            popup.setDeviceData(callback);
            CopywriteResponse hollywoodCopywrite = data.getHollywoodCopywrite();
            deviceData.texts = hollywoodCopywrite.getPlaying();
            hollywoodCopywrite.getSetting();
            popup.show();
        }
        catch (Exception exception) {
        }
    }

    @Override
    public final void onError(Throwable exception) {
        
        AdsController controller = item;
        BoundDevice.DeviceBuilder onAuth = callback;
        LifecycleActivity activity = this.activity;
        // The base error handling runs before the code checks. A non-ResponseException, or one
        // with a null code, does nothing more.
        super.onError(exception);
        HamiVideoPlayer player = HamiApi.player;
        if (exception instanceof ResponseException) {
            ResponseException responseException = (ResponseException) exception;
            String code = responseException.code;
            if (code == null) {
                return;
            }
            // "-003" checks the session and passes a RetryAction built from the activity, the
            // device builder and the controller. The code check uses contains, so these codes
            // match anywhere in the code string.
            if (code.contains("-003")) {
                HamiApi.checkSessionStatus(activity, new RetryAction(activity, onAuth, controller));
                return;
            }
            if (code.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(activity);
                return;
            }
            // "-010" and "-007" both open the user profile message dialog. Any other code is
            // ignored.
            if (code.contains("-007")) {
                HamiApi.showUserProfileMsgDialog(activity);
            }
        }
    }
}
