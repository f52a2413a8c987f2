/*
 * Wraps device checks, button clicks and OkHttp requests as RxJava streams, and supplies
 * subscribers that hide a progress view and alert on failure. network() emits a Boolean that fits
 * the Function returned by applyIfAvailable, so a flatMap can swap in a request Flowable from get,
 * post or multipart when online, or an empty stream when offline. Each request builder creates its
 * Call up front, and HttpResponseFlowable runs it synchronously on the io scheduler only when
 * subscribed. Each successful execute also writes the response Date header into the shared
 * App.gTimeFromServer. network(View) shows a progress view on subscribe, and
 * ProgressDisposableSubscriber or ProgressSingleObserver set it to GONE again on finish.
 */
package com.galvonex.hamivideoframework.util;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.galvonex.hamivideoframework.App;
import com.galvonex.hamivideoframework.exception.ResponseException;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class RxHelper {

    /**
     * Availability.network is evaluated when this method is called, not on subscription, because
     * Flowable.just takes an already computed value; call it again for a fresh check.
     */
    public static Flowable<Boolean> network(Context context) {
        return Flowable.just(Availability.network(context))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same eager check as network(Context), but it also makes progressView visible when
     * subscribed, and the progress subscribers below hide it. The view is dereferenced for its
     * context before the subscribe hook runs.
     */
    public static Flowable<Boolean> network(final View progressView) {
        return Flowable.just(Availability.network(progressView.getContext()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Evaluated eagerly like network(): the Boolean is fixed when this method returns, not when a
     * subscriber arrives.
     */
    public static Flowable<Boolean> playServices(Context context) {
        return Flowable.just(Availability.playServices(context))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Without a context no alert can be shown, so an offline result just turns into an empty
     * stream.
     */
    public static <T> Function<Boolean, Publisher<T>> applyIfAvailable(Flowable<T> originalFlowable) {
        return applyIfAvailable(null, originalFlowable);
    }

    /**
     * Meant for flatMap on a Boolean stream: true passes originalFlowable through, and false
     * returns Flowable.empty(), which completes at once with no items, so onComplete still fires
     * and a progress view can be hidden. The alert is shown only when offline and a context was
     * given.
     */
    public static <T> Function<Boolean, Publisher<T>> applyIfAvailable(final Context context, final Flowable<T> originalFlowable) {
        return new Function<Boolean, Publisher<T>>() {
            @Override
            public Publisher<T> apply(Boolean networkAvailable) throws Exception {
                if (!networkAvailable && context != null) {
                    Alert.show(context, context.getString(com.galvonex.hamivideoframework.R.string.alert_network_is_not_connected));
                }
                return networkAvailable ? originalFlowable : Flowable.empty();
            }
        };
    }

    public static <T1, T2, R> Function<Boolean, Flowable<R>> applyIfAvailable(final Context context, final Publisher<? extends T1> source1, final Publisher<? extends T2> source2, final BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return new Function<Boolean, Flowable<R>>() {
            @Override
            public Flowable<R> apply(Boolean networkAvailable) throws Exception {
                if (!networkAvailable && context != null) {
                    Alert.show(context, context.getString(com.galvonex.hamivideoframework.R.string.alert_network_is_not_connected));
                }
                // The zip is built inside apply, so the two sources are combined only on the
                // online branch; the zip stops at the shorter source, e.g. 3 and 5 items give 3
                // results.
                return networkAvailable ? Flowable.zip(source1, source2, zipper) : Flowable.<R>empty();
            }
        };
    }

    /**
     * Window in seconds used by button() to drop repeated clicks.
     */
    private static final int THROTTLE_TIME = 3;
    /**
     * throttleFirst lets the first click through and drops any others within the next 3 seconds.
     * For example, clicks at 0 s, 1 s and 3.5 s emit at 0 s and 3.5 s only.
     */
    public static Observable<Object> button(View view) {
        return RxView.clicks(view)
                .throttleFirst(THROTTLE_TIME, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*----------------------------------------------------------------------------------------------
     * HTTP
     *--------------------------------------------------------------------------------------------*/

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Only the release string is used, e.g. "Android 9" when Build.VERSION.RELEASE is "9".
        return  "Android " + release;
    }
    /**
     * Builds the User-Agent header that get, post and multipart attach to every request, combining
     * a fixed app token, getAndroidVersion() and the device Build.MODEL.
     */
    public static String USERAGENTSTRING() {
        return "HamiVideo/7.12.60("
                + getAndroidVersion() + ";"
                + Build.MODEL + ") OKHTTP/3.12.2";
    }

    /**
     * Gets a client from HttpClient.newInstance and builds the Call now, but nothing is sent until
     * subscription, when HttpResponseFlowable executes it on an io thread. An OkHttp Call can be
     * executed once only, so each returned Flowable should be subscribed once.
     */
    public static Flowable<String> get(Context context, String url) {
        OkHttpClient client = HttpClient.newInstance(context);

        Call call = client.newCall(new Request.Builder().url(url).addHeader("User-Agent", USERAGENTSTRING()).build());

        return Flowable.create(new HttpResponseFlowable(call), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    /**
     * When cachedata is non-null, the request is still built but never executed: the subscriber
     * receives cachedata and completes instead.
     */
    public static Flowable<String> post(Context context, String url, LinkedHashMap<String, Object> form, String cachedata) {
        LOG.d("post url: " + url);

        OkHttpClient client = HttpClient.newInstance(context);

        FormBody.Builder builder = new FormBody.Builder();
        if (form != null) {
            // LinkedHashMap keeps insertion order, so form fields are encoded in the order the
            // caller put them. Each value is sent via toString(), so a null value throws
            // NullPointerException here, while the request is being built rather than during
            // subscription.
            for (Map.Entry<String, Object> entry : form.entrySet()) {
                LOG.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                builder.add(entry.getKey(), entry.getValue().toString());
            }
        }

        Call call = client.newCall(new Request.Builder().url(url).post(builder.build()).addHeader("User-Agent", USERAGENTSTRING()).build());

        return Flowable.create(new HttpResponseFlowable(call, cachedata), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same form POST as the cached overload, but it always executes the request on subscription.
     */
    public static Flowable<String> post(Context context, String url, LinkedHashMap<String, Object> form) {
        LOG.d("post url: " + url);

        OkHttpClient client = HttpClient.newInstance(context);

        FormBody.Builder builder = new FormBody.Builder();
        if (form != null) {
            for (Map.Entry<String, Object> entry : form.entrySet()) {
                LOG.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                builder.add(entry.getKey(), entry.getValue().toString());
            }
        }

        Call call = client.newCall(new Request.Builder().url(url).post(builder.build()).addHeader("User-Agent", USERAGENTSTRING()).build());

        return Flowable.create(new HttpResponseFlowable(call), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public static Flowable<String> multipart(Context context, String url, LinkedHashMap<String, Object> form, List<HttpClient.MultiPartFile> files) {
        OkHttpClient client = HttpClient.newInstance(context);

        // FORM type gives multipart/form-data, with text fields first and then one part per file,
        // all in the order given.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (form != null) {
            for (Map.Entry<String, Object> entry : form.entrySet()) {
                LOG.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                builder.addFormDataPart(entry.getKey(), entry.getValue().toString());
            }
        }
        if (files != null) {
            for (HttpClient.MultiPartFile file : files) {
                LOG.d("Tag = " + file.getTag() + ", Name = " + file.getName());
                // The file at getPath() is read only when the body is written during execute, so a
                // missing file shows up as an onError on subscription, not here.
                builder.addFormDataPart(file.getTag(), file.getName(), RequestBody.create(MediaType.parse(file.getMediaType()), new File(file.getPath())));
            }
        }

        Call call = client.newCall(new Request.Builder().addHeader("User-Agent", USERAGENTSTRING()).url(url).post(builder.build()).build());

        return Flowable.create(new HttpResponseFlowable(call), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Subscription logic for the Flowables above, run once per subscriber with BUFFER backpressure
     * so the single body string waits if the subscriber has not requested yet.
     */
    public static class HttpResponseFlowable implements FlowableOnSubscribe<String> {

        private Call call;
        /**
         * A non-null value replaces the network call entirely and is emitted as the response body.
         */
        private String cachedata = null;

        public HttpResponseFlowable(Call call) {
            this.call = call;
            this.cachedata = null;
        }

        public HttpResponseFlowable(Call call, String cachedata) {
            this.call = call;
            this.cachedata = cachedata;
        }

        @Override
        public void subscribe(FlowableEmitter emitter) throws Exception {

            // Cache path: emits the cached string and completes without touching call.
            if (null != cachedata) {
                try {
                    emitter.onNext(cachedata);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Response response = null;

                try {
                    // Blocks until the response arrives, which is why every caller applies
                    // subscribeOn(Schedulers.io()).
                    response = call.execute();

                    // Keep the server time from the response's Date header
                    try {
                        // getDate returns null when the header is absent or unparseable, and any
                        // failure is caught separately so the body is still delivered.
                        App.gTimeFromServer = response.headers().getDate("Date");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // isSuccessful means a 2xx code; the whole body is read into one String.
                    if (response.isSuccessful()) {
                        emitter.onNext(response.body().string());
                    } else {
                        // Non-2xx responses are closed to free the connection, and the error
                        // carries the reason phrase, e.g. "Not Found" for a 404.
                        response.close();
                        emitter.onError(new Throwable(response.message()));
                    }
                } catch (Throwable error) {
                    emitter.onError(error);
                } finally {
                    // Runs after both branches, so success emits onNext then onComplete; after
                    // onError the emitter is already terminated and this onComplete is ignored.
                    emitter.onComplete();
                }
            }
        }
    }

    /**
     * Single counterpart of ProgressDisposableSubscriber: it hides the progress view on success or
     * error and, on error, alerts with the exception message unless showAlert was false.
     */
    public static class ProgressSingleObserver<T> implements SingleObserver<T> {

        private View mProgressView;
        /**
         * Alerts default to on; only the two-argument View constructor can turn them off.
         */
        private boolean mShowAlert = true;
        private Context mContext;

        public ProgressSingleObserver() {
            super();
        }

        public ProgressSingleObserver(Context context) {
            super();

            mContext = context;
        }
        public ProgressSingleObserver(View progressView) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
        }

        public ProgressSingleObserver(View progressView, boolean showAlert) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
            mShowAlert = showAlert;
        }

        @Override
        public void onSubscribe(Disposable d) {
            LOG.d("onSubscribe(" + d + ")");
        }

        @Override
        public void onSuccess(T result) {
            LOG.d("onSuccess(" + result + ")");

            if (mProgressView != null) {
                mProgressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Wrapped so a UI failure while hiding the view or showing the alert is logged instead
            // of thrown out of onError.
            try {
                LOG.e("onError(): " + e.getMessage());

                if (mProgressView != null) {
                    mProgressView.setVisibility(View.GONE);
                }

                if (mShowAlert && mContext != null) {
                    Alert.show(mContext, e.getMessage());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Hides the progress view on completion or error and, unless showAlert is false or the error's
     * result is in exclusiveError, shows the error message as an alert. Items reach onNext, which
     * does nothing here.
     */
    public static class ProgressDisposableSubscriber<T> extends DisposableSubscriber<T> {

        private View mProgressView;
        private Context mContext;
        private boolean mShowAlert = true;
        /**
         * Result codes compared with ResponseException.getResult() using List.contains, i.e.
         * equals; null means no exclusions.
         */
        private List<String> mExclusiveError;
        /**
         * Used only as a prefix in log lines; when unset the log shows "null".
         */
        private String mApiName;

        public ProgressDisposableSubscriber() {
            super();
        }

        public ProgressDisposableSubscriber(Context context) {
            super();

            mContext = context;
        }

        public ProgressDisposableSubscriber(Context context, String apiName) {
            super();

            mContext = context;
            mApiName = apiName;
        }

        public ProgressDisposableSubscriber(Context context, String apiName, List<String> exclusiveError) {
            super();

            mContext = context;
            mApiName = apiName;
            mExclusiveError = exclusiveError;
        }

        public ProgressDisposableSubscriber(Context context, String apiName, List<String> exclusiveError, boolean showAlert) {
            super();

            mContext = context;
            mApiName = apiName;
            mExclusiveError = exclusiveError;
            mShowAlert = showAlert;
        }

        public ProgressDisposableSubscriber(Context context, String apiName, boolean showAlert) {
            super();

            mContext = context;
            mApiName = apiName;
            mShowAlert = showAlert;
        }

        public ProgressDisposableSubscriber(Context context, List<String> exclusiveError) {
            super();

            mContext = context;
            mExclusiveError = exclusiveError;
        }

        public ProgressDisposableSubscriber(Context context, List<String> exclusiveError, boolean showAlert) {
            super();

            mContext = context;
            mExclusiveError = exclusiveError;
            mShowAlert = showAlert;
        }

        public ProgressDisposableSubscriber(Context context, boolean showAlert) {
            super();

            mContext = context;
            mShowAlert = showAlert;
        }

        /**
         * View-based constructors take the context from progressView, so the view must be
         * non-null.
         */
        public ProgressDisposableSubscriber(View progressView) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
        }

        public ProgressDisposableSubscriber(View progressView, String apiName) {
            super();

            mContext = progressView.getContext();
            mApiName = apiName;
            mProgressView = progressView;
        }

        public ProgressDisposableSubscriber(View progressView, String apiName, List<String> exclusiveError) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
            mApiName = apiName;
            mExclusiveError = exclusiveError;
        }

        public ProgressDisposableSubscriber(View progressView, String apiName, List<String> exclusiveError, boolean showAlert) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
            mApiName = apiName;
            mExclusiveError = exclusiveError;
            mShowAlert = showAlert;
        }

        public ProgressDisposableSubscriber(View progressView, String apiName, boolean showAlert) {
            super();

            mContext = progressView.getContext();
            mApiName = apiName;
            mProgressView = progressView;
            mShowAlert = showAlert;
        }

        public ProgressDisposableSubscriber(View progressView, List<String> exclusiveError) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
            mExclusiveError = exclusiveError;
        }

        public ProgressDisposableSubscriber(View progressView, List<String> exclusiveError, boolean showAlert) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
            mExclusiveError = exclusiveError;
            mShowAlert = showAlert;
        }

        public ProgressDisposableSubscriber(View progressView, boolean showAlert) {
            super();

            mContext = progressView.getContext();
            mProgressView = progressView;
            mShowAlert = showAlert;
        }

        /**
         * Items are dropped here; a caller that needs the response overrides this.
         */
        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable e) {
            try {
                LOG.e(mApiName + " onError(): " + e.getMessage());

                if (mProgressView != null) {
                    mProgressView.setVisibility(View.GONE);
                }

                // mShowAlert is turned off when e is a ResponseException whose getResult() is in
                // mExclusiveError; any other error keeps the alert.
                if (mExclusiveError != null && e instanceof ResponseException && mExclusiveError.contains(((ResponseException) e).getResult())) {
                    mShowAlert = false;
                }

                // The alert text is the exception message; for an HTTP failure from
                // HttpResponseFlowable that is the reason phrase.
                if (mShowAlert && mContext != null) {
                    Alert.show(mContext, e.getMessage());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        /**
         * Completion hides the progress view but never alerts; an offline applyIfAvailable also
         * ends here, since Flowable.empty() only completes.
         */
        @Override
        public void onComplete() {
            try {
                LOG.d(mApiName + " onComplete()");

                if (mProgressView != null) {
                    mProgressView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
