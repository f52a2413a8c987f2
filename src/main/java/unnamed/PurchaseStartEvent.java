package unnamed;

/**
 * Posted on the EventBus when an order starts, so the screens can pause what plays.
 */
public final class PurchaseStartEvent {
    public boolean started;
}
