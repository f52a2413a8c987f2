/*
 * Pairs one event source with two hash sets, listeners and pending, in which duplicate entries
 * collapse.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet listeners = new HashSet();
    public final HashSet pending = new HashSet();
    public final EventSource source;

    public ListenerRegistry(EventSource source) {
        this.source = source;
    }
}
