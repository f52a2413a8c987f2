/*
 * Wraps each dispatched callback so the values it receives pass through mapper, then subscribes
 * the wrapper to delegate; a new wrapper is made on every dispatch.
 */
package unnamed;

public final class MappingEventSink extends DelegatingWrapper
{
    public final Function mapper;

    public MappingEventSink(RequestChain backend, Function mapper)
    {
        super(backend);
        this.mapper = mapper;
    }

    @Override
    public final void dispatch(Callback5 event)
    {
        // A conditional callback is rewrapped as a conditional one so it keeps that type.
        if ( event instanceof ConditionalMappingCallback )
        {
            ConditionalMappingCallback typedEvent = (ConditionalMappingCallback) event;
            delegate.subscribe(new ConditionalMappingCallback(typedEvent, mapper));
        }
        else
        {
            delegate.subscribe(new MappingCallback(event, mapper));
        }
    }
}
