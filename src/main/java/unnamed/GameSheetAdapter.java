/*
 * Binds a list of UiInfo rows to a RecyclerView. Each row shows a title and four product slots,
 * filled from the row's first four ProductInfo2 elements. createViewHolder inflates the row layout
 * and caches every slot view on a GameSheetViewHolder. onBindViewHolder reads the row at the given
 * position, fills each slot's texts, highlight and image, then attaches a GridKeyListener. No rows
 * appear until items is assigned, because countItems treats a null list as empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

import java.util.List;

/**
 * 遊戱單的RecyclerView所繫結的Adapter。
 */
public final class GameSheetAdapter extends ItemAdapter {
	// 所屬的RowContext對話框。
	public final RowContext rowContext;
	// 儲存商品資料的List。
	public List items;
	/**
	 * The list this adapter feeds, kept from construction.
	 */
	public final RecyclerView recyclerView;
	/**
	 * Starts at 0; this class never writes it after construction.
	 */
	public int focusedIndex = 0;

	/**
	 * items starts null, so the list shows no rows until a caller assigns it. rowContext later
	 * supplies the context for the Glide image loads.
	 */
	public GameSheetAdapter(RowContext rowContext, RecyclerView recyclerView) {
		this.rowContext = rowContext;
		this.recyclerView = recyclerView;
	}

	/**
	 * 獲取Item條目的個數。
	 */
	@Override
	public final int countItems() {
		// Returning 0 while items is null lets RecyclerView query the adapter before any data has
		// been set.
		if (items == null) {
			return 0;
		} else {
			return items.size();
		}
	}

