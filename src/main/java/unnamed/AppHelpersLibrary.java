/*
 * Packs many small callbacks into one class: the kind field, set by the constructor, decides which
 * branch each method's switch takes. Some methods turn JSON text into response objects with Gson
 * and check their codes; others size and slide a tab indicator, shorten repeating stack traces,
 * open a pair of data chunks, build scheduler settings, or log profile-install results. The only
 * state shared between methods is kind. The only method that relies on another is
 * animateIndicator, which measures both tabs through tabIndicatorBounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import androidx.media3.datasource.UdpDataSource;
import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.ads.interactivemedia.pal.PlatformSignalCollector;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import org.json.JSONObject;

/**
 * The library lambdas that R8 had merged into AppHelpers, split out when AppHelpers was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class AppHelpersLibrary {
    public static AppHelpers instance;

    /**
     * Chooses the branch that every switch below takes. The constructors set it to 12 or 16, so
     * each switch without a matching case runs its default branch.
     */
    private int kind;

    public AppHelpersLibrary(JSONObject object) {
        this.kind = 12;
        // The opt getters return a default for a missing key instead of throwing, so a partial
        // JSON object still constructs. The values read here are not kept.
        object.optString("billingPeriod");
        object.optString("priceCurrencyCode");
        object.optString("formattedPrice");
        object.optLong("priceAmountMicros");
        object.optInt("recurrenceMode");
        object.optInt("billingCycleCount");
    }
    /**
     * The registration argument is not read; only the kind is set.
     */
    public AppHelpersLibrary(Registration registration) {
        this.kind = 16;
    }

    /**
     * Gives the indicator rectangle for one tab in the tab layout's coordinates. Without a view it
     * returns an empty RectF at the origin, so animateIndicator can still run when one end of the
     * slide is missing.
     */
    public static RectF tabIndicatorBounds(TabLayout tabLayout, View view) {
        int contentWidth;
        if (view == null) {
            return new RectF();
        }
        // When tabLayout.z is set, or the view is not an ItemLayout, the indicator covers the
        // whole view.
        if (tabLayout.z || !(view instanceof ItemLayout)) {
            int left = view.getLeft();
            int top = view.getTop();
            int right = view.getRight();
            return new RectF(left, top, right, view.getBottom());
        }
        // The value from getPosition is used as the content width and the value from getItemCount
        // as the content height.
        int itemWidth = ((ItemLayout) view).getPosition();
        int itemHeight = ((ItemLayout) view).getItemCount();
        // The width is at least 24 passed through IoUtils.dpToPx. Narrower content is widened to
        // that floor, and the result stays centred on the view.
        int itemMinWidth = (int) IoUtils.dpToPx(((ItemLayout) view).getContext(), 24);
        if (itemWidth < itemMinWidth) {
            contentWidth = itemMinWidth;
        } else {
            contentWidth = itemWidth;
        }
        int left = view.getLeft();
        int right = view.getRight();
        int top = view.getTop();
        // Integer division applies to both halves. An odd content height of 21 gives 10 above and
        // 10 below the centre, so the rectangle is 20 tall.
        int centerY = (view.getBottom() + top) / 2;
        int center = centerY - (itemHeight / 2);
        int halfItemWidth = contentWidth / 2;
        int centerX = (left + right) / 2;
        // Worked example: left 100, right 300, top 0, bottom 48, width 40 with a floor of 48,
        // height 20. That gives centreX 200 and centreY 24, so the rectangle is (176, 14, 224,
        // 34).
        return new RectF(centerX - halfItemWidth, center, centerX + halfItemWidth, (itemHeight / 2) + centerY);
    }

    /**
     * Returns 1 no matter which factory is passed.
     */
    @Override
    public int getBehavior(DecoderFactory decoderFactory) {
        switch (this.kind) {
            default:
                return 1;
        }
    }

    /**
     * The times, the exception and the retry count are ignored. Every failed load gets the one
     * shared ModelLoaderRegistry.errorAction.
     */
    @Override
    public LoadErrorAction onLoadError(Loadable2 loadable, long j, long j2, IOException iOException, int i) {
        switch (this.kind) {
            default:
                // The cast is made only for its check: a loadable that is not a SegmentLoadable
                // throws ClassCastException here.
                SegmentLoadable segmentLoadable = (SegmentLoadable) loadable;
                return ModelLoaderRegistry.errorAction;
        }
    }

    /**
     * Each kind parses the string it receives into one response type with Gson and accepts it only
     * when its code is "1". The default kind, the login session, also accepts "2" and "4". A
     * rejected code becomes a ResponseException that carries the code and message.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    String jsonStr = (String) obj;

                    OttResponse ottResponse = null;
                    try {
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        // Gson returns null for an empty body, and that is reported as "Server no
                        // response".
                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        // A null code fails this test and then reaches contains, which throws
                        // NullPointerException before any ResponseException is built.
                        if (!"1".equals(ottResponse.getCode())) {
                            // Only codes that contain "-010" carry the response's action list in
                            // the exception. Every other failing code carries just the code and
                            // message.
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            } else {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is printed and swallowed, so the method returns null
                        // rather than throwing. Callers must handle a null result.
                        e.printStackTrace();
                    }

                    return ottResponse;
                }
                // Behaves exactly as kind 0.
                case 1: {
                    String jsonStr = (String) obj;

                    OttResponse ottResponse = null;
                    try {
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(ottResponse.getCode())) {
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            } else {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return ottResponse;
                }
                // Same checks as kind 0, but the body is read as an ActionResponse.
                case 2: {
                    String jsonStr = (String) obj;

                    ActionResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ActionResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getCode())) {
                            if (data.getCode().contains("-010")) {
                                throw new ResponseException(data.getCode(), data.getMessage(), data.getActionList());
                            } else {
                                throw new ResponseException(data.getCode(), data.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return data;
                }
                // Behaves exactly as kind 0.
                case 3: {
                    String jsonStr = (String) obj;

                    OttResponse ottResponse = null;
                    try {
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(ottResponse.getCode())) {
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            } else {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return ottResponse;
                }
                // Unlike kind 0, a failing code never attaches an action list, even when it
                // contains "-010".
                case 4: {
                    String jsonStr = (String) obj;

                    OttResponse ottResponse = null;
                    try {
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(ottResponse.getCode())) {
                            throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return ottResponse;
                }
                // Same checks as kind 4, applied to a VlResponse.
                case 5: {
                    String jsonStr = (String) obj;

                    VlResponse vlResponse = null;
                    try {
                        vlResponse = new Gson().fromJson(jsonStr, VlResponse.class);

                        if (vlResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(vlResponse.getCode())) {
                            throw new ResponseException(vlResponse.getCode(), vlResponse.getMessage());
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    return vlResponse;
                }
                // ReturnCodeResponse reports success through getReturnCode and getReturnMessage,
                // not getCode.
                case 6: {
                    String jsonStr = (String) obj;

                    ReturnCodeResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ReturnCodeResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getReturnCode())) {
                            throw new ResponseException(data.getReturnCode(), data.getReturnMessage());
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return data;

                }
                // The REDIRECT_ERROR test runs first, so a redirect code that also contains "-010"
                // is thrown without its action list.
                case 7: {
                    String jsonStr = (String) obj;

                    ContentResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ContentResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getCode())) {
                            if (ErrorCodes.REDIRECT_ERROR.contains(data.getCode())) {
                                throw new ResponseException(data.getCode(), data.getMessage());
                            } else if (data.getCode().contains("-010")) {
                                throw new ResponseException(data.getCode(), data.getMessage(), data.getActionList());
                            } else {
                                throw new ResponseException(data.getCode(), data.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // The only kind that turns malformed JSON into a ResponseException, so it
                        // never returns null for a bad body.
                        throw new ResponseException(e.getMessage());
                    }

                    return data;
                }
                case 8: {
                    String jsonStr = (String) obj;

                    StatusResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, StatusResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getCode())) {
                            throw new ResponseException(data.getCode(), data.getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return data;
                }
                // Same as kind 6. The conditional below returns data in both cases, including null
                // after malformed JSON.
                case 9: {
                    String jsonStr = (String) obj;

                    ReturnCodeResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ReturnCodeResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getReturnCode())) {
                            throw new ResponseException(data.getReturnCode(), data.getReturnMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return data == null ? null : data;

                }
                // Used for kinds 12 and 16 and for any kind outside 0 to 9.
                default: {
                    String jsonStr = (String) obj;

                    LoginSession result = null;
                    try {
                        result = new Gson().fromJson(jsonStr, LoginSession.class);
                        if (result == null) {
                            throw new ResponseException("Server no response");
                        }
                        result.toString();
                        // Codes "1", "2" and "4" all pass and return the session, leaving the
                        // caller to tell them apart. Any other code, including a null one, throws.
                        if (!"1".equals(result.getCode()) && !"2".equals(result.getCode())) {
                            if (!"4".equals(result.getCode())) {
                                throw new ResponseException(result.getCode(), result.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is handed to sneakyThrow, and what it returns is
            // thrown. This lets a checked ResponseException leave apply.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public SeekMap getSeekMap() {
        switch (this.kind) {
            default:
                // The duration is one above Long.MIN_VALUE, the value media3 uses for an unknown
                // time.
                return new DurationSeekMap(-9223372036854775807L);
        }
    }

    @Override
    public long read(ExtractorInput extractorInput) {
        switch (this.kind) {
            default:
                // Returns -1 whatever the input holds and reads nothing from it.
                return -1;
        }
    }

    @Override
    public void seekTo(long j) {
        switch (this.kind) {
            default:
        }
    }

    /**
     * Creates the callback, queues the collection work on the executor, and returns the callback's
     * result field right away without waiting for the queued work.
     */
    @Override
    public SignalResult collectSignals(Context context, ExecutorService executorService) {
        switch (this.kind) {
            default:
                SignalCallback palCallback = new SignalCallback();
                // getClass is called only to throw NullPointerException for a null context or
                // executor before any work is queued.
                context.getClass();
                executorService.getClass();
                executorService.execute(new DispatchRunnable(24, palCallback, context));
                return palCallback.result;
        }
    }

    @Override
    public void onProfileCompressed() {
        switch (this.kind) {
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }

    }

    /**
     * Turns a ProfileInstaller result code into its name and logs it. Code 9, and any code not
     * listed, logs an empty name.
     */
    @Override
    public void onResultReceived(int diagnosticCode, Object val) {
        switch (this.kind) {
            default:
                String diagnosticName = "";
                switch (diagnosticCode) {
                    case 1:
                        diagnosticName = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        diagnosticName = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        diagnosticName = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        diagnosticName = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        diagnosticName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        diagnosticName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        diagnosticName = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        diagnosticName = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        diagnosticName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        diagnosticName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 log at error level with val as the throwable. For those codes
                // val must be a Throwable, or the cast throws ClassCastException.
                if (diagnosticCode == 6 || diagnosticCode == 7 || diagnosticCode == 8) {
                    Log.e("ProfileInstaller", diagnosticName, (Throwable) val);
                } else {
                    Log.d("ProfileInstaller", diagnosticName);
                }
        }
    }

    /**
     * Kind 27 opens one TcpDataChunk on dataSpecFor(i * 2). Every other kind opens a pair of UDP
     * chunks and ignores i.
     */
    public Titled buildChunk(int i) throws UdpDataSource.UdpDataSourceException {
        switch (this.kind) {
            case 27:
                TcpDataChunk tcpDataChunk = new TcpDataChunk();
                tcpDataChunk.open(BaseHolder.dataSpecFor(i * 2));
                return tcpDataChunk;
            default:
                UdpDataChunk dataChunk = new UdpDataChunk();
                UdpDataChunk dataChunk2 = new UdpDataChunk();
                boolean evenSize = false;
                try {
                    dataChunk.source.open(BaseHolder.dataSpecFor(0));
                    int size = dataChunk.getSize();
                    // The second chunk is opened on the neighbouring value of opposite parity.
                    // Size 5000 opens the second at 5001; size 5001 opens it at 5000.
                    if (size % 2 == 0) {
                        evenSize = true;
                    }
                    dataChunk2.source.open(BaseHolder.dataSpecFor(evenSize ? size + 1 : size - 1));
                    // The chunk opened on the even value is returned and keeps the other one in
                    // rtcpDataSource. For size 5000 that is the first chunk; for 5001 it is the
                    // second.
                    if (evenSize) {
                        dataChunk.rtcpDataSource = dataChunk2;
                        return dataChunk;
                    }
                    dataChunk2.rtcpDataSource = dataChunk;
                    return dataChunk2;
                } catch (IOException e) {
                    // If either open fails, both chunks are released before the exception is
                    // rethrown, including one that never opened.
                    FieldComparator.release(dataChunk);
                    FieldComparator.release(dataChunk2);
                    throw e;
                }
        }
    }

    /**
     * Builds scheduler settings with one PriorityConfig for each of three priorities. All three
     * use the same 86400000 second argument. Only VERY_LOW has a flag: it requires DEVICE_IDLE.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            default:
                TimeSource timeSource = new TimeSource(5);
                HashMap backends = new HashMap();
                Set set = Collections.EMPTY_SET;
                if (set != null) {
                    PriorityConfig defaultConfig = new PriorityConfig(30000L, 86400000L, set);
                    backends.put(Priority.DEFAULT, defaultConfig);
                    if (set != null) {
                        PriorityConfig highestConfig = new PriorityConfig(1000L, 86400000L, set);
                        backends.put(Priority.HIGHEST, highestConfig);
                        if (set != null) {
                            SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.DEVICE_IDLE};
                            Set set2 = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
                            if (set2 != null) {
                                PriorityConfig veryLowConfig = new PriorityConfig(86400000L, 86400000L, set2);
                                backends.put(Priority.VERY_LOW, veryLowConfig);
                                // Every Priority constant must have an entry. If the enum has more
                                // constants than the three put here, an error is reported and null
                                // is returned instead of settings.
                                if (backends.keySet().size() < Priority.values().length) {
                                    Diagnostics.reportError("Not all priorities have been configured");
                                    return null;
                                }
                                new HashMap();
                                return new SchedulerSettings(timeSource, backends);
                            }
                            NullChecks.fail("Null flags");
                            return null;
                        }
                        NullChecks.fail("Null flags");
                        return null;
                    }
                    NullChecks.fail("Null flags");
                    return null;
                }
                NullChecks.fail("Null flags");
                return null;
        }
    }

    @Override
    public Object createDigest() {
        switch (this.kind) {
            default:
                try {
                    // Each call wraps a new SHA-256 digest. Java SE platforms must support
                    // SHA-256, so the catch branch reports the error and returns null only where
                    // that algorithm is absent.
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    ErrorUtils.report(e);
                    return null;
                }
        }
    }

    /**
     * The cast acts only as a type check: a loadable that is not a SegmentLoadable throws
     * ClassCastException. Nothing else happens on cancel.
     */
    @Override
    public void onLoadCanceled(Loadable2 loadable, long j, long j2, boolean z) {
        switch (this.kind) {
            default:
                SegmentLoadable segmentLoadable = (SegmentLoadable) loadable;
        }
    }

    /**
     * Always false, matching createParser, which refuses every format.
     */
    @Override
    public boolean supportsFormat(DecoderFactory decoderFactory) {
        switch (this.kind) {
            default:
                return false;
        }
    }

    /**
     * True only for instances of StyledText; other CharSequence types, and null, give false.
     */
    public boolean isStyledText(CharSequence charSequence) {
        switch (this.kind) {
            default:
                return charSequence instanceof StyledText;
        }
    }

    // Collapses repeated runs of frames, keeping a bounded number of repetitions.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // The map records the latest index at which each frame was seen; tmp collects the frames
        // that are kept.
        HashMap hashMap = new HashMap();
        StackTraceElement[] tmp = new StackTraceElement[stackTraceElementArr.length];
        int i = 0;
        // j counts how many times the current cycle has been copied, starting at 1 for its first
        // occurrence.
        int j = 1;
        int next;
        for (int i2 = 0; i2 < stackTraceElementArr.length; i2 = next + 1) {
            StackTraceElement e = stackTraceElementArr[i2];
            // A frame seen before marks a possible repeat whose cycle length is the distance back
            // to that earlier index.
            Integer prevPos = (Integer) hashMap.get(e);
            repeat: {
                if (prevPos != null) {
                    int len = i2 - prevPos.intValue();
                    // A candidate cycle is tested only when a whole copy of it still fits before
                    // the end of the trace.
                    if (i2 + len <= stackTraceElementArr.length) {
                        int k = 0;
                        while (true) {
                            if (k >= len) {
                                int cnt = i2 - prevPos.intValue();
                                // Repeats are copied until j reaches 10, so a cycle keeps at most
                                // ten occurrences. Fifteen identical frames A in a row are cut to
                                // ten.
                                if (j < 10) {
                                    System.arraycopy(stackTraceElementArr, i2, tmp, i, cnt);
                                    i += cnt;
                                    j++;
                                }
                                // Repeats beyond the limit are skipped as a block, and the loop
                                // resumes after the matched copy.
                                next = i2 + cnt - 1;
                                break repeat;
                            } else if (!stackTraceElementArr[prevPos.intValue() + k].equals(stackTraceElementArr[i2 + k])) {
                                break;
                            } else {
                                k++;
                            }
                        }
                    }
                }
                // A frame that starts no full repeat is copied as-is and resets the repeat count.
                tmp[i] = stackTraceElementArr[i2];
                i++;
                j = 1;
                next = i2;
            }
            // Only the index where this step began is stored; frames skipped inside a matched
            // cycle are not recorded.
            hashMap.put(e, Integer.valueOf(i2));
        }
        StackTraceElement[] ret = new StackTraceElement[i];
        System.arraycopy(tmp, 0, ret, 0, i);
        // Returns the input array itself when nothing was dropped. Otherwise it returns a shorter
        // copy.
        return i < stackTraceElementArr.length ? ret : stackTraceElementArr;
    }

    /**
     * As in onLoadCanceled, the cast is the only effect.
     */
    @Override
    public void onLoadCompleted(Loadable2 loadable, long j, long j2) {
        switch (this.kind) {
            default:
                SegmentLoadable segmentLoadable = (SegmentLoadable) loadable;
        }
    }

    /**
     * Slides the indicator drawable between the bounds of two tabs. Fraction f 0 gives the first
     * tab's edges and 1 the second's; top and bottom are left as they are.
     */
    public void animateIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        switch (this.kind) {
            default:
                RectF left = tabIndicatorBounds(tabLayout, view);
                RectF right = tabIndicatorBounds(tabLayout, view2);
                int startLeft = (int) left.left;
                int endLeft = (int) right.left;
                LinearInterpolator interpolator = AnimationUtils2.LINEAR_INTERPOLATOR;
                // Each edge is interpolated on its own. With a start left of 100, an end left of
                // 300 and f 0.25, the new left is 150.
                int newLeft = Math.round((endLeft - startLeft) * f) + startLeft;
                int top = drawable.getBounds().top;
                int startRight = (int) left.right;
                drawable.setBounds(newLeft, top, Math.round(f * ((int) right.right - startRight)) + startRight, drawable.getBounds().bottom);
        }

    }

    /**
     * Wraps the registry's loader for Uri to ParcelFileDescriptor in a UriLoaderFactory of kind 0.
     */
    @Override
    public ItemViewFactory build(ModelLoaderRegistry registry) {
        switch (this.kind) {
            default:
                return new UriLoaderFactory(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
        }

    }

    /**
     * Throws for any factory, so callers must check supportsFormat first.
     */
    @Override
    public SubtitleDecoder createParser(DecoderFactory decoderFactory) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
        }
    }

    @Override
}
