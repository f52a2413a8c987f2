/*
 * Annotation kept at runtime that carries a subscriber's priority, sticky flag and EventBus thread
 * mode, defaulting to 0, false and POSTING.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventSubscription {
  int priority() default 0;

  boolean sticky() default false;

  ThreadMode threadMode() default ThreadMode.POSTING;
}
