/*
 * Owns a dedicated sender thread and a Handler on its looper; the thread is started in the
 * constructor so its looper exists when the handler is created. close posts a DelayedAction for
 * that thread to the handler and then waits for the thread to end.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.Closeable;
import java.io.OutputStream;

public final class RtspMessageSender implements Closeable
{
    public final Handler handler;
    public final OutputStream outputStream;
    public final HandlerThread handlerThread;
    
    public RtspMessageSender(final RtspMessageChannel channel, final OutputStream outputStream) {
        this.outputStream = outputStream;
        (this.handlerThread = new HandlerThread("ExoPlayer:RtspMessageChannel:Sender")).start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }
    
    @Override
    public final void close() {
        final Thread handlerThread = this.handlerThread;
        this.handler.post(new DelayedAction(handlerThread, 15));
        try {
            // If this wait is interrupted, the sender thread is interrupted instead of being
            // waited for any longer.
            handlerThread.join();
        }
        catch (InterruptedException ex) {
            handlerThread.interrupt();
        }
    }
}
