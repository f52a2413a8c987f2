/*
 * Handles focus gain and loss for every focusable area of one card row, using the row's fields
 * plus shared static UI and player state. On gain it may first send focus to another row saved in
 * the activity intent and stop there. Otherwise it restyles the view and, for an item area, shows
 * that item's title overlay and schedules a one-second delayed runnable for it. It then updates
 * the left menu and pauses playback or scrolls, depending on the row index. On loss it hides that
 * overlay, cancels its runnable and records the view id; unless redirected, each call ends by
 * saving the view id statically and into the intent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvonex.hamivideo.HamiApi;

import java.util.List;

import hami.androidtv.R;

/**
 * One instance serves every area of a single CardRow, and the branch taken depends on comparing
 * the callback view's id with the host's layout ids, so areas sharing an id would run each other's
 * branches.
 */
public final class CardFocusListener implements View.OnFocusChangeListener {
    /**
     * Row whose views, items, handler and activity are read on every callback; it also receives
     * focusId whenever an area loses focus.
     */
    public final CardRow host;

    /**
     * Eleven delayed runnables, one per item slot. The digit in each name is the value passed to
     * its constructor, not the slot: focusRunnable3 through focusRunnable10 serve items 0 to 7,
     * and focusRunnable0 through focusRunnable2 serve items 8 to 10.
     */
    public final MarqueeRunnable focusRunnable3;
    public final MarqueeRunnable focusRunnable4;
    public final MarqueeRunnable focusRunnable5;
    public final MarqueeRunnable focusRunnable6;
    public final MarqueeRunnable focusRunnable7;
    public final MarqueeRunnable focusRunnable8;
    public final MarqueeRunnable focusRunnable9;
    public final MarqueeRunnable focusRunnable10;
    public final MarqueeRunnable focusRunnable0;
    public final MarqueeRunnable focusRunnable1;
    public final MarqueeRunnable focusRunnable2;

