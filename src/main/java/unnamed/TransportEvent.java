/*
 * Immutable event pairing a payload with a datatransport Priority, compared, hashed and printed by
 * both fields.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public final class TransportEvent
{
    public final Object payload;
    public final Priority priority;
    public TransportEvent(Object payload, Priority priority)
    {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if ( obj == this )
            return true;
        if ( !(obj instanceof TransportEvent) )
            return false;
        TransportEvent other = (TransportEvent) obj;
        return payload.equals(other.payload) && priority.equals(other.priority);
    }

    @Override
    public final int hashCode()
    {
        // 1000003 squared overflows int and wraps to -721379959. The payload hash is XORed in, the
        // result multiplied by 1000003, then the priority hash XORed, so events equal by equals
        // hash alike.
        int h = 1000003 * 1000003;
        h ^= this.payload.hashCode();
        h *= 1000003;
        return h ^ this.priority.hashCode();
    }

    @Override
    public final String toString()
    {
        return "Event{code=null, payload=" + payload + ", priority=" + priority + "}";
    }
}
