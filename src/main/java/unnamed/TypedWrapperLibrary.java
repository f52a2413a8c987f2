package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Window;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library lambdas that R8 had merged into TypedWrapper, split out when TypedWrapper was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TypedWrapperLibrary {
public final class TypedWrapper implements PurchaseUpdateListener, ActionListener, SelectionListener, CursorSource,
        TypefaceLoader, ConnectionReportCallback, EventReceiver, BreadcrumbSource, TimedEventList, ClipContent,
        ResultCallback4, ResultCallback5, LoaderFactory {
    /**
     * These named instances keep their name string as delegate; kind 2 makes toString return it.
     */
    public static final TypedWrapper tink = new TypedWrapper("TINK", 2);
    public static final TypedWrapper crunchy = new TypedWrapper("CRUNCHY", 2);
    public static final TypedWrapper legacy = new TypedWrapper("LEGACY", 2);
    public static final TypedWrapper noPrefix = new TypedWrapper("NO_PREFIX", 2);
    public static final DefaultInfoFactory EMPTY_FACTORY = new DefaultInfoFactory(1);

    public TypedWrapper(Handler handler) {
        kind = 19;
        delegate = new HandlerExecutor(handler, 1);
    }

    private final void discardSecond(Object value) {
    }

    private final void discardFirst(Object value) {
    }

    /**
     * Kind 8 gets an empty copy-on-write list; every other kind builds a composite factory.
     */
    public TypedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                delegate = new CopyOnWriteArrayList<>();
                return;
            default:
                InfoFactory factory;
                try {
                    // The factory is looked up by reflection; any failure, including the class
                    // being absent, falls back to EMPTY_FACTORY.
                    factory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    factory = EMPTY_FACTORY;
                }

                InfoFactory[] factories = {DefaultInfoFactory.INSTANCE, factory};
                CompositeInfoFactory composite = new CompositeInfoFactory(factories);
                Charset charset = CharsetHolder.charset;
                delegate = composite;
        }
    }

    public TypedWrapper(TextView view) {
        kind = 18;
        delegate = new TextViewHelper(view);
    }

    public TypedWrapper(Context context) {
        kind = 25;
        ContextHelper helper = new ContextHelper(context);
        delegate = helper;
    }

    public TypedWrapper(ContentInfo info) {
        kind = 12;
        // getClass() makes a null info throw NullPointerException here instead of later.
        info.getClass();
        delegate = info;
    }
    public TypedWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 24;
        // API 25 and above use ContentUriInfo; older versions keep the three values in a
        // TaggedHolder.
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = new ContentUriInfo(contentUri, description, linkUri);
        } else {
            delegate = new TaggedHolder(4, contentUri, description, linkUri);
        }

    }

    /**
     * delegate stays null, so it must be set before any method that casts it.
     */
    public TypedWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    }

    public TypedWrapper(MapSource source) {
        kind = 21;
        // Copies source.map, so later changes to it are not seen, and the result cannot be
        // modified.
        delegate = Collections.unmodifiableMap(new HashMap<>(source.map));
    }

    /**
     * Produces {"name":name,"parameters":{...}}. JSONObject.put throws JSONException for NaN or
     * infinite numbers.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }

        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    public final void onEvent(Bundle params, String name) {
        MultiListener listener = (MultiListener) delegate;
        // Events arriving before register() are dropped.
        if (listener != null) {
            try {
                // The breadcrumb is "$A$:" followed by the event JSON, timed from the session
                // start.
                String breadcrumb = "$A$:" + bundleToJson(params, name);
                CrashlyticsSession session = (CrashlyticsSession) listener.target;
                session.getClass();
                long elapsed = System.currentTimeMillis() - session.startTime;
                com.google.firebase.crashlytics.internal.common.a controller = session.controller;
                controller.e.U(new BreadcrumbTask(controller, elapsed, breadcrumb));
            } catch (JSONException e) {
                // A serialization failure drops only this event, after a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
                return;
            }
        }

    }

    @Override
    public final ClipData getClipData() {
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public final void onConnectionResult(ConnectionStatus status) {
        boolean success;
        // Only status code 0 counts as success.
        if (status.statusCode == 0) {
            success = true;
        } else {
            success = false;
        }

        RemoteServiceClient client = (RemoteServiceClient) delegate;
        if (success) {
            client.getRemoteService(null, client.getScopes());
        } else if (RemoteServiceClient.zzc(client) != null) {
            RemoteServiceClient.zzc(client).onConnectionFailed(status);
        }

    }

    @Override
    public final void register(MultiListener listener) {
        // Replaces any earlier receiver. The log line is written only when the tag is loggable at
        // DEBUG.
        delegate = listener;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable) null);
        }

    }

    @Override
    public final ResourceLoader createPresenter(BackendRequest request) {
        return new AssetResourceLoader(0, (AssetManager) delegate, this);
    }

    public final void onInserted(int position, int count) {
        ((ListAdapterBase) delegate).observable.notifyRangeInserted(position, count);
    }

    public final void onRemoved(int position, int count) {
        ((ListAdapterBase) delegate).observable.notifyRangeRemoved(position, count);
    }

    @Override
    public final ResourceFetcher loadTypeface(AssetManager manager, String path) {
        return new AssetDataFetcher(manager, path, 0);
    }

    @Override
    public final void onFailure(Object error) {
    }

    @Override
    public final int getNextEventIndex(long time) {
        int index;
        if (time < 0L) {
            index = 0;
        } else {
            index = -1;
        }

        return index;
    }

    @Override
    public final long getEventTime(int index) {
        boolean valid;
        // Only index 0 is accepted, and its time is 0.
        if (index == 0) {
            valid = true;
        } else {
            valid = false;
        }

        Assertions.checkArgument(valid);
        return 0L;
    }

    @Override
    public final List getEvents(long time) {
        List events;
        // The whole delegate list applies from time 0 on; negative times get an empty list.
        if (time >= 0L) {
            events = (List) delegate;
        } else {
            events = Collections.emptyList();
        }

        return events;
    }

    @Override
    public final int getEventCount() {
        return 1;
    public final void onActivityResult(Object value) {
        ActivityResultData result = (ActivityResultData) value;
        androidx.fragment.app.q manager = (androidx.fragment.app.q) delegate;
        // pollFirst consumes the entry even when no fragment matches its id, so results pair with
        // launches in order.
        LaunchedFragmentInfo info = (LaunchedFragmentInfo) manager.E.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            String fragmentId = info.fragmentId;
            int requestCode = info.requestCode;
            Fragment fragment = manager.c.c(fragmentId);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + fragmentId);
            } else {
                fragment.onActivityResult(requestCode, result.resultCode, result.data);
            }

        }
    }

    /**
     * Either branch posts to ClientFactory.handler. A failed response posts its message; a
     * successful one posts the body, or null if reading it threw.
     */
    public final void sendResponse(HttpResponse response) {
        boolean successful = response.isSuccessful();
        BookmarkCallback2 callback = (BookmarkCallback2) delegate;
        if (!successful) {
            String message = response.message;
            ClientFactory.handler.post(new CallbackTask(message, callback));
        String body;
        try {
            body = response.body.readString();
        } catch (IOException e) {
            e.printStackTrace();
            body = null;
        }
        ClientFactory.handler.post(new CallbackTask(callback, body));
    }

    public final void enqueue(QueuedRequest request, ResponseResult result, TaskRunnable3 callback) {
        // The delivered flag is set under the request's lock before delivery is handed to the
        // executor.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }

        request.addMarker("post-response");
        ((HandlerExecutor) delegate).execute(new TaskRunnable4(2, request, result, callback));
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                return (String) delegate;
            case 12:
                return "ContentInfoCompat{" + (ContentInfo) delegate + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onStateChanged(MenuBuilder menu, boolean allMenusAreClosing) {
        ((AnimatedViewHolder) delegate).closeMenu(menu);
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder menu) {
        Window.Callback callback = ((AnimatedViewHolder) delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }

        // Always true, whether or not the window has a callback.
        return true;
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse result, List purchases) {
        BaseActivity activity = (BaseActivity) delegate;
        // A non-zero response code returns without action.
        if (result.responseCode != 0) {
            HamiPlayer player = HamiApi.player;
            return;
        }
        HamiPlayer player = HamiApi.player;
}
