/*
 * One adapter class drives two kinds of EPG list, chosen by viewType: 0 shows date strings, and
 * any other value shows channels as ProductInfo2 rows with an icon and a name. onItemSelected only
 * stores selectedPosition; the highlighted row, focusedPosition, catches up on the next focus
 * change, which also redraws the list. items is assigned from outside, and a null list gives an
 * empty adapter rather than an error.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class EpgListAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {

    /**
     * 0 selects the date list; any other value selects the channel list.
     */
    public final int viewType;
    /**
     * The row that getView draws highlighted.
     */
    public int focusedPosition;
    public List items;
    /**
     * The last row reported by onItemSelected. It is not drawn until onFocusChange copies it into
     * focusedPosition.
     */
    public int selectedPosition;

    public EpgListAdapter(int viewType) {
        this.viewType = viewType;
    }

    private void clearSelection(AdapterView adapterView) {
    }

    private void resetSelection(AdapterView adapterView) {
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // In both modes a null items list counts as zero rows.
        int count = 0;
        switch (this.viewType) {
            case 0:
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList != null) {
                    count = arrayList.size();
                }
                return count;
            default:
                List list = this.items;
                if (list != null) {
                    count = list.size();
                }
                return count;
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        switch (this.viewType) {
            case 0:
                // For dates, a negative position or a missing list falls back to today's date
                // string instead of failing.
                if (position < 0 || ((ArrayList) this.items) == null) {
                    return DateUtils.today();
                }
                return (String) ((ArrayList) this.items).get(position);
            default:
                // For channels, a negative position such as AdapterView.INVALID_POSITION (-1)
                // gives null.
                if (position < 0) {
                    return null;
                }
                return (ProductInfo2) this.items.get(position);
        }
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        switch (this.viewType) {
            // Both modes return 0, so row ids carry no identity.
            case 0:
            default:
                return 0L;
        }
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        String dateText;
        switch (this.viewType) {
            case 0:
                try {
                    // A recycled row is reused when one is passed in; otherwise the date layout is
                    // inflated without being attached to the parent.
                    if (view == null) {
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tpe_epg_date_item, null, false);
                    }
                    // Without data, the inflated row is returned unfilled.
                    if ((ArrayList) this.items == null) {
                        return view;
                    }
                    TextView textView = view.findViewById(R.id.tpe_epg_date_textview);
                    // A row whose date matches today's gets an extra space-padded 今日 line above
                    // the formatted month, day and weekday.
                    if (((String) ((ArrayList) this.items).get(position)).equals(DateUtils.today())) {
                        dateText = "          今日\n".concat(DateUtils.formatMonthDayWeekday((String) ((ArrayList) this.items).get(position)));
                    } else {
                        dateText = DateUtils.formatMonthDayWeekday((String) ((ArrayList) this.items).get(position));
                    }
                    textView.setText(dateText);
                    // Only the row at focusedPosition is highlighted; others get a transparent
                    // background and grey text, so recycled rows lose a stale highlight.
                    if (this.focusedPosition == position) {
                        view.setBackgroundColor(Color.parseColor("#333333"));
                        textView.setTextColor(Color.parseColor("#00FFC4"));
                    } else {
                        view.setBackgroundColor(Color.TRANSPARENT);
                        textView.setTextColor(Color.parseColor("#bdbdbd"));
                    }
                    return view;
                } catch (Exception e) {
                    return view;
                }
            default:
                try {
                    if (view == null) {
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tpe_epg_left_item, null, false);
                    }
                    if (this.items != null) {
                        ImageView imageView = view.findViewById(R.id.tpe_epg_icon);
                        // A missing or empty additional tag clears the icon, so a recycled row
                        // does not keep another channel's image.
                        if (((ProductInfo2) this.items.get(position)).getAdditionalTag() != null && !((ProductInfo2) this.items.get(position)).getAdditionalTag().isEmpty()) {
                            String imageUrl = ApiRequests.getImageUrl(((ProductInfo2) this.items.get(position)).getAdditionalTag());
                            // The signature adds AppUtils.startTime to Glide's cache key, so
                            // cached icons are reused only while that value stays the same.
                            Glide.with(view.getContext()).load(imageUrl).signature(AppUtils.startTime).into(imageView);
                        } else {
                            imageView.setImageResource(0);
                        }
                        TextView nameView = view.findViewById(R.id.tpe_epg_item_textview);
                        nameView.setText(((ProductInfo2) this.items.get(position)).getProductName());
                        // Channel rows follow the same highlight rule as date rows.
                        if (this.focusedPosition == position) {
                            view.setBackgroundColor(Color.parseColor("#333333"));
                            nameView.setTextColor(Color.parseColor("#00FFC4"));
                        } else {
                            view.setBackgroundColor(Color.TRANSPARENT);
                            nameView.setTextColor(Color.parseColor("#bdbdbd"));
                        }
                    }
                    return view;
                } catch (Exception e) {
                    return view;
                }
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // This runs on both gaining and losing focus, since hasFocus is ignored, and redraws the
        // whole list so the highlight moves to the last selected row. Example: moving the
        // selection from row 2 to row 5 changes nothing on screen until focus changes, and then
        // row 5 is highlighted.
        switch (this.viewType) {
            case 0:
                this.focusedPosition = this.selectedPosition;
                notifyDataSetChanged();
                break;
            default:
                this.focusedPosition = this.selectedPosition;
                notifyDataSetChanged();
                break;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Records the position without redrawing.
        switch (this.viewType) {
            case 0:
                this.selectedPosition = position;
                return;
            default:
                this.selectedPosition = position;
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.viewType) {
            case 0:
                return;
            default:
                return;
        }
    }
}
