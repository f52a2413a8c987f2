/*
 * Implements several unrelated callback and factory interfaces whose choice in create and apply is
 * driven by the shared taskType field. create picks a view model by type. The Glide pieces build
 * request managers, encode GIF drawables from their raw source bytes, and open files as read-only
 * ParcelFileDescriptors. Other members write log lines to standard output, give a list preference
 * its summary, pass a finished task's result to the crash reporter, and act as an iterator with no
 * chunks. apply parses a JSON answer into a response class chosen by taskType and turns any code
 * other than "1" into a ResponseException.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.EncodeStrategy;
import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.logging.Level;

/**
 * The library lambdas that R8 had merged into TaskDispatcher2, split out when TaskDispatcher2 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaskDispatcher2Library {
    private final void ignoreFirst(Object ignored) {}

    private final void ignoreSecond(Object ignored) {}

    @Override
    public BaseViewModel create(Class modelClass) {
        // Only taskType 6 yields androidx.fragment.app.r, built with true; every other value, 0
        // included, falls to DefaultViewModel.
        switch (this.taskType) {
            case 6:
                return new androidx.fragment.app.r(true);
            default:
                return new DefaultViewModel();
        }
    }

    public void log(Level level, String msg) {
        // Writes to standard output as "[LEVEL] message" rather than to the Android log.
        System.out.println("[" + level + "] " + msg);
    }

    @Override
    public void logThrown(Level level, String msg, Throwable thrown) {
        System.out.println("[" + level + "] " + msg);
        // The stack trace goes to the same stream, straight after the message.
        thrown.printStackTrace(System.out);
    }

    /**
     * Each call returns a new ImageRequests tied to exactly the glide, lifecycle, tree node and
     * context it was given.
     */
    @Override
    public ImageRequestManager build(Glide glide, LifecycleSource lifecycle, RequestTreeNode treeNode, Context context) {
        return new ImageRequests(glide, lifecycle, treeNode, context);
    }
    private static final String GIF_ENCODER_TAG = "GifEncoder";
    @Override
    public boolean encode(Object dataToEncode, File file, OptionsKey options) {
        // The resource holder must wrap a GifImageDrawable; any other content fails the cast with
        // ClassCastException, which the IOException catch does not handle.
        GifImageDrawable gifDrawable = (GifImageDrawable) ((ResourceHolder) dataToEncode).get();
        try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing it out
            // does not move the decoder's buffer or let the write change its bytes.
            BufferUtils.toFile(gifDrawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer(), file);
        } catch (IOException e) {
            // The warning is logged only when the tag is loggable at WARN, but false is returned
            // on every I/O failure either way.
            if (Log.isLoggable(GIF_ENCODER_TAG, Log.WARN)) {
                Log.w(GIF_ENCODER_TAG, "Failed to encode GIF drawable data", e);
            }
            return false;
        }

        return true;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(OptionsKey options) {
        // SOURCE matches encode, which writes the original GIF bytes rather than re-encoded
        // frames.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public CharSequence provideSummary(Preference p) {
        ListPreference ep = (ListPreference) p;
        CharSequence entry;
        entry = ep.getEntry();
        // TextUtils.isEmpty treats both null and "" as empty, so an unselected entry shows the
        // not_set string taken from ep.h instead of a blank summary.
        return TextUtils.isEmpty(entry) ? ep.h.getString(androidx.preference.R.string.not_set) : entry;
    }

    @Override
    public void onComplete(Task2 task) {
        try {
            // A failed or unsuccessful task sets nothing; only a successful result, cast to
            // String, becomes the crash reporter's user id.
            if (task.isSuccessful()) {
                AnalyticsHelper app = AnalyticsHelper.getInstance();
                app.checkNotDeleted();
                CrashReporter crashReporter = (CrashReporter) app.componentRuntime.get(CrashReporter.class);
                if (crashReporter == null) {
                    // A missing component throws here, but the surrounding catch takes any
                    // Exception, so this never leaves onComplete.
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter.setUserId((String) task.getResult());
            }
        } catch (Exception e) {
            ApiState apiState = AppApi.apiState;
        }
    }

    @Override
    public Class getDataClass() {
        // Must stay ParcelFileDescriptor, the type open returns and close casts to.
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // The file is opened read-only. close expects the same ParcelFileDescriptor that this
        // returns.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    /**
     * Leaves the digest unchanged whatever keyBytes and value hold.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}

    @Override
    public Object newInstance() {
        // A fresh entry on every call; nothing is reused here.
        return new PooledEntry();
    }

    @Override
    public long chunkStartTimeUs() {
        // With next always false there is never a current chunk, so both time getters throw rather
        // than return a time.
        throw new NoSuchElementException();
    }

    @Override
    public long chunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        // Reports no chunks at all on the first and every later call.
        return false;
    }

    /**
     * Parses the JSON string by taskType: 24, 26 and 28 give OttResponse, 25 gives StatusResponse,
     * 27 gives SessionCheckResponse, and any other type gives UserProfile2. Code "1" means
     * success, and any other code throws ResponseException. Malformed JSON is printed and null is
     * returned. Outside type 25, a null parse result throws "Server no response".
     */
    @Override
    public Object apply(Object ignored) {
        // ResponseException is rethrown unchecked
        try {
            int currentTask = this.taskType;
            // Type 24 has no "-010" branch, so a failing code here never carries the action list;
            // {"code":"-0101"} gives only code and message.
            if (currentTask == 24) {
                String str = (String) ignored;
                OttResponse ottResponse = null;
                try {
                    ottResponse = (OttResponse) new Gson().fromJson(str, OttResponse.class);

                    if (ottResponse != null) {
                        if (!"1".equals(ottResponse.getCode())) {
                            throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException jsonSyntaxException) {
                    jsonSyntaxException.printStackTrace();
                }

                // The string is built and dropped; the return value is ottResponse, which is null
                // when the JSON was malformed.
                Objects.toString(ottResponse);

                return ottResponse;
            } else if (currentTask == 25) {
                String str2 = (String) ignored;
                StatusResponse statusResponse = null;
                try {
                    statusResponse = (StatusResponse) new Gson().fromJson(str2, StatusResponse.class);
                    // Type 25 has no null check, so a null parse result, as Gson gives for an
                    // empty string, throws NullPointerException here, and that reaches the caller
                    // through the outer catch.
                    statusResponse.toString();
                    if (!"1".equals(statusResponse.getCode())) {
                        throw new ResponseException(statusResponse.getCode(), statusResponse.getMessage());
                    }
                } catch (JsonSyntaxException jsonSyntaxException2) {
                    jsonSyntaxException2.printStackTrace();
                }

                return statusResponse;
            } else if (currentTask == 26) {
                String str3 = (String) ignored;
                OttResponse ottResponse2 = null;
                try {
                    ottResponse2 = (OttResponse) new Gson().fromJson(str3, OttResponse.class);

                    if (ottResponse2 != null) {
                        if (!"1".equals(ottResponse2.getCode())) {
                            // Any code containing "-010" also carries the action list in the
                            // exception.
                            if (ottResponse2.getCode().contains("-010")) {
                                // Worked case: {"code":"E-0101","message":"m"} gives a
                                // ResponseException with code "E-0101", message "m" and the
                                // answer's action list.
                                throw new ResponseException(ottResponse2.getCode(), ottResponse2.getMessage(), ottResponse2.getActionList());
                            }
                            throw new ResponseException(ottResponse2.getCode(), ottResponse2.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException jsonSyntaxException3) {
                    jsonSyntaxException3.printStackTrace();
                }
                return ottResponse2;
            } else if (currentTask == 27) {
                String str4 = (String) ignored;
                SessionCheckResponse sessionResponse = null;
                try {
                    sessionResponse = (SessionCheckResponse) new Gson().fromJson(str4, SessionCheckResponse.class);

                    if (sessionResponse != null) {
                        if (!"1".equals(sessionResponse.getCode())) {
                            // Checked in this order: a code containing "-003" gets "-003" as its
                            // message, and a code in SESSION_ERROR gets the code itself as its
                            // message.
                            if (sessionResponse.getCode().contains("-003")) {
                                // A code such as "X-003" gets message "-003" even if SESSION_ERROR
                                // also holds it, because this test runs first.
                                throw new ResponseException(sessionResponse.getCode(), "-003");
                            }
                            if (ErrorCodes.SESSION_ERROR.contains(sessionResponse.getCode())) {
                                throw new ResponseException(sessionResponse.getCode(), sessionResponse.getCode());
                            }
                            throw new ResponseException(sessionResponse.getCode(), sessionResponse.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException jsonSyntaxException4) {
                    jsonSyntaxException4.printStackTrace();
                }

                return sessionResponse;
            } else if (currentTask == 28) {
                String str5 = (String) ignored;
                OttResponse response5 = null;

                try {
                    response5 = (OttResponse) new Gson().fromJson(str5, OttResponse.class);

                    if (response5 != null) {
                        if (!"1".equals(response5.getCode())) {
                            // Same code handling as type 26, only the JSON text comes from str5.
                            if (response5.getCode().contains("-010")) {
                                throw new ResponseException(response5.getCode(), response5.getMessage(), response5.getActionList());
                            }
                            throw new ResponseException(response5.getCode(), response5.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException jsonSyntaxException5) {
                    jsonSyntaxException5.printStackTrace();
                }

                return response5;
            }

            // Reached for every taskType outside 24 to 28, such as 0 or 29, so those all parse as
            // UserProfile2.
            String str6 = (String) ignored;
            UserProfile2 pr = null;

            try {
                pr = (UserProfile2)new Gson().fromJson(str6, UserProfile2.class);

                if (pr != null) {
                    if (!"1".equals(pr.getCode())) {
                        if (pr.getCode().contains("-010")) {
                            throw new ResponseException(pr.getCode(), pr.getMessage(), pr.getActionList());
                        }
                        throw new ResponseException(pr.getCode(), pr.getMessage());
                    }
                } else {
                    throw new ResponseException("Server no response");
                }
            } catch (JsonSyntaxException jsonSyntaxException6) {
                jsonSyntaxException6.printStackTrace();
            }

            // pr is null only when the JSON was malformed; a null parse of valid input has already
            // thrown "Server no response".
            return pr;
        } catch (Throwable thrown) {
            // Type erasure makes the cast unchecked, so the original throwable, including the
            // checked ResponseException, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static TaskDispatcher2 instance;
}
