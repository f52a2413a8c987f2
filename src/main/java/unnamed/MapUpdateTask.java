package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * The UI-thread end of a favourite change (ServerRequestTask): HamiApi.favoriteIds keeps the
 * favourite product ids; mode 0 (deleted) drops the id, any other mode (set) adds it. The callback
 * then hears of the answer.
 */

public final class MapUpdateTask implements Runnable {
    public final String key;
    public final ResultCallback4 callback;
    public final OttResponse item;
    public final int mode; // Determines which of the 'run' branches to execute

    public MapUpdateTask(String key, ResultCallback4 listener, OttResponse payload, int mode) {
        this.mode = mode;
        item = payload;
        callback = listener;
        this.key = key;
    }

    @Override
    public void run() {
        // Mode 0 removes the key from favoriteIds, and any other mode stores it mapped to
        // itself. In both cases the callback then receives item.
        switch (mode) {
            case 0:
                HamiApi.favoriteIds.remove(key);
                callback.onSuccess(item);
                break;
            default:
                HamiApi.favoriteIds.put(key, key);
                callback.onSuccess(item);
                break;
        }
    }
}
