/*
 * Describes one event subscriber method, with its event type, thread mode, priority and sticky
 * flag. Two descriptors are equal when their lazily built keys match. The key is built from the
 * declaring class, the method name and the event type, so priority, thread mode and sticky do not
 * affect equality.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class eventType;
    public final int priority;
    public final boolean sticky;

    /**
     * Built on first use and never reset. For example "a.B#onEvent(a.Ev".
     */
    public String methodKey;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized, so the key is built once even when two threads compare the same descriptor.
     */
    public final synchronized void buildMethodKey() {
        if (methodKey == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodKey = builder.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            // Both keys have to exist before comparing, because either side may not have been
            // compared before.
            this.buildMethodKey();
            ((SubscriberMethod) other).buildMethodKey();
            return this.methodKey.equals(((SubscriberMethod) other).methodKey);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the Method object, so equal keys on the same method also share a hash.
        return method.hashCode();
    }
}
