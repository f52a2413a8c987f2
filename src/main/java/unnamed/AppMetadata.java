/*
 * Holds one app's metadata record, keyed by appId, with a dirty flag that setters raise when they
 * store a value different from the current one. Every getter and setter reads the host's helper,
 * runs ServiceHost.checkInitialized on it and then helper.ensureThread, and the constructor does
 * the same, so all access is subject to that helper's thread rule. The setters for appInstanceId,
 * deviceModel and subscriptionId turn empty strings into null before comparing. No method here
 * clears dirty, so it stays true after the first change until code outside the class resets the
 * public field.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata {

    /**
     * Supplies the helper checked at the start of every method and the logger used when the bundle
     * index overflows.
     */
    public final ServiceHost host;
    /**
     * Checked non-empty by the constructor and never reassigned; incrementBundleIndex logs it,
     * sanitized, when the index wraps.
     */
    public final String appId;

    /**
     * Setters OR their change result into it, so storing an equal value never lowers it;
     * incrementBundleIndex and a changed setEventFilters set it to true outright.
     */
    public boolean dirty;
    public String gmpAppId;
    public String appInstanceId;
    public String appName;
    public String appVersion;
    public long timeZoneOffset;
    public String osVersion;
    public long firstOpenTime;
    public long lastOpenTime;
    public long sessionCount;
    public long eventCount;
    public long lastEventTime;
    public String installerId;
    /**
     * Raw list; setEventFilters stores its own ArrayList copy of the caller's list, or null.
     */
    public ArrayList eventFilters;
    public long lastBundleTime;
    /**
     * Boxed so that null can stand apart from true and false; setOptInStatus compares it in a
     * null-aware way.
     */
    public Boolean optInStatus;
    /**
     * setBundleIndex rejects negatives; incrementBundleIndex resets it to 0 once it would pass
     * 2147483647.
     */
    public long bundleIndex;
    public boolean consentGranted;
    public String pendingToken;
    public boolean adsEnabled;
    public long appStartTime;
    public long installTime;
    public long updateTime;
    public long firstSeenTime;
    public String subscriptionId;
    public long eventTimeA;
    public String deviceModel;
    public long eventTimeB;
    public long adIdTime;
    public long measurementTime;

    /**
     * Host and appId go through AppConfig's checks before they are stored. The helper checks then
     * run as in every accessor, so construction is subject to the same thread rule.
     */
    public AppMetadata(ServiceHost host, String appId) {
        super();
        AppConfig.requireNonNull(host);
        AppConfig.requireNonEmpty(appId);
        this.host = host;
        this.appId = appId;

        final ServiceHelper helper = host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
    }

    public final String getGmpAppId() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.gmpAppId;
    }

    public final void setGmpAppId(String gmpAppId) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        // ORing into dirty means a write that changes nothing leaves dirty as it was, true or
        // false, while a changed id turns it true. Example: dirty false and changed true give
        // true; dirty true and changed false stay true.
        final boolean changed = !ValueUtils.equal(this.gmpAppId, gmpAppId);
        this.dirty |= changed;
        this.gmpAppId = gmpAppId;
    }

    public final String getAppInstanceId() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.appInstanceId;
    }

    public final void setAppInstanceId(String appInstanceId) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        String value = appInstanceId;
        // TextUtils.isEmpty is true for both null and "", so either is stored as null. Example:
        // with null stored, passing "" gives value null, the same as what is stored.
        if (true == TextUtils.isEmpty(appInstanceId)) {
            value = null;
        }

        final boolean changed = !ValueUtils.equal(this.appInstanceId, value);
        this.dirty |= changed;
        this.appInstanceId = value;
    }

    public final String getDeviceModel() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.deviceModel;
    }

    public final void setDeviceModel(String deviceModel) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        String value = deviceModel;
        // Same empty-to-null step as setAppInstanceId, so the model is either null or a non-empty
        // string.
        if (true == TextUtils.isEmpty(deviceModel)) {
            value = null;
        }

        final boolean changed = !ValueUtils.equal(this.deviceModel, value);
        this.dirty |= changed;
        this.deviceModel = value;
    }

    public final String getSubscriptionId() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.subscriptionId;
    }

    public final void setSubscriptionId(String subscriptionId) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        String value = subscriptionId;
        // Empty input becomes null here too; setters without this step, such as setAppName, store
        // "" as given.
        if (true == TextUtils.isEmpty(subscriptionId)) {
            value = null;
        }

        final boolean changed = !ValueUtils.equal(this.subscriptionId, value);
        this.dirty |= changed;
        this.subscriptionId = value;
    }

    public final void setAppName(String appName) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = !ValueUtils.equal(this.appName, appName);
        this.dirty |= changed;
        this.appName = appName;
    }

    public final String getAppVersion() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.appVersion;
    }

    public final void setAppVersion(String appVersion) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = !ValueUtils.equal(this.appVersion, appVersion);
        this.dirty |= changed;
        this.appVersion = appVersion;
    }

    public final void setFirstOpenTime(long firstOpenTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        // Numeric setters compare with != directly; writing 0 over a stored 0 leaves dirty
        // untouched.
        final boolean changed = this.firstOpenTime != firstOpenTime;
        this.dirty |= changed;
        this.firstOpenTime = firstOpenTime;
    }

    public final void setLastOpenTime(long lastOpenTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.lastOpenTime != lastOpenTime;
        this.dirty |= changed;
        this.lastOpenTime = lastOpenTime;
    }

    public final String getInstallerId() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.installerId;
    }

    public final void setInstallerId(String installerId) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = !ValueUtils.equal(this.installerId, installerId);
        this.dirty |= changed;
        this.installerId = installerId;
    }

    public final long getTimeZoneOffset() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.timeZoneOffset;
    }

    public final void setTimeZoneOffset(long timeZoneOffset) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.timeZoneOffset != timeZoneOffset;
        this.dirty |= changed;
        this.timeZoneOffset = timeZoneOffset;
    }

    public final String getOsVersion() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.osVersion;
    }

    public final void setOsVersion(String osVersion) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = !ValueUtils.equal(this.osVersion, osVersion);
        this.dirty |= changed;
        this.osVersion = osVersion;
    }

    public final long getSessionCount() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.sessionCount;
    }

    public final void setSessionCount(long sessionCount) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.sessionCount != sessionCount;
        this.dirty |= changed;
        this.sessionCount = sessionCount;
    }

    public final long getEventCount() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.eventCount;
    }

    public final void setEventCount(long eventCount) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.eventCount != eventCount;
        this.dirty |= changed;
        this.eventCount = eventCount;
    }

    public final long getLastBundleTime() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.lastBundleTime;
    }

    public final void setLastBundleTime(long lastBundleTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.lastBundleTime != lastBundleTime;
        this.dirty |= changed;
        this.lastBundleTime = lastBundleTime;
    }

    public final boolean isConsentGranted() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.consentGranted;
    }

    public final void setConsentGranted(boolean consentGranted) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.consentGranted != consentGranted;
        this.dirty |= changed;
        this.consentGranted = consentGranted;
    }

    public final void setBundleIndex(long bundleIndex) {
        // The non-negative test runs before the helper checks, so an index such as -1 goes to
        // AppConfig.checkArgument first; 0 passes.
        AppConfig.checkArgument(bundleIndex >= 0L);

        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.bundleIndex != bundleIndex;
        this.dirty |= changed;
        this.bundleIndex = bundleIndex;
    }

    public final void setEventTimeA(long value) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.eventTimeA != value;
        this.dirty |= changed;
        this.eventTimeA = value;
    }

    public final void setEventTimeB(long value) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.eventTimeB != value;
        this.dirty |= changed;
        this.eventTimeB = value;
    }

    public final void incrementBundleIndex() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        // The limit is Integer.MAX_VALUE. Example: bundleIndex 2147483647 gives nextIndex
        // 2147483648, which exceeds it, so a warning naming the sanitized appId is logged and the
        // index restarts at 0. From 5 the result is simply 6.
        long nextIndex = this.bundleIndex + 1L;
        if (nextIndex > 2147483647L) {
            final LoggerBase logger = this.host.logger;
            ServiceHost.checkInitialized(logger);
            logger.error.warn(LoggerBase.sanitize(this.appId), "Bundle index overflow. appId");
            nextIndex = 0L;
        }

        // Set directly without comparing: the new index is either old + 1 or a 0 reached from a
        // value at or past the limit, so it never equals the old one.
        this.dirty = true;
        this.bundleIndex = nextIndex;
    }

    public final void setFirstSeenTime(long firstSeenTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.firstSeenTime != firstSeenTime;
        this.dirty |= changed;
        this.firstSeenTime = firstSeenTime;
    }

    public final void setInstallTime(long installTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.installTime != installTime;
        this.dirty |= changed;
        this.installTime = installTime;
    }

    public final void setUpdateTime(long updateTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.updateTime != updateTime;
        this.dirty |= changed;
        this.updateTime = updateTime;
    }

    public final void setAppStartTime(long appStartTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.appStartTime != appStartTime;
        this.dirty |= changed;
        this.appStartTime = appStartTime;
    }

    public final void setMeasurementTime(long value) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.measurementTime != value;
        this.dirty |= changed;
        this.measurementTime = value;
    }

    public final void setAdIdTime(long value) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.adIdTime != value;
        this.dirty |= changed;
        this.adIdTime = value;
    }

    // Returns the pending token and clears it.
    public final String consumePendingToken() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        // The token is read before it is cleared, so the caller gets the old value. The clear goes
        // through setPendingToken, which raises dirty only if a token was stored. Two calls in a
        // row return the token and then null.
        final String token = this.pendingToken;
        setPendingToken(null);
        return token;
    }

    public final void setPendingToken(String pendingToken) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = !ValueUtils.equal(this.pendingToken, pendingToken);
        this.dirty |= changed;
        this.pendingToken = pendingToken;
    }

    public final long getLastEventTime() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.lastEventTime;
    }

    public final void setLastEventTime(long lastEventTime) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.lastEventTime != lastEventTime;
        this.dirty |= changed;
        this.lastEventTime = lastEventTime;
    }

    public final boolean isAdsEnabled() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.adsEnabled;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        final boolean changed = this.adsEnabled != adsEnabled;
        this.dirty |= changed;
        this.adsEnabled = adsEnabled;
    }

    public final void setOptInStatus(Boolean optInStatus) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        // Null-aware equality: both null counts as unchanged, and a null stored value with a
        // non-null new one counts as changed. Otherwise Boolean.equals decides, and it is false
        // for a null argument. Example: stored TRUE and new null give changed true.
        final boolean changed = !((this.optInStatus == null && optInStatus == null)
                ? true
                : (this.optInStatus == null ? false : this.optInStatus.equals(optInStatus)));
        this.dirty |= changed;
        this.optInStatus = optInStatus;
    }

    public final void setEventFilters(List filters) {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();

        // Unchanged lists return early without touching dirty. ArrayList.equals compares elements
        // in order against any List, so another List type holding the same elements counts as the
        // same. A stored null and a new empty list count as different.
        final boolean same = (this.eventFilters == null && filters == null)
                || (this.eventFilters != null && this.eventFilters.equals(filters));
        if (same) {
            return;
        }

        this.dirty = true;
        // The copy keeps the stored list apart from the caller's, so later adds or removals on the
        // argument do not change eventFilters; the elements themselves are shared.
        this.eventFilters = filters != null ? new ArrayList(filters) : null;
    }

    /**
     * appId is final, yet this getter still runs the helper checks like the others.
     */
    public final String getAppId() {
        final ServiceHelper helper = this.host.helper;
        ServiceHost.checkInitialized(helper);
        helper.ensureThread();
        return this.appId;
    }
}
