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
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves two lists. viewType 0 holds date strings in an ArrayList; any other value holds
 * ProductInfo2 entries. The focused row gets the highlight colours.
 */
public final class EpgListAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {

    public final int viewType;
    public int focusedPosition;
    public List items;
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
        int i = this.viewType;
        int i2 = 0;
        switch (i) {
            case 0:
                // For viewType 0 the items must be an ArrayList, or this cast throws. A null list
                // counts as zero rows.
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList != null) {
                    i2 = arrayList.size();
                }
                return i2;
            default:
                List list = this.items;
                if (list != null) {
                    i2 = list.size();
                }
                return i2;
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        switch (this.viewType) {
            case 0:
                // A negative position or a missing list yields today's date rather than throwing.
                if (i < 0 || ((ArrayList) this.items) == null) {
                    return DateUtils.today();
                }
                return (String) ((ArrayList) this.items).get(i);
            default:
                // Negative positions give null; a null list with a non-negative position is not
                // guarded here.
                if (i < 0) {
                    return null;
                }
                return (ProductInfo2) this.items.get(i);
        }
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        switch (this.viewType) {
            case 0:
            default:
                return 0L;
        }
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        String formatMonthDayWeekday;
        int i2 = this.viewType;
        View view2 = null;
        switch (i2) {
            case 0:
                try {
                    if (view == null) {
                        // Rows are recycled: a view is inflated only when none is offered.
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tpe_epg_date_item, (ViewGroup) null, false);
                    }
                    // With no list, the inflated row is returned unbound.
                    if ((ArrayList) this.items == null) {
                        view2 = view;
                        return view2;
                    }
                    TextView textView = (TextView) view.findViewById(R.id.tpe_epg_date_textview);
                    // The entry equal to today gets an extra leading line with a "today" label
                    // above its formatted date.
                    if (((String) ((ArrayList) this.items).get(i)).equals(DateUtils.today())) {
                        formatMonthDayWeekday = "          今日\n".concat(DateUtils.formatMonthDayWeekday((String) ((ArrayList) this.items).get(i)));
                    } else {
                        formatMonthDayWeekday = DateUtils.formatMonthDayWeekday((String) ((ArrayList) this.items).get(i));
                    }
                    textView.setText(formatMonthDayWeekday);
                    // Only the row at focusedPosition is highlighted; others get a transparent
                    // background (0) and grey text, so recycled rows lose a stale highlight.
                    if (this.focusedPosition == i) {
                        view.setBackgroundColor(Color.parseColor("#333333"));
                        textView.setTextColor(Color.parseColor("#00FFC4"));
                    } else {
                        view.setBackgroundColor(0);
                        textView.setTextColor(Color.parseColor("#bdbdbd"));
                    }
                    return view;
                } catch (Exception e) {
                    view2 = view;
                    return view2;
                }
            default:
                try {
                    if (view == null) {
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tpe_epg_left_item, (ViewGroup) null, false);
                    }
                    if (this.items != null) {
                        View findViewById = view.findViewById(R.id.tpe_epg_icon);
                        ImageView imageView = (ImageView) findViewById;
                        // Rows without a tag clear the icon (resource 0), so a recycled row shows
                        // no leftover image.
                        if (((ProductInfo2) this.items.get(i)).getAdditionalTag() != null && !((ProductInfo2) this.items.get(i)).getAdditionalTag().isEmpty()) {
                            String imageUrl = ApiRequests.getImageUrl(((ProductInfo2) this.items.get(i)).getAdditionalTag());
                            Glide.with(view.getContext()).load(imageUrl).signature(AppUtils.startTime).into(imageView);
                        } else {
                            imageView.setImageResource(0);
                        }
                        View findViewById2 = view.findViewById(R.id.tpe_epg_item_textview);
                        TextView textView2 = (TextView) findViewById2;
                        textView2.setText(((ProductInfo2) this.items.get(i)).getProductName());
                        if (this.focusedPosition == i) {
                            view.setBackgroundColor(Color.parseColor("#333333"));
                            textView2.setTextColor(Color.parseColor("#00FFC4"));
                        } else {
                            view.setBackgroundColor(0);
                            textView2.setTextColor(Color.parseColor("#bdbdbd"));
                        }
                    }
                    view2 = view;
                    return view2;
                } catch (Exception e) {
                    return view;
                }
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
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
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.viewType;
        switch (i2) {
            case 0:
                this.selectedPosition = i;
                return;
            default:
                this.selectedPosition = i;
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
