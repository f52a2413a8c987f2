package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one of many small tasks chosen by type. target is cast to a different class in each case,
 * so a type paired with the wrong target throws ClassCastException when run.
 */
public final class SwitchRunnable2 implements Runnable {

    public final int type;

    public final Object target;

    public SwitchRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 on, plain recreate() is used. Older versions first try the
                    // reflective path below.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Relaunch through the activity thread when possible; any failure falls back to recreate()
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (RecreateHelper.stopMethodThreeParams != null || RecreateHelper.stopMethodTwoParams != null)) {
                            try {
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        // The lifecycle callbacks are registered before the
                                        // relaunch. The follow-up task is posted in finally, so it
                                        // is queued even when the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new IndexedRunnable(2, callbacks, token));
                                        try {
                                            // The reflective relaunch runs only on API 26 and 27.
                                            // Other older versions use recreate() while the
                                            // callbacks are registered.
                                            if (sdk == 26 || sdk == 27) {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE,
                                                        null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            mainHandler.post(new IndexedRunnable(3, application, callbacks));
                                        }
                                        // Skips the fallback recreate below. A null token or
                                        // activity thread falls through to it instead.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // handled by the plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 1: {
                final PlayerBinding binding = (PlayerBinding) this.target;
                HamiApi.loadChannelCached(binding.activity, binding.channelId, binding.label, binding.mode, binding.playInfo);
                return;
            }
            case 2: {
                FavoriteCategory.ErrorCallback callback = (FavoriteCategory.ErrorCallback) this.target;
                try {
                    // Stores every product id under every sub-category, with the id as both key
                    // and value. An exception stops the copy quietly, and entries already added
                    // stay.
                    final Iterator<FavoriteCategory> iterator = callback.getFavoriteCategory().getSubFavoriteCategoryList().iterator();
                    while (iterator.hasNext()) {
                        for (FavoriteProduct product : iterator.next().getFavoriteProductList()) {
                            HamiApi.pendingCache.put(product.getProductId(), product.getProductId());
                        }
                    }
                    return;
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            case 3: {
                final RecyclerView recyclerView = (RecyclerView) this.target;
                try {
                    final RecyclerAdapter adapter = recyclerView.getAdapter();
                    if (adapter instanceof CardAdapter) {
                        final CardAdapter cardAdapter = (CardAdapter) adapter;
                        final String cardType = cardAdapter.cardType;
                        // Cards of type "7", or starting with "1004", scroll to the first item
                        // with now <= end, meaning one running now or yet to start. Index 0 is
                        // used when every item has ended. Other card types just focus the first
                        // child.
                        if (!cardType.equals("7") && !cardType.startsWith("1004")) {
                            final View childAt = recyclerView.getChildAt(0);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }
                            return;
                        }
                        // Scroll to the first item that is running now or starts later
                        int index = 0;
                        while (true) {
                            if (index >= cardAdapter.getItemCount()) {
                                index = 0;
                                break;
                            }
                            final ItemTag itemTag = (ItemTag) cardAdapter.differ.currentList.get(index);
                            final long currentTimeMillis = System.currentTimeMillis();
                            if ((currentTimeMillis >= itemTag.start && currentTimeMillis <= itemTag.end) || currentTimeMillis < itemTag.start) {
                                break;
                            }
                            index++;
                        }
                        ActivityUtils.scheduleRecyclerScroll(recyclerView, index, 0);
                        return;
                    }
                } catch (Exception ex) {
                    final View childAt = recyclerView.getChildAt(0);
                    if (childAt != null) {
                        childAt.requestFocus();
                    }
                }
                return;
            }
            case 9: {
                final TaskRunnable taskRunnable = (TaskRunnable) this.target;
                final Runnable pendingTask = taskRunnable.pendingTask;
                // The task is cleared after it runs, so a second run does nothing. If it throws,
                // it stays set.
                if (pendingTask != null) {
                    pendingTask.run();
                    taskRunnable.pendingTask = null;
                }
                return;
            }
            case 12: {
                PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                // 300000 ms is 5 minutes. The counter resets once the timeout flag is set.
                if (monitor.elapsedMs >= 300000L) {
                    ((PlayerState) monitor.owner.target).timedOut = true;
                    monitor.elapsedMs = 0L;
                }
                return;
            }
            case 15: {
                com.galvonex.hamivideo.TpeEpgActivity guide = ((UiInfoCallback) this.target).holder;
                AbsListView listView = guide.programList;
                ChannelGuideAdapter adapter = guide.programAdapter;
                List items = adapter.channels;
                int selected = 0;
                // Select the first channel whose current program is live
                if (items != null && items.get(0) != null && ((ProductInfo2) adapter.channels.get(0)).getProgramInfo() != null
                        && ((ProductInfo2) adapter.channels.get(0)).getProgramInfo().get(0) != null) {
                    for (int index = 0; index < adapter.channels.size(); index++) {
                        if (((Program) ((ProductInfo2) adapter.channels.get(index)).getProgramInfo().get(0)).isLive()) {
                            selected = index;
                            break;
                        }
                    }
                }
                listView.setSelectionFromTop(selected, 200);
                guide.programList.requestFocus();
                return;
            }
            case 19:
                ((PopupWindow) ((PopupController) ((PlayerHolder) this.target).target).popupWindow).dismiss();
                return;
            case 20: {
                Context activity = (HamiActivity) this.target;
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(activity.getApplicationContext());
                // Clearing is allowed only off the main thread. On the main thread it fails
                // with IllegalArgumentException.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    glide.clearDiskCache();
                } else {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                return;
            }
            case 22: {
                LicenseRenewer renewal = (LicenseRenewer) ((MultiListener) this.target).delegate;
                if (renewal.active) {
                    LifecycleActivity activity = renewal.activity;
                    String serviceId = renewal.license;
                    HamiApi.consumeRenewal(renewal, renewal.resultCallback, activity, serviceId, "renew");
                }
                return;
            }
            case 23: {
                QrLoginPopup loginPopup = (QrLoginPopup) this.target;
                // Gravity 17 is CENTER, so the popup shows centred on the anchor's window.
                loginPopup.window.showAtLocation(loginPopup.anchor, 17, 0, 0);
                return;
            }
            case 24: {
                QrLoginPopup loginPopup = (QrLoginPopup) ((QrTimeoutTask) this.target).owner;
                loginPopup.window.dismiss();
                final BaseActivity activity = loginPopup.activity;
                // The time-up dialog appears only if the user still isn't logged in when the QR
                // code expires.
                if (!HamiApi.isLoggedIn(activity)) {
                    final ForgetPasswordDialog forgetPasswordDialog = new ForgetPasswordDialog(activity);
                    forgetPasswordDialog.setTextsFromResources(R.string.login_qrcode_time_up_title, R.string.login_qrcode_time_up_hint,
                            R.string.login_qrcode_time_up_continue, R.string.login_qrcode_time_up_close);
                    forgetPasswordDialog.show(loginPopup.anchor, 4000, 1);
                }
                return;
            }
            case 25: {
                BulletScreenRow row = (BulletScreenRow) this.target;
                // running is cleared before refresh.
                row.running = false;
                row.refresh();
                return;
            }
            case 26: {
                MemberPageTask task = (MemberPageTask) this.target;
                // getChildAt returns null for a missing tab, and the resulting exception is
                // ignored. The same holds for the next two cases.
                try {
                    ((MemberActivity) task.activity).tabContainer.getChildAt(2).requestFocus();
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            case 27: {
                MemberTask task = (MemberTask) this.target;
                try {
                    task.target.tabContainer.getChildAt(1).requestFocus();
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            case 28: {
                MemberFocusTask task = (MemberFocusTask) this.target;
                try {
                    task.activity.tabContainer.getChildAt(0).requestFocus();
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            default: {
                MemberActivity activity = ((MemberMenuTask) this.target).activity;
                int page = activity.currentPage;
                // Only pages 9 and 15 move focus. Other pages leave it unchanged.
                if (page == 9) {
                    ((RecyclerView) activity.binding.primaryList).requestFocus();
                } else if (page == 15) {
                    ((RecyclerView) activity.binding.secondaryList).requestFocus();
                }
                return;
            }
        }
    }
}
