package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.widget.LinearLayout;

/**
 * The live player's bullet screen (the chat messages that cross the video): its on/off dialog,
 * its six rows and the poll of the channel's chat room while it is on.
 */
public final class BulletScreenController {
    public Dialog dialog;
    public LinearLayout container;
    public int rowCount;
    public BulletScreenRow[] rows;
    public boolean enabled;
    public int selectedRow;
    public int scrollIndex;
    public Handler mainHandler;
    public Handler scrollHandler;
    /** The number of the last message shown; older ones are skipped. */
    public int lastMessageNo;

    public boolean isEnabled() {
        return this.enabled;
    }

    /** While active the chat poll goes on. */
    public boolean isActive() {
        return this.enabled;
    }

    /**
     * Turns the messages on or off: off stops the poll and clears the rows, on lets the rows run
     * again.
     */
    public void cancel(boolean enabled) {
        this.enabled = enabled;
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.scrollHandler != null) {
            this.scrollHandler.removeCallbacksAndMessages(null);
        }
        if (this.rows != null) {
            for (BulletScreenRow row : this.rows) {
                if (row != null) {
                    row.setRunning(enabled);
                }
            }
        }
    }

    /** Queues a message on the next row, rows taken in turn, in its colour. */
    public void show(ChatMessage message, int color) {
        if (!this.enabled || this.rows == null || this.rows.length == 0) {
            return;
        }
        BulletScreenRow row = this.rows[this.selectedRow % this.rows.length];
        this.selectedRow = (this.selectedRow + 1) % this.rows.length;
        row.textColor = color;
        row.pendingTexts.add(message.getMessageObj().getMessageContent());
        row.scrollNext();
    }

    /** Closes the bullet screen: the messages stop as cancel(enabled) stops them. */
    public void dismiss(boolean enabled) {
        cancel(enabled);
    }
}
