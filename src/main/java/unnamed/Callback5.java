/*
 * Receives a stream's subscription handle, each value, and its completion or error.
 */
package unnamed;

public interface Callback5 {
    void onNext(Object value);

    void onComplete();

    void onSubscribe(SubscriptionHandle handle);

    void onError(Throwable error);
}
