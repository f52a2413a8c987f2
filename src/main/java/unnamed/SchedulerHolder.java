/*
 * Reads SchedulerProvider.defaultScheduler once, during class initialisation. If the value is null
 * or the read fails, initialisation throws. getScheduler then returns the stored value.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

public abstract class SchedulerHolder {

	public static final HandlerSchedulerFactory scheduler;

	static {
		HandlerSchedulerFactory s;
		try {
			s = SchedulerProvider.defaultScheduler;
			if (s == null) {
				throw new NullPointerException("Scheduler Callable returned null");
			}
		} catch (Throwable ex) {
			throw ExceptionHelper.wrapOrThrow(ex);
		}
		scheduler = s;
	}

	public static HandlerSchedulerFactory getScheduler() {
		if(null != scheduler)
			return scheduler;

		ThrowHelper.throwNullPointer("scheduler == null");
		return null;
	}
}
