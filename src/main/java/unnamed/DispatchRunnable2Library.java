/*
 * Runs one of several measurement and menu steps picked by taskType, with three untyped argument
 * slots whose meaning changes per case. The measurement cases check that they are on the service's
 * worker and that it is initialized before queuing work. Case 5 checks service availability and
 * either answers its callback at once with an empty bundle or queues case 6. Case 6 asks the
 * remote service for the bundle bytes and answers the callback whatever happens. Case 3 closes a
 * held submenu popup and performs the chosen item.
 */
package unnamed;

import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The library lambdas that R8 had merged into DispatchRunnable2, split out when DispatchRunnable2 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class DispatchRunnable2Library {
    /**
     * The slots' types depend on the case. The constructor below fills thirdArg from its third
     * parameter and secondArg from its fourth, so the names do not follow parameter order.
     */
    public Object firstArg;
    public Object thirdArg;
    public Object secondArg;

    /**
     * Builds a case 5 task: a bundling request for the given callback, packet and name.
     */
    public DispatchRunnable2(AppMeasurementDynamiteService target, BundleCallback firstArg, PacketInfo thirdArg, String secondArg) {
        this.taskType = 5;
        this.target = target;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }
            case 3: {
                MultiListener headListener = (MultiListener) this.target;
                OverflowMenuPopup popup = (OverflowMenuPopup) headListener.delegate;
                ActionViewHandle handle = (ActionViewHandle) this.secondArg;
                PopupHolder holder = (PopupHolder) this.firstArg;
                // closeImmediately is set only for the duration of this close and reset right
                // after, so later closes of the popup are not affected.
                if (holder != null) {
                    popup.closeImmediately = true;
                    holder.menu.close(false);
                    popup.closeImmediately = false;
                }
                // Only an enabled item with a submenu is performed, with flag 4.
                if (handle.isEnabled() && handle.hasSubMenu()) {
                    MenuBuilder checkObserver = (MenuBuilder) this.thirdArg;
                    checkObserver.performItemAction(handle, null, 4);
                }
                return;
            }
            case 4: {
                MeasurementService service = ((MeasurementCore) ((MeasurementHost) this.target).core).getService();
                // As in case 5 and the default case, the worker and initialization checks come
                // before anything is queued.
                service.assertOnWorker();
                service.assertInitialized();
                service.enqueue(new FetchTask(service, (AtomicReference) this.firstArg, (String) this.secondArg, (String) this.thirdArg, service.buildMetadata(false)));
                return;
            }
            case 5: {
                final MeasurementService mms = ((AppMeasurementDynamiteService) this.target).b.getService();
                final BundleCallback callback = (BundleCallback) this.firstArg;
                final PacketInfo packet = (PacketInfo) this.thirdArg;
                final String str = (String) this.secondArg;
                mms.assertOnWorker();
                mms.assertInitialized();
                MeasurementCore core = (MeasurementCore) mms.core;
                AbstractDeviceContext deviceContext = core.bundleSender;
                MeasurementCore.requireComponent(deviceContext);
                // A non-zero availability result means no bundling. The callback is still
                // answered, with an empty byte array.
                if (ServicesAvailability.instance.checkAvailability(((MeasurementCore) deviceContext.core).context, 12451000) != 0) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    logger.warnLog.log("Not bundling data. Service unavailable or out of date");
                    BundleSender sender = core.bundleSender;
                    MeasurementCore.requireComponent(sender);
                    sender.sendBundle(callback, new byte[0]);
                } else {
                    // Otherwise the bundling is queued on the worker as case 6, with the packet,
                    // name and callback.
                    mms.enqueue(new DispatchRunnable2(mms, packet, str, callback, 6));
                }
                return;
            }
            case 6: {
                BundleCallback callback = (BundleCallback) this.thirdArg;
                MeasurementService mms = (MeasurementService) this.target;
                MeasurementCore core = (MeasurementCore) mms.core;
                // Stays null when there is no remote service or the request throws, and that null
                // is then what the callback receives.
                byte[] bundle_bytes = null;
                try {
                    RemoteDataService service2 = mms.remoteService;
                    if (service2 == null) {
                        MeasurementLogger logger = core.logger;
                        MeasurementCore.requireInitialized(logger);
                        logger.errorLog.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bundle_bytes = service2.requestBundle((PacketInfo) this.firstArg, (String) this.secondArg);
                        // afterRemoteCall runs only after a request that returned.
                        mms.afterRemoteCall();
                    }
                } catch (RemoteException e3) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    logger.errorLog.logWith(e3, "Failed to send event to the service to bundle");
                } finally {
                    BundleSender sender = core.bundleSender;
                    MeasurementCore.requireComponent(sender);
                    sender.sendBundle(callback, bundle_bytes);
                }
                return;
            }
            default: {
                // Queues a fetch for the two strings like case 4, but the answer goes to a
                // callback rather than an AtomicReference.
                final BundleCallback cb = (BundleCallback) this.firstArg;
                final String s1 = (String) this.secondArg;
                final String year = (String) this.thirdArg;
                MeasurementService service6 = ((AppMeasurementDynamiteService) this.target).b.getService();
                service6.assertOnWorker();
                service6.assertInitialized();
                service6.enqueue(new FetchTask(service6, s1, year, service6.buildMetadata(false), cb));
            }
}
