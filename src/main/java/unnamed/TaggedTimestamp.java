/*
 * Value record pairing a tag and label with a timestamp, an enabled flag and a duration; only
 * selected can change after construction.
 */
package unnamed;

public final class TaggedTimestamp {

    public final String tag;
    public final String label;
    public final long timestamp;
    public final long duration;
    public boolean selected;
    public final boolean enabled;

    /**
     * The short form leaves enabled false and duration 0; both forms start unselected.
     */
    public TaggedTimestamp(long timestamp, String tag, String label) {
        this.tag = tag;
        this.label = label;
        this.timestamp = timestamp;
        this.selected = false;
        this.enabled = false;
        this.duration = 0L;
    }

    public TaggedTimestamp(String tag, String label, long timestamp, boolean enabled, long duration) {
        this.tag = tag;
        this.label = label;
        this.timestamp = timestamp;
        this.selected = false;
        this.enabled = enabled;
        this.duration = duration;
    }
}
