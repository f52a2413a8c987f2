/*
 * Sends the app's HTTP calls through one shared OkHttp client. get and post set the user-agent and
 * profile headers, add the session token as X-Session-Chsm when there is one, and wrap the Call in
 * a ResponseSource, so the request runs on the io scheduler only once the Flowable is subscribed;
 * it then emits the body once and completes, or errors. buildPost only returns a builder with a
 * different header set (bearer token, nonce, timestamp, app id) for the caller to send. postAsync
 * enqueues the call and answers through a callback instead of a Flowable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The app's HTTP calls: each GET or form POST is one OkHttp Call, run on the io scheduler as a
 * Flowable that emits the answer's body once.
 */
public abstract class HttpRequests {

    /**
     * Null until createClient first runs; every later call reuses it, so the timeouts set at that
     * first build hold for the app's life.
     */
    public static OkHttpClient client;

    /**
     * One client for every call, with 10 s connect, read and write timeouts.
     */
    public static synchronized OkHttpClient createClient(Context context) {
        // Being synchronized on the class keeps two threads from each building a client; the
        // context argument is not used.
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .readTimeout(10000, TimeUnit.MILLISECONDS).writeTimeout(10000, TimeUnit.MILLISECONDS).build();
        }
        return client;
    }

    /**
     * Gives a string shaped like "HamiVideo/<versionName>(AndroidTV <os version>;<model>)
     * OKHTTP/3.12.2", which every request here sends as User-Agent.
     */
    public static String getUserAgent(Context context) {
        String versionName = AppInfo.getVersionName(context);
        StringBuilder sb = new StringBuilder();
        sb.append("HamiVideo");
        sb.append("/");
        sb.append(versionName);
        sb.append("(AndroidTV ");
        sb.append(AppInfo.getOsVersion());
        sb.append(";");
        return sb.append(Build.MODEL).append(") OKHTTP/3.12.2").toString();
    }

    /**
     * Builds a form POST with fixed client headers, a fresh random nonce per call and a timestamp
     * in whole seconds. Keys and values are URL-encoded in the map's insertion order.
     */
    public static Request.Builder buildPost(Context context, String url, String token, LinkedHashMap formData) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        String userAgent = getUserAgent(context);
        requestBuilder.addHeader("User-Agent", userAgent);
        requestBuilder.addHeader("X-ClientSupport-UserProfile", "1");
        // If the package lookup fails, versionName stays empty and the header is still sent, with
        // an empty value.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {}
        requestBuilder.addHeader("X-HamiVideo-App-Ver", versionName);
        // A new random UUID for each built request, so two requests never share a nonce.
        String nonce = UUID.randomUUID().toString();
        requestBuilder.addHeader("X-Nonce", nonce);
        // Integer division drops the milliseconds: 12345678 ms becomes "12345".
        long timestamp = System.currentTimeMillis() / 1000;
        String unixTimestamp = Long.toString(timestamp);
        requestBuilder.addHeader("X-Unix-TimeStamp", unixTimestamp);
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }
        // The match is a case-insensitive substring test on the device model, so "MOD" anywhere in
        // the upper-cased name picks the "androidtv_mod" id.
        boolean isModDevice = Build.MODEL.toUpperCase().contains("MOD");
        if (isModDevice) {
            requestBuilder.addHeader("X-HamiVideo-App-Id", "androidtv_mod");
        } else {
            requestBuilder.addHeader("X-HamiVideo-App-Id", "androidtv");
        }
        requestBuilder.method("POST", formBody(formData));
        requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencode");
        return requestBuilder;
    }

    /**
     * Null keys or values throw NullPointerException ("name == null" / "value == null").
     */
    public static FormBody formBody(LinkedHashMap formData) {
        FormBody.Builder body = new FormBody.Builder();
        // Fields are added in the LinkedHashMap's insertion order, and each value is sent as its
        // toString(), so non-String values are accepted.
        for (Map.Entry entry : (Set<Map.Entry>) formData.entrySet()) {
            body.add((String) entry.getKey(), entry.getValue().toString());
        }
        return body.build();
    }

    /**
     * Unlike buildPost, the token goes in X-Session-Chsm and no nonce, timestamp or app headers
     * are added.
     */
    public static Flowable<String> post(Context context, String url, String token, LinkedHashMap formData) {
        // The Call is created here but only executed when the Flowable is subscribed.
        OkHttpClient client = createClient(context);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", formBody(formData));
        String userAgent = getUserAgent(context);
        requestBuilder.addHeader("User-Agent", userAgent);
        requestBuilder.addHeader("X-ClientSupport-UserProfile", "1");
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("X-Session-Chsm", token);
        }
        Request request = requestBuilder.build();
        // Only one item is ever emitted, so the BUFFER strategy never holds more than that body;
        // subscribeOn(io) keeps the blocking execute off the caller's thread.
        return Flowable.create(new ResponseSource(client.newCall(request)), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same headers as post, with no method or body set here.
     */
    public static Flowable<String> get(Context context, String url, String token) {
        // No method is set, so OkHttp's Request.Builder sends it as a GET.
        OkHttpClient client = createClient(context);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        String userAgent = getUserAgent(context);
        requestBuilder.addHeader("User-Agent", userAgent);
        requestBuilder.addHeader("X-ClientSupport-UserProfile", "1");
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("X-Session-Chsm", token);
        }
        Request request = requestBuilder.build();
        return Flowable.create(new ResponseSource(client.newCall(request)), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    /**
     * A form POST like post, run in the background: the callback gets the answer's body on
     * success, or the error (an IOException, or the status text of a non-2xx answer).
     */
    public static void postAsync(Context context, String url, LinkedHashMap formData, final ResultCallback4 callback,
            String token) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", formBody(formData));
        requestBuilder.addHeader("User-Agent", getUserAgent(context));
        requestBuilder.addHeader("X-ClientSupport-UserProfile", "1");
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("X-Session-Chsm", token);
        }
        // enqueue returns at once; the callback runs later on an OkHttp dispatcher thread, not the
        // main thread, so it must not touch views directly.
        createClient(context).newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws java.io.IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so the response needs no
                    // separate close on this path.
                    callback.onSuccess(response.body().string());
                } else {
                    // The response is closed before reporting, and the error passed is only the
                    // status message, which may be empty.
                    response.close();
                    callback.onError(response.message());
                }
            }
        });
    }

    public static Flowable<Boolean> networkAvailability(Context context) {
        // Connectivity is read once when this method is called, not when the Flowable is
        // subscribed, so a late subscriber gets the earlier state.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Boolean available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        return Flowable.just(available).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs one Call when subscribed.
     */
    public static final class ResponseSource implements FlowableOnSubscribe<String> {
        public final Call call;

        public ResponseSource(Call call) {
            this.call = call;
        }

        @Override
        public void subscribe(FlowableEmitter<String> emitter) {
            // Used when the answer has no Cache-Control header, so the JSON still gets an empty
            // "Cache-Control" field.
            String defaultCacheControl = "";
            try {
                Response resp = call.execute();
                try {
                    String dateStr = resp.headers().get("Date");
                    if (dateStr != null) {
                        resp.headers().getDate("Date");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-2xx answer emits no body; subscribers get a Throwable whose message is the
                // status text.
                if (resp.isSuccessful()) {
                    String body = resp.body().string();
                    try {
                        // The value after "=" in the Cache-Control header is added to the JSON body
                        String cacheControl = resp.header("Cache-Control", "");
                        // Takes everything after the first "=": "max-age=300" gives "300"; with no
                        // "=", indexOf returns -1, so "no-cache" is kept whole.
                        String cacheValue = cacheControl != null && !TextUtils.isEmpty(cacheControl)
                                ? cacheControl.substring(cacheControl.indexOf("=") + 1)
                                : defaultCacheControl;
                        // If the body is not a JSON object, this throws, the catch logs it and the
                        // original body is emitted unchanged.
                        JSONObject json = new JSONObject(body);
                        json.put("Cache-Control", cacheValue);
                        body = json.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    emitter.onNext(body);
                } else {
                    resp.close();
                    emitter.onError(new Throwable(resp.message()));
                }
            } catch (Throwable thr) {
                // Failures from execute, from reading the body or from onNext itself all reach the
                // subscriber as onError.
                emitter.onError(thr);
            } finally {
                // Runs after onNext or onError alike; after an onError the emitter has already
                // terminated, so RxJava ignores this onComplete.
                emitter.onComplete();
            }
        }
    }
}
