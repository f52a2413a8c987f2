package unnamed;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a QR code's validity down once a second as "mm:ss" until its expiry time (in seconds),
 * then shows "00:00" and stops. mode is the QR dialog's kind, as for QrCodeRefreshTask.
 */
public final class TextUpdateTask implements Runnable {
    public final long expireTime;
    public final TextView textView;
    public final Handler handler;
    public final int mode;

    public TextUpdateTask(long expireTime, TextView textView, Handler handler, int mode) {
        this.expireTime = expireTime;
        this.textView = textView;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        long remaining = this.expireTime - System.currentTimeMillis() / 1000L;
        if (remaining <= 0) {
            this.textView.setText("00:00");
            return;
        }
        this.textView.setText(String.format(Locale.US, "%02d:%02d", remaining / 60, remaining % 60));
        this.handler.postDelayed(this, 1000L);
    }
}
