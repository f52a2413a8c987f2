/*
 * Binds search-screen chips into RecyclerView rows. createViewHolder inflates a card and attaches
 * the adapter's shared focus and key listeners. onBindViewHolder styles and sizes each chip by the
 * title of the section that its item id selects. Most chip sizes are Dimens fractions multiplied
 * by the display width in pixels, while result chips use fixed pixel widths. Result and sort rows
 * highlight the index equal to focusedPosition modulo 1000, and refresh rebinds the rows so that
 * the highlight follows that field.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

public final class SearchResultAdapter extends ListAdapterBase {
    /** The chip the search box's down key focuses (an item id), or -1 for none. */
    public static int firstRowFocusId;
    public static int itemSpacing;
    // The chosen position of the source and sort rows, and the clear chip's id once it lost focus.
    public static int selectedPosition;
    public static int clearRecordFocusId;

    public SearchPanel searchData;
    public LifecycleActivity lifecycleActivity;
    public SearchResultAdapter previousAdapter;
    public SearchResultAdapter nextAdapter;
    public FocusChangeHandler focusListener;
    public FocusKeyListener keyListener;
    public CardViewHolder viewHolder;
    public RecyclerView recyclerView;
    /**
     * Only its last three digits matter: onBindViewHolder highlights the row index equal to
     * focusedPosition % 1000.
     */
    public int focusedPosition;
    public int lastPosition;
    // The id of the chip that lost focus last.
    public int focusedId;

    public SearchResultAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.card_search_area, parent, false);
            // Turning off clipping lets each card draw past the parent's bounds and padding.
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
            // Every card of this adapter shares the same focus and key listener instances, and
            // they are set before the holder is built.
            v.setOnFocusChangeListener(focusListener);
            v.setOnKeyListener(keyListener);
            viewHolder = new CardViewHolder(this, v);

            return viewHolder;
        } catch (Exception e) {
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // These Dimens sizes are fractions of the screen width, and each is multiplied by
        // widthPixels below.
        float chipPadding = Dimens.searchChipPadding;
        float clearPadding = Dimens.clearRecordPadding;
        float sortTwoCharWidth = Dimens.sortTwoCharWidth;
        float sortThreeCharWidth = Dimens.sortThreeCharWidth;
        float charWidth = Dimens.searchCharWidth;
        float chipHeight = Dimens.searchChipHeight;

        CardViewHolder cardHolder = (CardViewHolder) holder;
        SearchItem searchItem = (SearchItem) getItem(position);
        View cardView = cardHolder.cardView;
        View backgroundView = cardHolder.backgroundView;
        SearchResultAdapter adapter = cardHolder.adapter;
        int id = searchItem.id;
        String title = searchItem.title;
        // For an item id of 78005, parentId is 78, so the switch reads groupTitles[1].
        int parentId = id / 1000;
        TextView titleView = cardHolder.titleView;
        int word_counts;
        if (titleView != null) {
            titleView.setText(title);
            // Only a view's first bind saves its original text colors and photo visibility under
            // the imagePhoto tag key. Later binds of the recycled view restore these values when a
            // chip is not highlighted.
            if (titleView.getTag(R.id.imagePhoto) == null) {
                titleView.setTag(R.id.imagePhoto, titleView.getTextColors());
                View photo = backgroundView.findViewById(R.id.imagePhoto);
                if (photo != null) {
                    photo.setTag(R.id.imagePhoto, photo.getVisibility());
                }
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            Context context = adapter.lifecycleActivity;
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            // The default display's metrics are written into the resources' metrics object, so
            // width is the display width in pixels.
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            // the thousands of an item id select its section, whose indices start at 77
            switch (adapter.searchData.groupTitles[parentId - 77]) {
                case "搜尋紀錄":
                // The empty title shares this branch with the two titles around it.
                case "":
                case "熱門搜尋":
                    backgroundView.setBackgroundResource(R.drawable.back_search_unfocused);
                    word_counts = 0;
                    int width_counts = 0;
                    for (int s = 0; s < title.length(); s++) {
                        if (Character.isIdeographic(title.charAt(s))) {
                            width_counts = width_counts + 1;
                        } else {
                            word_counts = word_counts + 1;
                        }
                    }
                    // Ideographs count one unit and other characters half a unit, and the sum is
                    // truncated. For "搜尋abc" this gives 2 + 1.5 = 3.5, so 3 units. A lone Latin
                    // letter gives 0 and leaves lp.width as it was.
                    width_counts = (int) (width_counts + word_counts * 0.5);
                    if (width_counts >= 1) {
                        // The width is two paddings plus one char width per unit, scaled by the
                        // display width in pixels.
                        lp.width = (int) ((chipPadding * 2 + charWidth * width_counts) * width);
                    }
                    lp.height = (int) (chipHeight * width);
                    break;

                case "清除搜尋紀錄":
                    // The clear chip alone gets a leading icon, 10sp white text and its own
                    // background, and its width uses clearPadding in place of chipPadding.
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_clear_record_icon_white, 0, 0, 0);
                    titleView.setTextSize(10f);
                    titleView.setTextColor(Color.rgb(255, 255, 255));
                    backgroundView.setBackgroundResource(R.drawable.back_search_unfocused_3);

                    word_counts = 0;
                    width_counts = 0;
                    for (int s = 0; s < title.length(); s++) {
                        if (Character.isIdeographic(title.charAt(s))) {
                            width_counts = width_counts + 1;
                        } else {
                            word_counts = word_counts + 1;
                        }
                    }
                    width_counts = (int) (width_counts + word_counts * 0.5);
                    if (width_counts >= 1) {
                        lp.width = (int) ((clearPadding * 2 + charWidth * width_counts) * width);
                    }
                    lp.height = (int) (chipHeight * width);
                    break;

                case "找到以下結果":
                    // Only the index within the row is compared, so a focusedPosition of 79002
                    // highlights position 2 here.
                    if (position == adapter.focusedPosition % 1000) {
                        titleView.setTextColor(Color.rgb(80, 227, 194));
                        backgroundView.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                    } else {
                        // Restores the colors saved at first bind, undoing a highlight left on a
                        // recycled view.
                        titleView.setTextColor((ColorStateList) titleView.getTag(R.id.imagePhoto));
                        View photo = backgroundView.findViewById(R.id.imagePhoto);
                        photo.setVisibility((Integer) photo.getTag(R.id.imagePhoto));
                    }
                    RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
                    // Result chips use raw pixel widths, not screen fractions. Titles of up to
                    // four chars get 150 px and longer ones 220 px, applied to both the card and
                    // its title.
                    if (title.length() <= 4) {
                        cardParams.width = 150;
                        lp.width = 150;
                    } else {
                        cardParams.width = 220;
                        lp.width = 220;
                    }
                    cardView.setLayoutParams(cardParams);
                    break;

                case "排序":
                    if (position == adapter.focusedPosition % 1000) {
                        titleView.setTextColor(Color.rgb(80, 227, 194));
                    } else {
                        titleView.setTextColor((ColorStateList) titleView.getTag(R.id.imagePhoto));
                    }
                    // Sort labels show no background. Only two- and three-char titles get a new
                    // width, and other lengths keep whatever width lp already holds.
                    backgroundView.setBackground(null);
                    if (title.length() == 2) {
                        lp.width = (int) (sortTwoCharWidth * width);
                    } else if (title.length() == 3) {
                        lp.width = (int) (sortThreeCharWidth * width);
                    }
                    break;
            }

            // This runs for every section, so a title matching no case reapplies lp unchanged.
            titleView.setLayoutParams(lp);
        }

        // Giving the background view the item as tag and its id as view id lets findViewById with
        // an item id reach this chip, and searchItem.view points back to it.
        backgroundView.setTag(searchItem);
        backgroundView.setId(searchItem.id);
        searchItem.view = backgroundView;
    }

    /** Draws the rows again after focusedPosition changed (TaskRunnable6 2). */
    public final void refresh() {
        // Rebinds the rows so that each one re-checks focusedPosition in onBindViewHolder.
        notifyDataSetChanged();
    }
}
