/*
 * Holds player and track-selection settings built from a TrackSelectionParamsBuilder. These are
 * seven boolean flags, an int-keyed SparseBooleanArray and an int-keyed SparseArray of maps from
 * track groups to override values. buildUpon goes back to a builder so a changed config can be
 * made from this one. equals and hashCode compare by value, and DEFAULT is built from a fresh
 * builder when the class loads.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PlayerConfig extends BaseSelectionParameters {

    public static final PlayerConfig DEFAULT;
    public final boolean useTextureView;
    public final boolean autoPlay;
    public final boolean muted;
    public final boolean fullscreen;
    public final boolean looping;
    public final boolean captionsEnabled;
    public final boolean lowLatency;
    public final SparseBooleanArray trackEnabled;
    public final SparseArray trackOverrides;

    /**
     * Both sparse arrays are assigned straight from the builder.
     */
    public PlayerConfig(TrackSelectionParamsBuilder trackSelectionParamsBuilder) {
        super(trackSelectionParamsBuilder);
        this.useTextureView = trackSelectionParamsBuilder.useTextureView;
        this.autoPlay = trackSelectionParamsBuilder.autoPlay;
        this.muted = trackSelectionParamsBuilder.muted;
        this.fullscreen = trackSelectionParamsBuilder.fullscreen;
        this.looping = trackSelectionParamsBuilder.looping;
        this.captionsEnabled = trackSelectionParamsBuilder.captionsEnabled;
        this.lowLatency = trackSelectionParamsBuilder.lowLatency;
        this.trackOverrides = trackSelectionParamsBuilder.trackOverrides;
        this.trackEnabled = trackSelectionParamsBuilder.trackEnabled;
    }

    @Override
    public final kc2 buildUpon() {
        // Returns a new builder made from this config, so changes go into a new PlayerConfig
        // rather than this one.
        return new TrackSelectionParamsBuilder(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison requires the other object to be exactly a PlayerConfig.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayerConfig playerConfig = (PlayerConfig) obj;
        if (super.equals(playerConfig) && this.useTextureView == playerConfig.useTextureView && this.autoPlay == playerConfig.autoPlay && this.muted == playerConfig.muted && this.fullscreen == playerConfig.fullscreen && this.looping == playerConfig.looping && this.captionsEnabled == playerConfig.captionsEnabled && this.lowLatency == playerConfig.lowLatency) {
            SparseBooleanArray sparseBooleanArray = playerConfig.trackEnabled;
            SparseBooleanArray sparseBooleanArray2 = this.trackEnabled;
            int size = sparseBooleanArray2.size();
            // For trackEnabled, equality goes by key set alone: both arrays must have the same
            // size and each key here must be present in the other.
            if (sparseBooleanArray.size() == size) {
                for (int i = 0; i < size; i++) {
                    if (sparseBooleanArray.indexOfKey(sparseBooleanArray2.keyAt(i)) < 0) {
                        return false;
                    }
                }
                SparseArray sparseArray = playerConfig.trackOverrides;
                SparseArray sparseArray2 = this.trackOverrides;
                int size2 = sparseArray2.size();
                // For trackOverrides, each key must exist in both arrays, and the maps under it
                // must have the same size and the same keys, with values compared by
                // Objects.equals.
                if (sparseArray.size() != size2) {
                    return false;
                }
                for (int i2 = 0; i2 < size2; i2++) {
                    int indexOfKey = sparseArray.indexOfKey(sparseArray2.keyAt(i2));
                    if (indexOfKey < 0) {
                        return false;
                    }
                    Map map = (Map) sparseArray2.valueAt(i2);
                    Map map2 = (Map) sparseArray.valueAt(indexOfKey);
                    int size3 = map.size();
                    if (map2.size() != size3) {
                        return false;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        dc2 trackGroupArray = (dc2) entry.getKey();
                        if (!map2.containsKey(trackGroupArray) || !Objects.equals(entry.getValue(), map2.get(trackGroupArray))) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the parent hash with the seven flags in base 31, where 961 is 31 squared
        // and 28629151 is 31 to the fifth. The sparse arrays are left out, so configs that are
        // equal still get equal hashes.
        return (((((((((((((((super.hashCode() + 31) * 31) + (this.useTextureView ? 1 : 0)) * 961) + (this.autoPlay ? 1 : 0)) * 961) + (this.muted ? 1 : 0)) * 28629151) + (this.fullscreen ? 1 : 0)) * 31) + (this.looping ? 1 : 0)) * 31) + (this.captionsEnabled ? 1 : 0)) * 961) + (this.lowLatency ? 1 : 0)) * 31;
    }

    static {
        // DEFAULT comes from a builder with nothing changed, so it holds the builder's starting
        // values.
        TrackSelectionParamsBuilder trackSelectionParamsBuilder = new TrackSelectionParamsBuilder();
        DEFAULT = new PlayerConfig(trackSelectionParamsBuilder);
        StringUtils.toKeys(1000, 1001, 1002, 1003, 1004);
        StringUtils.toKeys(1005, 1006, 1007, 1008, 1009);
        StringUtils.toKeys(1010, 1011, 1012, 1013, 1014);
        IntUtils.toKey(1015);
        IntUtils.toKey(1016);
        IntUtils.toKey(1017);
        IntUtils.toKey(1018);
    }
}