	/**
	 * 繫結VH對象，刷新顯示內容。
	 */
	@Override
	public final void onBindViewHolder(ViewHolderBase holder, int position) {
		// The cast holds as long as every holder comes from createViewHolder below.
		final GameSheetViewHolder viewHolder = (GameSheetViewHolder) holder;
		try {
			// Each slot re-reads items.get(position).getElements(). Any of these throws and ends
			// up in the catch: a row with fewer than four elements, a non-ProductInfo2 element, or
			// a null isPlay. Binding then stops, and that slot and the ones after it keep what the
			// recycled holder showed before.
			viewHolder.titleTextView.setText(((UiInfo)items.get(position)).getTitle());

			// An isPlay of "1" gives the slot the rounded background. Other values clear the
			// background.
			if (((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getIsPlay().equals("1")) {
				viewHolder.rowLayout0.setBackgroundResource(R.drawable.shape_rounded_c8);
			} else {
				// Clearing is needed because holders are recycled; without it, a slot once
				// highlighted for another row would keep the rounded background.
				viewHolder.rowLayout0.setBackground(null);
			}
			// ApiRequests.getImageUrl turns the element's image id into the address that Glide
			// loads.
			String imageUrl = ApiRequests.getImageUrl(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getImageId());
			// signature(AppUtils.startTime) adds that value to Glide's cache key, so cached images
			// are reused only while it stays the same. The default game icon shows while the image
			// loads.
			com.bumptech.glide.Glide.with(rowContext.getContext()).load(imageUrl).signature(AppUtils.startTime).placeholder(R.drawable.ic_game_default_icon).into(viewHolder.flagImageView0);
			// A slot's six text fields are set straight from the element's getters, with no
			// formatting or null handling here.
			viewHolder.nameTextView0.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getTitle());
			viewHolder.displaySeriesTextView0.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getDisplaySeries());
			viewHolder.percentTextView0.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getPercent());
			viewHolder.imdbRatingTextView0.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getImdbRating());
			viewHolder.scoreTextView0.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getScore());
			viewHolder.functionIdTextView0.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(0)).getFunctionId());

			// Slots 1, 2 and 3 repeat slot 0's steps, using element index 1, 2 and 3 and the views
			// ending in the same digit.
			if (((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getIsPlay().equals("1")) {
				viewHolder.rowLayout1.setBackgroundResource(R.drawable.shape_rounded_c8);
			} else {
				viewHolder.rowLayout1.setBackground(null);
			}
			String imageUrl1 = ApiRequests.getImageUrl(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getImageId());
			com.bumptech.glide.Glide.with(rowContext.getContext()).load(imageUrl1).signature(AppUtils.startTime).placeholder(R.drawable.ic_game_default_icon).into(viewHolder.flagImageView1);
			viewHolder.nameTextView1.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getTitle());
			viewHolder.displaySeriesTextView1.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getDisplaySeries());
			viewHolder.percentTextView1.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getPercent());
			viewHolder.imdbRatingTextView1.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getImdbRating());
			viewHolder.scoreTextView1.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getScore());
			viewHolder.functionIdTextView1.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(1)).getFunctionId());

			if (((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getIsPlay().equals("1")) {
				viewHolder.rowLayout2.setBackgroundResource(R.drawable.shape_rounded_c8);
			} else {
				viewHolder.rowLayout2.setBackground(null);
			}
			String imageUrl2 = ApiRequests.getImageUrl(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getImageId());
			com.bumptech.glide.Glide.with(rowContext.getContext()).load(imageUrl2).signature(AppUtils.startTime).placeholder(R.drawable.ic_game_default_icon).into(viewHolder.flagImageView2);
			viewHolder.nameTextView2.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getTitle());
			viewHolder.displaySeriesTextView2.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getDisplaySeries());
			viewHolder.percentTextView2.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getPercent());
			viewHolder.imdbRatingTextView2.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getImdbRating());
			viewHolder.scoreTextView2.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getScore());
			viewHolder.functionIdTextView2.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(2)).getFunctionId());

			if (((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getIsPlay().equals("1")) {
				viewHolder.rowLayout3.setBackgroundResource(R.drawable.shape_rounded_c8);
			} else {
				viewHolder.rowLayout3.setBackground(null);
			}
			String imageUrl3 = ApiRequests.getImageUrl(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getImageId());
			com.bumptech.glide.Glide.with(rowContext.getContext()).load(imageUrl3).signature(AppUtils.startTime).placeholder(R.drawable.ic_game_default_icon).into(viewHolder.flagImageView3);
			viewHolder.nameTextView3.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getTitle());
			viewHolder.displaySeriesTextView3.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getDisplaySeries());
			viewHolder.percentTextView3.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getPercent());
			viewHolder.imdbRatingTextView3.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getImdbRating());
			viewHolder.scoreTextView3.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getScore());
			viewHolder.functionIdTextView3.setText(((ProductInfo2)((UiInfo)items.get(position)).getElements().get(3)).getFunctionId());

			// A view holds only one key listener, so setting it on every bind replaces the one a
			// recycled view carried and keeps the position current.
			viewHolder.itemView.setOnKeyListener(new GridKeyListener(this, position, 0));
		}
		catch(Exception e){
			// Any exception during binding stops here and is not rethrown, so one malformed row
			// does not escape onBindViewHolder. Views set before the failure keep their new
			// values.
			HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;
		}
	}

	// 創建VH對象。
	@Override
	public final ViewHolderBase createViewHolder(ViewGroup parent) {
		// attachToRoot is false because RecyclerView attaches item views itself; passing parent
		// still lets the layout params from the XML apply.
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_sheet_item1, parent, false);
		// The holder wraps the inflated root; its slot fields stay null until the lookups below
		// fill them.
		final GameSheetViewHolder viewHolder = new GameSheetViewHolder(view);

		// Looking each view up once here means binding never calls findViewById.
		viewHolder.titleTextView = view.findViewById(R.id.title_textView);

		// Slot n uses the ids ending in n, matching element n in onBindViewHolder: four slots of
		// eight views each.
		viewHolder.rowLayout0 = view.findViewById(R.id.row_relativeLayout0);
		viewHolder.flagImageView0 = view.findViewById(R.id.flag_imageView0);
		viewHolder.nameTextView0 = view.findViewById(R.id.name_textView0);
		viewHolder.displaySeriesTextView0 = view.findViewById(R.id.displaySeries_textView0);
		viewHolder.percentTextView0 = view.findViewById(R.id.percent_textView0);
		viewHolder.imdbRatingTextView0 = view.findViewById(R.id.imdbRating_textView0);
		viewHolder.scoreTextView0 = view.findViewById(R.id.score_textView0);
		viewHolder.functionIdTextView0 = view.findViewById(R.id.functionId_textView0);

		viewHolder.rowLayout1 = view.findViewById(R.id.row_relativeLayout1);
		viewHolder.flagImageView1 = view.findViewById(R.id.flag_imageView1);
		viewHolder.nameTextView1 = view.findViewById(R.id.name_textView1);
		viewHolder.displaySeriesTextView1 = view.findViewById(R.id.displaySeries_textView1);
		viewHolder.percentTextView1 = view.findViewById(R.id.percent_textView1);
		viewHolder.imdbRatingTextView1 = view.findViewById(R.id.imdbRating_textView1);
		viewHolder.scoreTextView1 = view.findViewById(R.id.score_textView1);
		viewHolder.functionIdTextView1 = view.findViewById(R.id.functionId_textView1);

		viewHolder.rowLayout2 = view.findViewById(R.id.row_relativeLayout2);
		viewHolder.flagImageView2 = view.findViewById(R.id.flag_imageView2);
		viewHolder.nameTextView2 = view.findViewById(R.id.name_textView2);
		viewHolder.displaySeriesTextView2 = view.findViewById(R.id.displaySeries_textView2);
		viewHolder.percentTextView2 = view.findViewById(R.id.percent_textView2);
		viewHolder.imdbRatingTextView2 = view.findViewById(R.id.imdbRating_textView2);
		viewHolder.scoreTextView2 = view.findViewById(R.id.score_textView2);
		viewHolder.functionIdTextView2 = view.findViewById(R.id.functionId_textView2);

		viewHolder.rowLayout3 = view.findViewById(R.id.row_relativeLayout3);
		viewHolder.flagImageView3 = view.findViewById(R.id.flag_imageView3);
		viewHolder.nameTextView3 = view.findViewById(R.id.name_textView3);
		viewHolder.displaySeriesTextView3 = view.findViewById(R.id.displaySeries_textView3);
		viewHolder.percentTextView3 = view.findViewById(R.id.percent_textView3);
		viewHolder.imdbRatingTextView3 = view.findViewById(R.id.imdbRating_textView3);
		viewHolder.scoreTextView3 = view.findViewById(R.id.score_textView3);
		viewHolder.functionIdTextView3 = view.findViewById(R.id.functionId_textView3);

		return viewHolder;
	}

}
