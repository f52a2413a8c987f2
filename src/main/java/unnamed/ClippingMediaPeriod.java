/*
 * Media period that keeps the base start and end range and adds its own clipping start and end,
 * all fixed at construction.
 */
package unnamed;

public final class ClippingMediaPeriod extends MediaPeriodBase
{
    public final long clippingStart;
    public final long clippingEnd;
    
    public ClippingMediaPeriod(final PeriodSource periodSource, final long start, final long end, final long clippingStart, final long clippingEnd) {
        super(periodSource, start, end);
        this.clippingStart = clippingStart;
        this.clippingEnd = clippingEnd;
    }
}
