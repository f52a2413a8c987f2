package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.HamiApi;

import java.util.ArrayList;
import java.util.List;

import hami.androidtv.R;

/**
 * The card grid of a Type26Dialog (five a row), filled page by page. Cards of the time-limited
 * section types ("19.", "26.", "21", "203") whose start is still ahead of the server time are left
 * out; pageSize counts them, so the next page starts after every card asked for so far.
 */
public final class TypeCardWrapper extends ItemAdapter {
    public final Type26Dialog dialog;
    public final UiInfo entry;
    public final ArrayList<ProductInfo2> items = new ArrayList<>();
    public final RecyclerView recyclerView;
    public int pageSize;
    /** Cleared while a card's purchase dialog opens, so OK is not taken twice (UiActionTask 2 sets it again). */
    public boolean enabled = true;

    public TypeCardWrapper(Type26Dialog dialog, UiInfo entry, RecyclerView recyclerView) {
        this.dialog = dialog;
        this.entry = entry;
        this.recyclerView = recyclerView;
    }

    public int size() {
        return this.items.size();
    }

    /** Adds a page of cards; an empty page (or none) ends the paging. */
    public void addPage(List<ProductInfo2> page) {
        Type26Dialog dialog = this.dialog;
        if (page == null || page.isEmpty()) {
            dialog.hasMore = false;
            dialog.loading = false;
            return;
        }
        int before = this.items.size();
        String type = this.entry.getType() == null ? "" : this.entry.getType();
        boolean timed = type.startsWith("19") || type.startsWith("26") || type.equals("21") || type.equals("203");
        for (ProductInfo2 card : page) {
            if (timed && isAhead(card.getStartTime()) || timed && isAhead(card.getDisplayStart())) {
                this.pageSize++;
                dialog.pageIndex = (dialog.maxCount - this.pageSize + 4) / 5;
            } else {
                this.items.add(card);
            }
        }
        if (this.items.isEmpty()) {
            // Every card of the first page was left out: ask for the next one.
            dialog.loadPage(this.pageSize);
            return;
        }
        notifyItemRangeInserted(before, this.items.size() - before);
        dialog.loading = false;
        if (dialog.maxCount > 0 && this.items.size() + this.pageSize >= dialog.maxCount) {
            dialog.hasMore = false;
        }
    }

    /** A time (in milliseconds) still ahead of the server's time; an empty or odd one is not. */
    private static boolean isAhead(String time) {
        try {
            return HamiApi.lastSyncTime > 0 && Long.parseLong(time) > HamiApi.lastSyncTime;
        } catch (Exception e) {
            return false;
        }
    }

    /** Scrolls to the card at position and focuses it (AppUtils' scroll task). */
    public void scrollTo(int position) {
        AppUtils.scheduleRecyclerScroll(this.recyclerView, position, 0);
    }

    @Override
    public int countItems() {
        return this.items.size();
    }

    @Override
    public ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_type_2701, viewGroup, false);
        view.setOnKeyListener(new KeyEventHandler(this, 1));
        view.setOnFocusChangeListener(new FocusChangeDispatcher(this, 2));
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        ProductInfo2 card = this.items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.nameTextview)).setText(card.getTitle());
        Glide.with(view.getContext()).load(ApiRequests.getImageUrl(card.getImageId()))
                .signature(AppUtils.startTime).placeholder(2131231000).into((ImageView) view.findViewById(R.id.imagePhoto));
    }

    // The names ListItemKeyListener's card keys use
    public int getCount() {
        return countItems();
    }

    public void selectItem(int position) {
        scrollTo(position);
    }
}
