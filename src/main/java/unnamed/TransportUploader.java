/*
 * Sends stored event batches of one transport context to a backend over HTTP, and separately
 * checks and assembles nine device properties. sendEventBatch loops while the guard reports work:
 * it loads a batch, adds a client-metrics event when the context carries extras, and groups the
 * events by name into one log request per name. It posts them, following redirects, and maps the
 * HTTP outcome to ok, transient, invalid-payload or fatal before asking the guard again. Both
 * methods read the same nine constructor fields, each cast to the type that method needs.
 */
package unnamed;

import com.galvonex.chttl.Prefs;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.SearchActivity;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;
import com.google.android.datatransport.cct.internal.QosTier;
import com.google.android.datatransport.runtime.backends.BackendResponse$Status;
import hami.androidtv.R;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The transport runtime's uploader (the batches of events stored on the device, sent with their
 * client metrics) and Crashlytics' device-info builder, which the decompiler had merged into
 * LeftMenuController. Copies of library internals: nothing of the app calls them.
 */
public final class TransportUploader {
    /**
     * These fields are set once by the constructor. buildDeviceInfo treats all nine as device
     * properties. sendEventBatch casts them to its collaborators: signInView yields the backend,
     * hookView is the guard, and menuRecycler reschedules. focusListener feeds client metrics, and
     * nameView and keyListener give the metrics event's two timestamps.
     */
    public Object rootView;
    public Object signInView;
    public Object changeAccountView;
    public Object menuRecycler;
    public Object placeView;
    public Object hookView;
    public Object nameView;
    public Object keyListener;
    public Object focusListener;
    /**
     * The only constructor fixes this at 4.
     */
    public final int mode;

    public TransportUploader(final Context rootView, final ma1 signInView, final qw1 changeAccountView, final au0 menuRecycler, final Executor placeView, final qw1 hookView, final ef2 nameView, final ef2 keyListener, final qw1 focusListener) {
        this.mode = 4;
        this.rootView = rootView;
        this.signInView = signInView;
        this.changeAccountView = changeAccountView;
        this.menuRecycler = menuRecycler;
        this.placeView = placeView;
        this.hookView = hookView;
        this.nameView = nameView;
        this.keyListener = keyListener;
        this.focusListener = focusListener;
    }

    /**
     * Returns null unless every field is non-null; only then are they cast and passed in order.
     */
    public ei buildDeviceInfo() {
        String str = "";
        // Each null field appends its property name in constructor order: rootView is arch,
        // signInView model, and so on up to focusListener, which is modelClass. With only
        // placeView and nameView null, str becomes " diskSpace state".
        if (this.rootView == null) {
            str = str + " arch";
        }
        if (this.signInView == null) {
            str = str + " model";
        }
        if (this.changeAccountView == null) {
            str = str + " cores";
        }
        if (this.menuRecycler == null) {
            str = str + " ram";
        }
        if (this.placeView == null) {
            str = str + " diskSpace";
        }
        if (this.hookView == null) {
            str = str + " simulator";
        }
        if (this.nameView == null) {
            str = str + " state";
        }
        if (this.keyListener == null) {
            str = str + " manufacturer";
        }
        if (this.focusListener == null) {
            str = str + " modelClass";
        }
        // An empty str means no field was null, so every cast below has a value to work on.
        if (str.isEmpty()) {
            return new ei((Integer) this.rootView, (String) this.signInView, (Integer) this.changeAccountView, (Long) this.menuRecycler, (Long) this.placeView, (Boolean) this.hookView, (Integer) this.nameView, (String) this.keyListener, (String) this.focusListener);
        }
        // The collected names follow the fixed prefix, as in "Missing required properties:
        // diskSpace state", and the method then returns null.
        dp.m("Missing required properties:".concat(str));
        return null;
    }

