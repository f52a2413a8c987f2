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

/**
 * Adapter for the top menu on the member order screen. It keeps every view it creates in
 * menuItemViews and sizes all parts from the screen width.
 */
public final class MemberOrderAdapter2 extends ListAdapterBase
{
    public FocusKeyListener keyListener;
    public FocusChangeHandler focusListener;
    public int firstImageVisibility;
    public int secondImageVisibility;
    public ArrayList menuItemViews;

    /**
     * Acts only when exactly two menu views have been created, so the first gets
     * firstImageVisibility and the second gets secondImageVisibility. Any exception here is
     * swallowed and leaves the icons as they were.
     */
    public final void updateImageVisibility()
    {
        try
        {
            if (menuItemViews.size() == 2)
            {
                View view0 = (View) menuItemViews.get(0);
                View view  = view0.findViewById(R.id.member_order_top_menu_image_view);
                view.setVisibility(firstImageVisibility);

                View view1 = (View) menuItemViews.get(1);
                view1.findViewById(R.id.member_order_top_menu_image_view)
                        .setVisibility(secondImageVisibility);
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int pos)
    {
        ItemViewHolder myHolder = (ItemViewHolder) holder;
        CategoryTag item = (CategoryTag) getItem(pos);
        TextView titleView = myHolder.titleView;
        View itemView;

        itemView = myHolder.container;
        titleView.setText(item.title);
        int id = item.id;
        // Ids that are multiples of 1000, including 0, are drawn as highlighted: teal text and the
        // bottom bar shown. Other ids leave text colour and bar as they are.
        if (id % 1000 == 0)
        {
            titleView.setTextColor(Color.rgb(80, 227, 194));
            View bottomImage = itemView.findViewById(
                    R.id.member_order_top_menu_bottom_image_view);
            bottomImage.setVisibility(View.VISIBLE);
        }

        // The view carries its item as its tag and its id as its view id, and the item points back
        // at its view.
        itemView.setTag(item);
        itemView.setId(item.id);
        item.view = itemView;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.member_order_top_menu, parent, false);
        // Turning clipping off lets each menu item draw beyond its own bounds inside the parent.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        view.setOnFocusChangeListener(focusListener);
        view.setOnKeyListener(keyListener);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.container = view;
        // Every created view is kept here, and updateImageVisibility depends on there being
        // exactly two.
        menuItemViews.add(view);
        TextView titleView = (TextView) view.findViewById(R.id.member_order_top_menu_text_view);
        holder.titleView = titleView;

        ImageView bottomImageView = (ImageView) view.findViewById(
                R.id.member_order_top_menu_bottom_image_view);
        ImageView imageView = (ImageView) view.findViewById(R.id.member_order_top_menu_image_view);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.member_order_top_menu_layout);
        // The cast assumes the layout's parent gives RecyclerView.LayoutParams; any other type throws
        // ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)layout.getLayoutParams();
        int sw = Dimens.displayMetrics.widthPixels;
        // Width, height and right margin are fractions of the screen width, so the menu keeps its
        // proportions on any resolution.
        params.width = (int)(sw * Dimens.menuWidthRatio);
        params.height = (int)(sw * Dimens.menuHeightRatio);
        params.rightMargin = (int)(sw * Dimens .menuRightMarginRatio);
        layout.setLayoutParams(params);
        ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams)titleView.getLayoutParams();
        params0.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuTextWidthRatio);
        titleView.setLayoutParams(params0);
        DisplayMetrics metrics = Dimens.displayMetrics;
        // setTextSize takes sp. Dividing pixels by density gives dp, for example 1920 * ratio /
        // 2.0 on a density-2 screen.
        titleView.setTextSize(
              metrics.widthPixels * Dimens.menuTextSizeRatio / (float)metrics.density);
        titleView.setTypeface(null, Typeface.BOLD);
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
        params1.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuIconSizeRatio);
        params1.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuIconSizeRatio);
        imageView.setLayoutParams(params1);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams)bottomImageView.getLayoutParams();
        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params2.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.menuBottomImageHeightRatio);
        bottomImageView.setLayoutParams(params2);
        return holder;
    }

    /**
     * Tab 0 shows the subscription views and tab 1 shows the single-payment views. Any other tabId
     * changes nothing.
     */
    public final void updateEmptyState(int tabId)
    {
        MemberOrderAdapter2  temp      = this;
        View                 view0     = temp.subscriptionContainer;
        View                 view1     = temp.subscriptionExtra;
        View                 view2     = temp.singlePaymentContainer;
        View                 view3     = temp.singlePaymentExtra;
        TextView nonResultView = (TextView) temp.activity.findViewById(R.id.nonResult);
        if (tabId == 0)
        {
            // The other tab's views become INVISIBLE rather than GONE, so they keep their space in
            // the layout.
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            view0.setVisibility(View.VISIBLE);

            try
            {
                // The extra view's visibility is restored from its String tag. A null or any other
                // string leaves it unchanged; a non-String tag throws and hides it with GONE.
                String tag = (String) view1.getTag();
                if ("VISIBLE".equals(tag))
                {
                    view1.setVisibility(View.VISIBLE);
                }
                if ("INVISIBLE".equals(tag))
                {
                    view1.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e)
            {
                view1.setVisibility(View.GONE);
            }

            // The no-records message is shown only when the monthly order list has no children.
            if (temp.activity.monthlyOrderView.getChildCount() > 0)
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
            view0.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            try
            {
                String tag = (String) view3.getTag();
                if ("VISIBLE".equals(tag))
                {
                    view3.setVisibility(View.VISIBLE);
                }
                if ("INVISIBLE".equals(tag))
                {
                    view3.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e)
            {
                view3.setVisibility(View.GONE);
            }

            // Same rule as tab 0, applied to the single-payment order list.
            if (temp.activity.vodOrderView.getChildCount() > 0)
            {
                nonResultView.setText("");
            }
            else
            {
                nonResultView.setText("目前尚無單次付費記錄");
            }
        }
    }

    public MemberOrderAdapter2(DiffUtil.ItemCallback context)
    {
        super(context);
    }

    public MemberActivity activity;
    public ConstraintLayout subscriptionContainer;
    public ConstraintLayout subscriptionExtra;
    public ConstraintLayout singlePaymentContainer;
    public ConstraintLayout singlePaymentExtra;
    public int focusIndex;
    public int pageIndex;
}
