/*
 * Fills the rows of a program-guide list, one row per channel, using the first program each
 * channel carries. It also keeps a highlight on the row the user selects or focuses. setChannels
 * stores the list and refreshes the view. getView then uses the first channel's name to decide
 * whether to show program rows or a single fixed empty message. onItemSelected moves the highlight
 * between rows through the shared selectedRow field, and onFocusChange restyles that same row when
 * the list gains or loses focus.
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

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class ChannelGuideAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {
    /**
     * Row that holds the highlight; null until the first selection, then replaced on each later
     * one.
     */
    public View selectedRow;
    /**
     * Backing list; a null list gives a count of zero, and null elements are skipped by getView.
     */
    public List<ProductInfo2> channels;

    public ChannelGuideAdapter() {
    }

    @Override
    public int getCount() {
        List<ProductInfo2> list;
        if ((list = this.channels) == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            String imageValue;
            TextView lookbackTxt;
            if (convertView == null) {
                // Rows are inflated without a parent and reused through convertView, so each
                // branch below must reset every view's visibility, not just fill its own fields.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpe_epg_prog_item, (ViewGroup) null, false);
            }
            View row = convertView;

            TextView channelNameText = null;
            if (this.channels != null) {
                TextView emptyText = row.findViewById(R.id.tpe_epg_emptyprog_textView);
                lookbackTxt = (TextView) row.findViewById(R.id.tpe_epg_lookback_textView);
                TextView currentText = row.findViewById(R.id.tpe_epg_current_textView);
                TextView timeText = row.findViewById(R.id.tpe_epg_progtime_textView);
                TextView progNameText = row.findViewById(R.id.tpe_epg_progname_textView);
                channelNameText = (TextView) row.findViewById(R.id.tpe_epg_chname_textView);
                ImageView circleImage = row.findViewById(R.id.tpe_epg_circle_imageView);
                ImageView medalImage = row.findViewById(R.id.tpe_epg_gold_imageView);
                String name = null;
                // The first channel's name sets the mode for every row. setChannels(null) installs
                // one placeholder with an empty name, so getCount returns 1 and that one row shows
                // the empty message. An empty non-null list gives a count of zero, so getView is
                // never called for it.
                if (this.channels.get(0) != null) {
                    name = this.channels.get(0).getChannelName();
                }

                boolean foundChannel = false;
                if (name != null && !name.isEmpty()) {
                    foundChannel = true;
                }

                if (foundChannel) {
                    emptyText.setText("");
                    progNameText.setVisibility(View.VISIBLE);
                    lookbackTxt.setVisibility(View.VISIBLE);
                    timeText.setVisibility(View.VISIBLE);
                    channelNameText.setVisibility(View.VISIBLE);
                    circleImage.setVisibility(View.VISIBLE);
                    medalImage.setVisibility(View.VISIBLE);
                    // The channel, its program list and the list's first program must all be
                    // present, with the list non-empty. Otherwise the row is returned without its
                    // program fields being filled.
                    if (this.channels.get(position) != null && this.channels.get(position).getProgramInfo() != null && !this.channels.get(position).getProgramInfo().isEmpty() && this.channels.get(position).getProgramInfo().get(0) != null) {
                        Program prog = this.channels.get(position).getProgramInfo().get(0);
                        String tsId = prog.getTsId();
                        // The lookback label stays visible only when the program has a non-empty
                        // ts id and is replayable. For example, a replayable program with an empty
                        // id hides it.
                        if (tsId != null && !tsId.isEmpty()) {
                            if (prog.isReplayable()) {
                                lookbackTxt.setVisibility(View.VISIBLE);
                            } else {
                                lookbackTxt.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            lookbackTxt.setVisibility(View.INVISIBLE);
                        }

                        timeText.setText(prog.getStartTime("HH:mm"));
                        // A live program shows the current label and hides the lookback label,
                        // overriding the result above.
                        if (prog.isLive()) {
                            currentText.setVisibility(View.VISIBLE);
                            lookbackTxt.setVisibility(View.INVISIBLE);
                        } else {
                            currentText.setVisibility(View.INVISIBLE);
                        }

                        progNameText.setText(prog.getProgramName());
                        channelNameText.setText(this.channels.get(position).getChannelName());

                        // Each badge image is shown only when its source string is non-empty; the
                        // strings are only tested here, not loaded.
                        imageValue = prog.getImageCT();
                        if (imageValue != null && !imageValue.isEmpty()) {
                            circleImage.setVisibility(View.VISIBLE);
                        } else {
                            circleImage.setVisibility(View.INVISIBLE);
                        }

                        imageValue = prog.getImageMedals();
                        if (imageValue != null && !imageValue.isEmpty()) {
                            medalImage.setVisibility(View.VISIBLE);
                        } else {
                            medalImage.setVisibility(View.INVISIBLE);
                        }
                        return row;
                    } else {
                        return row;
                    }
                } else {
                    // Empty mode hides every other view so that a reused program row does not show
                    // old program data around the message.
                    emptyText.setText("本日無賽事");
                    progNameText.setVisibility(View.INVISIBLE);
                    lookbackTxt.setVisibility(View.INVISIBLE);
                    currentText.setVisibility(View.INVISIBLE);
                    timeText.setVisibility(View.INVISIBLE);
                    channelNameText.setVisibility(View.INVISIBLE);
                    circleImage.setVisibility(View.INVISIBLE);
                    medalImage.setVisibility(View.INVISIBLE);
                    return row;
                }
            } else {
                return row;
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            return convertView;
        }

    }

    @Override
    public ProductInfo2 getItem(int position) {
        // Negative positions give null; a position past the end, or a null list, throws.
        if (position < 0) return null;
        return this.channels.get(position);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Does nothing until onItemSelected has recorded a row. Gaining focus restores the
        // highlight background and accent name color. Losing focus clears the background and turns
        // both texts white, unlike the grey that onItemSelected gives a row that loses selection.
        if (this.selectedRow != null) {
            TextView nameView = this.selectedRow.findViewById(R.id.tpe_epg_progname_textView);
            TextView timeView = this.selectedRow.findViewById(R.id.tpe_epg_progtime_textView);
            View current = this.selectedRow;
            if (hasFocus) {
                current.findViewById(R.id.tpe_epg_prog_Relative).setBackgroundResource(R.drawable.back);
                nameView.setTextColor(Color.parseColor("#00FFC4"));
                timeView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                current.findViewById(R.id.tpe_epg_prog_Relative).setBackground(null);
                nameView.setTextColor(Color.parseColor("#ffffff"));
                timeView.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The previous row is dimmed to grey and the new one is highlighted, so only the newly
        // selected row keeps the highlight.
        if (this.selectedRow != null) {
            this.selectedRow.findViewById(R.id.tpe_epg_prog_Relative).setBackground(null);
            ((TextView) this.selectedRow.findViewById(R.id.tpe_epg_progname_textView)).setTextColor(Color.parseColor("#bdbdbd"));
            ((TextView) this.selectedRow.findViewById(R.id.tpe_epg_progtime_textView)).setTextColor(Color.parseColor("#bdbdbd"));
            this.selectedRow = view;
            view.findViewById(R.id.tpe_epg_prog_Relative).setBackgroundResource(R.drawable.back);
            ((TextView) view.findViewById(R.id.tpe_epg_progname_textView)).setTextColor(Color.parseColor("#00FFC4"));
            ((TextView) view.findViewById(R.id.tpe_epg_progtime_textView)).setTextColor(Color.parseColor("#ffffff"));
        } else {
            view.findViewById(R.id.tpe_epg_prog_Relative).setBackgroundResource(R.drawable.back);
            ((TextView) view.findViewById(R.id.tpe_epg_progname_textView)).setTextColor(Color.parseColor("#00FFC4"));
            ((TextView) view.findViewById(R.id.tpe_epg_progtime_textView)).setTextColor(Color.parseColor("#ffffff"));
            // On the first selection the row also takes focus; later selections leave focus alone.
            view.requestFocus();
            this.selectedRow = view;
        }
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
    }

    public void setChannels(List<ProductInfo2> list) {
        // A null list is replaced by a one-element list whose channel name is empty, which getView
        // shows as the empty-message row.
        if (list == null) {
            list = new ArrayList();
            ProductInfo2 prod = new ProductInfo2();
            prod.setChannelName("");
            list.add(prod);
        }
        this.channels = list;
        // Makes the list call getCount and getView again with the new data.
        this.notifyDataSetChanged();
    }
}
