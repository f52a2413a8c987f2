package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cht.tle32.tlhwplayerv4lib.LicenseCache.LicenseCacheManager$EnsureResult$Source;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs one of several deferred actions; {@link #which} selects the action and
 * {@link #first} and {@link #second} carry its two arguments.
 */
public final class SwitchRunnable3 implements Runnable {
    /**
     * Values 0 to 28 select a case below; any other value falls through to the default branch,
     * which registers a connectivity receiver.
     */
    public final int which;
    public final Object first;
    public final Object second;

    public SwitchRunnable3(int i, Object obj, Object obj2) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.which;
        boolean z = true;
        switch (i) {
            case 0:
                MultiTypeHandler2 multiTypeHandler2 = (MultiTypeHandler2) this.first;
                String text = (String) this.second;
                TextDialog textDialog = (TextDialog) multiTypeHandler2.target;
                textDialog.binding.messageText.setText(text);
                return;
            case 1:
                OttResponse ottResponse = (FavoriteCategoryService.FavoriteCategoryResponse) this.first;
                Activity activity = (Activity) this.second;
                // Codes are matched by substring, and the first match wins. Codes that match none
                // of these do nothing.
                if (ottResponse.getCode().contains("-008") || ottResponse.getCode().contains("-201")) {
                    HamiApi.authorizeDevice(activity);
                } else if (ottResponse.getCode().contains("-003")) {
                    HamiApi.checkSessionStatus(activity, new CallbackDispatcher(activity, 1));
                } else if (ottResponse.getCode().contains("-007")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                } else if (ottResponse.getCode().contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                }
                return;
            case 2:
                HamiApi.updatePlayingRecord((Context) this.first, (ContentInfo2) this.second);
                return;
            case 3:
                HamiApi.checkSessionStatus((Context) this.first, (ActionListener) this.second);
                return;
            case 8:
                CardAdapter3 cardAdapter3 = (CardAdapter3) this.first;
                ArrayList items = (ArrayList) this.second;
                // Any failure, including a missing card view, is dropped silently.
                try {
                    cardAdapter3.setItems(items);
                    LinearLayout linearLayout = (LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(cardAdapter3.index);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the card fits its content
                    // height and fills the parent width.
                    layoutParams.height = -2;
                    layoutParams.width = -1;
                    linearLayout.setLayoutParams(layoutParams);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 9:
                MultiListener multiListener = (MultiListener) this.first;
                Executor2 executor = (Executor2) this.second;
                PopupHolder handlerHolder = ((PlayerContext) multiListener.delegate).popupHolder;
                Handler handler = (Handler) handlerHolder.first;
                // With no handler, the executor is never posted.
                if (handler != null) {
                    handler.post(new ViewRunnable(handlerHolder, executor, 1));
                    return;
                }
                return;
            case 14:
                MultiTypeHandler2 timeHandler = (MultiTypeHandler2) this.first;
                String timeText = (String) this.second;
                TextView textView = (TextView) ((RelativeLayout) ((BillingPopupController) timeHandler.target).entrance).findViewById(R.id.time8);
                // The view may be absent from the layout, in which case the text is not set.
                if (textView != null) {
                    textView.setText(timeText);
                    return;
                }
                return;
            case 17:
                TaggedHolder2 taggedHolder2 = (TaggedHolder2) this.first;
                ContentClickCallback contentClickCallback = (ContentClickCallback) this.second;
                PlayerController playerController = (PlayerController) taggedHolder2.secondary;
                try {
                    byte[] data = contentClickCallback.data;
                    // The license is cached only when bytes came back; a null array still builds a
                    // playable item with no keySetId.
                    if (data != null) {
                        playerController.licenseCache.saveLicense(data, playerController.videoId, playerController.licenseUri);
                    }

                    DrmConfig config = new DrmConfig(DrmScheme.DEFAULT_SCHEME);
                    config.forceOffline = false;
                    // Sources with ordinal 0, 1 or 2 pass the returned bytes as keySetId; any
                    // other source uses only the license URI. Every branch releases keys.
                    int ordinal = ((LicenseCacheManager$EnsureResult$Source) contentClickCallback.source).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                config.setLicenseUri(playerController.licenseUri);
                                config.releaseKeys = true;
                            } else {
                                // A copy is passed, so later changes to the data array do not
                                // change the stored key set id.
                                config.keySetId = data != null ? Arrays.copyOf(data, data.length) : null;
                                config.setLicenseUri(playerController.licenseUri);
                                config.releaseKeys = true;
                            }
                        } else {
                            config.keySetId = data != null ? Arrays.copyOf(data, data.length) : null;
                            config.setLicenseUri(playerController.licenseUri);
                            config.releaseKeys = true;
                        }
                    } else {
                        config.keySetId = data != null ? Arrays.copyOf(data, data.length) : null;
                        config.setLicenseUri(playerController.licenseUri);
                        config.releaseKeys = true;
                    }

                    MediaItemBuilder builder = new MediaItemBuilder();
                    builder.uri = (Uri) taggedHolder2.primary;
                    builder.mimeType = "application/dash+xml";
                    DrmSessionConfig config2 = new DrmSessionConfig(config);
                    builder.setDrmConfig(config2);
                    MediaItemConfig mediaItem = builder.build();

                    // The player is reset before the new item is set, so no earlier item or
                    // position carries over.
                    playerController.exoPlayer.reset();
                    // An index of -1 means no index was saved. With autoPlay, the saved position
                    // is applied to whatever index the engine reports after setMediaItem; without
                    // autoPlay, no seek is made.
                    if (!(playerController.currentMediaItemIndex != -1)) {
                        PlaybackEngine engine = playerController.exoPlayer;
                        if (playerController.autoPlay) {
                            engine.setMediaItem(mediaItem, false);
                            playerController.exoPlayer.seekTo(playerController.exoPlayer.getCurrentMediaItemIndex(),
                                    playerController.currentPositionMs);
                        } else {
                            engine.setMediaItem(mediaItem, true);
                        }
                    } else {
                        playerController.exoPlayer.setMediaItem(mediaItem, false);
                        playerController.exoPlayer.seekTo(playerController.currentMediaItemIndex,
                                playerController.currentPositionMs);
                    }
                    playerController.exoPlayer.prepare();

                } catch (Exception e) {
                    Log.e("Player_LC", "prepare/play failed: " + e);
                }
                return;
            case 18:
                TaggedHolder2 fallbackHolder = (TaggedHolder2) this.first;
                Exception error = (Exception) this.second;
                PlayerController playerController2 = (PlayerController) fallbackHolder.secondary;
                // Fallback after the offline license lookup fails: the same stream is played with
                // only the license URI and no keySetId, and the same resume rules as case 17
                // apply.
                Log.e("Player_LC", "ensureOfflineLicenseAsyncWithSource error for " + playerController2.videoId, error);

                try {
                    MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
                    mediaItemBuilder.uri = (Uri) fallbackHolder.primary;
                    mediaItemBuilder.mimeType = "application/dash+xml";

                    DrmConfig drmConfig = new DrmConfig(DrmScheme.DEFAULT_SCHEME);
                    drmConfig.setLicenseUri(playerController2.licenseUri);
                    drmConfig.releaseKeys = true;
                    drmConfig.forceOffline = false;

                    DrmSessionConfig drmSessionConfig = new DrmSessionConfig(drmConfig);
                    mediaItemBuilder.setDrmConfig(drmSessionConfig);
                    MediaItemConfig mediaItemConfig = mediaItemBuilder.build();

                    playerController2.exoPlayer.reset();
                    if (!(playerController2.currentMediaItemIndex != -1)) {
                        PlaybackEngine fallbackEngine = playerController2.exoPlayer;
                        if (playerController2.autoPlay) {
                            fallbackEngine.setMediaItem(mediaItemConfig, false);
                            playerController2.exoPlayer.seekTo(playerController2.exoPlayer.getCurrentMediaItemIndex(), playerController2.currentPositionMs);
                        } else {
                            fallbackEngine.setMediaItem(mediaItemConfig, true);
                        }
                    } else {
                        playerController2.exoPlayer.setMediaItem(mediaItemConfig, false);
                        playerController2.exoPlayer.seekTo(playerController2.currentMediaItemIndex, playerController2.currentPositionMs);
                    }
                    playerController2.exoPlayer.prepare();

                } catch (Exception e) {
                    Log.e("Player_LC", "fallback play failed:" + e);
                }
                return;
            case 19:
                LoginRequest loginRequest = (LoginRequest) this.first;
                LifecycleActivity lifecycleActivity = (LifecycleActivity) this.second;
                HamiApi.loadRecordHistory(lifecycleActivity);
                PopupWindow2 popup = (PopupWindow2) loginRequest.tertiary;
                // The popup is dismissed only if it exists and is showing; the record history load
                // runs either way.
                if (popup != null && popup.window != null && popup.window.isShowing()) {
                    popup.window.dismiss();
                    return;
                }
                return;
            case 20:
                PopupTextHolder popupTextHolder = (PopupTextHolder) this.first;
                String labelText = (String) this.second;
                ((PopupWindow2) popupTextHolder.popup).label.setText(labelText);
                return;
            case 27:
                SubtitleLoader subtitleLoader = (SubtitleLoader) this.first;
                List list2 = (List) this.second;
                TypeCardWrapper typeCardWrapper = (TypeCardWrapper) subtitleLoader.source.wrapper;
                Type26Dialog type26Dialog2 = (Type26Dialog) typeCardWrapper.target;
                ArrayList arrayList2 = typeCardWrapper.items;
                try {
                    // A null or empty batch marks the dialog as having no more pages.
                    if (list2 != null && !list2.isEmpty()) {
                        int size = arrayList2.size();
                        String type = typeCardWrapper.entry.getType();
                        // Only types starting with "19" or "26", or exactly "21" or "203", are
                        // filtered by time; all other types take the whole batch.
                        if (type.startsWith("19") || type.startsWith("26") || type.equals("21") || type.equals("203")) {
                            for (int index = 0; index < list2.size(); index++) {
                                ProductInfo2 productInfo2 = (ProductInfo2) list2.get(index);
                                String startTime = productInfo2.getStartTime();
                                String displayStart = productInfo2.getDisplayStart();
                                // Items missing either time are always kept. When lastSyncTime is
                                // 0 or less, items that have both times are neither added nor
                                // counted as skipped.
                                if (startTime == null || displayStart == null || startTime.isEmpty() || displayStart.isEmpty()) {
                                    arrayList2.add(productInfo2);
                                } else {
                                    // A non-numeric time throws NumberFormatException. The catch
                                    // below then ends the batch: items added so far stay in the
                                    // list, but the adapter is not told about them.
                                    long startMs = Long.parseLong(startTime);
                                    long displayStartMs = Long.parseLong(displayStart);
                                    long syncTime = HamiApi.lastSyncTime;
                                    if (syncTime > 0) {
                                        if (displayStartMs > syncTime || startMs > syncTime) {
                                            typeCardWrapper.skipped++;
                                            // This uses maxCount before the decrement. For
                                            // example, maxCount 12 gives (12 + 3) / 5 = 3, and
                                            // maxCount becomes 11.
                                            type26Dialog2.pageIndex = (type26Dialog2.maxCount-- + 3) / 5;
                                        } else {
                                            arrayList2.add(productInfo2);
                                        }
                                    }
                                }
                            }
                            // If filtering left nothing at all, another page is requested. This
                            // returns without notifying the adapter and without clearing the
                            // loading flag.
                            if (arrayList2.size() == 0) {
                                int modeAll = Type26Dialog.MODE_ALL;
                                type26Dialog2.loadPage(24);
                                return;
                            }
                        } else {
                            arrayList2.addAll(list2);
                        }
                        // The adapter gets the old size and the new total, so only the appended
                        // range is announced.
                        typeCardWrapper.adapter.onItemsAdded(size, arrayList2.size());
                        type26Dialog2.loading = false;
                        // A maxCount of 0 or less means no limit; otherwise paging stops once the
                        // list holds maxCount items.
                        if (type26Dialog2.maxCount > 0 && arrayList2.size() >= type26Dialog2.maxCount) {
                            type26Dialog2.hasMore = false;
                        }
                    } else {
                        type26Dialog2.hasMore = false;
                    }
                    return;
                } catch (Exception e) {
                    SessionState session = HamiApi.session;
                    return;
                }
            case 28:
                SubtitleLoaderAlt subtitleLoaderAlt = (SubtitleLoaderAlt) this.first;
                List list3 = (List) this.second;
                TypeCardWrapper typeCardWrapper2 = (TypeCardWrapper) subtitleLoaderAlt.source.wrapper;
                Type26Dialog type26Dialog3 = (Type26Dialog) typeCardWrapper2.target;
                ArrayList arrayList3 = typeCardWrapper2.items;
                try {
                    // Same rules as case 27: items with a missing time are kept, later items are
                    // skipped and shrink maxCount, and an empty result requests another page.
                    if (list3 != null && !list3.isEmpty()) {
                        int size2 = arrayList3.size();
                        String type2 = typeCardWrapper2.entry.getType();
                        if (type2.startsWith("19") || type2.startsWith("26") || type2.equals("21") || type2.equals("203")) {
                            for (int index = 0; index < list3.size(); index++) {
                                ProductInfo2 productInfo22 = (ProductInfo2) list3.get(index);
                                String startTime2 = productInfo22.getStartTime();
                                String displayStart2 = productInfo22.getDisplayStart();
                                if (startTime2 == null || displayStart2 == null || startTime2.isEmpty() || displayStart2.isEmpty()) {
                                    arrayList3.add(productInfo22);
                                } else {
                                    long startMs2 = Long.parseLong(startTime2);
                                    long displayStartMs2 = Long.parseLong(displayStart2);
                                    long syncTime2 = HamiApi.lastSyncTime;
                                    if (syncTime2 > 0) {
                                        if (displayStartMs2 > syncTime2 || startMs2 > syncTime2) {
                                            typeCardWrapper2.skipped++;
                                            type26Dialog3.pageIndex = (type26Dialog3.maxCount-- + 3) / 5;
                                        } else {
                                            arrayList3.add(productInfo22);
                                        }
                                    }
                                }
                            }
                            if (arrayList3.size() == 0) {
                                int modeAll2 = Type26Dialog.MODE_ALL;
                                type26Dialog3.loadPage(24);
                                return;
                            }
                        } else {
                            arrayList3.addAll(list3);
                        }

                        typeCardWrapper2.adapter.onItemsAdded(size2, arrayList3.size());
                        type26Dialog3.loading = false;
                        if (type26Dialog3.maxCount > 0 && arrayList3.size() >= type26Dialog3.maxCount) {
                            type26Dialog3.hasMore = false;
                        }
                    } else {
                        type26Dialog3.hasMore = false;
                    }
                    return;
                } catch (Exception e) {
                    SessionState session2 = HamiApi.session;
                    return;
                }
            default:
                NetworkReceiverHolder networkReceiverHolder = (NetworkReceiverHolder) this.first;
                Context receiverContext = (Context) this.second;
                // Each run registers a new receiver instance on the given context.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                NetworkReceiver networkReceiver = new NetworkReceiver(networkReceiverHolder, 2);
                receiverContext.registerReceiver(networkReceiver, filter);
                return;
        }
    }
}
