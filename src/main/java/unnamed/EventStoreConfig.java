/*
 * Immutable set of limits for an event store with value-based equality. DEFAULT supplies one fixed
 * configuration. equals, hashCode and toString all cover the same five fields, so configs built
 * from equal arguments are interchangeable as map or set keys.
 */
package unnamed;

public final class EventStoreConfig {

    /**
     * The constructor order is size, cleanup age, batch size, timeout, blob size. DEFAULT
     * therefore means 10485760 bytes (10 MiB) of storage, a cleanup age of 604800000, batches of
     * 200, a 10000 ms timeout and 81920-byte blobs per row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 604800000L, 200, 10000, 81920);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * eventCleanUpAge is taken as the second argument, although it is declared fourth among the
     * fields, so callers must follow this parameter order rather than the field order.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, long eventCleanUpAge, int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Each long is folded to an int by xoring its two halves; for example, 10485760 has a zero
        // upper half and folds to itself. The running value is multiplied by 1000003 and xored
        // with the next field, in the order size, batch, timeout, age, blob.
        int i = ((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        j = this.eventCleanUpAge;
        return this.maxBlobByteSizePerRow ^ (i ^ (int) ((j >>> 32) ^ j)) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        stringBuilder.append(maxStorageSizeInBytes);
        stringBuilder.append(", loadBatchSize=");
        stringBuilder.append(loadBatchSize);
        stringBuilder.append(", criticalSectionEnterTimeoutMs=");
        stringBuilder.append(criticalSectionEnterTimeoutMs);
        stringBuilder.append(", eventCleanUpAge=");
        stringBuilder.append(eventCleanUpAge);
        stringBuilder.append(", maxBlobByteSizePerRow=");
        stringBuilder.append(maxBlobByteSizePerRow);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
