/*
 * Annotation kept at run time so reflection can read the one Lifecycle.Event it names.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnLifecycleEvent {
    Lifecycle.Event value();
}
