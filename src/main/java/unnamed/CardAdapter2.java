/*
 * Adapter for a grid of cards. createViewHolder inflates layoutId and attaches the shared focus
 * and key listeners, and onBindViewHolder ties each ContentBean to its view. handleClick sends an
 * item to a channel player, a recording player, a toast or an ActionHandler, depending on action
 * type, data source and air time. loadMore asks for the next page of search results starting at
 * the count already held, and setupLayout sets top margin and column count by mode. The span count
 * picked in the constructor also sets headerCount, the number of cards in the first row.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

public final class CardAdapter2 extends ListAdapterBase {
    /**
     * Used both to build intents and to start player activities for a result with requestCode.
     */
    public final LifecycleActivity context;
    public final FocusKeyListener keyListener;
    public final RecyclerView recyclerView;
    public final String productId;
    /**
     * Not read here except to pass along to each search request in loadMore.
     */
    public final Object sourceData;
    public final String sourceTag;
    public final String contentType;
    public int spanCount;
    /**
     * Starts at 100000 and is replaced by the view id of the item at pos 0 once that item is
     * bound.
     */
    public int anchorId;
    public int lastIndex;
    public boolean focused;
    /**
     * Index the last page request started from; loadMore sets it to the current item count.
     */
    public int offset;
    public final int requestCode;
    /**
     * The holder made most recently; createViewHolder returns it when inflating a new view fails.
     */
    public CardViewHolder viewHolder;
    public final int layoutId;

    public final FocusChangeHandler focusListener;

    public CardAdapter2(LifecycleActivity context, int layoutId, RecyclerView listView, String productId, Object sourceData, String sourceTag, String contentType) {
        super(null);
        this.requestCode = 1;
        this.spanCount = 5;
        this.focusListener = new FocusChangeHandler(this, 21);
        this.focused = false;
        this.keyListener = new FocusKeyListener(this, 23);
        this.context = context;
        this.layoutId = layoutId;
        this.productId = productId;
        this.recyclerView = listView;
        this.sourceData = sourceData;
        this.sourceTag = sourceTag;
        this.contentType = contentType;
        this.anchorId = 100000;
        // Span count by layout: card_type_35, card_type_6 and card_type_19 give 5,
        // card_search_program gives 1, card_search_channel gives 4, and any other layout keeps the
        // default 5.
        if (layoutId != R.layout.card_type_35 && layoutId != R.layout.card_type_6 && layoutId != R.layout.card_type_19) {
            if (layoutId == R.layout.card_search_program) {
                this.spanCount = 1;
            } else if (layoutId == R.layout.card_search_channel) {
                this.spanCount = 4;
            }
        } else {
            this.spanCount = 5;
        }
        this.headerCount = this.spanCount;
    }

    @Override // unnamed.ListAdapterBase
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        CardViewHolder holder;
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
            // Turning off clipping on the parent lets card drawing extend past the parent's
            // bounds.
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
            view.setOnFocusChangeListener(this.focusListener);
            view.setOnKeyListener(this.keyListener);
            holder = new CardViewHolder(this, view);
            this.viewHolder = holder;
        } catch (Exception e) {
            // On failure this may be null if no holder was ever made.
            holder = this.viewHolder;
        }
        return holder;
    }

    @Override // unnamed.ListAdapterBase
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        CardViewHolder itemHolder = (CardViewHolder) holder;
        try {
            ContentBean item = (ContentBean) getItem(position);
            itemHolder.bind(item);
            View v = itemHolder.itemView;
            // The tag lets click and focus handlers get the item back from the view, and item.view
            // keeps the link the other way.
            v.setTag(item);
            v.setId(item.id);
            item.view = v;
            if (item.pos == 0) {
                this.anchorId = item.id;
            }
        } catch (Exception e) {
            // A binding error is caught and binding stops at the failed step.
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    public final void handleClick(ContentBean item) {
        String actionType = item.thatActionType;
        String typeTitle = item.typeTitle;
        String thatProductId = item.thatProductId;
        String dataSource = item.dataSource;
        // Action "2" is routed by data source; any other data source falls to the ActionHandler
        // below.
        if (actionType.equals("2")) {
            if (dataSource != null && (dataSource.equals("頻道") || dataSource.equals("節目"))) {
                // This data source always opens the channel player with menuId "99" and an empty
                // categoryId.
                if (dataSource.equals("頻道")) {
                    Intent intent = new Intent(this.context, PlayerActivityCh.class);
                    intent.putExtra("productId", thatProductId);
                    intent.putExtra("contentId", item.thatContentId);
                    intent.putExtra("title1", item.thatTitle1);
                    intent.putExtra("programName", item.thatSubTitle);
                    intent.putExtra("menuId", "99");
                    intent.putExtra("typeTitle", typeTitle);
                    intent.putExtra("categoryId", "");
                    intent.putExtra("from", this.context.getClass().getSimpleName());
                    intent.putExtra("type", this.productId);
                    this.context.startActivityForResult(intent, this.requestCode);
                    return;
                } else if (dataSource.equals("節目")) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long longStart = item.longStart;
                    long longEnd = item.longEnd;
                    item.product.getId();
                    // Air time decides the player, with both ends inclusive: with longStart 1000
                    // and longEnd 2000, now 1500 opens the live channel, 2500 the recording and
                    // 500 shows the toast.
                    if (currentTimeMillis >= longStart && currentTimeMillis <= longEnd) {
                        // Airing now: open the live channel player.
                        HamiApi.currentChannelId = null;
                        Intent liveIntent = new Intent(this.context, PlayerActivityCh.class);
                        liveIntent.putExtra("productId", thatProductId);
                        liveIntent.putExtra("contentId", item.thatContentId);
                        liveIntent.putExtra("title1", item.thatTitle1);
                        liveIntent.putExtra("programName", item.thatSubTitle);
                        liveIntent.putExtra("menuId", "99");
                        liveIntent.putExtra("typeTitle", typeTitle);
                        liveIntent.putExtra("categoryId", "");
                        liveIntent.putExtra("from", this.context.getClass().getSimpleName());
                        liveIntent.putExtra("type", this.productId);
                        this.context.startActivityForResult(liveIntent, this.requestCode);
                    } else if (longEnd < currentTimeMillis) {
                        // Already aired: play the recording if one exists.
                        String tsId = item.thatTsId;
                        // The recording player opens only when the item has a non-empty thatTsId;
                        // otherwise the click does nothing.
                        if (tsId != null && !tsId.equals("")) {
                            HamiApi.currentChannelId = null;
                            Intent recordingIntent = new Intent(this.context, PlayerActivityVod.class);
                            recordingIntent.putExtra("programName", item.product.getProgramName());
                            if (item.thatTsId != null && item.thatTsId.length() > 0) {
                                recordingIntent.putExtra("mContentId", item.thatTsId);
                            } else {
                                recordingIntent.putExtra("mContentId", item.thatContentId);
                            }
                            ProductInfo2 contentElement = item.element;
                            if (contentElement != null) {
                                // The program start time comes from the first entry of the
                                // element's program info, so that list must not be empty.
                                recordingIntent.putExtra("channelContentId", contentElement.getContentId());
                                recordingIntent.putExtra("startTime", ((Program) item.element.getProgramInfo().get(0)).getStartTime());
                            }
                            this.context.startActivityForResult(recordingIntent, this.requestCode);
                            return;
                        }
                        return;
                    } else if (currentTimeMillis < longStart) {
                        ToastHelper.makeText(0, this.context, "節目尚未播出，可由Hami Video手機app加入節目提醒").show();
                    }
                } else {
                    return;
                }
            } else {
                new ActionHandler(this.context, HamiActivity.instance.pageState).handle(item);
                return;
            }
        } else if (item.thatActionType.equals("4")) {
            new ActionHandler(this.context, HamiActivity.instance.pageState).handle(item);
            return;
        } else if (this.productId.equals("6") && item.thatActionType.equals("3")) {
            Intent vodIntent = new Intent(this.context, PlayerActivityVod.class);
            vodIntent.putExtra("mContentId", item.thatContentId);
            vodIntent.putExtra("programName", item.thatTitle1);
            this.context.startActivityForResult(vodIntent, 1);
        }
    }

    public final void loadMore(int position, ContentBean item) {
        try {
            // A maxCount that is not a number throws here, is caught below, and no request is
            // made.
            int maxCount = Integer.parseInt(item.maxCount);
            // The next page starts after the results the list already holds.
            this.offset = countItems();
            int start = this.offset;
            if (start < maxCount) {
                // Example: with 24 results held and maxCount 50, the request passes 24 and 47 as
                // the range.
                HamiApi.searchVodFilter(this.context, item.category, item.subscriptType, item.seriesId, item.episodeNo, item.programType, start, start + 23, sourceData);
                this.context.findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
                // The scroll is posted 100 ms later so it runs after the progress view is shown.
                this.recyclerView.postDelayed(new ScrollToPositionRunnable(this, item, position, 0), 100L);
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    public final void setupLayout(NestedScrollView scrollView, RecyclerView listView, int mode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // Modes 0 and 1 use the narrow margin ratio and modes 2 and 3 the wide one, both scaled by
        // screen width; other modes keep the current margin.
        if (mode == 0 || mode == 1) {
            layoutParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.marginRatioNarrow);
        } else if (mode == 2 || mode == 3) {
            layoutParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.marginRatioWide);
        }
        scrollView.setLayoutParams(layoutParams);
        int columns = 1;
        // Mode 2 gives 4 columns, mode 3 gives 1 and every other mode 5.
        if (mode != 2) {
            columns = mode != 3 ? 5 : 1;
        } else {
            columns = 4;
        }
        listView.setLayoutManager(new GridLayoutManager(this.context, columns));
    }

    /** How many results the list holds; a requested page has arrived once it is past offset. */
    public final int getResultCount() {
        return countItems();
    }

    /** The first row of the grid (spanCount cards): focusing one of them opens the search header. */
    public int headerCount;
    /** The card that has or last had focus (FocusChangeHandler 21). */
    public int focusedId;
    public int focusedPosition;
}
