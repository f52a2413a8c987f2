package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setSpatialization(AudioAttributes.Builder builder) {
        // The automatic behavior is always used. Callers must check the API level, because older
        // builders lack this method.
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}