    /**
     * Each runnable is created once so the same instance can later be both posted and removed;
     * Handler.removeCallbacks matches by identity, so a new instance per focus change would leave
     * earlier posts queued.
     */
    public CardFocusListener(CardRow row) {
        this.host = row;
        focusRunnable3 = new MarqueeRunnable(this, 3);
        focusRunnable4 = new MarqueeRunnable(this, 4);
        focusRunnable5 = new MarqueeRunnable(this, 5);
        focusRunnable6 = new MarqueeRunnable(this, 6);
        focusRunnable7 = new MarqueeRunnable(this, 7);
        focusRunnable8 = new MarqueeRunnable(this, 8);
        focusRunnable9 = new MarqueeRunnable(this, 9);
        focusRunnable10 = new MarqueeRunnable(this, 10);
        focusRunnable0 = new MarqueeRunnable(this, 0);
        focusRunnable1 = new MarqueeRunnable(this, 1);
        focusRunnable2 = new MarqueeRunnable(this, 2);

    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        List<?> items;
        // Values read once from the host on entry; positionIndex is this row's place in the page
        // and decides both the redirect check and the playback branch.
        var row = host.self;
        var pageController = host.pageController;
        var positionIndex = host.index;

        var activity = host.activityHost;
        var mainHandler = host.mainHandler;
        // The id, not the view reference, selects the branches below.
        var viewId = view.getId();

        if (hasFocus) {
            // -10 is the default when this source has no saved exit index; the key is suffixed
            // with sourceId so each source keeps its own value.
            var exitIndex = activity.getIntent().getIntExtra("1903_exit_index" + host.sourceId, -10);
            // Redirect only when an exit index was saved and names a different row; e.g. with
            // exitIndex 2 and this row at index 0, focus handling goes to row 2's recycler
            // instead.
            if (exitIndex != -10 && exitIndex != positionIndex) {
                // A bad index, a non-LinearLayout entry or any other exception is swallowed and
                // handling falls through to the normal path below, as it does when recyclerView1
                // is not found.
                try {
                    LinearLayout groupLayout = (LinearLayout) pageController.groupLayouts.get(exitIndex);
                    var recyclerView = groupLayout.findViewById(R.id.recyclerView1);
                    if (recyclerView != null) {
                        Runnable runnableExit = new FocusRunnable(recyclerView,5);
                        // Posting with zero delay runs the FocusRunnable after this focus callback
                        // returns rather than inside it.
                        mainHandler.postDelayed(runnableExit, 0L);
                        // Returning here skips all styling, overlay, menu and playback handling,
                        // as well as the final id bookkeeping, for this callback.
                        return;
                    }
                } catch (Exception ignored) {

                }
            }
        }

        // Runs on both gain and loss, so the left menu name is shown whenever any card area
        // changes focus.
        if (activity.findViewById(R.id.leftMenuName) != null) {
            activity.findViewById(R.id.leftMenuName).setVisibility(View.VISIBLE);
        }

        if (hasFocus) {
            HomePageController.onRowFocused(row);
        }

        // Written only on loss, so focusId holds the last area that gave up focus, not the one
        // gaining it.
        if (!hasFocus) {
            host.focusId = viewId;
        }

        // The more-button area swaps an image inside itself; every other area changes its own
        // background and loses it entirely when unfocused.
        if (viewId == host.moreButtonLayout.getId()) {
            ImageView imageView = view.findViewById(R.id.card_type_1903_first_area_bottom_area_image_view);
            if (hasFocus) {
                // A title equal to "8" selects the alternate focus drawables; the unfocused image
                // is the same either way.
                if (host.title.equals("8")) {
                    imageView.setImageResource(R.drawable.card_1903_first_area_more_cinema_image_focus);
                } else {
                    imageView.setImageResource(R.drawable.card_1903_first_area_more_image_focus);
                }
            } else {
                imageView.setImageResource(R.drawable.card_1903_first_area_more_image_unfocus);
            }
        } else {
            if (hasFocus) {
                if (host.title.equals("8")) {
                    view.setBackgroundResource(R.drawable.card_1903_item_cinema_focus_background);
                } else {
                    view.setBackgroundResource(R.drawable.card_1903_item_focus_background);
                }
            } else {
                view.setBackground(null);
            }
        }

        // Pattern repeated for items 0 to 10: on gain, copy the item's thatTitle1 into its label,
        // show its overlay and restart its runnable with a 1000 ms delay; removing before posting
        // keeps at most one pending run per slot when focus returns quickly.
        if (hasFocus && viewId == host.topAreaLayout.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(0);
                host.extraLabel1.setText(bean.thatTitle1);
                host.extraLayout1.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable3);
                mainHandler.postDelayed(focusRunnable3, 1000L);
            } catch (Exception ignored) {

            }
        }
        // On loss the overlay is hidden with INVISIBLE, which keeps its layout space, and a run of
        // the slot's runnable still waiting in the queue is dropped.
        if (!hasFocus && viewId == host.topAreaLayout.getId()) {
            host.extraLayout1.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable3);
        }
        if (hasFocus && viewId == host.secondAreaLayout01.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(1);
                host.extraLabel2.setText(bean.thatTitle1);
                host.extraLayout2.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable4);
                mainHandler.postDelayed(focusRunnable4, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout01.getId()) {
            host.extraLayout2.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable4);
        }
        if (hasFocus && viewId == host.secondAreaLayout02.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(2);
                host.extraLabel3.setText(bean.thatTitle1);
                host.extraLayout3.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable5);
                mainHandler.postDelayed(focusRunnable5, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout02.getId()) {
            host.extraLayout3.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable5);
        }
        if (hasFocus && viewId == host.secondAreaLayout03.getId()) {
            // If items is shorter than the slot index or an entry is not a ContentBean, the
            // exception is ignored and nothing changes; e.g. with three items, focusing
            // secondAreaLayout03 calls get(3), which throws, so extraLayout4 stays hidden and
            // focusRunnable6 is not posted.
            try {
                items = host.items;
                var bean = (ContentBean) items.get(3);
                host.extraLabel4.setText(bean.thatTitle1);
                host.extraLayout4.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable6);
                mainHandler.postDelayed(focusRunnable6, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout03.getId()) {
            host.extraLayout4.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable6);
        }
        if (hasFocus && viewId == host.secondAreaLayout04.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(4);
                host.extraLabel5.setText(bean.thatTitle1);
                host.extraLayout5.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable7);
                mainHandler.postDelayed(focusRunnable7, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout04.getId()) {
            host.extraLayout5.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable7);
        }
        if (hasFocus && viewId == host.secondAreaLayout05.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(5);
                host.extraLabel6.setText(bean.thatTitle1);
                host.extraLayout6.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable8);
                mainHandler.postDelayed(focusRunnable8, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout05.getId()) {
            host.extraLayout6.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable8);
        }
        if (hasFocus && viewId == host.secondAreaLayout06.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(6);
                host.extraLabel7.setText(bean.thatTitle1);
                host.extraLayout7.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable9);
                mainHandler.postDelayed(focusRunnable9, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout06.getId()) {
            host.extraLayout7.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable9);
        }
        if (hasFocus && viewId == host.secondAreaLayout07.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(7);
                host.extraLabel8.setText(bean.thatTitle1);
                host.extraLayout8.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable10);
                mainHandler.postDelayed(focusRunnable10, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout07.getId()) {
            host.extraLayout8.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable10);
        }
        // Slot 8 is the first to use focusRunnable0; from here the runnable digits wrap around to
        // 0, 1 and 2.
        if (hasFocus && viewId == host.secondAreaLayout08.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(8);
                host.extraLabel9.setText(bean.thatTitle1);
                host.extraLayout9.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable0);
                mainHandler.postDelayed(focusRunnable0, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout08.getId()) {
            host.extraLayout9.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable0);
        }
        if (hasFocus && viewId == host.secondAreaLayout09.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(9);
                host.extraLabel10.setText(bean.thatTitle1);
                host.extraLayout10.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable1);
                mainHandler.postDelayed(focusRunnable1, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout09.getId()) {
            host.extraLayout10.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable1);
        }
        if (hasFocus && viewId == host.secondAreaLayout10.getId()) {
            try {
                items = host.items;
                var bean = (ContentBean) items.get(10);
                host.extraLabel11.setText(bean.thatTitle1);
                host.extraLayout11.setVisibility(View.VISIBLE);
                mainHandler.removeCallbacks(focusRunnable2);
                mainHandler.postDelayed(focusRunnable2, 1000L);
            } catch (Exception ignored) {

            }
        }
        if (!hasFocus && viewId == host.secondAreaLayout10.getId()) {
            host.extraLayout11.setVisibility(View.INVISIBLE);
            mainHandler.removeCallbacks(focusRunnable2);
        }

        // Menu and playback updates run only on gain, with row 0 handled separately from all other
        // rows.
        if (hasFocus) {
            LeftMenuController.updateLoginState(3);
            if (positionIndex == 0) {
                LeftMenuController.updatePlaceVisibility(4);
            } else {
                LeftMenuController.updatePlaceVisibility(5);
            }
            // A pending preview task is cancelled on every focus gain, whichever row is focused.
            HamiApi.mainHandler.removeCallbacks(HamiApi.previewTask);
            if (positionIndex == 0) {
                // Row 0 pauses only when the player reports state 4 and is not full width; in any
                // other case playback continues.
                if (HamiApi.player.getPlaybackState() == 4) {
                    if (!HamiVideoPlayer.isFullWidth()) {
                        HamiApi.currentChannelId = null;
                        HamiApi.player.pause();
                    }
                }
            } else {
                // Any other row always clears the current channel and pauses playback before
                // moving.
                HamiApi.currentChannelId = null;
                HamiApi.player.pause();
                HamiApi.player.getPlaybackState();
                // Rows whose parent card id is "1902" post a UiActionTask after 25 ms instead of
                // scrolling the page controller to this row.
                if (row.parent.getCardId().equals("1902")) {
                    mainHandler.postDelayed(new UiActionTask(this,13), 25L);
                } else {
                    pageController.scrollToRow(positionIndex, false, 1);
                }
            }
        }

        // On loss, a pending AppUtils.workerPool run on the UI handler is cancelled.
        if (!hasFocus) {
            AppUtils.uiHandler.removeCallbacks(AppUtils.workerPool);
        }
        // This runs for both gain and loss, so lastFocusedViewId and the "exitId2" extra hold the id
        // from whichever callback ran last.
        CardRow.lastFocusedViewId = view.getId();
        activity.getIntent().putExtra("exitId2", CardRow.lastFocusedViewId);
    }

}
