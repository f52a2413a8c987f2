package unnamed;

import android.app.Service;

public abstract class ServiceConstants extends Service {
    public static final int defaultFlags;

    static {
        // Fixed at zero and final, so it never changes.
        defaultFlags = 0;
    }
}
