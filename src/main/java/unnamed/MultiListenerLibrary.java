/*
 * Holds many unrelated callbacks that all work on one shared field, delegate, cast to whatever
 * each role needs. These include a ContentInfo.Builder for the link, source and extras setters, a
 * MenuController for the menu callbacks, a TrackMap for track preparation, a ByteBuffer2 for
 * parsing WebVTT cues stored in MP4 boxes, a fragment manager for permission results and a message
 * callback for web messages. The constructors record kind and choose delegate, so a method only
 * works on an instance built with the matching delegate. With any other delegate the cast inside
 * the method throws a ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import java.lang.reflect.InvocationHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/**
 * The library lambdas that R8 had merged into MultiListener, split out when MultiListener was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class MultiListenerLibrary {
    private final void discard(Object value) {
    }

    @Override
    public ContentBuilder build() {
        // Builds the platform ContentInfo from the delegate builder and wraps it, so callers get
        // the library's own ContentBuilder type.
        return new ContentBuilder(new TypedWrapper(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public void onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((MenuController) this.delegate).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public Initializer create(Class cls, InitializerExtras extras) {
        Initializer initializer = null;
        // Scans every binding instead of stopping at the first match, so when several bindings
        // share the class the last one decides; a last match whose provider returns a
        // non-Initializer resets the result to null.
        for (ClassBinding classBinding : (ClassBinding[]) this.delegate) {
            if (classBinding.type.equals(cls)) {
                Object instance = classBinding.provider.provide(extras);
                if (instance instanceof Initializer) {
                    initializer = (Initializer) instance;
                } else {
                    initializer = null;
                }
            }
        }
        if (initializer != null) {
            return initializer;
        }
        // No usable Initializer was found, so the illegal-argument path is taken instead of
        // returning one.
        ThrowHelper.throwIllegalArgument("No initializer set for given class " + cls.getName());
        return null;
    }

    public void onAudioSinkError(Exception error) {
        // Logs the sink error, then posts it to the popup holder's handler so it is handled on
        // that handler's thread; with no handler the error is only logged.
        BuildChecks.logError("MediaCodecAudioRenderer", "Audio sink error", error);
        PopupHolder popupHolder = ((PlayerContext) this.delegate).popupHolder;
        Handler handler = (Handler) popupHolder.handler;
        if (handler != null) {
            handler.post(new ErrorRunnable(popupHolder, error, 1));
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public Object get() {
        String packageName = ((Context) ((ContextProvider) this.delegate).get()).getPackageName();
        // The provided value is declared non-null, so a null package name goes to the null-pointer
        // path instead of being returned.
        if (packageName != null) {
            return packageName;
        }
        ThrowHelper.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER"};
    }

    @Override
    public void onRequestPermissionsResult(Object result) {
        Map map = (Map) result;
        androidx.fragment.app.q manager = (androidx.fragment.app.q) this.delegate;
        // Keys and values come from the same map in the same iteration order, so the two arrays
        // stay parallel; e.g. {CAMERA=true, MIC=false} gives [CAMERA, MIC] and grant results [0,
        // -1].
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            // 0 marks a granted permission and -1 a denied one, the codes
            // Fragment.onRequestPermissionsResult expects.
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
        }
        // Results are matched to requests first in, first out, so the oldest queued request takes
        // this result; an empty queue only logs a warning.
        PermissionRequestInfo request = (PermissionRequestInfo) manager.E.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        int requestCode = request.requestCode;
        // The request keeps the fragment's who key rather than the fragment, so the fragment is
        // looked up again; if it is gone, only a warning is logged.
        Fragment fragment = manager.c.c(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        } else {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setSource(int source) {
        ContentInfoHelper.setSource((ContentInfo.Builder) this.delegate, source);
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        TrackHandler trackHandler = (TrackHandler) eventInfo;
        TrackMap trackMap = (TrackMap) this.delegate;
        // The listener is given the track map itself, not the event.
        trackMap.listener.onEvent(trackMap);
    }

    @Override
    public void dispatchMessage(MenuBuilder menuBuilder, ActionViewHandle actionViewHandle) {
        MenuController menuController = (MenuController) this.delegate;
        // Clears every pending message first, so only the submenu chosen now can be opened by the
        // delayed runnable.
        menuController.handler.removeCallbacksAndMessages(null);
        MenuEntry menuEntry = null;
        int index = 0;
        // Linear search for the entry whose menu is menuBuilder; index ends at -1 when none
        // matches, and then nothing is posted.
        while (true) {
            if (index < menuController.entries.size()) {
                if (menuBuilder == ((MenuEntry) menuController.entries.get(index)).menu) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            // The entry after the match, or null when the match is last, goes to the runnable;
            // e.g. a match at index 2 of 4 entries passes entry 3, and a match at index 3 passes
            // null.
            int nextIndex = index + 1;
            if (nextIndex < menuController.entries.size()) {
                menuEntry = (MenuEntry) menuController.entries.get(nextIndex);
            }
            MenuController controller = (MenuController) this.delegate;
            // Posted 200 ms later with menuBuilder as its token, so onMenuItemSelected can drop it
            // by that token if an item is chosen first.
            controller.handler.postAtTime(new DispatchRunnable2(this, menuEntry, actionViewHandle, menuBuilder, 3), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void parseCues(byte[] data, int offset, int length, TimeInfo timeInfo, Consumer consumer) {
        ByteBuffer2 buffer = (ByteBuffer2) this.delegate;
        // The limit is offset + length and reading starts at offset, so only the given slice of
        // data is parsed.
        buffer.reset(offset + length, data);
        buffer.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (buffer.bytesLeft() > 0) {
            // Each box starts with an 8-byte header: a 4-byte size that counts the header, then a
            // 4-byte type.
            Assertions.checkState("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int boxSize = buffer.readInt();
            // "vttc" box
            if (buffer.readInt() == 1987343459) {
                // remaining counts the bytes of the child boxes inside this cue box; e.g. a
                // 40-byte box leaves 32 bytes for its children.
                int remaining = boxSize - 8;
                CharSequence text = null;
                Builder builder = null;
                while (remaining > 0) {
                    Assertions.checkState("Incomplete vtt cue box header found.", remaining >= 8);
                    int cueBoxSize = buffer.readInt();
                    int cueBoxType = buffer.readInt();
                    int afterHeader = remaining - 8;
                    int payloadSize = cueBoxSize - 8;
                    // The payload is decoded as UTF-8 straight from the backing array and then
                    // skipped, because building the string does not move the buffer; e.g. a
                    // 20-byte child leaves 12 payload bytes, and remaining drops from 32 to 12.
                    String string = new String(buffer.data, buffer.position, payloadSize, StandardCharsets.UTF_8);
                    buffer.skipBytes(payloadSize);
                    remaining = afterHeader - payloadSize;
                    // "sttg" settings box
                    if (cueBoxType == 1937011815) {
                        CueFactory cueFactory = new CueFactory();
                        CueParser.parseSettings(string, cueFactory);
                        // The settings builder gets its text only after the loop, so the settings
                        // and payload boxes may come in either order.
                        builder = cueFactory.build();
                    // "payl" payload box
                    } else if (cueBoxType == 1885436268) {
                        text = CueParser.parseText(null, string.trim(), Collections.emptyList());
                    }
                }
                // A cue box without a payload still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                Cue cue;
                if (builder != null) {
                    builder.text = text;
                    cue = builder.build();
                } else {
                    Pattern pattern = CueParser.pattern;
                    CueFactory cueFactory = new CueFactory();
                    cueFactory.text = text;
                    // Without a settings box, the cue is built from a fresh factory that carries
                    // only the text.
                    cue = cueFactory.build().build();
                }
                cues.add(cue);
            } else {
                // Any other box is skipped whole: its size minus the 8 header bytes already read.
                int skipSize = boxSize - 8;
                buffer.skipBytes(skipSize);
            }
        }
        // All cues found in the slice are delivered together as one group.
        consumer.accept(new CueGroup(-9223372036854775807L, -9223372036854775807L, cues));
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        StringHolder stringHolder;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) AppConfig.castToBoundary(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        TaskDispatcher3[] portHolders = new TaskDispatcher3[ports.length];
        // Each port gets its own holder at the same index, so the ports keep their order.
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler port = ports[i];
            TaskDispatcher3 portHolder = new TaskDispatcher3(15);
            portHolder.target = (WebMessagePortBoundaryInterface) AppConfig.castToBoundary(WebMessagePortBoundaryInterface.class, port);
            portHolders[i] = portHolder;
        }
        // With payload support, the payload type decides: 0 is a string, 1 is an array buffer, and
        // any other type gives no holder, so the message is dropped; without that support the
        // plain string data is used.
        if (FeatureSupport.WEB_MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) AppConfig.castToBoundary(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                String asString = webMessagePayloadBoundaryInterface.getAsString();
                stringHolder = new StringHolder(asString);
            } else if (type != 1) {
                stringHolder = null;
            } else {
                byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                stringHolder = new StringHolder(asArrayBuffer);
            }
        } else {
            String data = webMessageBoundaryInterface.getData();
            stringHolder = new StringHolder(data);
        }
        // Only a message with a readable payload reaches the delegate, together with a reply proxy
        // that getOrCreatePeer keeps per boundary object.
        if (stringHolder != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) AppConfig.castToBoundary(JsReplyProxyBoundaryInterface.class, replyHandler);
            ((MessageCallback) this.delegate).onPostMessage(webView, stringHolder, uri, isMainFrame, (JsReplyProxyHolder) jsReplyProxyBoundaryInterface.getOrCreatePeer(new BackgroundTask2(jsReplyProxyBoundaryInterface, 2)));
        }
    }

    @Override
    public void onSuccess(String message) {
        ((BookmarkCallback2) this.delegate).onSuccess(message);
    }

    public void syncPosition() {
        PlaybackTimer playbackTimer = (PlaybackTimer) this.delegate;
        long offset;
        // The flag and the offset are read together under the client's lock; before initialization
        // the timer gets -9223372036854775807 (Long.MIN_VALUE + 1) instead of an offset.
        synchronized (TimeSyncClient.valueLock) {
            offset = TimeSyncClient.initialized ? TimeSyncClient.offsetMs : -9223372036854775807L;
        }
        playbackTimer.elapsed = offset;
        playbackTimer.setRunning(true);
    }

    @Override
    public ItemViewFactory createPresenter(BackendRequest backendRequest) {
        // Each call makes a new factory over the same shared pool delegate.
        return new ItemViewFactoryImpl((ObjectPool) this.delegate, 1);
    }

    @Override
    public int getTrackType() {
        return 2;
    }

    public void notifyAllLoaded() {
        TrackMap trackMap = (TrackMap) this.delegate;
        // Each call counts one load down; the tracks are gathered only when the count reaches
        // zero, so with a count of 3 only the third call continues.
        int pending = trackMap.pendingCount - 1;
        trackMap.pendingCount = pending;
        if (pending <= 0) {
            // The first pass sizes the array as the sum of all group counts; the second copies the
            // groups in handler order, so handlers with 2 and 1 groups fill slots 0–1 and then
            // slot 2.
            int total = 0;
            for (TrackHandler trackHandler : trackMap.handlers) {
                trackHandler.prepare();
                total += trackHandler.groups.length;
            }
            TrackGroup[] trackGroups = new TrackGroup[total];
            int length = trackMap.handlers.length;
            int handlerIndex = 0;
            int groupIndex = 0;
            while (handlerIndex < length) {
                TrackHandler trackHandler = trackMap.handlers[handlerIndex];
                trackHandler.prepare();
                int groupCount = trackHandler.groups.length;
                int next = groupIndex;
                for (int j = 0; j < groupCount; j++) {
                    trackHandler.prepare();
                    trackGroups[next] = trackHandler.groups.getTrackGroup(j);
                    next++;
                }
                handlerIndex++;
                groupIndex = next;
            }
            trackMap.trackGroups = new TrackGroupArray(trackGroups);
            // The listener is called only after trackGroups is set, so it can read the full array.
            trackMap.listener.onTracksReady(trackMap);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public void postMessage(String message) {
        ((BookmarkCallback2) this.delegate).postMessage(message);
    }

    public MultiListener(int type) {
        this.kind = type;
        // Only kinds 13, 15, 22 and 26 get a delegate here: ObjectPool(17), an empty deque, an
        // access-ordered LinkedHashMap and an empty ByteBuffer2 for cue parsing; any other kind
        // leaves delegate unset.
        switch (type) {
            case 13:
                this.delegate = new ObjectPool(17);
                return;
            case 15:
                this.delegate = new ArrayDeque();
                return;
            case 22:
                this.delegate = new LinkedHashMap(0, 0.75f, true);
                return;
            case 26:
                this.delegate = new ByteBuffer2();
                return;
            default:
                return;
        }
    }

    public MultiListener(ClipData clipData, int source) {
        this.kind = 10;
        // Kind 10 keeps what ContentInfoHelper builds from the clip and its source as the delegate
        // used by the setters above.
        this.delegate = ContentInfoHelper.fromClip(clipData, source);
    }


    public MultiListener(TrackSelectionState trackSelectionState, int type) {
        // Kind is 29 whatever type is passed in.
        this.kind = 29;
        this.delegate = trackSelectionState;
    }
}
