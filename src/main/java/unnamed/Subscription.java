package unnamed;

public final class Subscription {
    public final LifecycleActivity activity;
    public final SubscriberMethod subscriberMethod;
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads. It starts
     * true.
     */
    public volatile boolean active;

    public Subscription(LifecycleActivity subscriber, SubscriberMethod subscriberMethod) {
        activity = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            // The activity is compared by identity. hashCode uses only the activity, so it stays
            // consistent with this comparison.
            return this.activity == otherSubscription.activity && subscriberMethod.equals(otherSubscription.subscriberMethod);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return activity.hashCode();
    }
}
