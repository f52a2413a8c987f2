/*
 * Holds a mutable playback position snapshot, filled by set, whose six fields drive equals and
 * hashCode. Its ad-group queries read the shared AdSchedule.DEFAULT rather than per-instance data,
 * so all instances answer them alike except where positionUs is used.
 */
package unnamed;

import java.util.Objects;

public final class PositionInfo {
    public Object periodUid;
    public Object windowUid;
    public int windowIndex;
    public long positionUs;
    public long durationUs;
    public boolean isDiscontinuity;

    static {
        StringUtils.ofInts(0, 1, 2, 3, 4);
    }

    /**
     * Stores nothing; every field starts as null, 0 or false until set is called.
     */
    public PositionInfo() {
        AdSchedule timeline = AdSchedule.DEFAULT;
    }

    public final long getAdGroupTimeUs(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup adGroup = AdSchedule.DEFAULT.getAdGroup(adGroupIndex);
        // A count of -1 marks a group of unknown size; for such a group the unset time is returned
        // instead of indexing durationsUs.
        if (adGroup.count != -1) {
            return adGroup.durationsUs[adIndexInAdGroup];
        }
        return -9223372036854775807L;
    }

    public final int getAdGroupIndexForPositionUs(long adGroupTimeUs) {
        AdSchedule timeline = AdSchedule.DEFAULT;
        int adGroupCount = timeline.adGroupCount;
        long parentAdGroupTimeUs = this.positionUs;
        // Long.MIN_VALUE, or an argument at or past a set positionUs, returns -1 at once.
        if (adGroupTimeUs == Long.MIN_VALUE || (parentAdGroupTimeUs != -9223372036854775807L && adGroupTimeUs >= parentAdGroupTimeUs)) {
            return -1;
        }
        int adGroupIndex;
        for (adGroupIndex = 0; adGroupIndex < adGroupCount; adGroupIndex++) {
            timeline.getAdGroup(adGroupIndex).getClass();
            timeline.getAdGroup(adGroupIndex).getClass();
            // Only a negative argument can stop the loop, at the first group whose count is -1 or
            // whose nextIndexToPlay(-1) is below its count. A non-negative argument runs past
            // every group and yields -1. For example, with positionUs unset and group 0 of count
            // -1, an argument of -5 gives 0 and an argument of 100 gives -1.
            if (0L > adGroupTimeUs) {
                AdGroup adGroup = timeline.getAdGroup(adGroupIndex);
                int count = adGroup.count;
                if (count == -1 || adGroup.nextIndexToPlay(-1) < count) {
                    break;
                }
            }
        }
        if (adGroupIndex < adGroupCount) {
            return adGroupIndex;
        }
        return -1;
    }

    public final int getAdGroupIndexAfterPositionUs(long positionUs) {
        AdSchedule timeline = AdSchedule.DEFAULT;
        int adGroupIndex = timeline.adGroupCount - 1;
        if (adGroupIndex == AdSchedule.DEFAULT.adGroupCount - 1) {
            timeline.getAdGroup(adGroupIndex).getClass();
        }
        // The search starts from the last group. Long.MIN_VALUE skips the loop, and a non-negative
        // position stops it at once; both keep the last index. Any other negative position walks
        // below 0 and yields -1.
        while (adGroupIndex >= 0 && positionUs != Long.MIN_VALUE) {
            timeline.getAdGroup(adGroupIndex).getClass();
            if (positionUs >= 0) {
                break;
            }
            adGroupIndex--;
        }
        if (adGroupIndex >= 0) {
            AdGroup adGroup = timeline.getAdGroup(adGroupIndex);
            int count = adGroup.count;
            // A group of unknown size is returned as it is. A group of known size is returned only
            // if some ad state is 0 or 1. For example, with three groups and position 0, states
            // {2, 3} in group 2 give -1, and states {2, 0} give 2.
            if (count != -1) {
                for (int adIndex = 0; adIndex < count; adIndex++) {
                    int state = adGroup.states[adIndex];
                    if (state == 0 || state == 1) {
                        return adGroupIndex;
                    }
                }
                return -1;
            }
            return adGroupIndex;
        }
        return -1;
    }

    public final long getAdResumePositionUs(int adGroupIndex) {
        AdSchedule.DEFAULT.getAdGroup(adGroupIndex).getClass();
        // Returns 0 for every index; the lookup only touches the group.
        return 0L;
    }

    public final int getAdCountInAdGroup(int adGroupIndex) {
        // Returns the group's ad count, or -1 if unknown.
        return AdSchedule.DEFAULT.getAdGroup(adGroupIndex).count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && PositionInfo.class.equals(other.getClass())) {
            PositionInfo otherInfo = (PositionInfo) other;
            return Objects.equals(this.periodUid, otherInfo.periodUid) && Objects.equals(this.windowUid, otherInfo.windowUid) && this.windowIndex == otherInfo.windowIndex && this.positionUs == otherInfo.positionUs && this.durationUs == otherInfo.durationUs && this.isDiscontinuity == otherInfo.isDiscontinuity && AdSchedule.DEFAULT.equals(AdSchedule.DEFAULT);
        } else {
            return false;
        }
    }

    public final boolean removeAdGroup(int adGroupIndex) {
        AdSchedule timeline = AdSchedule.DEFAULT;
        int adGroupCount = timeline.adGroupCount;
        if (adGroupIndex == adGroupCount - 1) {
            int lastIndex = adGroupCount - 1;
            if (adGroupIndex == lastIndex) {
                timeline.getAdGroup(adGroupIndex).getClass();
            }
        }
        return false;
    }

    public final boolean isAdGroupPlayed(int adGroupIndex) {
        AdSchedule.DEFAULT.getAdGroup(adGroupIndex).getClass();
        return false;
    }

    public final void set(Object periodUid, Object windowUid, int windowIndex, long positionUs, long durationUs, boolean isDiscontinuity) {
        AdSchedule timeline = AdSchedule.DEFAULT;
        this.periodUid = periodUid;
        this.windowUid = windowUid;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.isDiscontinuity = isDiscontinuity;
    }

    @Override
    public final int hashCode() {
        int periodUidHash;
        Object periodUid = this.periodUid;
        if (periodUid == null) {
            periodUidHash = 0;
        } else {
            periodUidHash = periodUid.hashCode();
        }
        // Seeded with 217 (7 × 31), folding in each field with a factor of 31. Each long is
        // reduced to its high word XOR its low word, so positionUs 1L << 32 contributes 1. The
        // shared schedule adds the same hash to every instance.
        int uidHash = (((((217 + periodUidHash) * 31) + (this.windowUid != null ? this.windowUid.hashCode() : 0)) * 31) + this.windowIndex) * 31;
        long position = this.positionUs;
        int positionHash = (uidHash + ((int) (position ^ (position >>> 32)))) * 31;
        long duration = this.durationUs;
        return ((((positionHash + ((int) (duration ^ (duration >>> 32)))) * 31) + (this.isDiscontinuity ? 1 : 0)) * 31) + AdSchedule.DEFAULT.hashCode();
    }
}
