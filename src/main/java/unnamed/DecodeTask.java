/*
 * A Runnable with two jobs, chosen by the constructor used. Kind 0 passes a category event and its
 * result and error sinks to the presenter's loader. Kind 1 prepares a DRM session on the current
 * thread's Looper, hands it a mode and byte buffer, and reports the result through a ByteCallback.
 */
package unnamed;

import android.os.Looper;
import android.util.Pair;

import java.util.Objects;

public final class DecodeTask implements Runnable {

    public final int kind;
    public final Object payload;
    public final Object callback;
    public final Object extra;
    public final int mode;
    public final Object owner;

    public DecodeTask(PresenterHolder presenterHolder,
                      Pair<Integer, ChannelEntry> categoryEvent,
                      ResultSink onPass,
                      ErrorSink onFail,
                      int source) {
        this.kind = 0;
        this.owner = presenterHolder;
        this.payload = categoryEvent;
        this.callback = onPass;
        this.extra = onFail;
        this.mode = source;
    }

    public DecodeTask(gf1 helper,
                      int mode,
                      byte[] buffer,
                      ByteCallback byteCallback,
                      DecoderFactory decoderFactory) {
        this.kind = 1;
        this.owner = helper;
        this.mode = mode;
        this.payload = buffer;
        this.callback = byteCallback;
        this.extra = decoderFactory;
    }
    @Override
    public final void run() {
        // Only kind 0 is matched here; kind 1 falls to default, where the casts rely on the second
        // constructor's field types.
        switch (kind) {
            case 0:
                final PresenterHolder presenterHolder = (PresenterHolder) this.owner;
                final Pair<Integer, ChannelEntry> pair = (Pair<Integer, ChannelEntry>) this.payload;
                final ResultSink resultSink = (ResultSink) this.callback;
                final ErrorSink errorSink = (ErrorSink) this.extra;
                presenterHolder.loader.source.load(pair.first, pair.second, resultSink, errorSink, this.mode);
                break;
            default:
                final gf1 helper = (gf1) this.owner;
                final byte[] buffer = (byte[]) this.payload;
                final ByteCallback byteCallback = (ByteCallback) this.callback;
                final DecoderFactory decoderFactory = (DecoderFactory) this.extra;
                y40 drmSession = helper.b;
                Throwable failure;
                try {
                    // The thread must have a Looper; without one, requireNonNull throws and the
                    // failure goes to onFailure without releasing the session.
                    Looper looper = Looper.myLooper();
                    Objects.requireNonNull(looper);
                    drmSession.d(looper, PlayerIdHolder.DEFAULT);
                    drmSession.c();
                } catch (Throwable th) {
                    byteCallback.onFailure(th);
                    return;
                }
                // Failures after preparing release the session before reporting
                try {
                    mw0.n(drmSession.m.isEmpty());
                    // Modes 1 and 3 require a buffer, so a null buffer there fails and leads to
                    // release; other modes accept null.
                    if(this.mode == 3 || mode == 1)
                        Objects.requireNonNull(buffer);
                    // Mode and buffer must be set on the session before a(...) is called with
                    // helper.e and the factory.
                    drmSession.v = this.mode;
                    drmSession.w = buffer;
                    DownloadResult result = drmSession.a(helper.e, decoderFactory);
                    Objects.requireNonNull(result);
                    byteCallback.onSuccess(result);
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
                // The session is released before the failure is reported. If release itself
                // throws, that exception is reported instead of the original one; otherwise the
                // rethrown original reaches onFailure.
                try {
                    drmSession.release();
                    throw failure;
                } catch (Throwable th) {
                    byteCallback.onFailure(th);
                }
        }
    }
}
