/*
 * Runs one of three jobs on a PlayerActivityVod, chosen by action. Action 0 rebuilds the series
 * volume list from the activity's vodInfo, filters the items by contract dates, and installs them
 * in a fresh VolumeAdapter and in a shared VolumeGrid1Adapter. Action 1 closes the player, and
 * HamiActivity.instance if set, when AppUtils.isAnyPlayerActive reports no active player. Any
 * other action dismisses the number toast. Action 0 changes views, so it has to run on the thread
 * that owns them.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PlayerActivityTask implements Runnable {

    public final PlayerActivityVod activity;

    public final int action;

    public PlayerActivityTask(PlayerActivityVod playerActivityVod, int action) {
        this.action = action;
        this.activity = playerActivityVod;
    }

    @Override
    public final void run() {
        int action = this.action;
        PlayerActivityVod playerActivityVod = this.activity;
        switch (action) {
            case 0: {
                boolean foreground = PlayerActivityVod.isForeground;
                VodInfoArea vodInfoArea = playerActivityVod.vodController;
                VodInfo2 vodInfo = playerActivityVod.vodInfo;
                List list = vodInfo.seriesContents;
                PlayerActivityVod areaActivity = vodInfoArea.activity;
                try {
                    // extraList is reused and cleared in place rather than replaced. Whatever
                    // still holds the list from the previous run, including both adapters given it
                    // then, sees it emptied and refilled.
                    List items = vodInfoArea.extraList;
                    RecyclerView recyclerView = areaActivity.findViewById(R.id.recyclerViewVolume);
                    if (items != null) {
                        items.clear();
                    } else {
                        items = new ArrayList();
                    }
                    // With a null seriesContents, the list becomes empty and the loop below lists
                    // nothing.
                    list = list != null ? list : new ArrayList();
                    // volumeList keeps the full, unfiltered contents, while items receives only
                    // the entries that pass the date checks below.
                    vodInfoArea.volumeList = list;
                    // Contract dates must match this pattern. An item with an unparsable date
                    // is logged and skipped.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    int index = 0;
                    while (true) {
                        Objects.requireNonNull(list);
                        if (index >= list.size()) {
                            break;
                        }
                        try {
                        VodMetaData metaDataObject = (VodMetaData) ((ContentInfo2) list.get(index)).getMetaDataObject();
                        String length = metaDataObject.getLength();
                        String description = metaDataObject.getDescription();
                        String displayVolume = metaDataObject.getDisplayVolume();
                        String isSpeedup = metaDataObject.getIsSpeedup();
                        String vodLabel = metaDataObject.getVodLabel();
                        String title = ((ContentInfo2) list.get(index)).getTitle();
                        String id = ((ContentInfo2) list.get(index)).getId();
                        String ifFree = ((ContentInfo2) list.get(index)).getIfFree();
                        ContentBean contentBean = vodInfo.contentBean;
                        // The date rule depends on the series. When contentBean is absent or its
                        // seriesClientUpdate is not "1", an item is listed whenever it has a
                        // non-empty contract end. Otherwise it needs both a start and an end that
                        // bracket HamiApi.lastSyncTime.
                        if (contentBean == null || !contentBean.seriesClientUpdate.equals("1")) {
                            if (((ContentInfo2) list.get(index)).contractEnd != null && !((ContentInfo2) list.get(index)).contractEnd.isEmpty()) {
                                // Indices come from the unfiltered list, so when item 1 is skipped
                                // the listed items carry 0 and 2, and every item gets the
                                // unfiltered size.
                                items.add(new SeriesItemTag(title, id, ifFree, length, description, displayVolume, index + 11000, index, list.size(), DateUtils.formatDate(simpleDateFormat.parse(((ContentInfo2) list.get(index)).contractEnd), 2), isSpeedup, vodLabel));
                            }
                        } else if (((ContentInfo2) list.get(index)).contractStart != null && ((ContentInfo2) list.get(index)).contractEnd != null) {
                            Date startDate = simpleDateFormat.parse(((ContentInfo2) list.get(index)).contractStart);
                            Objects.requireNonNull(startDate);
                            // Both dates become whole epoch seconds by dividing milliseconds by
                            // 1000. They are compared with lastSyncTime directly, so that value
                            // must be in seconds too.
                            long startTime = startDate.getTime() / 1000;
                            Date endDate = simpleDateFormat.parse(((ContentInfo2) list.get(index)).contractEnd);
                            Objects.requireNonNull(endDate);
                            long endTime = endDate.getTime() / 1000;
                            long syncTime = HamiApi.lastSyncTime;
                            // Only volumes whose contract covers the current time are listed
                            if (syncTime > 0 && syncTime >= startTime && endTime >= syncTime) {
                                String formatDate = DateUtils.formatDate(simpleDateFormat.parse(((ContentInfo2) list.get(index)).contractEnd), 2);
                                items.add(new SeriesItemTag(title, id, ifFree, length, description, displayVolume, index + 11000, index, list.size(), formatDate, isSpeedup, vodLabel));
                            }
                        }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        index++;
                    }
                    // A new VolumeAdapter is built on every run and replaces the recycler view's
                    // adapter; it shares vodInfoArea as its data helper.
                    VolumeAdapter volumeAdapter = new VolumeAdapter(SeriesItemTag.ITEM_CALLBACK);
                    volumeAdapter.focusListener = new FocusBackgroundListener(13);
                    volumeAdapter.keyListener = new KeyListenerDispatcher(volumeAdapter, 8);
                    volumeAdapter.activity = areaActivity;
                    volumeAdapter.itemLayout = R.layout.card_scroll_volume;
                    volumeAdapter.dataHelper = vodInfoArea;
                    vodInfoArea.extraList = items;
                    volumeAdapter.submitList(items);
                    recyclerView.setAdapter(volumeAdapter);
                    // INVISIBLE hides the gradient but keeps its layout space.
                    areaActivity.volumeSelectInner.setVisibility(View.VISIBLE);
                    areaActivity.findViewById(R.id.gradientV2).setVisibility(View.INVISIBLE);
                    // The selection list is the activity's episodeRecycler, recorded on
                    // vodInfoArea before the grid adapter is attached to it.
                    vodInfoArea.volumeSelectList = areaActivity.episodeRecycler;
                    VolumeGrid1Adapter volumeGrid1Adapter = vodInfoArea.volumeSelectAdapter;
                    // The grid adapter is created only once and stored on both vodInfoArea and the
                    // activity. Later runs only submit the new items, so an existing adapter keeps
                    // the vodInfo it was first built with.
                    if (volumeGrid1Adapter == null) {
                        volumeGrid1Adapter = new VolumeGrid1Adapter(SeriesItemTag.ITEM_CALLBACK);
                        volumeGrid1Adapter.focusListener = new FocusBackgroundListener(14);
                        volumeGrid1Adapter.itemListener = new VodPlayerHolder(volumeGrid1Adapter);
                        volumeGrid1Adapter.activity = areaActivity;
                        volumeGrid1Adapter.itemLayout = R.layout.card_volume_select;
                        volumeGrid1Adapter.dataHelper = vodInfoArea;
                        volumeGrid1Adapter.vodInfo = vodInfo;
                        vodInfoArea.volumeSelectAdapter = volumeGrid1Adapter;
                        areaActivity.volumeSelectAdapter = volumeGrid1Adapter;
                    }
                    volumeGrid1Adapter.submitList(items);
                    vodInfoArea.volumeSelectList.setAdapter(vodInfoArea.volumeSelectAdapter);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                boolean foreground = PlayerActivityVod.isForeground;
                try {
                    // The activities are closed only when no player is active; if one is, the task
                    // does nothing. Exceptions are printed and swallowed.
                    if (!AppUtils.isAnyPlayerActive()) {
                        playerActivityVod.finish();
                        Activity activity = HamiActivity.instance;
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                boolean foreground = PlayerActivityVod.isForeground;
                Toast toast = playerActivityVod.numberToast;
                if (toast != null) {
                    toast.cancel();
                    // Clearing the field after cancel keeps a repeated run from cancelling the
                    // same toast twice.
                    playerActivityVod.numberToast = null;
                    return;
                }
                return;
            }
        }
    }

}
