/*
 * Runs one download or removal task on its own thread, retrying failed downloads after a growing
 * pause. It reports to a Handler with message 11 when the length changes and message 10 when the
 * thread ends, leaving any final failure in finalException. cancel may be called from another
 * thread; the volatile flag and handler make the change visible to the loop.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;

public final class DownloadThread extends Thread {
    public final TaskHandle taskHandle;
    public final TimedValues progress;
    public final boolean isRemove;
    public final int maxRetryCount;
    public volatile DownloadHandler handler;
    public volatile boolean canceled;
    public Exception finalException;
    /**
     * -1 means no length has been reported yet, so the first onProgress call with any other length
     * sends message 11.
     */
    public long length = -1;
    public final DownloadRequest request;

    public DownloadThread(DownloadRequest request, TaskHandle taskHandle, TimedValues progress, boolean isRemove, int maxRetryCount, DownloadHandler handler) {
        this.request = request;
        this.taskHandle = taskHandle;
        this.progress = progress;
        this.isRemove = isRemove;
        this.maxRetryCount = maxRetryCount;
        this.handler = handler;
    }

    /**
     * Passing true clears the handler so that no further messages are sent, even after an earlier
     * cancel. The cancel and the interrupt run only on the first call.
     */
    public final void cancel(boolean releaseHandler) {
        if (releaseHandler) {
            this.handler = null;
        }
        if (!this.canceled) {
            this.canceled = true;
            this.taskHandle.cancel();
            interrupt();
        }
    }

    public final void onProgress(long length, long bytesDownloaded, float percentDownloaded) {
        TimedValues values = this.progress;
        values.bytesDownloaded = bytesDownloaded;
        values.percentDownloaded = percentDownloaded;
        if (length != this.length) {
            this.length = length;
            // The volatile handler is read once into a local, so a concurrent cancel(true) cannot
            // clear it between the check and the send. For a length of 5,000,000,000, the message
            // arguments are 1 and 705032704.
            Handler handler = this.handler;
            if (handler != null) {
                // Message 11 carries the new length split into its high and low 32 bits.
                handler.obtainMessage(11, (int) (length >> 32), (int) length, this).sendToTarget();
            }
        }
    }

    @Override
    public final void run() {
        try {
            if (this.isRemove) {
                this.taskHandle.remove();
            } else {
                long lastBytesDownloaded = -1;
                int errorCount = 0;
                while (!this.canceled) {
                    try {
                        this.taskHandle.enqueue(this);
                        break;
                    } catch (IOException e) {
                        if (!this.canceled) {
                            // Progress since the last failure resets the retry count.
                            long bytesDownloaded = this.progress.bytesDownloaded;
                            if (bytesDownloaded != lastBytesDownloaded) {
                                lastBytesDownloaded = bytesDownloaded;
                                errorCount = 0;
                            }
                            // The pause is the previous error count in seconds, capped at 5. With
                            // maxRetryCount 3, consecutive failures without progress wait 0, 1 and
                            // 2 seconds, and the fourth failure is rethrown into finalException.
                            // With maxRetryCount 0, the first failure is rethrown.
                            int nextErrorCount = errorCount + 1;
                            if (nextErrorCount <= this.maxRetryCount) {
                                Thread.sleep(Math.min(errorCount * 1000, 5000));
                                errorCount = nextErrorCount;
                            } else {
                                throw e;
                            }
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag; an interrupted sleep leaves finalException null.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            this.finalException = e;
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.obtainMessage(10, this).sendToTarget();
        }
    }
}
