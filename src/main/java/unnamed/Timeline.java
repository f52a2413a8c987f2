/*
 * Models a sequence of windows, each covering a contiguous run of periods from firstPeriodIndex to
 * lastPeriodIndex. Subclasses supply the counts and fill caller-owned Window2 and PositionInfo
 * holders by index. This base class builds on those lookups to step between windows and periods
 * under a repeat mode, to turn a position in a window into a period uid and offset, and to compare
 * and hash timelines by content. Each lookup overwrites the holder passed to it.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline {
   public static final EmptyTimeline EMPTY = new EmptyTimeline();

   static {
      FlagRegistry.register(0);
      FlagRegistry.register(1);
      FlagRegistry.register(2);
   }

   /**
    * -1 marks an empty timeline; this base order ignores the shuffle flag.
    */
   public int getFirstWindowIndex(boolean shuffleModeEnabled) {
      return this.isEmpty() ? -1 : 0;
   }

   public int getLastWindowIndex(boolean shuffleModeEnabled) {
      return this.isEmpty() ? -1 : this.getWindowCount() - 1;
   }

   /**
    * Stays in the current window until its last period, then jumps to the first period of the next
    * window. With window 0 holding periods 0 to 2 and window 1 holding 3 and 4, period 1 gives 2,
    * and period 2 gives 3.
    */
   public final int getNextPeriodIndex(int periodIndex, PositionInfo period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
      int windowIndex = this.getPeriod(periodIndex, period, false).windowIndex;
      if (this.getWindow(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
         int nextWindowIndex = this.getNextWindowIndex(windowIndex, shuffleModeEnabled, repeatMode);
         return nextWindowIndex == -1 ? -1 : this.getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
      } else {
         return periodIndex + 1;
      }
   }

   /**
    * Mode 0 returns -1 after the last window, mode 1 repeats the window, and mode 2 wraps. Any
    * other mode calls Diagnostics.fail and returns 0. With three windows, index 2 gives -1 in mode
    * 0 and 0 in mode 2.
    */
   public int getNextWindowIndex(int windowIndex, boolean shuffleModeEnabled, int repeatMode) {
      if (repeatMode != 0) {
         if (repeatMode != 1) {
            if (repeatMode == 2) {
               return windowIndex == this.getLastWindowIndex(shuffleModeEnabled) ? this.getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            } else {
               Diagnostics.fail();
               return 0;
            }
         } else {
            return windowIndex;
         }
      } else {
         return windowIndex == this.getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
      }
   }

   public abstract int getPeriodCount();

   public PositionInfo getPeriodByUid(Object uid, PositionInfo period) {
      return this.getPeriod(this.getIndexOfPeriod(uid), period, true);
   }

   public abstract int getIndexOfPeriod(Object uid);

   public abstract PositionInfo getPeriod(int periodIndex, PositionInfo period, boolean setIds);

   /**
    * The getClass call throws NullPointerException instead of returning null when no position
    * resolves.
    */
   public final Pair getPeriodPosition(Window2 window, PositionInfo period, int windowIndex, long windowPositionUs) {
      Pair position = this.getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
      position.getClass();
      return position;
   }

   public final Pair getPeriodPositionUs(Window2 window, PositionInfo period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
      Checks.checkIndex(windowIndex, this.getWindowCount());
      this.getWindow(windowIndex, window, defaultPositionProjectionUs);
      // This sentinel means no position was asked for, so the window default is used; if that is
      // also unset, null is returned.
      if (windowPositionUs == -9223372036854775807L) {
         windowPositionUs = window.defaultPositionUs;
         if (windowPositionUs == -9223372036854775807L) {
            return null;
         }
      }

      // The loop settles on the last period whose durationUs is at or below the target. With
      // durationUs 0, 5000 and 9000 and a target of 7000, it stops on the middle period.
      int periodIndex = window.firstPeriodIndex;
      this.getPeriod(periodIndex, period, false);
      // advance to the last period that starts at or before the requested position
      while (periodIndex < window.lastPeriodIndex && period.durationUs != windowPositionUs) {
         int nextPeriodIndex = periodIndex + 1;
         if (this.getPeriod(nextPeriodIndex, period, false).durationUs > windowPositionUs) {
            break;
         }

         periodIndex = nextPeriodIndex;
      }

      // setIds true fills windowUid. The offset is target minus durationUs, capped at positionUs
      // minus one when set and floored at zero, so 2000 in the example.
      this.getPeriod(periodIndex, period, true);
      long offsetUs = windowPositionUs - period.durationUs;
      long maxPositionUs = period.positionUs;
      long periodPositionUs = Math.max(0L, maxPositionUs != -9223372036854775807L ? Math.min(offsetUs, maxPositionUs - 1L) : offsetUs);
      Object uid = period.windowUid;
      uid.getClass();
      return Pair.create(uid, periodPositionUs);
   }

   /**
    * Mirrors getNextWindowIndex, but always in unshuffled order.
    */
   public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
      if (repeatMode != 0) {
         if (repeatMode != 1) {
            if (repeatMode == 2) {
               if (windowIndex == this.getFirstWindowIndex(false)) {
                  windowIndex = this.getLastWindowIndex(false);
               } else {
                  windowIndex -= 1;
               }

               return windowIndex;
            } else {
               Diagnostics.fail();
               return 0;
            }
         } else {
            return windowIndex;
         }
      } else {
         if (windowIndex == this.getFirstWindowIndex(false)) {
            windowIndex = -1;
         } else {
            windowIndex -= 1;
         }

         return windowIndex;
      }
   }

   public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

   public abstract int getWindowCount();

   public abstract Object getUidOfPeriod(int periodIndex);

   public final boolean isEmpty() {
      return this.getWindowCount() == 0;
   }

   public final void populateWindow(int windowIndex, Window2 window) {
      this.getWindow(windowIndex, window, 0L);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if(!(obj instanceof Timeline)) {
         return false;
      } else {
         Timeline other = (Timeline)obj;
         // Equal means matching counts, windows and periods compared index by index, and the same
         // shuffled traversal order.
         if (other.getWindowCount() == this.getWindowCount() && other.getPeriodCount() == this.getPeriodCount()) {
            Window2 window = new Window2();
            PositionInfo period = new PositionInfo();
            Window2 otherWindow = new Window2();
            PositionInfo otherPeriod = new PositionInfo();

            int index;
            for (index = 0; index < this.getWindowCount(); ++index) {
               if (!this.getWindow(index, window, 0L).equals(other.getWindow(index, otherWindow, 0L))) {
                  return false;
               }
            }

            for (index = 0; index < this.getPeriodCount(); ++index) {
               if (!this.getPeriod(index, period, true).equals(other.getPeriod(index, otherPeriod, true))) {
                  return false;
               }
            }

            index = this.getFirstWindowIndex(true);
            if (index != other.getFirstWindowIndex(true)) {
               return false;
            } else {
               int lastIndex = this.getLastWindowIndex(true);
               if (lastIndex != other.getLastWindowIndex(true)) {
                  return false;
               } else {
                  // Two empty timelines reach this point with both indices at -1, so they are
                  // equal.
                  while(index != lastIndex) {
                     int nextIndex = this.getNextWindowIndex(index, true, 0);
                     if (nextIndex != other.getNextWindowIndex(index, true, 0)) {
                        return false;
                     }

                     index = nextIndex;
                  }

                  return true;
               }
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      Window2 window = new Window2();
      PositionInfo period = new PositionInfo();
      // Hashes what equals compares. The traversal loop ends when getNextWindowIndex returns -1
      // after the last window.
      int result = 31 * 7 + this.getWindowCount();

      int index;
      for(index = 0; index < this.getWindowCount(); ++index) {
         result = 31 * result + this.getWindow(index, window, 0L).hashCode();
      }

      result = 31 * result + this.getPeriodCount();

      for(index = 0; index < this.getPeriodCount(); ++index) {
         result = 31 * result + this.getPeriod(index, period, true).hashCode();
      }

      for(int windowIndex = this.getFirstWindowIndex(true); windowIndex != -1; windowIndex = this.getNextWindowIndex(windowIndex, true, 0)) {
         result = 31 * result + windowIndex;
      }

      return result;
   }
}
