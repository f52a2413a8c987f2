/*
 * A single runnable type carries a kind code and two untyped slots, first and second, and run
 * switches on the kind to perform one small deferred step with those slots cast to the types that
 * step expects. The steps include handing a finished future's integer result to a billing callback
 * or its fallback, opening an overflow popup menu, stopping an activity through reflection,
 * replaying a diff result as batched list updates, passing queued posts or requests to their
 * dispatchers, and reading the system proxy setting. Each constructor fixes the kind together with
 * the slot contents, and every branch casts its slots without checking, so the kind and the stored
 * objects must agree. toString adds detail only for kind 0.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import com.google.android.gms.internal.play_billing.zzie;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import org.chromium.base.TraceEvent;
import org.chromium.net.ProxyChangeListener;

/**
 * The library lambdas that R8 had merged into TaskRunnable3, split out when TaskRunnable3 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaskRunnable3Library {
    /**
     * Kind 7 keeps the dispatcher in second and a new StateHolder in first. When run for kind 7,
     * it polls that holder for the next post.
     */
    public TaskRunnable3(EventDispatcher eventDispatcher) {
        this.kind = 7;
        this.second = eventDispatcher;
        this.first = new StateHolder(22, false);
    }
                /**
                 * A future that exposes its failure directly is reported without calling get. Any
                 * other future must already be done before its value is read.
                 */
                case 0:
                    ResultHelper resultHelper = (ResultHelper) this.second;
                    Future future = (ListenableTask) this.first;
                    if (future instanceof FailureAccessFuture) {
                        Throwable failure = ((FailureAccessFuture) future).tryGetFailure();
                        if (failure != null) {
                            resultHelper.onFailure(failure);
                            return;
                        }
                    }
                    Object obj;
                    try {
                        if (!future.isDone()) {
                            // A future that is not done is not waited on: the
                            // IllegalStateException is caught by the Throwable handler below and
                            // goes to onFailure.
                            throw new IllegalStateException(AtomicHelper3.format("Future was expected to be done: %s", future));
                        }
                        boolean interrupted = false;
                        // get is retried after each interruption, and the interrupt is only
                        // remembered. The thread's interrupt flag is set again once get returns or
                        // throws, so the caller still sees it.
                        while (true) {
                            try {
                                obj = future.get();
                            } catch (InterruptedException interruptedException) {
                                interrupted = true;
                                continue;
                            } catch (Throwable throwable) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw throwable;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    } catch (ExecutionException executionException) {
                        // The ExecutionException is unwrapped, so the callback gets the cause that
                        // made the task fail.
                        resultHelper.onFailure(executionException.getCause());
                        return;
                    } catch (Throwable failureThrowable) {
                        resultHelper.onFailure(failureThrowable);
                        return;
                    }
                    Integer num = (Integer) obj;
                    int intValue = num;
                    BillingLogger logger = (BillingLogger) resultHelper.target;
                    /**
                     * A positive override value, for example 3, becomes an outcome that is logged
                     * and passed to the consumer. A value of 0 or less runs the fallback instead.
                     */
                    if (intValue > 0) {
                        BillingOutcome outcome = BillingResults.create(num, "Billing override value was set by a license tester.");
                        logger.log(zzie.LICENSE_TESTER_BILLING_OVERRIDE, 7, outcome);
                        ((ResultConsumer) resultHelper.consumer).accept(outcome);
                    } else {
                        ((FallbackAction) resultHelper.fallback).run();
                    }
                    return;
                /**
                 * The menu callback is told about the mode change first. The popup is shown only
                 * while the menu view is attached to a window, which is checked through its window
                 * token.
                 */
                case 1:
                    OverflowPopupHelper popupHelper = (OverflowPopupHelper) this.first;
                    OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.second;
                    MenuModel menuModel = presenter.menu;
                    if (menuModel != null) {
                        MenuModelCallback modelCallback = menuModel.callback;
                        if (modelCallback != null) {
                            modelCallback.onMenuModeChange(menuModel);
                        }
                    }
                    View menuView = (View) presenter.menuView;
                    if (menuView != null && menuView.getWindowToken() != null) {
                        // If tryShow fails, the popup is shown at offset 0,0, and only when an
                        // anchor view exists. Otherwise the presenter keeps no popup reference.
                        if (!popupHelper.tryShow()) {
                            if (popupHelper.anchorView != null) {
                                popupHelper.showPopup(0, 0, false, false);
                                presenter.overflowPopup = popupHelper;
                            }
                        } else {
                            presenter.overflowPopup = popupHelper;
                        }
                    }
                    /**
                     * The pending open is cleared on every path, including when the view is
                     * detached, so a later open request can be posted again.
                     */
                    presenter.pendingOpenRunnable = null;
                    return;
                case 2:
                    ((RecreationLifecycleCallbacks) this.first).recreatingToken = this.second;
                    return;
                case 3:
                    ((Application) this.first).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) this.second);
                    return;
                case 4:
                    Object token = this.second;
                    Object activityThread = this.first;
                    try {
                        // The reflective stop that takes a reason string is preferred. When it is
                        // absent, the two-argument performStop is used instead.
                        Method method = ActivityRecreation.performStopWithReason;
                        if (method != null) {
                            method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            ActivityRecreation.performStop.invoke(activityThread, token, Boolean.FALSE);
                        }
                    } catch (RuntimeException runtimeException) {
                        // Only a plain RuntimeException whose message starts with "Unable to stop"
                        // is rethrown. Other runtime exceptions are dropped quietly, and any other
                        // throwable is only logged.
                        if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null
                                && runtimeException.getMessage().startsWith("Unable to stop")) {
                            throw runtimeException;
                        }
                    } catch (Throwable invokeFailure) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", invokeFailure);
                    }
                    return;
                case 6:
                    // Replays the computed diff as batched change notifications.
                    DiffTask diffTask = (DiffTask) this.second;
                    ObserverHub observerHub = (ObserverHub) diffTask.differ;
                    /**
                     * The diff is applied only if no newer list was submitted after it started.
                     * Otherwise the stale result is dropped and nothing is notified.
                     */
                    if (observerHub.version == diffTask.generation) {
                        List list = (List) diffTask.newList;
                        DiffOutcome diffOutcome = (DiffOutcome) this.first;
                        // The new list is stored before any change events are sent, so observers
                        // that read the list during notification see the new contents.
                        observerHub.cachedList = list;
                        observerHub.pending = Collections.unmodifiableList(list);
                        TypedWrapper typedWrapper = observerHub.owner;
                        int[] oldStatuses = diffOutcome.oldItemStatuses;
                        ArrayList diagonals = diffOutcome.diagonals;
                        int currentListSize = diffOutcome.oldListSize;
                        MultiTypeHandler2 multiTypeHandler2 = diffOutcome.callback;
                        UpdateBatcher updateBatcher = new UpdateBatcher(typedWrapper);
                        ArrayDeque arrayDeque = new ArrayDeque<>();
                        int newPos = diffOutcome.newListSize;
                        // Diagonals are walked from last to first, starting at the ends of both
                        // lists. Each event therefore lands at or below positions that are already
                        // settled, and positions above it never need adjusting.
                        int index = diagonals.size() - 1;
                        int oldPos = currentListSize;
                        while (index >= 0) {
                            Diagonal diagonal = (Diagonal) diagonals.get(index);
                            int oldStart = diagonal.oldStart;
                            int size = diagonal.size;
                            int oldEnd = oldStart + size;
                            int newStart = diagonal.newStart;
                            int newEnd = newStart + size;
                            // Old items after this diagonal's end are either removed or moved
                            // away.
                            while (oldPos > oldEnd) {
                                oldPos--;
                                int status = oldStatuses[oldPos];
                                // A status with bit 4 or 8 set is treated as a move, and status >>
                                // 4 is the partner position in the other list. Bit 4 also sends a
                                // change for the moved item.
                                if ((status & 12) != 0) {
                                    int matchPos = status >> 4;
                                    CounterState2 postponed = DiffOutcome.findPostponedUpdate(arrayDeque, matchPos, false);
                                    if (postponed != null) {
                                        // The postponed entry stored its position counted from the
                                        // end of the list. That count stays valid because all
                                        // later events happen at lower positions. Example: stored
                                        // at size 10, position 7 gives 2; after one removal below
                                        // it the size is 9, and 9-2-1 = 6 is where the item now
                                        // sits.
                                        int target = currentListSize - postponed.currentPosition - 1;
                                        updateBatcher.onMoved(oldPos, target);
                                        if ((status & 4) != 0) {
                                            multiTypeHandler2.getChangePayload(oldPos, matchPos);
                                            updateBatcher.onChanged(target, 1);
                                        }
                                    } else {
                                        // The partner has not been seen yet, so the move is
                                        // postponed and the distance from the current end is
                                        // remembered.
                                        arrayDeque.add(new CounterState2(oldPos, true, currentListSize - oldPos - 1));
                                    }
                                } else {
                                    int lastPosition;
                                    // Removals are merged while walking backwards: a removal at
                                    // the pending start or one below it extends the batch.
                                    // Example: a removal at 5, then one at 4, gives one removal of
                                    // 2 items at 4.
                                    if (updateBatcher.lastEventType == 2 && (lastPosition = updateBatcher.lastEventPosition) >= oldPos && lastPosition <= oldPos + 1) {
                                        updateBatcher.lastEventCount++;
                                        updateBatcher.lastEventPosition = oldPos;
                                    } else {
                                        updateBatcher.dispatchLastEvent();
                                        updateBatcher.lastEventPosition = oldPos;
                                        updateBatcher.lastEventCount = 1;
                                        updateBatcher.lastEventType = 2;
                                    }
                                    // The running size shrinks with each removal, so the later
                                    // distance-from-end arithmetic matches the list as observers
                                    // currently see it.
                                    currentListSize--;
                                }
                            }
                            // New items after this diagonal's end are inserted at oldPos, or are
                            // moved in from an old item.
                            while (newPos > newEnd) {
                                newPos--;
                                int status = diffOutcome.newItemStatuses[newPos];
                                if ((status & 12) != 0) {
                                    int matchPos = status >> 4;
                                    CounterState2 postponed = DiffOutcome.findPostponedUpdate(arrayDeque, matchPos, true);
                                    if (postponed == null) {
                                        // The insertion point is oldPos, so the postponed new item
                                        // records its distance from the end relative to that
                                        // point.
                                        arrayDeque.add(new CounterState2(newPos, false, currentListSize - oldPos));
                                    } else {
                                        // The old item seen earlier is moved to oldPos, the
                                        // current insertion point.
                                        updateBatcher.onMoved(currentListSize - postponed.currentPosition - 1, oldPos);
                                        if ((status & 4) != 0) {
                                            multiTypeHandler2.getChangePayload(matchPos, newPos);
                                            updateBatcher.onChanged(oldPos, 1);
                                        }
                                    }
                                } else {
                                    int lastPosition = updateBatcher.lastEventPosition;
                                    // An insertion whose position lies from the pending start to
                                    // start plus count joins the batch. Example: pending 1 item at
                                    // 3, and another insert at 3, gives 2 items at 3.
                                    if (updateBatcher.lastEventType == 1 && oldPos >= lastPosition && oldPos <= lastPosition + updateBatcher.lastEventCount) {
                                        updateBatcher.lastEventCount++;
                                        updateBatcher.lastEventPosition = Math.min(oldPos, lastPosition);
                                    } else {
                                        updateBatcher.dispatchLastEvent();
                                        updateBatcher.lastEventPosition = oldPos;
                                        updateBatcher.lastEventCount = 1;
                                        updateBatcher.lastEventType = 1;
                                    }
                                    // The running size grows with each insertion, which keeps the
                                    // end-relative positions consistent.
                                    currentListSize++;
                                }
                            }
                            int newIndex = newStart;
                            int oldIndex = oldStart;
                            // Items matched along the diagonal stay in place. A low status nibble
                            // of 2 marks a changed item, which is reported at its old index; that
                            // index is correct because only positions above it have been edited.
                            for (int step = 0; step < size; step++) {
                                if ((oldStatuses[oldIndex] & 15) == 2) {
                                    multiTypeHandler2.getChangePayload(oldIndex, newIndex);
                                    updateBatcher.onChanged(oldIndex, 1);
                                }
                                oldIndex++;
                                newIndex++;
                            }
                            // The cursors move to this diagonal's start, so the next, earlier
                            // diagonal processes the gap before it.
                            index--;
                            newPos = newStart;
                            oldPos = oldStart;
                        }
                        // The last merged event is still held back and must be flushed before
                        // listeners are told the update is complete.
                        updateBatcher.dispatchLastEvent();
                        observerHub.notifyListeners();
                    }
                    return;
                /**
                 * Each run of kind 7 delivers at most one queued post. An empty holder is reported
                 * through Diagnostics.fail with a message.
                 */
                case 7:
                    QueuedPost pendingPost = ((StateHolder) this.first).pollNode();
                    if (pendingPost != null) {
                        ((EventDispatcher) this.second).deliver(pendingPost);
                    } else {
                        Diagnostics.fail("No pending post available");
                    }
                    return;
                case 9:
                    ((View) this.first).setLayoutParams((ViewGroup.LayoutParams) this.second);
                    return;
                /**
                 * If the put is interrupted, the request is not queued and the thread's interrupt
                 * flag is set again.
                 */
                case 10:
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ((RequestDispatcher) this.second).queue.put((QueuedRequest) this.first);
                    } catch (InterruptedException queueInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return;
                /**
                 * The loaded typeface is passed on only when a font callback is still attached.
                 */
                case 11:
                    DispatchHolder dispatchHolder = (DispatchHolder) this.first;
                    Typeface typeface = (Typeface) this.second;
                    AtomicHelper3 fontCallback = (AtomicHelper3) dispatchHolder.callback;
                    if (fontCallback != null) {
                        fontCallback.applyTypeface(typeface);
                    }
                    return;
                case 13:
                    ((EditText) this.first).removeTextChangedListener(((InputCallback) ((IndexedDescriptor) this.second).descriptor).textWatcher);
                    return;
                /**
                 * The supplier can be installed only once, while the delegate is still NOT_SET.
                 * The handler is taken and the delegate set under the provider's lock, so both
                 * change together.
                 */
                case 14:
                    DeferredProvider deferredProvider = (DeferredProvider) this.first;
                    ValueSupplier valueSupplier = (ValueSupplier) this.second;
                    if (deferredProvider.delegate == ProviderDefaults.NOT_SET) {
                        MultiFactory multiFactory;
                        synchronized (deferredProvider) {
                            multiFactory = deferredProvider.handler;
                            deferredProvider.handler = null;
                            deferredProvider.delegate = valueSupplier;
                        }
                        multiFactory.getClass();
                    } else {
                        Diagnostics.fail("provide() can be called only once.");
                    }
                    return;
                /**
                 * Under the set's lock, suppliers are collected until the set is resolved. After
                 * that, each supplier's value is fetched and added straight away.
                 */
                case 15:
                    LazyUnmodifiableSet lazyUnmodifiableSet = (LazyUnmodifiableSet) this.first;
                    ValueSupplier supplier = (ValueSupplier) this.second;
                    synchronized (lazyUnmodifiableSet) {
                        if (lazyUnmodifiableSet.resolvedSet == null) {
                            lazyUnmodifiableSet.pendingSuppliers.add(supplier);
                        } else {
                            lazyUnmodifiableSet.resolvedSet.add(supplier.get());
                        }
                    }
                    return;
                case 16:
                    ((PayloadReceiver) this.second).receive((Payload) this.first);
                    return;
                case 17:
                    View targetView = (View) this.first;
                    PopupAnchorHelper.updateAnchorRect((Rect) this.second, targetView);
                    return;
                case 18:
                    ((androidx.fragment.app.g) this.first).a();
                    if (androidx.fragment.app.q.H(2)) {
                        Log.v("FragmentManager", "Transition for operation " + ((androidx.fragment.app.v) this.second) + "has completed");
                    }
                    return;
                /**
                 * The popup state is read from the view and recorded twice in the delegate:
                 * through its setter and in the dirty flag.
                 */
                case 19:
                    boolean isPopupShowing = ((AutoCompleteTextView) this.first).isPopupShowing();
                    DropdownMenuDelegate dropdownMenuDelegate = (DropdownMenuDelegate) ((DropdownTextWatcher) this.second).delegate;
                    dropdownMenuDelegate.setPopupShown(isPopupShowing);
                    dropdownMenuDelegate.dropdownPopupDirty = isPopupShowing;
                    return;
                case 20:
                    ((AutoCompleteTextView) this.first).removeTextChangedListener(((DropdownMenuDelegate) ((IndexedDescriptor) this.second).descriptor).touchListener);
                    return;
                /**
                 * When the factory forbids network use, this thread gets a StrictMode policy that
                 * ends the process on network access. That policy is set before the task runs.
                 */
                case 22:
                    NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.second;
                    if (namedThreadFactory.preventNetworkOperations) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    /**
                     * Every throwable from the task is caught so the pool thread survives. It is
                     * logged only when ERROR-level logging (6) is enabled for the tag.
                     */
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable requestFailure) {
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", requestFailure);
                        }
                    }
                    return;
                /**
                 * The runnable runs only when the listener reports a connection. Otherwise it is
                 * dropped, not deferred.
                 */
                case 25:
                    ConnectionListener connectionListener = (ConnectionListener) this.first;
                    Runnable runnable = (Runnable) this.second;
                    if (connectionListener.connected) {
                        runnable.run();
                    }
                    return;
                case 26:
                    ((EditText) this.first).removeTextChangedListener(((PasswordToggleDelegate) ((IndexedDescriptor) this.second).descriptor).layoutListener);
                    return;
                /**
                 * The proxy comes from the ConnectivityManager's default proxy, and no proxy at
                 * all maps to DIRECT.
                 */
                default:
                    ProxyChangeListener proxyChangeListener = (ProxyChangeListener) this.first;
                    Intent intent = (Intent) this.second;
                    proxyChangeListener.getClass();
                    ProxySettings proxySettings = null;
                    TraceEvent traceEvent = TraceEvent.scoped("ProxyChangeListener#getProxyConfig");
                    try {
                        ProxySettings fromManager = ProxySettings.fromProxyInfo(((ConnectivityManager) Assertions.applicationContext.getSystemService("connectivity"))
                                .getDefaultProxy());
                        if (fromManager == null) {
                            proxySettings = ProxySettings.DIRECT;
                        } else if (Build.VERSION.SDK_INT >= 29 && ((String) fromManager.host).equals("localhost")
                                && fromManager.port == -1) {
                            ProxySettings fromIntent = ProxyChangeListener.a(intent);
                            Locale locale = Locale.US;
                            String message = "configFromConnectivityManager = " + fromManager + ", configFromIntent = " + fromIntent;
                            Log.i(Chronology.logTag("ProxyChangeListener"), message);
                            if (fromIntent != null) {
                                proxySettings = new ProxySettings((String) fromIntent.host, fromIntent.port, (String) fromManager.pacUrl, (String[]) fromManager.exclusionList, 0);
                            }
                        } else {
                            proxySettings = fromManager;
                        }
                    } catch (Throwable proxyFailure) {
                        // The trace scope is closed on the failure path as well. A failure while
                        // closing is attached as suppressed, so the original error is what
                        // propagates.
                        if (traceEvent != null) {
                            try {
                                traceEvent.close();
                            } catch (Throwable closeFailure) {
                                proxyFailure.addSuppressed(closeFailure);
                            }
                        }
                        throw proxyFailure;
                    }
                    if (traceEvent != null) {
                        traceEvent.close();
                    }
                    /**
                     * The resolved setting, which may be null, is passed to the listener.
                     */
                    proxyChangeListener.b(proxySettings);
                    return;

    /**
     * Kind 0 describes itself by the class's simple name, with the callback helper chained in as
     * one entry. Every other kind uses Object's default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                ResultHelper helper = new ResultHelper(TaskRunnable3.class.getSimpleName());
                ResultHelper callbackHelper = (ResultHelper) this.second;
                ToStringEntry entry = new ToStringEntry();
                ((ToStringEntry) helper.target).next = entry;
                helper.target = entry;
                entry.value = callbackHelper;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Only the kind is set here; first and second stay null until assigned.
     */
    public TaskRunnable3(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 17 keeps the view and the rectangle. When run, it recomputes the anchor rectangle from
     * that view.
     */
    public TaskRunnable3(PopupAnchorHelper anchorHelper, View view, Rect rect) {
        this.kind = 17;
        this.first = view;
        this.second = rect;
    }

    // Rethrows any throwable without declaring it.
                case 21:
                    /**
                     * This step must run on the main thread, which is asserted. It marks the first
                     * draw as done globally and marks the listener state as drawn. It then removes
                     * the draw listener from the view's tree observer and clears the pending
                     * callbacks.
                     */
                    FirstDrawTracker firstDrawTracker = FirstDrawTracker.getInstance();
                    firstDrawTracker.getClass();
                    ThreadChecks.assertMainThread();
                    firstDrawTracker.firstDrawDone.set(true);
                    ((ViewDrawListener) this.second).state.drawn = true;
                    ((ViewDrawListener) this.second).view.getViewTreeObserver().removeOnDrawListener((ViewDrawListener) this.first);
                    ((ViewDrawListener) this.second).state.callbacks.clear();
                    return;
}
