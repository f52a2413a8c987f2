package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.exoplayer.dash.DashManifestStaleException;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.OlympicWebViewActivity;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.common.collect.ImmutableList;

import hami.androidtv.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Each method casts target to the type that callback needs, and kind picks the branch. Pairing a
 * kind with the wrong target type throws ClassCastException at call time.
 */
public class MultiTypeHandler2 implements SelectionListener, ProgressListener, ActionListener,
        ListListener, ResultCallback4, Defaults2, TaskContinuation,
        Initializer, ResultSource, CancelListener, CompletionListener,
        EventSink, StateListener, ErrorSink, Refreshable, ProgressCallback {

    public static final Helper sharedHelper = new Helper(1);
    public static final Measure sharedBuffer = new Measure(14);
    public final int kind;
    public Object target;
    public static volatile MultiTypeHandler2 instance;

    /**
     * The target type depends on kind: 1 is a map, 11, 23 and 27 are their own helpers, and
     * unlisted kinds get a set. Kind 25 leaves target null.
     */
    public MultiTypeHandler2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1 -> target = new HashMap<>();
            case 2 -> {
                ConfigHolder config = ConfigHolder.DEFAULT;
                TypeRegistry[] registries = new TypeRegistry[]{RegistryDefaults.STRINGS, sharedBuffer};
                DispatchHolder holder = new DispatchHolder(registries, 20);
                Charset charset = CharsetDefaults.DEFAULT;
                target = holder;
            }
            case 11 -> target = new Diagnostics(7);
            case 23 -> target = new ByteBuffer2(10);
            case 25 -> {
            }
            case 27 -> target = new TimedCache(500L);
            default -> target = new HashSet<>();
        }
    }

    /**
     * Wraps a caller-supplied target; no per-kind default is created.
     */
    public MultiTypeHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void ignore(Object any) {
    }

    @Override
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
        switch (kind) {
            // Only code "1" updates the lock icon and shows the toast. Any other code, or an
            // exception, leaves the banner unchanged.
            case 10 -> {
                VodBanner banner = (VodBanner) ((FocusKeyListener) target).owner;
                try {
                    OttResponse response = (OttResponse) result;
                    if (response.getCode().equals("1")) {
                        banner.parentalLockIcon.setImageResource(R.drawable.userprofile_parental_lock);
                        ToastHelper.makeText(0, banner.activity, "已加入「家長管控片單」").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                // A missing code, app code or countdown, any unmatched app code, or an exception
                // all fall back to scheduleInit. "002" in either code opens the web view with the
                // response URL.
                HamiActivity activity = (HamiActivity) target;
                try {
                    ReturnCodeResponse response = (ReturnCodeResponse) result;
                    String returnCode = response.getCode();
                    String returnCodeApp = response.getReturnCodeApp();
                    String countdown = response.getCountdownApp();
                    if (returnCode != null && returnCodeApp != null && countdown != null) {
                        if (returnCodeApp.equals("1")) {
                            HamiActivity current = HamiActivity.instance;
                            activity.scheduleInit();
                        } else if (!returnCodeApp.equals("002") && !returnCode.equals("002")) {
                            // "003" and "005" load region content when logged in. Logged out,
                            // "003" reinitialises while "004" and "005" show the countdown dialog.
                            if (returnCodeApp.equals("003")) {
                                if (HamiApi.isLoggedIn(activity)) {
                                    HamiApi.loadRegionContent(activity, new ProductPurchaseCallback(this, countdown));
                                } else {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.scheduleInit();
                                }
                            } else if (returnCodeApp.equals("004")) {
                                if (HamiApi.isLoggedIn(activity)) {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.scheduleInit();
                                } else {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.showRemainingTimeDialog(countdown);
                                }
                            } else if (returnCodeApp.equals("005")) {
                                if (HamiApi.isLoggedIn(activity)) {
                                    HamiApi.loadRegionContent(activity, new CountdownRegionCallback(this, countdown));
                                } else {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.showRemainingTimeDialog(countdown);
                                }
                            } else {
                                HamiActivity current = HamiActivity.instance;
                                activity.scheduleInit();
                            }
                        } else {
                            String url = response.getUrl();
                            Intent intent = new Intent(activity, OlympicWebViewActivity.class);
                            intent.putExtra("is_mod", false);
                            intent.putExtra("bk_url", url);
                            activity.startActivity(intent);
                        }
                    } else {
                        HamiActivity current = HamiActivity.instance;
                        activity.scheduleInit();
                    }
                } catch (Exception ex) {
                    HamiVideoPlayer player = HamiApi.player;
                    HamiActivity current = HamiActivity.instance;
                    activity.scheduleInit();
                }
            }
        }
    }

    @Override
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
    public void onDismiss() {
        // The player is released on dismiss only when playback is near its end.
        if (HamiApi.player.isNearEnd()) {
            HamiApi.player.releasePlayer();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public Object getTarget(ComponentContainer container) {
        return target;
    }

    @Override
    public void refresh() {
        MemberMessageAdapter adapter2 = (MemberMessageAdapter) ((FocusKeyListener) ((ClickHandler) target).owner).owner;
        adapter2.activity.findViewById(R.id.header_relative2).requestFocus();
    }

    @Override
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
        switch (kind) {
            case 10 -> {
            }
            default -> {
                HamiActivity activity = (HamiActivity) target;
                HamiActivity current = HamiActivity.instance;
                activity.scheduleInit();
            }
        }
    }

    @Override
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
    public void onStart() {
    }

    @Override
    public void onCancel() {
        ((PlaybackEvent) target).dismiss();
    }

    @Override
    public void onComplete(long position) {
        PlayerActivityCh activity = (PlayerActivityCh) target;
        // Pending hint callbacks are cleared first, so earlier delayed posts cannot fire over the
        // state set below. With no player, nothing else happens.
        Handler epgHandler = activity.epgHandler;
        epgHandler.removeCallbacksAndMessages((Object) null);
        PlayerController player = HamiApi.player;
        if (player != null) {
            ImageView dpaHintLangHintImg = activity.findViewById(R.id.dpahint_language);
            if (dpaHintLangHintImg != null) {
                if (player.rendererCount > 1) {
                    // 0 is View.VISIBLE and 8 is View.GONE; the language hint shows only with more
                    // than one renderer.
                    dpaHintLangHintImg.setVisibility(0);
                } else {
                    dpaHintLangHintImg.setVisibility(8);
                }
            }

            activity.loadWaterMark(activity.contentId);
            String mediaId = activity.contentId;
            TaskDispatcher3 dispatcher = new TaskDispatcher3(this, 0);
            // The lookup runs on a new thread, and only for a non-empty content id.
            if (!TextUtils.isEmpty(mediaId)) {
                (new Thread(new TaskRunnable5(1, activity, mediaId, dispatcher))).start();
            }

            TextView liveEpgChannelNameTv = (TextView) activity.findViewById(R.id.dpahint_channelname);
            TextView liveEpgProgramNameTv = (TextView) activity.findViewById(R.id.dpahint_programname);

            player = HamiApi.player;
            if (player.rendererCount > 1) {
                int trackIndex = player.selectedTrackIndex;
                if (trackIndex <= 0 || trackIndex == 255) {
                    epgHandler.postDelayed(new TaskRunnable4(this, liveEpgChannelNameTv, liveEpgProgramNameTv, 4, false), 3000L);
                }
            }

            activity.setNotSubscribedHint((String) null, (String) null, false);
            if (3 == HamiApi.player.getStreamType()) {
                HamiApi.player.paused = true;
                MultiTargetHandler ref = HamiApi.playerRef;
                if (ref != null) {
                    // The activity is re-read from playerRef, which may be a different instance
                    // from target.
                    activity = (PlayerActivityCh) ref.target;
                    RelativeLayout seekLayout = (RelativeLayout) activity.findViewById(R.id.activity_player_ch_seekbar_area_layout);
                    if (!activity.seekAreaHidden) {
                        if (!HamiApi.player.paused) {
                            seekLayout.setVisibility(8);
                            activity.seekAreaHidden = true;
                            return;
                        }

                        // The seek bar spans the position minus 10 seconds. For example, 600000 ms
                        // gives a max of 590000, and the thumb starts at the current position plus
                        // 10000.
                        if (position > 0L) {
                            SeekBar seekBar = (SeekBar) activity.findViewById(R.id.activity_player_ch_seekBar);
                            seekLayout.setVisibility(0);
                            seekBar.setMax((int) position - 10000);
                            activity.focusIndex = (int) HamiApi.player.getPositionMillis();
                            seekBar.setProgress(activity.focusIndex);
                            seekBar.setOnKeyListener(activity.keyListener);
                            seekBar.incrementProgressBy(10000);
                            ImageView seekBarLiveModeIcon = (ImageView) activity.findViewById(R.id.activity_player_ch_seekbar_live_image);
                            seekBarLiveModeIcon.setImageResource(R.drawable.player_activity_ch_seekbar_live_image);
                            if (!activity.listFocusPending) {
                                // mutate keeps the alpha change from reaching other users of the
                                // same thumb drawable. The thumb stays hidden unless a list focus
                                // is pending.
                                seekBar.getThumb().mutate().setAlpha(0);
                            }

                            activity.seekAreaHidden = true;
                        } else {
                            seekLayout.setVisibility(8);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(int progress, long total) {
        switch (kind) {
            case 4 -> {
                // The time left is total minus progress in seconds, formatted as mm:ss. For
                // example, total 90 and progress 15 give 75 s, shown as "01:15".
                String remaining = (new SimpleDateFormat("mm:ss", Locale.getDefault())).format(new Date(1000L * (total - (long) progress)));
                ((AdsController) target).activity.runOnUiThread(new SwitchRunnable3(0, this, remaining));
            }
            default -> {
                String remaining = (new SimpleDateFormat("mm:ss", Locale.getDefault())).format(new Date(1000L * (total - (long) progress)));
                ((LifecycleActivity) ((BillingPopupController) target).activity).runOnUiThread(new SwitchRunnable3(14, this, remaining));
            }
        }
    }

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
        // Runs only for response code 0 with a non-empty product list, and only the first product
        // is used.
        if (dialog.responseCode == 0) {
            List success = (List) result.primary;
            if (success != null && success.size() > 0) {
                HamiVideoPlayer player = HamiApi.player;
                ProductDetails details = (ProductDetails) success.get(0);
                StateHolder params = new StateHolder(5, false);
                params.primary = details;
                OfferInfo offer = details.getOffer();
                List offers = details.offers;
                if (offer != null) {
                    String offerToken = details.getOffer().offerToken;
                    if (offerToken != null) {
                        params.secondary = offerToken;
                    }
                }

                // Subscriptions use the token of their first offer
                if (details.productType.equals("subs") && offers != null && !offers.isEmpty()) {
                    String offerToken = ((OfferDetails) offers.get(0)).offerToken;
                    if (TextUtils.isEmpty(offerToken)) {
                        ThrowHelper.throwIllegalArgument("offerToken can not be empty");
                        return;
                    }

                    params.secondary = offerToken;
                }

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
                        LifecycleActivity activity = (LifecycleActivity) target;
                        BillingResult response = HamiApi.billingClient.launch(activity, flowParams);
                        int responseCode = response.responseCode;
                        if (activity instanceof PlayerActivityVod) {
                            (new Handler()).post(new ActivityRunnable(activity, 0));
                        }
                        return;
                    }

                    ThrowHelper.throwIllegalArgument("Details of the products must be provided.");
                    return;
                }

                ThrowHelper.throwNullPointer("ProductDetails is required for constructing ProductDetailsParams.");
            } else {
                HamiVideoPlayer player = HamiApi.player;
            }
        } else {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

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
            }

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
