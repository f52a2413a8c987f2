/*
 * Relays each onResult call to the owning CompositeSource's onChildRefreshed, passing the argument
 * fixed at construction as the first parameter.
 */
package unnamed;

public final class ForwardingCallback implements ResultListener {
    public final CompositeSource owner;
    public final Object argument;

    public ForwardingCallback(CompositeSource owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onResult(BaseMediaSource mediaSource, Timeline timeline) {
        owner.onChildRefreshed(argument, mediaSource, timeline);
    }
}