    /**
     * attemptNumber is only read on a transient failure, where the context is handed back to
     * menuRecycler with attemptNumber + 1.
     */
    public void sendEventBatch(final gj transportContext, final int attemptNumber) {
        final byte[] extras = transportContext.b;
        final qw1 guard = (qw1) this.hookView;
        final md2 backend = ((ma1) this.signInView).a(transportContext.a);
        // Holds the largest wait reported by any successful batch in this call, starting from 0.
        // If batches report 1000 and then 500 ms, it stays 1000.
        long maxNextRequestWaitMillis = 0L;
        // Each pass asks the guard whether this context still has events, then loads them with a
        // second guard call. The same two cf2 kinds, 0 and 1, tell the two queries apart.
        while ((Boolean) guard.s(new cf2(this, transportContext, 0))) {
            final Iterable events = (Iterable) guard.s(new cf2(this, transportContext, 1));
            // An empty batch ends the method here, so the closing guard call with
            // maxNextRequestWaitMillis is not made.
            if (!events.iterator().hasNext()) {
                return;
            }
            BackendResponse$Status ok = BackendResponse$Status.OK;
            BackendResponse$Status transientError = BackendResponse$Status.TRANSIENT_ERROR;
            BackendResponse$Status fatalError = BackendResponse$Status.FATAL_ERROR;
            BackendResponse$Status invalidPayload = BackendResponse$Status.INVALID_PAYLOAD;
            rh response;
            // Every outcome inside this labelled block assigns response and leaves with break
            // send, so the status handling below always has a value.
            send: {
                // With no backend for the context's name, the batch is given a fatal status. It
                // then goes down the non-transient path below, not the retry path.
                if (backend == null) {
                    wz.g("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
                    response = new rh(fatalError, -1L);
                } else {
                    ArrayList eventInternals = new ArrayList<>();
                    for (bj persistedEvent : (Iterable<bj>) events) {
                        eventInternals.add(persistedEvent.c);
                    }
                    // Only contexts carrying extras add the client-metrics event. It is named
                    // GDT_CLIENT_METRICS, its timestamps come from nameView and keyListener, and
                    // its payload is clientMetrics encoded into bytes with "proto" encoding.
                    if (extras != null) {
                        qw1 clientHealthGuard = (qw1) this.focusListener;
                        lt clientMetrics = (lt) guard.s(new bf2(clientHealthGuard, 0));
                        lb metricsBuilder = new lb(3);
                        metricsBuilder.n = new HashMap<>();
                        metricsBuilder.l = ((ef2) this.nameView).b();
                        metricsBuilder.m = ((ef2) this.keyListener).b();
                        metricsBuilder.i = "GDT_CLIENT_METRICS";
                        ed0 protoEncoding = new ed0("proto");
                        w51 encoder = co1.a;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        try {
                            encoder.j(clientMetrics, stream);
                        } catch (IOException ex) {}
                        byte[] metricsBytes = stream.toByteArray();
                        metricsBuilder.k = new yc0(protoEncoding, metricsBytes);
                        ti metricsEvent = metricsBuilder.f();
                        eventInternals.add(((oq) backend).a(metricsEvent));
                    }
                    oq cctBackend = (oq) backend;
                    // Events are grouped by their name. The groups go into a HashMap, so the order
                    // of the log requests built from them is not fixed.
                    HashMap eventsByName = new HashMap<>();
                    int size = eventInternals.size();
                    int index = 0;
                    while (index < size) {
                        Object item = eventInternals.get(index);
                        index++;
                        ti event = (ti) item;
                        String name = event.a;
                        if (!eventsByName.containsKey(name)) {
                            ArrayList sameName = new ArrayList<>();
                            sameName.add(event);
                            eventsByName.put(name, sameName);
                            continue;
                        }
                        ((List) eventsByName.get(name)).add(event);
                    }
                    ArrayList logRequests = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) eventsByName.entrySet()) {
                        // Device and client fields for a whole group are read from its first event
                        // only. Later events in the group contribute their payloads and
                        // timestamps, not these fields.
                        ti firstEvent = (ti) ((List) entry.getValue()).get(0);
                        QosTier tier = QosTier.DEFAULT;
                        long requestTimeMs = cctBackend.f.b();
                        long requestUptimeMs = cctBackend.e.b();
                        Integer sdkVersion = firstEvent.b("sdk-version");
                        String model = firstEvent.a("model");
                        String hardware = firstEvent.a("hardware");
                        String device = firstEvent.a("device");
                        String product = firstEvent.a("product");
                        String osBuild = firstEvent.a("os-uild");
                        String manufacturer = firstEvent.a("manufacturer");
                        String fingerprint = firstEvent.a("fingerprint");
                        String country = firstEvent.a("country");
                        String locale = firstEvent.a("locale");
                        String mccMnc = firstEvent.a("mcc_mnc");
                        String applicationBuild = firstEvent.a("application_build");
                        qh androidClientInfo = new qh(sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild);
                        th clientInfo = new th(androidClientInfo);
                        Integer logSource;
                        String logSourceName;
                        // A numeric group name becomes the log source and a non-numeric one the
                        // log source name; only one of the two is set. "1234" gives logSource
                        // 1234, and "CRASH" gives logSourceName "CRASH".
                        try {
                            logSource = Integer.parseInt((String) entry.getKey());
                            logSourceName = null;
                        } catch (NumberFormatException ex) {
                            logSourceName = (String) entry.getKey();
                            logSource = null;
                        }
                        ArrayList logEvents = new ArrayList<>();
                        for (ti event : (List<ti>) entry.getValue()) {
                            yc0 payload = event.c;
                            ed0 encoding = payload.a;
                            byte[] bytes = payload.b;
                            qb2 eventBuilder;
                            // Proto payloads go in as raw bytes and json payloads as a UTF-8
                            // decoded string. Any other encoding is skipped with a warning at log
                            // level 5 (WARN), and the rest of the group is still sent.
                            if (encoding.equals(new ed0("proto"))) {
                                eventBuilder = new qb2();
                                eventBuilder.k = bytes;
                            } else {
                                if (!encoding.equals(new ed0("json"))) {
                                    String tag = wz.s("CctTransportBackend");
                                    if (Log.isLoggable(tag, 5)) {
                                        Log.w(tag, "Received event of unsupported encoding " + encoding + ". Skipping...");
                                    }
                                    continue;
                                }
                                Charset charset = Charset.forName("UTF-8");
                                String json = new String(bytes, charset);
                                eventBuilder = new qb2();
                                eventBuilder.l = json;
                            }
                            eventBuilder.h = event.d;
                            eventBuilder.j = event.e;
                            String tzOffset = (String) event.f.get("tz-offset");
                            // An event without a tz-offset entry gets an offset of 0.
                            eventBuilder.m = tzOffset == null ? 0L : Long.valueOf(tzOffset).longValue();
                            int netType = event.b("net-type");
                            NetworkConnectionInfo$NetworkType networkType = (NetworkConnectionInfo$NetworkType) NetworkConnectionInfo$NetworkType.h.get(netType);
                            int mobileSubtypeCode = event.b("mobile-subtype");
                            NetworkConnectionInfo$MobileSubtype mobileSubtype = (NetworkConnectionInfo$MobileSubtype) NetworkConnectionInfo$MobileSubtype.h.get(mobileSubtypeCode);
                            eventBuilder.n = new aj(networkType, mobileSubtype);
                            Integer eventCode = event.b;
                            if (eventCode != null) {
                                eventBuilder.i = eventCode;
                            }
                            // If any required timestamp is absent, the method returns outright.
                            // That abandons the whole batch mid-build, with no status handling and
                            // no closing guard call.
                            String missing;
                            if ((Long) eventBuilder.h == null) {
                                missing = " eventTimeMs";
                            } else {
                                missing = "";
                            }
                            if ((Long) eventBuilder.j == null) {
                                missing = missing.concat(" eventUptimeMs");
                            }
                            if ((Long) eventBuilder.m == null) {
                                missing = missing.concat(" timezoneOffsetSeconds");
                            }
                            if (!missing.isEmpty()) {
                                dp.m("Missing required properties:".concat(missing));
                                return;
                            }
                            long eventTimeMs = (Long) eventBuilder.h;
                            Integer code = (Integer) eventBuilder.i;
                            long eventUptimeMs = (Long) eventBuilder.j;
                            byte[] sourceExtension = (byte[]) eventBuilder.k;
                            String sourceExtensionJson = (String) eventBuilder.l;
                            long timezoneOffsetSeconds = (Long) eventBuilder.m;
                            aj networkInfo = (aj) eventBuilder.n;
                            logEvents.add(new xi(eventTimeMs, code, eventUptimeMs, sourceExtension, sourceExtensionJson, timezoneOffsetSeconds, networkInfo));
                        }
                        logRequests.add(new yi(requestTimeMs, requestUptimeMs, clientInfo, logSource, logSourceName, logEvents));
                    }
                    sh batchedRequest = new sh(logRequests);
                    URL url = cctBackend.d;
                    String apiKey;
                    // Extras are parsed into an API key and an optional endpoint that replaces the
                    // backend's default URL. If the extras cannot be parsed, the batch gets a
                    // fatal status and nothing is sent.
                    if (extras != null) {
                        try {
                            to destination = to.a(extras);
                            apiKey = destination.b;
                            String endpoint = destination.a;
                            if (endpoint != null) {
                                url = oq.b(endpoint);
                            }
                        } catch (IllegalArgumentException ex) {
                            response = new rh(fatalError, -1L);
                            break send;
                        }
                    } else {
                        apiKey = null;
                    }
                    try {
                        bd httpRequest = new bd(14, url, batchedRequest, apiKey);
                        // The do-while sends first and decrements afterwards. From 5, the
                        // decrements reach 0 after the fifth request, so at most five requests are
                        // made: the original plus four redirects. Each redirect keeps the same
                        // body and API key.
                        int redirectsLeft = 5;
                        b4 requester = new b4(cctBackend, 5);
                        nq httpResponse;
                        // Follow at most five redirects
                        do {
                            httpResponse = requester.i(httpRequest);
                            URL redirect = (URL) httpResponse.c;
                            if (redirect != null) {
                                wz.g("CctTransportBackend", "Following redirect to: %s", redirect);
                                sh requestBody = (sh) httpRequest.j;
                                String requestApiKey = (String) httpRequest.k;
                                httpRequest = new bd(14, redirect, requestBody, requestApiKey);
                            } else {
                                httpRequest = null;
                            }
                        } while (httpRequest != null && --redirectsLeft >= 1);
                        int statusCode = httpResponse.a;
                        // Status codes map as follows: 200 is ok, carrying the response's
                        // next-request wait; 400 is invalid payload; 404 and anything 500 or above
                        // are transient; every other code is fatal. So 503 retries, and 401 or 403
                        // are fatal. An IOException below also counts as transient.
                        if (statusCode == 200) {
                            long nextRequestMillis = httpResponse.b;
                            response = new rh(ok, nextRequestMillis);
                            break send;
                        }
                        if (statusCode < 500 && statusCode != 404) {
                            if (statusCode == 400) {
                                response = new rh(invalidPayload, -1L);
                                break send;
                            }
                            response = new rh(fatalError, -1L);
                            break send;
                        }
                        response = new rh(transientError, -1L);
                        break send;
                    } catch (IOException ex) {
                        wz.j("CctTransportBackend", "Could not make request to the backend", ex);
                        response = new rh(transientError, -1L);
                    }
                }
            }
            BackendResponse$Status responseStatus = response.a;
            // On a transient failure, the events and the current maximum wait go to the guard, and
            // the context is rescheduled with a higher attempt number. The method returns without
            // the closing guard call.
            if (responseStatus == transientError) {
                guard.s(new df2(this, events, transportContext, maxNextRequestWaitMillis));
                ((au0) this.menuRecycler).I(transportContext, attemptNumber + 1, true);
                return;
            }
            // Every non-transient outcome (ok, fatal or invalid payload) hands the batch to the
            // guard with kind 25 before the loop asks for more. Only ok raises the wait and, with
            // extras, makes the extra w62 call.
            guard.s(new g6(25, this, events));
            if (responseStatus == ok) {
                maxNextRequestWaitMillis = Math.max(maxNextRequestWaitMillis, response.b);
                if (extras != null) {
                    guard.s(new w62(this, 2));
                }
            } else if (responseStatus == invalidPayload) {
                // Invalid payloads are counted per event name. Three events named A and one named
                // B give {A=3, B=1}, which goes to the guard with kind 26.
                HashMap countByName = new HashMap<>();
                for (bj persistedEvent : (Iterable<bj>) events) {
                    String name = persistedEvent.c.a;
                    if (!countByName.containsKey(name)) {
                        countByName.put(name, 1);
                        continue;
                    }
                    countByName.put(name, ((Integer) countByName.get(name)).intValue() + 1);
                }
                guard.s(new g6(26, this, countByName));
            }
        }
        // Reached only when the loop ends because the guard reports no more work. It passes the
        // largest wait gathered from successful batches, or 0 if none succeeded.
        guard.s(new mw1(maxNextRequestWaitMillis, this, transportContext));
    }
}
