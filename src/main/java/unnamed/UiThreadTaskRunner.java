package unnamed;

import org.chromium.base.ThreadUtils;
import org.chromium.base.task.PostTask;
import org.chromium.base.task.TaskRunnerImpl;

/**
 * Runs tasks on the UI thread instead of a worker pool.
 */
public final class UiThreadTaskRunner extends TaskRunnerImpl
{
	public UiThreadTaskRunner(int priority)
	{
		super(priority, 2, "UiThreadTaskRunner");
	}
	
	@Override
	public final void c()
	{
		Object lock = PostTask.a;
		// Hand the runner's task to the UI thread handler
		ThreadUtils.a().post(l);
	}
}
