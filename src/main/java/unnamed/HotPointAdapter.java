/*
 * Supplies hot-point rows to an adapter view for the VOD player and scrolls a horizontal scroll
 * view in the player's layout when a row is selected. The items list may be null, in which case
 * the count is zero and rows are left unfilled. selectedPosition picks the single row drawn with a
 * white background and black text. Each selection restarts the player's hide-controls timer and
 * compares the new position with previousPosition to decide whether to scroll.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.util.List;

public final class HotPointAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener {
    public final PlayerActivityVod player;
    public int previousPosition = 0;
    public int selectedPosition = -1;
    public List items;
    /**
     * Row width in pixels used for scroll offsets; it is a third of the screen width, read once at
     * construction.
     */
    public int itemWidth = 0;

    public HotPointAdapter(PlayerActivityVod player) {
        this.player=player;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        itemWidth = dm.widthPixels/3; // 每次要倒退一個 item
    }

    public final int getCount() {
        return items==null ? 0 : this.items.size();
    }

    public final Object getItem(int position) {
        return (HotPointInfo) items.get(position);
    }

    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        try {
            if (convertView == null) {
                // Inflates without attaching to the parent; otherwise the recycled view is reused
                // and its text and colours are overwritten below.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_point, null, false);
            } else {
                v = convertView;
            }

            if (items != null) {
                TextView timeTextView = v.findViewById(R.id.hot_point_time_textview);
                TextView textView = v.findViewById(R.id.hot_point_textview);

                timeTextView.setText("熱點 "+((HotPointInfo) items.get(position)).getTimeAsDateFormat());
                textView.setText(((HotPointInfo) items.get(position)).getName());

                // The default of -1 matches no position, so no row is highlighted until
                // selectedPosition is set.
                if (selectedPosition==position) {
                    textView.setBackgroundColor(Color.WHITE);
                    textView.setTextColor(Color.BLACK);
                } else {
                    textView.setBackgroundColor(Color.parseColor("#4dffffff"));
                    textView.setTextColor(Color.WHITE);
                }
            }

            return v;
        } catch(Exception ex) {
            if (HamiApi.player!=null) {
            }
            return v;
        }
    }

    public final void onItemSelected(AdapterView adapterView, View v, int pos, long id) {
        player.scheduleHideControls();

        HorizontalScrollView hsv = (HorizontalScrollView)player.findViewById(R.id.hot_point_HScrollView);
        // The target leaves one row visible to the left of the selection: with itemWidth 640, pos
        // 4 scrolls to 1920. When staying put or moving forward, positions 0 and 1 do not scroll,
        // but moving backward always scrolls.
        if (previousPosition == pos) { // 如果沒變動 還是+1
            if (pos>1)
                hsv.smoothScrollTo(((pos-1) * itemWidth), 0);
        } else if (pos>previousPosition) {
            if (pos>1)
                hsv.smoothScrollTo(((pos-1) * itemWidth), 0);
        } else {
            hsv.smoothScrollTo(((pos-1) * itemWidth), 0);
        }
        // Remembered so the next selection can compare against it.
        previousPosition = pos;
    }

    public final void onNothingSelected(AdapterView adapterView) {}

}
