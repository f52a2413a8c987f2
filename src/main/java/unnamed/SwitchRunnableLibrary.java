/*
 * Runnable bodies picked by a case number, each casting the shared target field to the type its
 * branch needs and doing one unit of work on it. Three branches loop. One drains a reference queue
 * until its thread is interrupted. One evicts idle pooled tasks and waits on the queue's monitor
 * between scans. The fling branch reposts itself on the list view each animation frame while
 * scrolling continues. The rest forward one call to their target, such as ending a view
 * transition, dismissing a dialog, disposing a task or dispatching a subscriber.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The library lambdas that R8 had merged into SwitchRunnable, split out when SwitchRunnable was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class SwitchRunnableLibrary {
      case 0: {
         ProfileImageCallback callback = (ProfileImageCallback)this.target;

         // This loop holds whichever thread runs it until that thread is interrupted. An interrupt
         // restores the thread's flag and ends the loop.
         while(true) {
            try {
               // remove() blocks until a reference is enqueued; the cast throws ClassCastException
               // for any entry that isn't a CleanerReference.
               callback.processReference((CleanerReference)((ReferenceQueue)callback.referenceQueue).remove());
            } catch (InterruptedException e) {
               Thread.currentThread().interrupt();
               return;
            }
         }
      }
      case 2: {
         FlingAnimator flingAnimator = (FlingAnimator)this.target;
         ListHostView listView = flingAnimator.listView;
         AnimationCurve curve = flingAnimator.curve;
         // When running is false the branch returns without reposting, so the frame loop stops.
         if(flingAnimator.running) {
            // On the first frame after a start the curve's clock is reset: startTime and delay
            // take the current animation time, and fadeOutStart -1 marks that no fade-out has
            // begun.
            if(flingAnimator.needsStart) {
               flingAnimator.needsStart = false;
               curve.startTime = AnimationUtils.currentAnimationTimeMillis();
               curve.fadeOutStart = -1L;
               curve.delay = curve.startTime;
               curve.finalAlpha = 0.5F;
            }

            finished: {
               // A positive fadeOutStart means a fade-out began; once now passes fadeOutStart +
               // fadeOutDuration (e.g. 1000 + 300 ms, so at 1301) the break skips to clearing
               // running.
               if(curve.fadeOutStart > 0L) {
                  long now = AnimationUtils.currentAnimationTimeMillis();
                  long fadeOutDuration = curve.fadeOutDuration;
                  if(now > curve.fadeOutStart + fadeOutDuration) {
                     break finished;
                  }
               }

               // A list that cannot scroll also falls out of the labeled block, so running is
               // cleared.
               if(flingAnimator.canScroll()) {
                  if(flingAnimator.touchPending) {
                     flingAnimator.touchPending = false;
                     long uptime = SystemClock.uptimeMillis();
                     // ACTION_CANCEL sent to the list so it drops any pending touch state
                     MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                     listView.onTouchEvent(cancelEvent);
                     cancelEvent.recycle();
                  }

                  // delay doubles as the previous frame's time, and zero means the clock never
                  // started, so nothing scrolls and no frame is reposted, though running stays
                  // set.
                  if(curve.delay == 0L) {
                     Logger3.debug("Cannot compute scroll delta before calling start()");
                  } else {
                     long now = AnimationUtils.currentAnimationTimeMillis();
                     float value = curve.alphaAt(now);
                     // The delta is elapsed * (4v - 4v²) * endScale, a parabola in the curve value
                     // v that is 0 at v=0 and v=1 and peaks at 1 when v=0.5; e.g. 16 ms at v=0.5
                     // with endScale 1 scrolls 16 px, and the int cast truncates toward zero.
                     long elapsed = now - curve.delay;
                     // Storing now makes the next frame measure only its own gap.
                     curve.delay = now;
                     flingAnimator.scroller.scrollListBy((int)(elapsed * (value * 4.0F + -4.0F * value * value) * curve.endScale));
                     WeakHashMap viewMap = ViewUtils.viewMap;
                     // Reposting this same runnable drives the next frame, until a fade-out ends
                     // or canScroll fails.
                     listView.postOnAnimation(this);
                  }

                  return;
               }
            }

            flingAnimator.running = false;
         }

         return;
      }
      case 7: {
         androidx.activity.a activity = (androidx.activity.a)this.target;

         // Only two known messages are swallowed, the state-loss IllegalStateException and the
         // NullPointerException from a missing host handler; any other exception is rethrown.
         try {
            androidx.activity.a.n(activity);
         } catch (Exception e) {
            String message = e.getMessage();
            if(e instanceof IllegalStateException) {
               if("Can not perform this action after onSaveInstanceState".equals(message)) {
                  return;
               }

               throw e;
            }

            if(!(e instanceof NullPointerException)) {
               throw e;
            }

            if(!"Attempt to invoke virtual method \'android.os.Handler android.app.FragmentHostCallback.getHandler()\' on a null object reference".equals(message)) {
               throw e;
            }
         }

         return;
      }
      case 8:
         /**
          * Each pass scans every task under the queue's lock, counting busy ones (useCount above
          * zero) and finding the idle one that has been idle longest.
          */
         while(true) {
            ScheduledTaskQueue queue = (ScheduledTaskQueue)this.target;
            long now = System.nanoTime();
            long waitNanos;
            evaluated: {
               ScheduledTask oldest;
               synchronized(queue) {
                  long longestIdle = Long.MIN_VALUE;
                  int idleCount = 0;
                  int busyCount = 0;
                  oldest = null;

                  for(ScheduledTask task : (ArrayDeque<ScheduledTask>) queue.tasks) {
                     if(queue.useCount(task, now) > 0) {
                        ++busyCount;
                        continue;
                     }

                     ++idleCount;
                     long idleTime = now - task.idleSince;
                     if(idleTime > longestIdle) {
                        oldest = task;
                        longestIdle = idleTime;
                     }
                  }

                  waitNanos = queue.keepAliveNanos;
                  // No eviction while the longest idle time is under keepAliveNanos and idle tasks
                  // don't exceed maxIdle: wait out the oldest one's remaining keep-alive
                  // (keep-alive 300 s, idle 100 s, wait 200 s), wait a full keep-alive when only
                  // busy tasks exist, or return with -1 when the queue holds none.
                  if(longestIdle < waitNanos && idleCount <= queue.maxIdle) {
                     if(idleCount > 0) {
                        waitNanos -= longestIdle;
                        break evaluated;
                     }

                     if(busyCount > 0) {
                        break evaluated;
                     }

                     queue.cleanupRunning = false;
                     waitNanos = -1L;
                     break evaluated;
                  }

                  // Otherwise the oldest idle task is removed under the lock and its resource
                  // closed outside it, and a wait of 0 makes the loop scan again at once.
                  queue.tasks.remove(oldest);
               }

               ErrorFactory.closeQuietly(oldest.resource);
               waitNanos = 0L;
            }

            if(waitNanos == -1L) {
               return;
            }

            if(waitNanos > 0L) {
               // Object.wait takes millis plus leftover nanos, so 2,500,000 ns becomes 2 ms and
               // 500,000 ns; an interrupt only ends the wait, and the loop rescans.
               long millis = waitNanos / 1000000L;
               long nanos = waitNanos - 1000000L * millis;
               synchronized(queue) {
                  try {
                     queue.wait(millis, (int)nanos);
                  } catch (InterruptedException e) {
                  }
               }
            }
         }
      /**
       * The flag is set in a ThreadLocal, so only the thread running this branch sees it.
       */
      case 9:
         ((ThreadLocal)((ProfileImageCallback)this.target).flagHolder).set(Boolean.TRUE);
         return;
      case 10: {
         ViewTransitionEnd transitionEnd = (ViewTransitionEnd)this.target;
         // The parent ends the child's transition before the finisher is told.
         transitionEnd.parent.endViewTransition(transitionEnd.child);
         transitionEnd.finisher.finish();
         return;
      }
      case 11:
         ListHandler.handle(4, (ArrayList)this.target);
         return;
      case 12: {
         androidx.fragment.app.i dialogFragment = (androidx.fragment.app.i)this.target;
         dialogFragment.k.onDismiss(dialogFragment.s);
         return;
      }
      case 13: {
         ListHostView hostView = (ListHostView)this.target;
         hostView.pendingAdapter = null;
         hostView.drawableStateChanged();
         return;
      }
      case 14: {
         Animated animated = (Animated)this.target;
         ValueAnimator valueAnimator = animated.animator;
         // State 1 cancels the animator and falls through to state 2; both animate from the
         // current value to 0 over 500 ms and move to state 3, and any other state does nothing.
         switch (animated.animationState) {
            case 1:
               valueAnimator.cancel();
            case 2:
               animated.animationState = 3;
               // The value is read after cancel, so the fade starts where the animator stopped.
               valueAnimator.setFloatValues(new float[]{(Float)valueAnimator.getAnimatedValue(), 0.0F});
               valueAnimator.setDuration(500L);
               valueAnimator.start();
               return;
            default:
               return;
         }
      }
      case 15: {
         androidx.fragment.app.h fragmentHelper = (androidx.fragment.app.h)this.target;
         fragmentHelper.d();
         return;
      }
      case 16: {
         androidx.fragment.app.q fragmentManager = (androidx.fragment.app.q)this.target;
         fragmentManager.y(true);
         return;
      }
      case 20:
         ((DisposableTask) this.target).dispose();
         return;
      case 26:
         ((RefreshTarget)this.target).refresh();
         return;
      case 27: {
         Subscriber subscriber = (Subscriber)this.target;
         subscriber.dispatcher.dispatch(subscriber);
         return;
      }
}
