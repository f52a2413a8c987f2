/*
 * Captures a filter search's arguments at construction and replays them through
 * HamiApi.searchVodFilter when onAction fires. The fields are final, so every replay sends exactly
 * the values first captured.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * The retry of a filter search (searchVodFilter) after the session was renewed ("-003",
 * ApiRequestCallback): the same filter and page are asked again.
 */
public final class SessionRetryCallback implements ActionListener {
    public final Context context;
    public final String category;
    public final String country;
    public final String fromYear;
    public final String toYear;
    public final String sorting;
    /**
     * start and end are forwarded unchanged, so a retry asks for the same range again rather than
     * the next one.
     */
    public final int start;
    public final int end;
    public final Object target;

    public SessionRetryCallback(Context context, String category, String country, String fromYear, String toYear,
            String sorting, int start, int end, Object target) {
        this.context = context;
        this.category = category;
        this.country = country;
        this.fromYear = fromYear;
        this.toYear = toYear;
        this.sorting = sorting;
        this.start = start;
        this.end = end;
        this.target = target;
    }

    @Override
    public final void onAction(Object session) {
        // The session argument is ignored, and the replayed request depends only on the captured
        // fields.
        HamiApi.searchVodFilter(context, category, country, fromYear, toYear, sorting, start, end, target);
    }
}
