/*
 * Binds search result cards. Each item is a Product whose first Program supplies the start date,
 * time and program name. The date shows as today's label when it matches the current Taipei month
 * and day, and otherwise as month/day with a weekday. A date header appears on the first item and
 * wherever the date differs from the previous item. Matches of the typed keyword, and of an
 * optional "usage" intent extra, are colored in the name. createViewHolder inflates the card,
 * attaches focus and key dispatchers, and caches the five text views that onBindViewHolder fills.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.SearchEditText;

import hami.androidtv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchProgramAdapter extends ListAdapterBase
{
    public final SearchPanel host;
    public final RecyclerView recyclerView;

    public SearchProgramAdapter(SearchPanel panel, RecyclerView recyclerView)
    {
        super(null);
        this.host = panel;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holderBase, int position)
    {
        SearchProgramHolder holder = (SearchProgramHolder) holderBase;
        TextView tvDateStart = holder.dateStartView;
        LifecycleActivity activity = host.activity;
        AsyncListDiffer differ = this.differ;

        // A missing Program or a start time in another format throws here and is swallowed. The
        // date and time views are cleared first so a recycled holder shows nothing stale.
        tvDateStart.setText("");
        holder.timeStartView.setText("");
        holder.dateTitleView.setVisibility(View.GONE);
        try {
            Product product = (Product) differ.getCurrentList().get(position);
            List<Program> programs = product.getProgramInfo();
            // Expects a date and a time separated by a space. The date splits on "-" into year,
            // month and day, and the time splits on ":" into at least hours and minutes. Any other
            // shape throws, which the catch below absorbs.
            String[] start = programs.get(0).getStartTime().split(" ");
            String[] day = start[0].split("-");
            String[] time = start[1].split(":");
            // Month and day keep the string's own padding, so they match the zero-padded MM/dd
            // output only when the source also pads to two digits.
            String dayStart = day[1] + "/" + day[2];
            String dayCurrent;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
            // Fixing the zone to Asia/Taipei makes "today" independent of the device's zone. Only
            // month and day are compared, not the year.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            dayCurrent = simpleDateFormat.format(new Date());
            if (dayCurrent.equals(dayStart)) {
                // The label means "today". Other days show month/day followed by the weekday from
                // AppUtils.getChineseWeekday.
                tvDateStart.setText("今日");
            } else {
                String chineseWeekday = AppUtils.getChineseWeekday(start[0]);
                tvDateStart.setText(dayStart + " (" + chineseWeekday + ")");
            }
            // Keeps hours and minutes and drops any seconds.
            String fullTime = time[0] + ":" + time[1];
            holder.timeStartView.setText(fullTime);
            TextView dateTitle = holder.dateTitleView;
            // Position 0 compares with itself, so the position != 0 check below still forces its
            // header. Position 1 compares with item 0.
            int previousPosition = position - 1;
            if (previousPosition <= 0) {
                previousPosition = 0;
            }
            List<Program> programInfoBefore = ((Product) differ.getCurrentList().get(previousPosition)).getProgramInfo();
            String[] previousStart = programInfoBefore.get(0).getStartTime().split(" ");
            // This check compares the full date part, year included, unlike the "today" check.
            if (start[0].equals(previousStart[0]) && position != 0) {
                dateTitle.setVisibility(View.GONE);
            } else {
                // The header reuses the date label just set, whether that is the today label or
                // the month/day and weekday form.
                dateTitle.setText(tvDateStart.getText());
                dateTitle.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
        }

        try {
            List<Program> programs;
            String name;
            Product product = (Product) differ.getCurrentList().get(position);
            programs = product.getProgramInfo();
            name = programs.get(0).getProgramName();
            // The keyword is read live from the activity's search field at bind time, so rebinding
            // after the text changes updates the highlight.
            SearchEditText searchKeywordEdit = activity.findViewById(R.id.searchKeywordEdit);
            String keyword = searchKeywordEdit.getText().toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            // quote() makes the keyword literal.
            Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(name);
            while (matcher.find()) {
                // Each match gets its own span object. One span instance cannot cover two ranges.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00ffc4")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Intent intent = activity.getIntent();
            // A second term from the launching intent is highlighted in the same color. A null or
            // empty extra is skipped.
            String usage = intent.getStringExtra("usage");
            if (usage != null && !usage.isEmpty()) {
                matcher = Pattern.compile(Pattern.quote(usage), Pattern.CASE_INSENSITIVE).matcher(name);
                while (matcher.find()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00ffc4")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.programNameView.setText(spannableStringBuilder);
            Product channel = (Product) differ.getCurrentList().get(position);
            String channelName = channel.getName();
            // The caption reads "will air on" followed by the channel name.
            holder.channelNameView.setText("將於 " + channelName + " 播出");
        } catch (Exception exception) {
            // Reads the shared player and clears the name views.
            Object player = HamiApi.player;
            holder.programNameView.setText("");
            holder.channelNameView.setText("");
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup)
    {
        Context context = viewGroup.getContext();
        // Passing false for attachToRoot leaves attaching to the RecyclerView, which requires a
        // view that is not yet attached.
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_search_program, viewGroup, false);
        itemView.setOnFocusChangeListener(new FocusDispatcher(this, 2));
        itemView.setOnKeyListener(new KeyListenerDispatcher(this, 1));
        SearchProgramHolder searchProgramHolder = new SearchProgramHolder(itemView);
        // Finding the views once here spares onBindViewHolder from repeating findViewById on every
        // bind.
        searchProgramHolder.dateTitleView = (TextView) itemView.findViewById(R.id.dateTitleTextView);
        searchProgramHolder.dateStartView = (TextView) itemView.findViewById(R.id.dateStart);
        searchProgramHolder.timeStartView = (TextView) itemView.findViewById(R.id.timeStart);
        searchProgramHolder.programNameView = (TextView) itemView.findViewById(R.id.nameProgram);
        searchProgramHolder.channelNameView = (TextView) itemView.findViewById(R.id.nameTextview);
        return searchProgramHolder;
    }
}
