/*
 * Holds an error, the value it concerns and the LifecycleActivity subscriber together in final
 * fields.
 */
package unnamed;

public final class ErrorWrapper {

    public final Object value;
    public final LifecycleActivity subscriber;
    public final Throwable error;

    public ErrorWrapper(Throwable error, Object value, LifecycleActivity subscriber) {
        this.error = error;
        this.value = value;
        this.subscriber = subscriber;
    }
}
