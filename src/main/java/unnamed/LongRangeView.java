/*
 * Gives the start and end time at the inherited position, over one of two sources chosen by
 * constructor. kind 0 queries a SampleSource's startOf/endOf. kind 1 reads starts from a
 * LongArrayHolder's values and adds durationAt.
 */
package unnamed;

/** Represents a subrange view over a sample source or a long-array holder. */
public final class LongRangeView extends LongRangeBase {

	public final Object source;
	public final int kind;

	public LongRangeView(SampleSource src, long startTime, long endTime) {
		super(startTime, endTime);
		kind = 0;
		source = src;
	}

	public LongRangeView(LongArrayHolder src, int startIndex) {
		super(startIndex, src.size - 1);
		kind = 1;
		source = src;
	}

	@Override public final long getStartTime() {
		checkRange();
		switch (kind) {
		case 0: return ((SampleSource)source).startOf(position);
		default: return ((LongArrayHolder)source).values[(int)position];
		}
	}

	@Override public final long getEndTime() {
		switch (kind) {
		case 0: {
			checkRange();
			return ((SampleSource)source).endOf(position);
		}
		default:
			final long start = getStartTime();
			final LongArrayHolder holder = (LongArrayHolder)source;
			// Example: a start value of 100 with a duration of 20 gives 120.
			return holder.durationAt((int)position) + start;
		}
	}

}
