/*
 * Each createWorker call returns a new HandlerWorker around the one Handler, so all workers from a
 * factory share it.
 */
package unnamed;

import android.os.Handler;

public final class HandlerSchedulerFactory extends TaskScheduler
{
    public final Handler handler;
    
    public HandlerSchedulerFactory(Handler handler) {
        this.handler = handler;
    }
    
    @Override
    public final TaskWorker createWorker() {
        return new HandlerWorker(this.handler);
    }
}
