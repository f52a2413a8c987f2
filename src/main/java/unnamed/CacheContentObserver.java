/*
 * Handles the result of a "getContentURL" call. For cache keys containing "OTT_LIVE" it writes or
 * clears a cached copy in preferences, then passes the result or error on to the listener. The
 * entry lives under two preference keys: keyPrefix + cacheKey + "time" holds the expiry in epoch
 * milliseconds, or 0 when cleared. The same base + "data" holds the response as Gson JSON, or an
 * empty string when cleared.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

import com.google.gson.Gson;

import java.util.List;

public final class CacheContentObserver extends ApiCallback {
    public final LifecycleActivity cache;
    public final String cacheKey;
    public final String keyPrefix;
    public final StateHolder listener;
    public final int mode;

    public CacheContentObserver(Context context, List list, String cacheKey, LifecycleActivity lifecycleActivity, String prefKey, StateHolder resultListener, int mode) {
        super(context, "getContentURL", list);
        this.mode = mode;
        this.cacheKey = cacheKey;
        this.cache = lifecycleActivity;
        this.keyPrefix = prefKey;
        this.listener = resultListener;
    }

    @Override
    public final void onNext(Object obj) {
        String key = this.keyPrefix + this.cacheKey;

        ContentUrl res = (ContentUrl) obj;
        Long cacheTs = 0L;

        HamiVideoPlayer methodAndThread = HamiApi.player;

        try {
            if (this.cacheKey.contains("OTT_LIVE")) {
                // Caching happens only when AppConfig.cacheEnabled is set and the cache control is
                // non-empty; in every other case the entry is cleared.
                if (AppConfig.cacheEnabled && !res.getCacheControl().isEmpty()) {
                    // Cache control is taken as seconds. For example, "30" sets the expiry to now
                    // + 30000 ms. A value that does not parse is treated as zero and clears the
                    // cached entry.
                    long extraMillis;
                    try {
                        extraMillis = Long.parseLong(res.getCacheControl());
                    } catch (NumberFormatException nfe) {
                        extraMillis = 0L;
                    }
                    if (extraMillis > 0) {
                        Prefs.set(this.cache, key + "time", extraMillis * 1000L + System.currentTimeMillis());
                        Prefs.set(this.cache, key + "data", new Gson().toJson(res));
                    } else {
                        Prefs.set(this.cache, key + "time", cacheTs);
                        Prefs.set(this.cache, key + "data", "");
                    }
                } else {
                    Prefs.set(this.cache, key + "time", cacheTs);
                    Prefs.set(this.cache, key + "data", "");
                }
            }

            // The listener is told only after the preference writes. An exception from either is
            // caught and dropped, so a failed write means the listener is not called.
            this.listener.onSuccess(res);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onError(Throwable e) {
        String key = this.keyPrefix + this.cacheKey;

        super.onError(e);
        HamiVideoPlayer methodAndThread = HamiApi.player;

        try {
            if (this.cacheKey.contains("OTT_LIVE")) {
                // A failed call always clears a live entry, so a later request cannot reuse an old
                // copy.
                Prefs.set(this.cache, key + "time", 0L);
                Prefs.set(this.cache, key + "data", "");
            }

            this.listener.onError(e);
        } catch (Exception ignored) {
        }
    }
}
