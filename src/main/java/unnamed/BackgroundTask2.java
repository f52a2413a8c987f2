/*
 * Runs one of several unrelated jobs against a target object, chosen by the taskId set at
 * construction, so that each job can be handed around as a single Callable. Most branches cast the
 * target and make one call on it, and case 3 posts a request to the analytics proxy and blocks for
 * the answer. Case 4 is the billing connection step. It checks the client's connection state under
 * the client's lock, probes the bound service from API level 25 downward for subscription and
 * in-app support, and stores the resulting feature flags on the client. It then logs a setup event
 * and reports the outcome through the connection request.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.android.gms.internal.play_billing.c0;
import com.google.android.gms.internal.play_billing.e0;
import com.google.android.gms.internal.play_billing.r;
import com.google.android.gms.internal.play_billing.s;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class BackgroundTask2 implements Callable {
    /**
     * Selects the branch of call(). Values 0 to 5 have their own cases. Any other value, such as
     * the 6 set by the three-argument constructor, falls to the default branch.
     */
    public final int taskId;
    /**
     * Each branch casts this to a different type, so it must match taskId or call() throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * The arguments and name are not stored. taskId 6 sends call() to the default branch, which
     * always ends by throwing IllegalStateException.
     */
    public BackgroundTask2(ClientTask target, CallArguments arguments, String name) {
        this.taskId = 6;
        this.target = target;
    }

    public BackgroundTask2(Object target, int kind) {
        this.taskId = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws NonceLoaderException, IOException {
        switch (taskId) {
            case 0:
                ((com.google.firebase.crashlytics.internal.common.a) target).b();
                return null;
            case 1:
                // Holds the owner's monitor so that the pending check, the flush, the close and
                // the reset of attempts happen as one step for any code that synchronizes on the
                // same owner.
                synchronized ((TaskOwner) target) {
                    if (((TaskOwner) target).pendingJob != null) {
                        ((TaskOwner) target).flush();
                        // The owner is closed and attempts is reset to 0 only when flushing leaves
                        // the owner ready; otherwise nothing more is done.
                        if (((TaskOwner) target).isReady()) {
                            ((TaskOwner) target).close();
                            ((TaskOwner) target).attempts = 0;
                        }
                    }
                }
                return null;
            case 2:
                JsReplyProxyBoundaryInterface boundaryInterface = (JsReplyProxyBoundaryInterface) target;
                // Wraps the boundary interface in a new adapter on each call; the adapter is what
                // the caller receives.
                JsReplyProxyAdapter proxyAdapter = new JsReplyProxyAdapter();
                proxyAdapter.boundary = boundaryInterface;
                return proxyAdapter;
            case 3:
                ResultFuture future = new ResultFuture();
                AnalyticsProxy analytics = ((FirebaseAnalytics) target).a;
                analytics.getClass();
                // The posted runnable is given the future. call() then waits up to 120000 ms,
                // which is two minutes, for the future's value.
                analytics.post(new InfoLogRunnable(analytics, future, 5));
                return future.await(120000L);
            case 4: {
                ConnectionRequest serviceConnection = (ConnectionRequest) target;
                BillingClientImpl billingClientImpl = serviceConnection.client;
                boolean connecting;
                // State 3 ends the task with no callback. State 1 is remembered as connecting, and
                // that flag later decides which kind of log event is sent and is passed to
                // notifyStatus.
                synchronized (billingClientImpl.lock) {
                    if (billingClientImpl.connectionState == 3) {
                        return null;
                    }
                    connecting = billingClientImpl.connectionState == 1;
                }
                Bundle bundle = null;
                // TextUtils.isEmpty(null) is true, so bundle stays null and every probe below uses
                // the raw transact path rather than isBillingSupportedExtraParams.
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    com.google.android.gms.internal.play_billing.a.b(billingClientImpl.appContext, bundle, billingClientImpl.accountName, billingClientImpl.developerId);
                }
                zzie failureReason = zzie.REASON_UNSPECIFIED;
                FlagSource2 old;
                // The service is read under the lock, and the probes below use this local copy, so
                // a later change to the field does not affect them.
                synchronized (billingClientImpl.lock) {
                    old = billingClientImpl.service;
                }
                BillingClientImpl billingClientImpl2 = serviceConnection.client;
                // With no bound service, the client is reset to state 0, and DEAD_OBJECT is both
                // logged with SERVICE_RESET_TO_NULL and delivered to the request.
                if (old == null) {
                    billingClientImpl2.setState(0);
                    zzie failure = zzie.SERVICE_RESET_TO_NULL;
                    ResultCode deadObject = BillingResponses.DEAD_OBJECT;
                    billingClientImpl2.reportResult(deadObject, failure);
                    serviceConnection.notifyResult(deadObject);
                } else {
                    String packageName = billingClientImpl2.context.getPackageName();
                    int response = 3;
                    int subsLevel = 25;
                    try {
                        // find the highest API version that supports subscriptions
                        while (true) {
                            if (subsLevel < 3) {
                                subsLevel = 0;
                                break;
                            }
                            if (bundle == null) {
                                BinderProxyBase proxy = (BundleServiceProxy) old;
                                Parcel data = proxy.obtainRequest();
                                data.writeInt(subsLevel);
                                data.writeString(packageName);
                                data.writeString("subs");
                                // Transaction code 1 carries the level, the package name and the
                                // product type. The first int of the reply is the response code,
                                // and 0 means supported.
                                Parcel reply = proxy.transact(1, data);
                                response = reply.readInt();
                                reply.recycle();
                            } else {
                                response = ((BundleServiceProxy) old).isBillingSupportedExtraParams(subsLevel, packageName, "subs", bundle);
                            }
                            if (response == 0) {
                                com.google.android.gms.internal.play_billing.a.h("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                break;
                            }
                            subsLevel--;
                        }
                        // At this point response holds the code of the last subscription probe,
                        // but the in-app loop below overwrites it before it is used.
                        billingClientImpl2.subscriptionsSupported = subsLevel >= 3;
                        if (subsLevel < 3) {
                            failureReason = zzie.SUBSCRIPTIONS_NOT_SUPPORTED;
                            com.google.android.gms.internal.play_billing.a.h("BillingClient", "In-app billing API does not support subscription on this device.");
                        }
                        // find the highest API version that supports in-app products
                        for (int level = 25; level >= 3; level--) {
                            if (bundle == null) {
                                BinderProxyBase proxy = (BundleServiceProxy) old;
                                Parcel data = proxy.obtainRequest();
                                data.writeInt(level);
                                data.writeString(packageName);
                                data.writeString("inapp");
                                Parcel reply = proxy.transact(1, data);
                                response = reply.readInt();
                                reply.recycle();
                            } else {
                                response = ((BundleServiceProxy) old).isBillingSupportedExtraParams(level, packageName, "inapp", bundle);
                            }
                            if (response == 0) {
                                billingClientImpl2.inAppHighestLevel = level;
                                com.google.android.gms.internal.play_billing.a.h("BillingClient", "mHighestLevelSupportedForInApp: " + level);
                                break;
                            }
                        }
                        int inAppLevel = billingClientImpl2.inAppHighestLevel;
                        billingClientImpl2.inAppHighestLevel = inAppLevel;
                        // Each flag is true when the level meets its threshold. For example, a
                        // level of 17 sets supports17 down to supportsLevel6 and clears supports19
                        // and above.
                        billingClientImpl2.supports26 = inAppLevel >= 26;
                        billingClientImpl2.supports24 = inAppLevel >= 24;
                        billingClientImpl2.supports21 = inAppLevel >= 21;
                        billingClientImpl2.supports20 = inAppLevel >= 20;
                        billingClientImpl2.supports19 = inAppLevel >= 19;
                        billingClientImpl2.supports17 = inAppLevel >= 17;
                        billingClientImpl2.supports16 = inAppLevel >= 16;
                        billingClientImpl2.supports15 = inAppLevel >= 15;
                        billingClientImpl2.supports14 = inAppLevel >= 14;
                        billingClientImpl2.supports9 = inAppLevel >= 9;
                        billingClientImpl2.supportsLevel6 = inAppLevel >= 6;
                        if (inAppLevel < 3) {
                            failureReason = zzie.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                            com.google.android.gms.internal.play_billing.a.i("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        }
                        // response is the code of the last in-app probe, which is 0 if any level
                        // succeeded. It also chooses between ERROR and CONNECTED below.
                        BillingClientImpl.finishSetup(billingClientImpl2, response);
                    } catch (Exception e) {
                        com.google.android.gms.internal.play_billing.a.j("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                        // DeadObjectException is a subclass of RemoteException, so it must be
                        // tested first to get its own reason and the DEAD_OBJECT result.
                        boolean isDeadObject = e instanceof DeadObjectException;
                        zzie failure;
                        if (isDeadObject) {
                            failure = zzie.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                        } else if (e instanceof RemoteException) {
                            failure = zzie.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                        } else if (e instanceof SecurityException) {
                            failure = zzie.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                        } else {
                            failure = zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                        }
                        // Only the generic service-call case carries the exception text. The other
                        // reasons report null details.
                        String details = failure.equals(zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION) ? ExceptionText.of(e) : null;
                        // State 0 is set before the listeners are told, so a callback that checks
                        // the client sees it as disconnected.
                        serviceConnection.client.setState(0);
                        serviceConnection.notifyStatus(isDeadObject ? BillingResponses.DEAD_OBJECT : BillingResponses.SERVICE_ERROR, failure, details, connecting);
                        serviceConnection.notifyResult(isDeadObject ? BillingResponses.DEAD_OBJECT : BillingResponses.SERVICE_ERROR);
                        return null;
                    }
                    // A nonzero code reports ERROR with failureReason, which stays
                    // REASON_UNSPECIFIED unless one of the level checks above replaced it.
                    if (response != 0) {
                        ResultCode error = BillingResponses.ERROR;
                        serviceConnection.notifyStatus(error, failureReason, null, connecting);
                        serviceConnection.notifyResult(error);
                    } else {
                        // Any failure while building or sending the log event is caught, so
                        // CONNECTED is still delivered.
                        try {
                            Long timestamp = serviceConnection.fetchTimestamp(connecting);
                            // A connecting client logs an event of type 6 with details holding the
                            // timestamp, if one is present. Otherwise a setup entry with status 0
                            // and the optional timestamp goes to the client's logger.
                            if (connecting) {
                                MessageBuilder eventBuilder = r.t();
                                eventBuilder.ensureMutable();
                                r.s((r) eventBuilder.instance, 6);
                                LogEventBuilder detailsBuilder = e0.s();
                                detailsBuilder.setFlag(false);
                                detailsBuilder.clearFlag();
                                if (timestamp != null) {
                                    long longValue = timestamp;
                                    detailsBuilder.ensureMutable();
                                    e0.q((e0) detailsBuilder.instance, longValue);
                                }
                                BillingClientImpl billingClientImpl3 = serviceConnection.client;
                                eventBuilder.ensureMutable();
                                r.r((r) eventBuilder.instance, (e0) detailsBuilder.build());
                                billingClientImpl3.logPurchase((r) eventBuilder.build());
                            } else {
                                MessageBuilder setupBuilder = c0.q();
                                MessageBuilder statusBuilder = s.t();
                                statusBuilder.ensureMutable();
                                s.s((s) statusBuilder.instance, 0);
                                setupBuilder.ensureMutable();
                                c0.o((c0) setupBuilder.instance, (s) statusBuilder.build());
                                if (timestamp != null) {
                                    long longValue = timestamp;
                                    setupBuilder.ensureMutable();
                                    c0.p((c0) setupBuilder.instance, longValue);
                                }
                                serviceConnection.client.logger.log((c0) setupBuilder.build());
                            }
                        } catch (Throwable th) {
                            com.google.android.gms.internal.play_billing.a.j("BillingClient", "Unable to log.", th);
                        }
                        serviceConnection.notifyResult(BillingResponses.CONNECTED);
                    }
                }
                return null;
            }
            case 5:
                return ((com.google.android.gms.internal.pal.z) target).a();
            default:
                // Finishes the task's source and its logger before throwing, so they are closed
                // even though the call fails.
                Logger2 source = ((ClientTask) target).source;
                source.finish();
                Logger2.logEvent(source.logger);
                source.logger.finish();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
