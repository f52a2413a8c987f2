package unnamed;

import android.app.AppOpsManager;

public final class MicrophoneActiveListener implements AppOpsManager.OnOpActiveChangedListener {
    public final MicrophoneUsageStats state;

    public MicrophoneActiveListener(MicrophoneUsageStats microphoneUsageStats) {
        this.state = microphoneUsageStats;
    }

    /**
     * Activation stamps activeSinceMs. Deactivation measures the duration from that stamp.
     */
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        MicrophoneUsageStats microphoneUsageStats = this.state;
        if (active) {
            microphoneUsageStats.activeSinceMs = System.currentTimeMillis();
            microphoneUsageStats.active = true;
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long start = microphoneUsageStats.activeSinceMs;
        // The duration stays unchanged when activeSinceMs is unset (0 or less) or lies in the
        // future.
        if (start > 0 && currentTimeMillis >= start) {
            microphoneUsageStats.durationMs = currentTimeMillis - start;
        }
        microphoneUsageStats.active = false;
    }
}
