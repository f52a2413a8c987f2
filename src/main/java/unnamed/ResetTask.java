package unnamed;

import com.galvonex.hamivideo.HamiActivity;

/**
 * After a sign-out (kind 1), loads the home page again for the guest.
 */
public final class ResetTask implements Runnable {
    public final int kind;

    public ResetTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        HamiActivity.loadCurrentPage();
    }
}
