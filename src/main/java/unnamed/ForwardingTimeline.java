/*
 * Wraps another Timeline and forwards every query to it. Window and period counts and first, last,
 * next and previous window navigation are final, so subclasses keep the wrapped timeline's
 * structure. getWindow, getPeriod, getIndexOfPeriod and getUidOfPeriod stay overridable to change
 * the window, period or uid data reported.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline
{
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final int getWindowCount()
    {
        return timeline.getWindowCount();
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, boolean shuffleModeEnabled, int repeatMode)
    {
        return timeline.getNextWindowIndex(windowIndex, shuffleModeEnabled, repeatMode);
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode)
    {
        return timeline.getPreviousWindowIndex(windowIndex, repeatMode);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled)
    {
        return timeline.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled)
    {
        return timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    /**
     * Unlike the count and navigation methods this is not final; by default it returns whatever
     * the wrapped timeline fills in.
     */
    @Override
    public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs)
    {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int getPeriodCount()
    {
        return timeline.getPeriodCount();
    }

    @Override
    public PositionInfo getPeriod(int periodIndex, PositionInfo period, boolean setIds)
    {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    /**
     * Overridable together with getUidOfPeriod, so a subclass that changes period uids can keep
     * both lookups consistent.
     */
    @Override
    public int getIndexOfPeriod(Object uid)
    {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex)
    {
        return timeline.getUidOfPeriod(periodIndex);
    }

}
