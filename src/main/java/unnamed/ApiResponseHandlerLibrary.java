/*
 * Holds small unrelated callbacks whose behaviour in reset, createSlot, attach and apply is picked
 * by the type field, which the two constructors set to 15 or 7. Networking helpers turn a header
 * map into HttpHeader entries, move an allocation onto an eligible pooled task, and run a plain
 * GET over HttpURLConnection whose response keeps the connection open only when a body follows.
 * apply either compares a two-element array or parses a JSON string with Gson, returning the
 * parsed object when its code is "1" and raising ResponseException for any other code. Other
 * methods list codecs, trim stack traces, copy an animated drawable's bytes and open or close file
 * streams.
 */
package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The library lambdas that R8 had merged into ApiResponseHandler, split out when ApiResponseHandler was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ApiResponseHandlerLibrary {
    /**
     * Chooses the branch in reset, createSlot, attach and apply: 1 makes the first three throw
     * UnsupportedOperationException, any other value makes reset and attach do nothing and
     * createSlot return a NoOpTrackOutput, and in apply 7 compares a pair while an unmatched value
     * such as 15 falls to the default UserProfile parse.
     */
    private final int type;

    private void onRelease(SeekMap seekMap) {
    }

    private void noOp() {
    }

    /**
     * Emits one HttpHeader per value rather than per name, so {"Set-Cookie": [a, b]} gives two
     * entries; map.size() only sizes the list at the start.
     */
    public static ArrayList toHeaderList(Map map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // HttpURLConnection files its status line under a null key, so that entry is left out
            // of the header list.
            if (entry.getKey() != null) {
                for (String str : (List<String>) entry.getValue()) {
                    arrayList.add(new HttpHeader((String) entry.getKey(), str));
                }
            }
        }
        return arrayList;
    }

    /**
     * Looks for a pooled task other than the allocation's current one that accepts the address and
     * has a multiplexer; when it finds one, it moves the allocation's single reference there and
     * returns the socket released from the old task, otherwise null.
     */
    public static Socket reuseSocket(ScheduledTaskQueue scheduledTaskQueue, ConnectionAddress address, AllocationHandle allocation) {
        Iterator it = scheduledTaskQueue.tasks.iterator();
        while (it.hasNext()) {
            ScheduledTask scheduledTask = (ScheduledTask) it.next();
            if (scheduledTask.isEligible(address, null) && scheduledTask.multiplexer != null && scheduledTask != allocation.currentTask()) {
                // A move is made only when no exchange is running and this allocation is its
                // task's sole reference; otherwise Checks.fail runs and the loop stops.
                if (allocation.activeExchange == null && allocation.scheduledTask.references.size() == 1) {
                    Reference reference = (Reference) allocation.scheduledTask.references.get(0);
                    // Releasing comes before reassigning scheduledTask, so the release works on
                    // the old task and the returned socket belongs to it.
                    Socket socket = allocation.releaseAndGetSocket(true, false, false);
                    allocation.scheduledTask = scheduledTask;
                    scheduledTask.references.add(reference);
                    return socket;
                }
                Checks.fail();
                break;
            }
        }
        return null;
    }

    /**
     * Attaches an allocation that holds no task to the first task eligible for the address and
     * routes, marking it reusedFromPool and registering an AllocationReference tagged with
     * callTag; if the allocation already holds a task, Checks.fail runs instead.
     */
    public static void acquireConnection(ScheduledTaskQueue scheduledTaskQueue, ConnectionAddress address, AllocationHandle allocation, RouteList routes) {
        Iterator it = scheduledTaskQueue.tasks.iterator();
        while (it.hasNext()) {
            ScheduledTask scheduledTask = (ScheduledTask) it.next();
            if (scheduledTask.isEligible(address, routes)) {
                if (allocation.scheduledTask == null) {
                    allocation.scheduledTask = scheduledTask;
                    allocation.reusedFromPool = true;
                    scheduledTask.references.add(new AllocationReference(allocation, allocation.callTag));
                    return;
                } else {
                    Checks.fail();
                    break;
                }
            }
        }
    }
    public BuildResult build() {
        return new BuildResult();
    }

    @Override
    public void cancel() {
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public String getKey() {
        return null;
    }

    /**
     * Hands the task's String result to the Crashlytics component; every exception, including the
     * one thrown below when the component is absent, is caught and dropped.
     */
    @Override
    public void onComplete(Task2 task) {
        try {
                AnalyticsHelper analytics = AnalyticsHelper.getInstance();
                analytics.ensureAvailable();
                CrashlyticsComponent crashlytics = (CrashlyticsComponent) analytics.components.lookup(CrashlyticsComponent.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.handleResult((String) task.getResult());
            HamiVideoPlayer hamiVideoPlayer = com.galvonex.hamivideo.HamiApi.player;
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onEvent(long j, String str) {
    }

    @Override
    public SourceFactory createFactory() {
        return new SimpleSourceFactory(false);
    }

    @Override
    public void prepare() {
    }

    @Override
    public void reset() {
        switch (this.type) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    /**
     * A failed task is only logged with its exception; the result is null either way.
     */
    @Override
    public Object then(Task2 task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * Request headers come from map; request.retryPolicy.timeoutMs serves as both connect and read
     * timeout, caching is off, and the method is always GET.
     */
    public CodedFieldWriter fetchUrl(HttpRequestSpec request, Map map) throws IOException {
        HttpURLConnection httpURLConnection;
        boolean connectionHandled;
        CodedFieldWriter user;
        String str = request.url;
        HashMap hashMap = new HashMap();
        hashMap.putAll(map);
        // Putting an empty map adds no headers, so the request carries exactly the entries of map.
        hashMap.putAll(Collections.EMPTY_MAP);
        URL url = new URL(str);
        httpURLConnection = (HttpURLConnection) url.openConnection();
        // Redirect following copies the process-wide HttpURLConnection default rather than
        // choosing per request.
        httpURLConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        int i = request.retryPolicy.timeoutMs;
        httpURLConnection.setConnectTimeout(i);
        httpURLConnection.setReadTimeout(i);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        if ("https".equals(url.getProtocol())) {
        }
        // Set once the connection is either handed to the caller's stream or already closed here
        connectionHandled = false;
        try {
            for (String header : (Set<String>) hashMap.keySet()) {
                httpURLConnection.setRequestProperty(header, (String) hashMap.get(header));
            }
            httpURLConnection.setRequestMethod("GET");
            int responseCode = httpURLConnection.getResponseCode();
            // getResponseCode gives -1 when the reply is not valid HTTP, which is reported as an
            // IOException, and the finally block then disconnects.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            } else if ((100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                connectionHandled = true;
                // The connection goes into the ConnectionInputStream the caller reads, so
                // connectionHandled keeps the finally block from disconnecting it.
                user = new CodedFieldWriter(responseCode, toHeaderList(httpURLConnection.getHeaderFields()), httpURLConnection.getContentLength(), new ConnectionInputStream(httpURLConnection));
                return user;
            } else {
                // With no body, the length is -1, the stream is null and the connection is closed
                // before returning.
                user = new CodedFieldWriter(responseCode, toHeaderList(httpURLConnection.getHeaderFields()), -1, null);
                connectionHandled = true;
                httpURLConnection.disconnect();
                return user;
            }
        } finally {
            // Any exception before a result is built, such as one from setRequestMethod or
            // getResponseCode, leaves connectionHandled false, so the connection is closed here.
            if (!connectionHandled) {
                httpURLConnection.disconnect();
            }
        }
    }

    @Override
    public boolean supportsCodec(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    // Keeps the first and the last 512 frames of an overly long stack trace
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Traces of 1024 frames or fewer come back as the same array; only longer ones are copied.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, trimmed, 0, 512);
        // The tail starts at length - 512: with 3000 frames, indices 0 to 511 and 2488 to 2999
        // fill the 1024 slots.
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public TrackOutput createSlot(int id, int kind) {
        switch (this.type) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return new NoOpTrackOutput();
        }
    }

    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void write(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Resource transform(Resource resource, OptionsKey optionsKey) {
        // Reads the bytes of the drawable's decoder through a read-only view, so the drawable's
        // own buffer position is not moved.
        ByteBuffer asReadOnlyBuffer = ((AnimatedDrawable) resource.get()).state.loader.decoder.data.asReadOnlyBuffer();
        AtomicReference atomicReference = ByteBufferHelper.tempBufferRef;
        VarIntReader varIntReader = null;
        // The backing array is wrapped directly only when the buffer is writable and array-backed;
        // every other buffer is copied below.
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            byte[] array = asReadOnlyBuffer.array();
            int arrayOffset = asReadOnlyBuffer.arrayOffset();
            varIntReader = new VarIntReader(array, arrayOffset, asReadOnlyBuffer.limit());
        }
        byte[] bytes;
        // Copies from position 0 up to the limit, so a view with limit 4096 yields a 4096-byte
        // array no matter what the current position is.
        if (varIntReader == null || varIntReader.state != 0 || varIntReader.length != varIntReader.buffer.length) {
            // Copy the whole buffer when its backing array cannot be used directly
            ByteBuffer copySource = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        } else {
            // Here the result shares the buffer's backing array instead of copying it.
            bytes = asReadOnlyBuffer.array();
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public void attach(SeekMap seekMap) {
        switch (this.type) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public Object createList() {
        return new ArrayList();
    }

    @Override
    public boolean isSecurePlayback(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only when both match: feature "secure-playback" and mime type "video/avc"; any
        // other pair, such as "tunneled-playback" with "video/avc", gives false.
        if (!"secure-playback".equals(str) || !"video/avc".equals(str2)) {
            return false;
        }
        return true;
    }

    @Override
    public Object readFile(File file) throws FileNotFoundException {
        // The caller owns the returned stream; write closes such a stream when handed one.
        return new FileInputStream(file);
    }

    @Override
    public void recycle(Object obj) {
        // Ignores the recycled object and lets HamiActivity continue loading.
        HamiActivity.continueLoad();
    }

    /**
     * Both arguments are ignored; only the type is recorded.
     */
    public ApiResponseHandlerLibrary(com.bumptech.glide.manager.a aVar, androidx.fragment.app.q qVar) {
        this.type = 15;
    }

    public ApiResponseHandlerLibrary(ContentListParser contentListParser) {
        this.type = 7;
    }

    @Override
    public Object apply(Object obj) {
        try {
            Object response = null;
            switch (this.type) {
                case 7:
                    Object[] pair = (Object[]) obj;
                    if (pair.length == 2) {
                        Object first = pair[0];
                        // Gives TRUE when the second element equals the first; a null second
                        // element throws NullPointerException, which the outer catch rethrows.
                        response = Boolean.valueOf(pair[1].equals(first));
                    } else {
                        // An array of any other size goes to throwIllegalArgumentWithIndex with
                        // its length; if that returns, the result is null.
                        MultiTypeHandler.throwIllegalArgumentWithIndex(pair.length, "Array of size 2 expected but got ");
                    }
                    return response;
                default:
                    try {
                        // Default branch: parses a UserProfile, returning it for code "1", giving
                        // a null parse "Server no response", and raising ResponseException for
                        // other codes, with the action list when the code contains "-010".
                        response = (UserProfile) new Gson().fromJson((String) obj, UserProfile.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((UserProfile) response).getCode())) {
                            return response;
                        } else {
                            if (((UserProfile) response).getCode().contains("-010")) {
                                throw new ResponseException(((UserProfile) response).getCode(), ((UserProfile) response).getMessage(), ((UserProfile) response).getActionList());
                            }
                            throw new ResponseException(((UserProfile) response).getCode(), ((UserProfile) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        // A parse failure is printed and rethrown to the caller.
                        e.printStackTrace();
                        // The JsonSyntaxException goes back to the caller unchanged, since the
                        // outer catch rethrows it as it is.
                        throw e;
                    }
                case 24:
                    try {
                        // Unlike the default branch, a JSON syntax error here returns response,
                        // which is still null because fromJson threw before the assignment.
                        response = new Gson().fromJson((String) obj, LoginSession.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((LoginSession) response).getCode())) {
                            return response;
                        } else {
                            throw new ResponseException(((LoginSession) response).getCode(), ((LoginSession) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return response;
                    }
                case 25:
                    try {
                        // Error codes are checked in this order: "00000-997" and codes in
                        // REDIRECT_ERROR carry the code as their message, codes containing "-010"
                        // add the action list, and all others carry the server message.
                        response = new Gson().fromJson((String) obj, RecommendResponse.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if (!"1".equals(((RecommendResponse) response).getCode())) {
                            if ("00000-997".equals(((RecommendResponse) response).getCode())) {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getCode());
                            } else if (ErrorCodes.REDIRECT_ERROR.contains(((RecommendResponse) response).getCode())) {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getCode());
                            } else if (((RecommendResponse) response).getCode().contains("-010")) {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getMessage(), ((RecommendResponse) response).getActionList());
                            } else {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    // Success returns only the recommend list, not the response object. A parse
                    // failure is rethrown above.
                    return response != null ? ((RecommendResponse) response).getrecommendList() : null;
                case 26:
                    try {
                        // Same handling as LoginSession: code "1" returns the OttResponse, other
                        // codes throw, and malformed JSON returns null.
                        response = new Gson().fromJson((String) obj, OttResponse.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((OttResponse) response).getCode())) {
                            return response;
                        } else {
                            throw new ResponseException(((OttResponse) response).getCode(), ((OttResponse) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return response;
                    }
                case 27:
                    try {
                        response = (SessionCheckResponse) new Gson().fromJson((String) obj, SessionCheckResponse.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((SessionCheckResponse) response).getCode())) {
                            return response;
                        } else {
                            // "-003" is tested before SESSION_ERROR, so a code that matches both
                            // is reported with "-003" as its message.
                            if (((SessionCheckResponse) response).getCode().contains("-003")) {
                                throw new ResponseException(((SessionCheckResponse) response).getCode(), "-003");
                            } else if (ErrorCodes.SESSION_ERROR.contains(((SessionCheckResponse) response).getCode())) {
                                throw new ResponseException(((SessionCheckResponse) response).getCode(), ((SessionCheckResponse) response).getCode());
                            } else {
                                throw new ResponseException(((SessionCheckResponse) response).getCode(), ((SessionCheckResponse) response).getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return response;
                    }
                case 28:
                    try {
                        // Same as the branch for 26, except that codes containing "-010" also
                        // carry the action list.
                        response = new Gson().fromJson((String) obj, OttResponse.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((OttResponse) response).getCode())) {
                            return response;
                        } else {
                            if (((OttResponse) response).getCode().contains("-010")) {
                                throw new ResponseException(((OttResponse) response).getCode(), ((OttResponse) response).getMessage(), ((OttResponse) response).getActionList());
                            }
                            throw new ResponseException(((OttResponse) response).getCode(), ((OttResponse) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return response;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, ResponseException included, leaves apply unchanged through
            // sneakyThrow, so apply needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast is never checked and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
