package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the IMA SDK's ad loading on the host: the SDK asks the ad server for an ad tag from
 * JavaScript in a WebView, which Robolectric does not run, so no answer would ever come. Under
 * Robolectric (robolectric.properties registers this shadow) the ads loader asks the ad server
 * itself and answers as the SDK does when no ad can play: a VAST document without an ad is error
 * 1009 (VAST_EMPTY_RESPONSE); an ad, which the host cannot play, or a failed request is an error as
 * well. No ad is ever played. Only the members that the app calls do anything.
 */
public final class ImaShadows {

    private ImaShadows() {
    }

    @Implements(value = ImaSdkFactory.class, isInAndroidSdk = false)
    public static class ShadowImaSdkFactory {
        @Implementation
        protected AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
            return new AdServerLoader(settings);
        }
    }

    static final class AdServerLoader implements AdsLoader {
        final ImaSdkSettings settings;
        final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();

        AdServerLoader(ImaSdkSettings settings) {
            this.settings = settings;
        }

        @Override
        public void requestAds(AdsRequest request) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                AdError error;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.getAdTagUrl()).openConnection();
                    String vast;
                    try (InputStream in = connection.getInputStream()) {
                        vast = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    error = vast.contains("<Ad")
                            ? new AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.VIDEO_PLAY_ERROR, "ads do not play on the host")
                            : new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "no ad in the VAST answer");
                } catch (Exception e) {
                    error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, String.valueOf(e));
                }
                AdError answer = error;
                main.post(() -> {
                    for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                        listener.onAdError(new AdErrorEvent() {
                            @Override
                            public AdError getError() {
                                return answer;
                            }

                            @Override
                            public Object getUserRequestContext() {
                                return request.getUserRequestContext();
                            }
                        });
                    }
                });
            }).start();
        }

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.add(listener);
        }

        @Override
        public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.remove(listener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            // no ad ever loads
        }

        @Override
        public void removeAdsLoadedListener(AdsLoadedListener listener) {
        }

        @Override
        public ImaSdkSettings getSettings() {
            return settings;
        }

        @Override
        public String requestStream(StreamRequest request) {
            throw new UnsupportedOperationException("the app asks for no ad streams");
        }

        @Override
        public void contentComplete() {
        }

        @Override
        public void release() {
        }
    }
}
