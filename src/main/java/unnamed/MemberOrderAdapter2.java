/*
 * Drives a menu row of tabs. createViewHolder inflates each item, attaches the shared focus and
 * key listeners, records the view in menuItemViews and sizes the item from the screen width.
 * onBindViewHolder fills the title and links the view and its CategoryTag. updateImageVisibility
 * applies the two stored visibility values to the icons of the first two items. updateEmptyState
 * switches the activity's subscription and single-payment panels and the empty-result text for tab
 * 0 or 1.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;

public final class MemberOrderAdapter2 extends ListAdapterBase
{
    public FocusKeyListener keyListener;
    public FocusChangeHandler focusListener;
    /**
     * View visibility constants for the first and second item icons, applied only when
     * updateImageVisibility runs.
     */
    public int firstImageVisibility;
    public int secondImageVisibility;
    /**
     * Raw-typed list of every view that createViewHolder inflates, in creation order. It must be
     * assigned before the first createViewHolder call, because nothing here creates it.
     */
    public ArrayList menuItemViews;

    public final void updateImageVisibility()
    {
        // Any Exception, such as a null list or an icon view that is missing, is caught and
        // ignored, so a failed update leaves the icons as they were.
        try
        {
            // Acts only when exactly two item views have been created; with one view or three, no
            // icon changes.
            if (menuItemViews.size() == 2)
            {
                View firstItem = (View) menuItemViews.get(0);
                View firstIcon = firstItem.findViewById(R.id.member_order_top_menu_image_view);
                firstIcon.setVisibility(firstImageVisibility);

                View secondItem = (View) menuItemViews.get(1);
                secondItem.findViewById(R.id.member_order_top_menu_image_view)
                        .setVisibility(secondImageVisibility);
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int pos)
    {
        // The holder must be an ItemViewHolder and the item a CategoryTag, or the casts throw
        // ClassCastException.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        CategoryTag item = (CategoryTag) getItem(pos);
        TextView titleView = itemHolder.titleView;
        View itemView;

        itemView = itemHolder.container;
        titleView.setText(item.title);
        int id = item.id;
        // Ids that are whole multiples of 1000 are highlighted. For 2000, 2000 % 1000 is 0, so its
        // title takes the fixed RGB color and its bottom image is shown. For 2001 both stay as
        // they were.
        if (id % 1000 == 0)
        {
            titleView.setTextColor(Color.rgb(80, 227, 194));
            View bottomImage = itemView.findViewById(
                    R.id.member_order_top_menu_bottom_image_view);
            bottomImage.setVisibility(View.VISIBLE);
        }

        // Tag, view id and item.view link the view and the item both ways, so either one can be
        // reached from the other.
        itemView.setTag(item);
        itemView.setId(item.id);
        item.view = itemView;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.member_order_top_menu, parent, false);
        // Turning off clipping on the parent lets children draw outside their own bounds.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        view.setOnFocusChangeListener(focusListener);
        view.setOnKeyListener(keyListener);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.container = view;
        // Every inflated view is recorded here, and updateImageVisibility reads this list.
        menuItemViews.add(view);
        TextView titleView = view.findViewById(R.id.member_order_top_menu_text_view);
        holder.titleView = titleView;

        ImageView bottomImageView = (ImageView) view.findViewById(
                R.id.member_order_top_menu_bottom_image_view);
        ImageView imageView = view.findViewById(R.id.member_order_top_menu_image_view);
        RelativeLayout layout = view.findViewById(R.id.member_order_top_menu_layout);
        // The cast assumes the layout's parent gives RecyclerView.LayoutParams; any other type throws
        // ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)layout.getLayoutParams();
        // All sizes are fractions of the screen width in pixels, truncated to int. With a width of
        // 1920 and a ratio of 0.1, the width becomes 192.
        int screenWidth = Dimens.displayMetrics.widthPixels;
        params.width = (int)(screenWidth * Dimens.menuWidthRatio);
        params.height = (int)(screenWidth * Dimens.menuHeightRatio);
        params.rightMargin = (int)(screenWidth * Dimens .menuRightMarginRatio);
        layout.setLayoutParams(params);
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams)titleView.getLayoutParams();
        titleParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuTextWidthRatio);
        titleView.setLayoutParams(titleParams);
        DisplayMetrics metrics = Dimens.displayMetrics;
        // setTextSize expects scaled pixels, so the pixel size is divided by density. At a font
        // scale of 1, 40 px at density 2 becomes 20.
        titleView.setTextSize(
              metrics.widthPixels * Dimens.menuTextSizeRatio / metrics.density);
        // A null typeface with BOLD selects a bold style of the default typeface.
        titleView.setTypeface(null, Typeface.BOLD);
        ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
        iconParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuIconSizeRatio);
        iconParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuIconSizeRatio);
        imageView.setLayoutParams(iconParams);
        ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams)bottomImageView.getLayoutParams();
        // The bottom image spans its parent's width; only its height is scaled.
        bottomParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuBottomImageHeightRatio);
        bottomImageView.setLayoutParams(bottomParams);
        return holder;
    }

    public final void updateEmptyState(int tabId)
    {
        // All four panel fields must be non-null for tab 0 or 1, or the visibility calls below
        // throw NullPointerException.
        View subscriptionView = this.subscriptionContainer;
        View subscriptionExtraView = this.subscriptionExtra;
        View singlePaymentView = this.singlePaymentContainer;
        View singlePaymentExtraView = this.singlePaymentExtra;
        // The empty-result text view is looked up on the activity on every call, so activity must
        // be set even for other tab ids.
        TextView nonResultView = this.activity.findViewById(R.id.nonResult);
        // Only tab ids 0 and 1 are handled; any other id leaves every panel and the text
        // unchanged.
        if (tabId == 0)
        {
            // INVISIBLE hides the other tab's panels but keeps their layout space.
            singlePaymentView.setVisibility(View.INVISIBLE);
            singlePaymentExtraView.setVisibility(View.INVISIBLE);
            subscriptionView.setVisibility(View.VISIBLE);

            try
            {
                // The extra panel's tag stores its wanted visibility as a string. A null tag or
                // any other string leaves the visibility unchanged. A non-String tag fails the
                // cast, and the catch then sets the panel to GONE.
                String tag = (String) subscriptionExtraView.getTag();
                if ("VISIBLE".equals(tag))
                {
                    subscriptionExtraView.setVisibility(View.VISIBLE);
                }
                if ("INVISIBLE".equals(tag))
                {
                    subscriptionExtraView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e)
            {
                subscriptionExtraView.setVisibility(View.GONE);
            }

            // If the activity's monthly order view has at least one child, the message is cleared;
            // with no children it shows the no-subscription text.
            if (this.activity.monthlyOrderView.getChildCount() > 0)
            {
                nonResultView.setText("");
            }
            else
            {
                nonResultView.setText("目前尚無訂閱記錄");
            }
        }
        else if (tabId == 1)
        {
            // Mirrors tab 0 with the two panel pairs swapped. The extra panel of the hidden tab is
            // set INVISIBLE whatever its tag says.
            subscriptionView.setVisibility(View.INVISIBLE);
            subscriptionExtraView.setVisibility(View.INVISIBLE);
            singlePaymentView.setVisibility(View.VISIBLE);
            try
            {
                String tag = (String) singlePaymentExtraView.getTag();
                if ("VISIBLE".equals(tag))
                {
                    singlePaymentExtraView.setVisibility(View.VISIBLE);
                }
                if ("INVISIBLE".equals(tag))
                {
                    singlePaymentExtraView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e)
            {
                singlePaymentExtraView.setVisibility(View.GONE);
            }

            // The single-payment empty text appears only when the activity's VOD order view has no
            // children.
            if (this.activity.vodOrderView.getChildCount() > 0)
            {
                nonResultView.setText("");
            }
            else
            {
                nonResultView.setText("目前尚無單次付費記錄");
            }
        }
    }

    public MemberOrderAdapter2(DiffUtil.ItemCallback diffCallback)
    {
        super(diffCallback);
    }

    public MemberActivity activity;
    public ConstraintLayout subscriptionContainer;
    public ConstraintLayout subscriptionExtra;
    public ConstraintLayout singlePaymentContainer;
    public ConstraintLayout singlePaymentExtra;
    public int focusIndex;
    public int pageIndex;
}
