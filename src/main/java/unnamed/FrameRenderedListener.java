/*
 * Forwards MediaCodec frame-rendered callbacks to a VideoRenderer. When ReleaseFlags.SDK_INT is 30
 * or more, the renderer handles the timestamp directly; otherwise the timestamp is posted to the
 * renderer's handler at the front of its queue.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int mode;
    public final VideoRenderer owner;

    public FrameRenderedListener(RendererContext context, VideoRenderer sink, int type) {
        this.mode = type;
        this.owner = sink;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        int i = this.mode;
        VideoRenderer videoRenderer = this.owner;
        switch (i) {
            case 0:
                Handler handler = videoRenderer.handler;
                if (ReleaseFlags.SDK_INT >= 30) {
                    videoRenderer.handleFrameRendered(presentationTimeUs);
                    break;
                } else {
                    // The 64-bit presentation time is split into two int message arguments, the
                    // high word in arg1 and the low word in arg2; for example, 0x1_0000_0005 gives
                    // arg1 1 and arg2 5. Posting at the front places it ahead of pending messages.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    break;
                }
            // Same dispatch as case 0.
            default:
                Handler handler2 = videoRenderer.handler;
                if (ReleaseFlags.SDK_INT >= 30) {
                    videoRenderer.handleFrameRendered(presentationTimeUs);
                    break;
                } else {
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    break;
                }
        }
    }
}
