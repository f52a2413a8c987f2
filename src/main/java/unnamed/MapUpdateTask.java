package unnamed;

import com.galvonex.hamivideo.HamiAppUtils;

public final class MapUpdateTask implements Runnable {
    public final String key;
    public final ResultCallback4 callback;
    public final OttResponse item;
    public final int mode; // Determines which of the 'run' branches to execute

    public MapUpdateTask(String k, ResultCallback4 listener, OttResponse payload, int m) {
        mode = m;
        item = payload;
        callback = listener;
        key = k;
    }

    @Override
    public void run() {
        // Mode 0 removes the key from the pending cache, and any other mode stores it mapped to
        // itself. In both cases the callback then receives item.
        switch (mode) {
            case 0:
                HamiAppUtils.pendingCache.remove(key);
                callback.onResult(item);
                break;
            default:
                HamiAppUtils.pendingCache.put(key, key);
                callback.onResult(item);
                break;
        }
    }
}
