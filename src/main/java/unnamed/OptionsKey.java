/*
 * Holds option values in a map and serves as a cache key: equality and hash come from the map, and
 * the disk key digest is fed each stored option's key bytes and value in map order.
 */
package unnamed;

import java.security.MessageDigest;

public final class OptionsKey implements CacheKey {
    public final CachedArrayMap values = new CachedArrayMap(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            MapAccessor map = this.values;
            if (i < map.size) {
                Option option = (Option) map.keyAt(i);
                Object value = map.valueAt(i);
                CacheKeyUpdater converter = option.converter;
                // Key bytes are encoded once and kept on the option, so later digests reuse them.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
                }
                converter.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getValue(Option option) {
        MapAccessor map = this.values;
        // Using containsKey rather than a null check lets an option stored with a null value
        // return null instead of its default.
        return map.containsKey(option) ? map.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OptionsKey) {
            return this.values.equals(((OptionsKey) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
