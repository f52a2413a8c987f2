/*
 * Sizes and styles one filter-area list item from the screen width when it is built. The
 * constructor finds the name label, sets the item's right margin, the label height and the text
 * size as fractions of Dimens.displayMetrics.widthPixels, and gives the item a fixed background
 * drawable.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

public final class FilterAreaViewHolder extends ViewHolderBase
{
    public final FilterAreaAdapter adapter;
    public final View itemView;
    public final TextView nameTextView;
    
    public FilterAreaViewHolder(final FilterAreaAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        this.nameTextView = (TextView)itemView.findViewById(R.id.nameTextview);
        final ImageView imageView = (ImageView)itemView.findViewById(R.id.imagePhoto);
        // The item must already carry RecyclerView.LayoutParams from its parent, or this cast throws.
        final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
        // Margin and label height scale with screen width; the int cast truncates the double
        // product toward zero.
        layoutParams.rightMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.rightMarginRatio);
        itemView.setLayoutParams(layoutParams);
        itemView.setBackgroundResource(R.drawable.back_filter_area_selected);
        final RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams)this.nameTextView.getLayoutParams();
        nameParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.filterItemHeightRatio);
        this.nameTextView.setLayoutParams(nameParams);
        final DisplayMetrics displayMetrics = Dimens.displayMetrics;
        // setTextSize(float) takes scaled pixels, so dividing the pixel size by density converts
        // it; for example 48 px at density 2.0 gives 24.
        this.nameTextView.setTextSize(displayMetrics.widthPixels * Dimens.textSizeRatio / displayMetrics.density);
    }
}
