package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setSpatialization(AudioAttributes.Builder builder) {
        // Behavior 0 is always used. Callers must check the API level, because older builders lack
        // this method.
        builder.setSpatializationBehavior(0);
    }
}
