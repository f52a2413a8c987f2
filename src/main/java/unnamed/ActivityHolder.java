/*
 * Holds one PlayerActivityVod reference in a final field set at construction.
 */
package unnamed;

import com.galvonex.hamivideo.PlayerActivityVod;

public final class ActivityHolder {

    public final PlayerActivityVod activity;

    public ActivityHolder(PlayerActivityVod activity) {
        this.activity = activity;
    }
}
