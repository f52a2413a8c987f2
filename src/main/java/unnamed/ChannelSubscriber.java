/*
 * Wraps each EpgInfo passed to onEvent in an EpgInfoEvent and sends it to the emitter.
 */
package unnamed;

public final class ChannelSubscriber extends RequestChain {
    public final EventSink emitter;

    public ChannelSubscriber(EventSink emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onEvent(EpgInfo infoEpg) {
        this.emitter.send(new EpgInfoEvent(infoEpg));
    }
}
