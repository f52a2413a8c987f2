/*
 * Each case runs one separate step. Case 0 loads the emoji registry inside a trace section, case 2
 * prunes the tracked scheduled executors, case 5 registers a status callback once, case 6 calls
 * the Cronet library loader, and case 7 creates an MD5 digest and then releases a latch. The
 * default case adds or removes an idle handler on the current looper to match a flag.
 */
package unnamed;

import android.os.Looper;
import android.os.Trace;
import internal.J.N;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import org.chromium.base.ApplicationStatus;
import org.chromium.net.impl.CronetLibraryLoader;

/**
 * The library lambdas that R8 had merged into BackgroundTask, split out when BackgroundTask was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class BackgroundTaskLibrary {
      case 0:
        try {
          int apiLevel = TraceSupport.apiLevel;
          // The finally block ends the trace section on every path, including the early return
          // when no registry instance exists.
          Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
          if (!(EmojiRegistry.instance != null)) {
            return;
          }
          EmojiRegistry.get().load();
          return;
        } finally {
          Trace.endSection();
        }
      case 1:
        break;
      case 2: {
        // Drop executors that were shut down, purge cancelled tasks from the rest
        Iterator it = new ArrayList(((AbstractMap) ExecutorTracker.executors).keySet()).iterator();
        while (it.hasNext()) {
          ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) it.next();
          if (scheduledThreadPoolExecutor.isShutdown()) {
            ExecutorTracker.executors.remove(scheduledThreadPoolExecutor);
          } else {
            scheduledThreadPoolExecutor.purge();
          }
        }
        return;
      }
      case 5:
        /**
         * The callback is registered only when none is stored yet, so later runs skip it.
         */
        if (ApplicationStatus.b == null) {
          ApplicationStatus.a(ApplicationStatus.b = new StatusCallback(8));
        }
        return;
      case 6:
        CronetLibraryLoader.a();
        return;
      case 7:
        /**
         * The latch is counted down whether the digest is created, the algorithm is missing (md5
         * stays unset) or another error is thrown, so a waiting thread is released in each case.
         */
        try {
          DigestHolder.md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e4) {
          DigestHolder.readyLatch.countDown();
          return;
        } catch (Throwable throwable) {
          DigestHolder.readyLatch.countDown();
          throw throwable;
        }
        DigestHolder.readyLatch.countDown();
        return;
      default:
        boolean enabled;
        enabled = N.MnfJQqTB();
        /**
         * The handler is added when the flag is on and none exists, and removed and cleared when
         * the flag is off and one exists; otherwise nothing changes.
         */
        if (IdleMonitor.instance != null || !enabled) {
          if (IdleMonitor.instance == null || enabled) {
            return;
          }
          Looper.myQueue().removeIdleHandler(IdleMonitor.instance);
          IdleMonitor.instance = null;
          return;
        }
        IdleMonitor.instance = new IdleMonitor();
        Looper.myQueue().addIdleHandler(IdleMonitor.instance);
        return;
}
