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
 * player's programme list of the playing channel (ProgramTag rows).
 */
public final class CouponAdapter extends ListAdapterBase {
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
    public View.OnKeyListener keyTask;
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
        submitList(new ArrayList(items));
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                this.kind == 1 ? R.layout.channel_program_item : this.layoutId, viewGroup, false);
        view.setFocusable(true);
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        if (this.kind == 1) {
            ProgramTag tag = (ProgramTag) getItem(position);
            View view = holder.itemView;
            view.setId(this.idStart + position);
            view.setTag(tag);
            ((TextView) view.findViewById(R.id.program_name)).setText(tag.label);
            ((TextView) view.findViewById(R.id.program_date)).setText(tag.dateLabel);
            ((TextView) view.findViewById(R.id.program_time)).setText(tag.timeRange);
            view.findViewById(R.id.program_live).setVisibility(tag.isLive ? View.VISIBLE : View.INVISIBLE);
            view.findViewById(R.id.program_playback_img).setVisibility(tag.hasPlayback ? View.VISIBLE : View.INVISIBLE);
            view.setOnFocusChangeListener(this.onSelect);
            view.setOnKeyListener(this.keyListener);
        }
    }
}
