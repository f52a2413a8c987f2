/*
 * One adapter serves two lists, and kind, fixed at construction, decides the layout, listeners and
 * binding for each. For kind 0, the caller must set layoutId, the listeners, detailLayout and
 * recyclerView before the first view is created. Kind 0 cards get their listeners once, when
 * created. Kind 1 rows get theirs on every bind. onClick switches between a card and its details
 * panel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of two screens; kind says which: 0 the member area's coupons, 1 the live
 * player's programme list of the playing channel (ProgramTag rows). Kind 0 binds CouponItem cards
 * (view ids from 10000, focusedId the focused one); a click opens the coupon's details in
 * detailLayout, whose confirm button closes them again.
 */
public final class CouponAdapter extends ListAdapterBase implements View.OnClickListener {
    public final int kind;
    // kind 1 (live player)
    public View.OnFocusChangeListener onSelect;
    public View.OnKeyListener keyListener;
    public PlayerActivityCh owner;
    public RecyclerView recycler;
    public int idStart;
    public int startIndex;
    public int index;
    public int groupIndex;
    public Runnable marqueeTask;
    // kind 0 (member area)
    public int spanCount;
    public View.OnFocusChangeListener focusListener;
    public View.OnKeyListener couponKeyListener;
    public LifecycleActivity activity;
    public int layoutId;
    public RelativeLayout detailLayout;
    public RecyclerView recyclerView;
    public View containerView;
    public int focusedId;
    public int selectedViewId;

    public CouponAdapter(DiffUtil.ItemCallback itemCallback, int kind) {
        super(itemCallback);
        this.kind = kind;
    }

    public final void setItems(List items) {
        // A new list is passed each time because ListAdapter skips diffing when it is handed the
        // same list instance again.
        submitList(new ArrayList(items));
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                this.kind == 1 ? R.layout.channel_program_item : this.layoutId, viewGroup, false);
        view.setFocusable(true);
        if (this.kind == 0) {
            // Turning off clipping on the parent lets a card draw outside its own bounds, as a
            // focus effect may need.
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
            view.setOnFocusChangeListener(this.focusListener);
            view.setOnKeyListener(this.couponKeyListener);
            view.setOnClickListener(this);
        }
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        if (this.kind == 1) {
            ProgramTag tag = (ProgramTag) getItem(position);
            View view = holder.itemView;
            // For example, with idStart 2000 the row at position 3 gets id 2003, so a row can be
            // found again by its position.
            view.setId(this.idStart + position);
            view.setTag(tag);
            ((TextView) view.findViewById(R.id.program_name)).setText(tag.label);
            ((TextView) view.findViewById(R.id.program_date)).setText(tag.dateLabel);
            ((TextView) view.findViewById(R.id.program_time)).setText(tag.timeRange);
            view.findViewById(R.id.program_live).setVisibility(tag.isLive ? View.VISIBLE : View.INVISIBLE);
            view.findViewById(R.id.program_playback_img).setVisibility(tag.hasPlayback ? View.VISIBLE : View.INVISIBLE);
            view.setOnFocusChangeListener(this.onSelect);
            view.setOnKeyListener(this.keyListener);
            return;
        }
        CouponItem item = (CouponItem) getItem(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.nameTextview)).setText(item.eventName);
        ((TextView) itemView.findViewById(R.id.nameProgram)).setText(item.redeemCode);
        ((TextView) itemView.findViewById(R.id.timePeriod)).setText(item.redeemTime);
        itemView.setTag(item);
        // The id comes from the item, not the position, so the card keeps its id however it is
        // recycled, and onClick can find it later through focusedId.
        itemView.setId(item.viewId);
        // The item keeps the view it was last bound to. When a recycled view is bound to another
        // item, that item takes it over.
        item.view = itemView;
    }

    /**
     * Kind 0: a coupon card shows its details; the details' confirm button hides them and returns
     * focus to the card.
     */
    @Override
    public final void onClick(View view) {
        // Coupon cards carry a CouponItem tag and the confirm button does not, so the tag tells
        // which of the two was clicked.
        if (view.getTag() instanceof CouponItem) {
            CouponItem item = (CouponItem) view.getTag();
            StringBuilder body = new StringBuilder();
            // The four arrays are read in parallel by index, so each must be at least as long as
            // productNames. For example, two products where only the first has a description give
            // name, description, span, blank line, then name, span. trim then removes the trailing
            // blank lines.
            for (int i = 0; i < item.productNames.length; i++) {
                body.append(item.productNames[i]).append('\n');
                if (item.productDescriptions[i] != null) {
                    body.append(item.productDescriptions[i]).append('\n');
                }
                body.append(item.authStartTimes[i]).append(" ~ ").append(item.authEndTimes[i]).append("\n\n");
            }
            ((TextView) detailLayout.findViewById(R.id.detailCouponTitle)).setText(item.eventName);
            ((TextView) detailLayout.findViewById(R.id.detailCouponBody)).setText(body.toString().trim());
            View confirm = detailLayout.findViewById(R.id.detailCouponConfirm);
            // The adapter itself listens on the confirm button, so clicking it runs the branch
            // below.
            confirm.setOnClickListener(this);
            detailLayout.setVisibility(View.VISIBLE);
            confirm.requestFocus();
            return;
        }
        detailLayout.setVisibility(View.INVISIBLE);
        // If the card with focusedId is not attached, for example because it scrolled off, focus
        // is left where it is.
        View card = recyclerView.findViewById(focusedId);
        if (card != null) {
            card.requestFocus();
        }
    }
}
