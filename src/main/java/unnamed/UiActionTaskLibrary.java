/*
 * Runs one action picked by a kind number on the object held in target, with each branch casting
 * target to the type it needs: releasing a render surface, running an initializer, quitting a
 * handler thread, updating transfer statistics when a state changes, queueing a database task, or
 * moving a process lifecycle to paused and stopped. The branches share nothing but target and what
 * it reaches. The transfer branch does its reads and resets under the info object's lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library lambdas that R8 had merged into UiActionTask, split out when UiActionTask was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class UiActionTaskLibrary {
            case 19: {
                RenderSurface renderSurface = (RenderSurface) this.target;
                int counter = RenderSurface.counter;
                Surface surface = renderSurface.surface;
                // Each callback's view gets a null output surface before the surface and texture
                // are released, so none is left pointing at them.
                if (surface != null) {
                    for (SurfaceCallbackAdapter callback : (CopyOnWriteArrayList<SurfaceCallbackAdapter>) renderSurface.callbacks) {
                        callback.view.setOutputSurface(null);
                    }
                }

                SurfaceTexture texture = renderSurface.texture;
                if (texture != null) {
                    texture.release();
                }

                if (surface != null) {
                    surface.release();
                }

                // Nulling both fields means a second run finds nothing to release and skips both
                // release calls.
                renderSurface.texture = null;
                renderSurface.surface = null;
            } break;
            case 20: {
                ((PendingInitializer) this.target).initialize();
            } break;
            case 15: {
                ((HandlerThread) this.target).quit();
            } break;
            case 3: {
                TransferTask transferTask = (TransferTask) this.target;
                TransferHolder transferHolder = (TransferHolder) transferTask.reference.get();
                if (transferHolder != null) {
                    int state = transferTask.source.currentState();
                    MediaTransferInfo mediaTransferInfo = transferHolder.info;
                    // Locking the info object keeps the checks, the report and the resets below
                    // together against other code that locks the same object.
                    synchronized (mediaTransferInfo) {
                        int lastState = mediaTransferInfo.lastState;
                        // Goes on only if no state has been recorded yet (0) or dirty is set, and
                        // either the state changed or no country code exists yet. Example:
                        // lastState 0, state 2, countryCode null passes; lastState 2 with dirty
                        // false does not.
                        if ((lastState == 0 || mediaTransferInfo.dirty) && (lastState != state || mediaTransferInfo.countryCode == null)) {
                            mediaTransferInfo.lastState = state;
                            // States 1, 0 and 8 only record lastState; they skip the report and
                            // the resets.
                            if (state != 1 && state != 0 && state != 8) {
                                if (mediaTransferInfo.countryCode == null) {
                                    Context context = mediaTransferInfo.context;
                                    int sdkInt = DeviceUtil.sdkInt;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // prefer the network's country, fall back to the locale
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        // The country code is worked out once and then cached. It
                                        // uses the network's ISO code when a telephony service
                                        // exists and returns a non-empty one, and the default
                                        // locale's country otherwise.
                                        countryCode = ClientFactory.normalizeCountryCode(networkCountryIso);
                                    } else {
                                        countryCode = ClientFactory.normalizeCountryCode(Locale.getDefault().getCountry());
                                    }
                                    mediaTransferInfo.countryCode = countryCode;
                                }

                                mediaTransferInfo.bucket = mediaTransferInfo.computeBucket(state);
                                mediaTransferInfo.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // With no samples yet, elapsed is 0. Otherwise it is the
                                // milliseconds since lastElapsed, cut to int: lastElapsed 1000,
                                // now 4500 and sampleCount 3 give 3500.
                                int elapsed = mediaTransferInfo.sampleCount > 0 ? ((int) (elapsedRealtime - mediaTransferInfo.lastElapsed)) : 0;
                                mediaTransferInfo.report(mediaTransferInfo.pendingBytes, elapsed, mediaTransferInfo.bucket);
                                mediaTransferInfo.lastElapsed = elapsedRealtime;
                                // The pending totals are reset after the report, so the next
                                // report counts only what arrives from here on.
                                mediaTransferInfo.pendingBytes = 0;
                                mediaTransferInfo.pendingCount = 0;
                                mediaTransferInfo.pendingTime = 0;
                                SessionCounters sessionCounters = mediaTransferInfo.counters;
                                ((ArrayList) sessionCounters.items).clear();
                                // The index is set back to -1 along with the zeroed count and
                                // total, which clears the session counters.
                                sessionCounters.index = -1;
                                sessionCounters.count = 0;
                                sessionCounters.total = 0;
                            }
                        }
                    }
                }
            } break;
            /**
             * Any kind not listed here falls through to this branch.
             */
            default: {
                ((TaskQueue)((ProfileImageCallback)this.target).queue).enqueue(new DatabaseTask(((ProfileImageCallback)this.target), 3));
            } break;
            case 11: {
                ProcessLifecycle liveDataEventListener = (ProcessLifecycle) this.target;
                LifecycleRegistry lifecycleRegistry = liveDataEventListener.lifecycleRegistry;
                // Nothing resumed dispatches ON_PAUSE and sets the flag. ON_STOP follows only when
                // nothing is started as well. Example: resumeCount 0 with startCount 1 pauses but
                // does not stop.
                if (liveDataEventListener.resumeCount == 0) {
                    liveDataEventListener.isFirstResume = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle$Event.ON_PAUSE);
                }
                if (liveDataEventListener.startCount == 0 && liveDataEventListener.isFirstResume) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle$Event.ON_STOP);
                    liveDataEventListener.isInBackground = true;
                }
            }
}
