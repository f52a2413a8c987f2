/*
 * Loads cached Crashlytics settings JSON, parses it and rejects it once expired, with a helper
 * that logs JSON at debug level. It also checks that a set of required builder properties is
 * present before constructing a vh. Each step that gives up returns null rather than throwing.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.settings.SettingsCacheBehavior;

/**
 * The library code that R8 had merged into CachedSettingsLoader, split out so that CachedSettingsLoader keeps the app's members
 * only. Nothing in the app calls it (the served library does this work): not built, kept as it stood
 * (fragments).
 */
final class CachedSettingsLoaderLibrary {
    /**
     * Builds the message before the loggability check; level 3 is Log.DEBUG, so nothing is printed
     * unless debug logging is on for the tag.
     */
    public static void logSettings(final JSONObject jsonObject, final String s) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(jsonObject.toString());
        final String string = sb.toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", string, (Throwable)null);
        }
    }

    /**
     * Each null property appends its label to the string, so an empty string means all were set.
     * With only gmpAppId null, Diagnostics.fail gets "Missing required properties: gmpAppId" and
     * null is returned.
     */
    public vh build() {
        String s = "";
        if (this.sdkVersion == null) {
            s = " sdkVersion";
        }
        String string = s;
        if (this.gmpAppId == null) {
            string = s + " gmpAppId";
        }
        s = string;
        if (this.platform == null) {
            s = string + " platform";
        }
        string = s;
        if (this.installationUuid == null) {
            string = s + " installationUuid";
        }
        s = string;
        if (this.cacheSource == null) {
            s = string + " buildVersion";
        }
        string = s;
        if (this.buildVersion == null) {
            string = s + " displayVersion";
        }
        if (string.isEmpty()) {
            return new vh((String)this.sdkVersion, (String)this.gmpAppId, (Integer)this.platform, (String)this.installationUuid, (String)this.cacheSource, (String)this.buildVersion, (SourceFactory)this.userMetadata, (Request2)this.signals);
        }
        Diagnostics.fail("Missing required properties:".concat(string));
        return null;
    }

    public RequestBundle loadCachedSettings(final SettingsCacheBehavior settingsCacheBehavior) {
        RequestBundle cachedSettings = null;
        try {
            if (SettingsCacheBehavior.SKIP_CACHE_LOOKUP.equals(settingsCacheBehavior)) {
                return null;
            }
            // Null JSON means nothing is cached; that is logged at debug level and null is
            // returned.
            final JSONObject settingsJson = ((SettingsCacheStore)this.cacheSource).readCachedSettings();
            if (settingsJson == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", (Throwable)null);
                }
                return null;
            }
            final SettingsContext settingsContext = (SettingsContext)this.installationUuid;
            // Version 3 settings use their own parser, every other version the default one
            final RequestBundle settings = (settingsJson.getInt("settings_version") != 3 ? new DefaultSettingsParser(20) : new ContentListParser(19)).parse((ContentListParser)settingsContext.parseContext, settingsJson);
            logSettings(settingsJson, "Loaded cached settings: ");
            final long currentTimeMillis = System.currentTimeMillis();
            // timestamp is compared as an expiry instant: earlier than now counts as expired,
            // unless IGNORE_CACHE_EXPIRATION was requested.
            if (!SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION.equals(settingsCacheBehavior) && settings.timestamp < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Cached settings have expired.", (Throwable)null);
                }
                return null;
            }
            cachedSettings = settings;
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Returning cached settings.", (Throwable)null);
            }
            return settings;
        }
        catch (Exception ex) {
            // cachedSettings is set only just before the successful return, so any exception makes
            // the method log and return null.
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", (Throwable)ex);
        }
        return cachedSettings;
    }
}
