/*
 * Chooses an elapsed-time source once, when the class loads: ClockSource(0) if
 * SystemClock.elapsedRealtimeNanos can be called, otherwise ClockSource(1).
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedClock {
   public static final ClockSource clockSource;

   static {
      ClockSource source;
      // Probe for elapsedRealtimeNanos support; fall back to elapsedRealtime.
      try {
         SystemClock.elapsedRealtimeNanos();
         source = new ClockSource(0);
      } catch (Throwable e) {
         SystemClock.elapsedRealtime();
         source = new ClockSource(1);
      }

      clockSource = source;
   }
}
