/*
 * Handles two API callbacks chosen by type. Type 0 parses an app-config response into static
 * AppConfig fields and then reports success, or reports an error if any parsing step throws. Every
 * other type logs the user out and reports success, even when the call failed.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class SwitchingResponseObserver extends ApiCallback {
    public final int type;
    public final ResultCallback4 listener;

    public SwitchingResponseObserver(Context context, ResultCallback4 callback, int type) {
        this.type = type;
        this.listener = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        ResultCallback4 listener = this.listener;
        switch (type) {
            case 0: {
                AppConfigResponse response = (AppConfigResponse) result;
                HamiVideoPlayer player = HamiApi.player;
                // The customer-service URL is stored as soon as it is read, but the other
                // AppConfig fields only after all parsing succeeds. A throw from a later step
                // therefore leaves those fields unchanged while that URL may already be replaced.
                try {
                    { // Parse config res
                        String adDisable = response.getAdDisable();
                        boolean cacheEnable = response.getCacheEnableForGetContentURL().equals("1");
                        String mrCacheSetting = response.getMrCacheSetting().getAndroidTV();
                        JSONObject adDisplayMapping = new JSONObject(new Gson().toJson(response.getAdDisplayMapping()));
                        JSONObject authLoginTypeWording = new JSONObject(new Gson().toJson(response.getAuthLoginTypeWording()));
                        AppConfig.customerServiceUrl = response.getCustomerServiceUrl().getCustomerServiceTVUrl();
                        String modSubscribeUrl = response.getModSubscribeUrl();
                        // The low-latency HLS setting is round-tripped through Gson into a
                        // JSONObject; getString throws JSONException when the androidTV key is
                        // absent, which lands in the catch.
                        String androidTV = new JSONObject(new Gson().toJson(response.getLLHlsDefaultSetting())).getString("androidTV");
                        boolean isLLHlsDefaultEnable = androidTV != null && androidTV.equals("1");

                        { // Configs set
                            AppConfig.authLoginTypeWording = authLoginTypeWording;
                            AppConfig.llHlsDefaultEnabled = isLLHlsDefaultEnable;
                            AppConfig.adDisable = adDisable;
                            AppConfig.mrCacheSetting = mrCacheSetting;
                            AppConfig.cacheEnabled = cacheEnable;
                        } // END Configs set
                    } // END Parse config res

                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    // The error callback receives the response object itself, not the exception.
                    if (listener != null) {
                        listener.onError(response);
                    }
                    HamiVideoPlayer currentPlayer = HamiApi.player;
                }
                break;
            }
            default:
                OttResponse response = (OttResponse) result;
                HamiApi.logout();
                if (listener != null) {
                    listener.onSuccess(response);
                }
                break;
        }

    }

    @Override
    public final void onError(Throwable error) {
        int type = this.type;
        ResultCallback4 listener = this.listener;
        // Type 0 reports an error to the listener without passing the throwable. Other types treat
        // failure like success: they log out and hand the throwable to onSuccess.
        if (type == 0) {
            super.onError(error);
            HamiVideoPlayer playerController = HamiApi.player;
            if (listener != null) {
                listener.onError("");
            }
        } else {
            super.onError(error);
            HamiApi.logout();
            if (listener != null) {
                listener.onSuccess(error);
            }
        }
    }
}
