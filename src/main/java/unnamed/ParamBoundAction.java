/*
 * Event object that captures a target scope, a start index, a count and an enabled flag, and
 * replays them as one onRangeEvent call on each listener it is applied to.
 */
package unnamed;

public final class ParamBoundAction implements ListenerEvent {
    public final EventScope target;
    public final int startIndex;
    public final int count;
    public final boolean enabled;

    public ParamBoundAction(EventScope target, int startIndex, int count, boolean enabled) {
        this.target = target;
        this.startIndex = startIndex;
        this.count = count;
        this.enabled = enabled;
    }

    /**
     * obj must be a ScopeListener; anything else throws ClassCastException.
     */
    @Override // unnamed.ListenerEvent
    public void applyTo(Object obj) {
        ((ScopeListener) obj).onRangeEvent(target, startIndex, count, enabled);
    }
}
