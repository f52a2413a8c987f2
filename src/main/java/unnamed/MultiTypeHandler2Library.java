package unnamed;

import android.content.Context;
import android.widget.PopupWindow;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import com.google.android.gms.internal.play_billing.zzbt;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The library lambdas that R8 had merged into MultiTypeHandler2, split out when MultiTypeHandler2 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class MultiTypeHandler2Library {
    public static final Helper sharedHelper = new Helper(1);
    public static final Measure sharedBuffer = new Measure(14);
            case 2 -> {
                ConfigHolder config = ConfigHolder.DEFAULT;
                TypeRegistry[] registries = new TypeRegistry[]{RegistryDefaults.STRINGS, sharedBuffer};
                DispatchHolder holder = new DispatchHolder(registries, 20);
                Charset charset = CharsetDefaults.DEFAULT;
                target = holder;
            }
            case 11 -> target = new Diagnostics(7);
            case 23 -> target = new ByteBuffer2(10);
            case 27 -> target = new TimedCache(500L);
    private void ignore(Object any) {
    }

    public void reportEmpty(Object ignored) {
        ((ActionListener) target).reportEmpty("");
    }

    @Override
    public boolean onSelect(MenuBuilder item) {
        SelectionState state = ((SelectionState) target);
        if (item != state.current) {
            ActionViewHandle provided = ((SubMenuRef) item).anchor;
            SelectionListener listener = state.listener;
            return listener != null && listener.onSelect(item);
        } else {
            return false;
        }
    }

    @Override
    public void handleResult(Object result) {
    public androidx.activity.result.a apply() {
        return (androidx.activity.result.a) target;
    }

    @Override
    public void onStateChanged(MenuBuilder item, boolean state) {
        // The holder's selection is cleared before forwarding, so the listener already sees it
        // deselected.
        if (item instanceof SubMenuRef) {
            ((SubMenuRef) item).holder.getState().setSelected(false);
        }
        SelectionState current = (SelectionState) target;
        SelectionListener listener = current.listener;
        if (listener != null) {
            listener.onStateChanged(item, state);
        }
    }

    @Override
    public void checkError() {
        try {
            ErrorHolder errorHolder = (ErrorHolder) target;
            errorHolder.checker.check();
            DashManifestStaleException staleException = errorHolder.staleException;
            if (staleException != null) {
                throw staleException;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    }

    @Override
    public void onResume() {
    }

    @Override
    public Object getTarget(ComponentContainer container) {
        return target;
    public Object get() {
        ContextHolder holder = (ContextHolder) target;
        Context context = (Context) holder.context;
        Measure firstMeasure = new Measure(5);
        Measure secondMeasure = new Measure(0);
        return new BackendRequest(context, firstMeasure, secondMeasure, 16, false);
    }

    @Override
    public Object createEngine() {
        BufferPool pool = (BufferPool) target;
        return new com.bumptech.glide.load.engine.a((ResourceSupplier) pool.supplier, (BackendRequest) pool.request);
    }

    @Override
    public void onIndexChanged(int newIndex) {
    }

    @Override
    public void onResult(BillingInfo info, Object result, boolean success) {
        // Results are posted to the UI thread, and only while the dialog or popup exists.
        // Otherwise the result is dropped.
        switch (kind) {
            case 4 -> {
                AdsController dialog = (AdsController) target;
                if (dialog.qrDialog != null) {
                    dialog.activity.runOnUiThread(new ResultRunnable(this, success, info, result, 0));
                }
            }
            default -> {
                BillingPopupController dialog = (BillingPopupController) target;
                if ((PopupWindow) dialog.popupWindow != null) {
                    ((LifecycleActivity) dialog.activity).runOnUiThread(new SwitchRunnable2(this, 19));
                }
            }
        }
    }

    @Override
    public void onFailure(Object result) {
    public void onIndexRemoved(int oldIndex) {
    }

    @Override
    public Object rewindBuffer() {
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void onOffsetChanged(int id, float offset) {
    }

    @Override
    }

    @Override
    public void onCancel() {
        ((PlaybackEvent) target).dismiss();

    /**
     * Two nulls count as the same item; exactly one null triggers throwAssertion.
     */
    public boolean areItemsTheSame(int oldPos, int newPos) {
        DiffHolder diffHolder = (DiffHolder) target;
        Object oldItem = ((List) diffHolder.oldList).get(oldPos);
        Object newItem = ((List) diffHolder.newList).get(newPos);
        if (oldItem != null && newItem != null) {
            return ((AdapterContext) ((ListDiffer) diffHolder.hub).scheduler.callback).areItemsTheSame(oldItem, newItem);
        } else if (oldItem == null && newItem == null) {
            return true;
        } else {
            ThrowHelper.throwAssertion();
            return false;
        }
    }

    /**
     * Unlike areItemsTheSame, exactly one null just returns false without an assertion.
     */
    public boolean areContentsTheSame(int oldPos, int newPos) {
        DiffHolder diffHolder = (DiffHolder) target;
        Object oldItem = ((List) diffHolder.oldList).get(oldPos);
        Object newItem = ((List) diffHolder.newList).get(newPos);
        if (oldItem != null && newItem != null) {
            return ((AdapterContext) ((ListDiffer) diffHolder.hub).scheduler.callback).areContentsTheSame(oldItem, newItem);
        } else {
            return oldItem == null && newItem == null;
        }
    }

    public void notifyChanged(int oldPos, int newPos) {
        DiffHolder diffHolder = (DiffHolder) target;
        Object oldItem = ((List) diffHolder.oldList).get(oldPos);
        Object newItem = ((List) diffHolder.newList).get(newPos);
        if (oldItem == null || newItem == null) {
            ThrowHelper.throwAssertion();
        }
    }

    @Override
    public Object then(Task2 task) throws Exception {
        return ((Callable) target).call();
    }

    public void launchBillingFlow(BillingResult dialog, TaggedHolder2 result) {
                if ((ProductDetails) params.primary != null) {
                    ImmutableList paramsList = ImmutableList.of(new LoginPayload(params));
                    ArrayList paramsCopy = new ArrayList(paramsList);
                    boolean empty = paramsCopy.isEmpty();
                    if (!empty) {
                        for (Object item : paramsCopy) {
                            if ((LoginPayload) item == null) {
                                ThrowHelper.throwIllegalArgument("ProductDetailsParams cannot be null.");
                                return;
                            }
                        }

                        CallbackHolder flowParams = new CallbackHolder();
                        flowParams.hasPackageName = !empty && !((LoginPayload) paramsCopy.get(0)).payload.json.optString("packageName").isEmpty();
                        // Both checks test null, so neither flag is set here.
                        boolean hasOldPurchase = !(TextUtils.isEmpty((CharSequence) null) && TextUtils.isEmpty((CharSequence) null));
                        boolean hasExternalTransactionId = !TextUtils.isEmpty((CharSequence) null);
                        if (hasOldPurchase && hasExternalTransactionId) {
                            ThrowHelper.throwIllegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            return;
                        }

                        flowParams.handler = new FallbackHandler(8);
                        flowParams.extras = new ArrayList();
                        flowParams.items = zzbt.n(paramsCopy);
                        return;
                    }

                    ThrowHelper.throwIllegalArgument("Details of the products must be provided.");
                    return;
                }

                ThrowHelper.throwNullPointer("ProductDetails is required for constructing ProductDetailsParams.");

    /**
     * A null or non-image MIME type gives capability 0. JPEG, PNG, WebP and BMP always give 4,
     * HEIC and HEIF need API 26, and AVIF needs API 34. Other images or older SDKs give 1.
     */
    public int resolveImageFormat(DecoderFactory format) {
        if (format.mimeType != null && MimeTypes.isImage(format.mimeType)) {
            String mimeType = format.mimeType;
            int sdk = PlatformInfo.apiLevel;
            int formatIndex = -1;
            switch (mimeType) {
                case "image/jpeg":
                    formatIndex = 3;
                    break;
                case "image/heic":
                    formatIndex = 1;
                    break;
                case "image/heif":
                    formatIndex = 2;
                    break;
                case "image/png":
                    formatIndex = 6;
                    break;
                case "image/webp":
                    formatIndex = 4;
                    break;
                case "image/bmp":
                    formatIndex = 5;
                    break;
                case "image/avif":
                    formatIndex = 0;
            switch (formatIndex) {
                case 0:
                    if (sdk >= 34) {
                        return BaseRenderer.combineCapabilities(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (sdk >= 26) {
                        return BaseRenderer.combineCapabilities(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return BaseRenderer.combineCapabilities(4, 0, 0, 0);
            }

            return BaseRenderer.combineCapabilities(1, 0, 0, 0);
        } else {
            return BaseRenderer.combineCapabilities(0, 0, 0, 0);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

}
