/*
 * Several unrelated roles share one class, and kind, object and flag hold whatever state the
 * chosen role needs: a builder of a SparseBooleanArray of int codes, a comma-separated code
 * appender over a StringBuilder, a text direction check, a resource releaser that can defer to a
 * main-thread Handler, a billing event logger, a factory for a GASS clearcut logger, and an upload
 * starter for an HTTP connection. Each method casts object to the type its role expects, so
 * calling a method meant for another role fails with ClassCastException. Among the methods, kind
 * changes behaviour only in the int constructor and in toString.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.pal.zzhg;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;

public final class ClearcutLogger implements CodeAppender, Loadable {
    public int kind;
    /**
     * Role-specific payload; each method casts it to the type its role expects, such as a Handler,
     * a SparseBooleanArray, a StringBuilder or an OutputChannelHolder.
     */
    public Object object;
    /**
     * Role-specific switch: "already built" for the code builder, "next code is first" for
     * appendCode, the reentrancy guard in runSafely, "initialization failed" for billing logging,
     * and the post-read choice in startReading.
     */
    public boolean flag;

    /**
     * Only kind 6 gets a main-looper Handler (used by runSafely); every other kind gets an empty
     * SparseBooleanArray for recordCode and build.
     */
    public ClearcutLogger(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                object = new Handler(Looper.getMainLooper(), new MainThreadCallback());
                return;
            default:
                object = new SparseBooleanArray();
                return;
        }
    }

    /**
     * Leaves object null and flag false, so isRtlText on such an instance returns false without
     * scanning.
     */
    public ClearcutLogger(int kind, boolean unusedFlag) {
        this.kind = kind;
    }

    public ClearcutLogger(MultiFactory obj, boolean flag) {
        this.kind = 7;
        object = obj;
        this.flag = flag;
    }

    /**
     * Sets flag to true so that the first appendCode call adds no leading separator.
     */
    public ClearcutLogger(Object object, int data) {
        this.kind = data;
        this.object = object;
        flag = true;
    }

    public ClearcutLogger(int data, Object obj, boolean flag) {
        this.kind = data;
        object = obj;
        this.flag = flag;
    }

    /**
     * Creates a new instance of ClearcutLogger, falling back to a local logger
     * when the dynamite module cannot be loaded.
     */
    public static ClearcutLogger createClearcutLogger(Context context) {
        try {
            GassClearcut clearcut;
            try {
                DynamiteModuleLoader loader = DynamiteModuleLoader.load(context, DynamiteModuleLoader.versionPolicy, "com.google.android.gms.ads.dynamite");
                IBinder binder = loader.instantiate("com.google.android.gms.gass.internal.clearcut.GassDynamiteClearcutLogger");
                // A null binder leaves clearcut null, so the initialize call below throws
                // NullPointerException, which the outer catch turns into the stub fallback.
                if (binder == null) {
                    clearcut = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
                    // queryLocalInterface returns the implementation itself when it lives in this
                    // process; otherwise calls go through a binder proxy.
                    if (localInterface instanceof GassClearcut) {
                        clearcut = (GassClearcut) localInterface;
                    } else {
                        clearcut = new GassClearcutProxy(binder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut", 4);
                    }
                }
            } catch (Exception e) {
                // Wrapping every loading failure in zzhg lets the outer multi-catch treat it like
                // the RemoteException and SecurityException cases.
                throw new zzhg(e);
            }
            clearcut.initialize(new WrappedObject(context));
            Log.i("GASS", "GassClearcutLogger Initialized.");
            return new ClearcutLogger(clearcut, 10);
        } catch (zzhg | RemoteException | NullPointerException | SecurityException e) {
            // Any load, initialization or binder failure falls back to a local stub, so callers
            // always get a logger and never see the exception.
            Log.d("GASS", "Cannot dynamite load clearcut");
            GassClearcutStub stub = new GassClearcutStub("com.google.android.gms.gass.internal.clearcut.IGassClearcut", 3);
            return new ClearcutLogger(stub, 10);
        }
    }

    public void recordCode(int code) {
        // Codes may only be added before build; a later call fails the state check.
        Assertions.checkState(!flag);
        ((SparseBooleanArray) object).append(code, true);
    }

    @Override
    public void appendCode(CodeSource source, int code) {
        StringBuilder sb2 = (StringBuilder) object;
        // flag marks the next code as the first one, so codes 3 then 5 produce "3, 5" with no
        // leading separator.
        if (flag) {
            flag = false;
        } else {
            sb2.append(", ");
        }
        sb2.append(code);
    }

    public SparseBooleanArrayWrapper build() {
        // build may run only once; it then sets flag, which also blocks further recordCode calls.
        Assertions.checkState(!flag);
        flag = true;
        return new SparseBooleanArrayWrapper((SparseBooleanArray) object);
    }

    public boolean isBusy() {
        return flag;
    }

    public boolean isRtlText(CharSequence charSequence, int i) {
        // i is the number of leading characters to scan and must not exceed the text length.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            ArgChecks.invalidArgument();
            return false;
        }
        if (object == null) {
            return isBusy();
        }
        // 0: right-to-left, 1: left-to-right, 2: not yet known
        int result = 2;
        // The scan stops at the first character that settles the direction; neutral characters
        // reset result to 2 and the scan goes on.
        for (int index = 0; index < i && result == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            // Directionality values follow Character constants: 0 is left-to-right, 1 and 2 are
            // right-to-left, 14 and 15 are the left-to-right embedding and override marks, and 16
            // and 17 the right-to-left ones.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    default:
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        // A right-to-left result returns true and a left-to-right result returns false; if nothing
        // decided, flag is the default answer.
        if (result != 0) {
            return result != 1 ? isBusy() : false;
        }
        return true;
    }

    public synchronized void runSafely(Resource resource, boolean z) {
        // flag guards against reentrant release: a release that arrives during another release, or
        // any call with z true, is posted to the Handler as message 1 instead of being run inline.
        if (!flag && !z) {
            flag = true;
            resource.release();
            flag = false;
        } else {
            ((Handler) object).obtainMessage(1, resource).sendToTarget();
        }
    }

    public void logBillingEvent(com.google.android.gms.internal.play_billing.a0 event) {
        // flag set here means billing logger setup failed, so events are dropped with a log line.
        if (flag) {
            com.google.android.gms.internal.play_billing.a.i("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Any failure while scheduling the transport event is caught and only logged, so logging
        // never throws to the caller.
        try {
            ((RequestBuilder) object).schedule(new TransportEvent(event, Priority.DEFAULT), new ThrowHelper(18));
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.a.i("BillingLogger", "logging failed.");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                String str = (String) object;
                boolean z = flag;
                int length = String.valueOf(str).length();
                // Capacity 7 covers the two braces plus the five characters of "false", so "ab"
                // with true gives "{ab}true".
                StringBuilder sb = new StringBuilder(length + 7);
                sb.append("{");
                sb.append(str);
                sb.append("}");
                sb.append(z);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override // unnamed.Loadable
    public void startReading() throws IOException {
        OutputChannelHolder outputChannelHolder = (OutputChannelHolder) object;
        // flag chooses whether reading starts through a posted task (true) or synchronously on
        // this thread (false).
        boolean postRead = flag;
        UploadBody uploadBody = outputChannelHolder.uploadBody;
        long length = uploadBody.dataProvider.getLength();
        outputChannelHolder.contentLength = length;
        // An empty body skips reading: the output channel is closed at most once, guarded by
        // compareAndSet, then the connection moves to state 13 and headers are fetched.
        if (length == 0) {
            if (outputChannelHolder.outputChannel != null && outputChannelHolder.closed.compareAndSet(false, true)) {
                outputChannelHolder.outputChannel.close();
            }
            HttpConnection httpConnection = outputChannelHolder.connection;
            httpConnection.state = 13;
            DispatchHolder dispatchHolder = new DispatchHolder(httpConnection, 19);
            httpConnection.post(new ConnectionRunnable(httpConnection, dispatchHolder, 0), "fireGetHeaders");
            return;
        }
        // The buffer is one byte larger than a known small body so that a read can reach end of
        // stream; a length of 100 gives a 101-byte buffer, and an unknown (negative) or large
        // length gives 8192.
        if (length <= 0 || length >= 8192) {
            outputChannelHolder.buffer = ByteBuffer.allocateDirect(8192);
        } else {
            outputChannelHolder.buffer = ByteBuffer.allocateDirect(((int) length) + 1);
        }
        long contentLength = outputChannelHolder.contentLength;
        HttpURLConnection httpURLConnection = outputChannelHolder.urlConnection;
        // A known positive length uses fixed-length streaming; an unknown length falls back to
        // 8192-byte chunks.
        if (contentLength > 0) {
            httpURLConnection.setFixedLengthStreamingMode(contentLength);
        } else {
            httpURLConnection.setChunkedStreamingMode(8192);
        }
        if (postRead) {
            TaskDispatcher3 taskDispatcher3 = new TaskDispatcher3(outputChannelHolder, 18);
            outputChannelHolder.post(new ConnectionRunnable(outputChannelHolder.connection, taskDispatcher3, 0), "startRead");
        } else {
            // readState is set to 1 before startRead so that callbacks arriving during the call
            // see reading in progress.
            outputChannelHolder.readState.set(1);
            uploadBody.startRead(outputChannelHolder);
        }
    }
}
