/*
 * Reads and writes rows of the system Watch Next table through the ContentResolver, keyed by the
 * feed product id stored in internal_provider_id. The lookup yields the WatchNextEntry that
 * updateWatchNextProgram takes as its existing row, while insertWatchNextProgram builds a row from
 * scratch. Each method swallows every exception, so a failure simply skips the write or makes the
 * lookup return null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;




/**
 * The launcher's "Play Next" row: finds, adds and updates the entry of the title being watched.
 */
public final class ProviderDispatcher {

    /**
     * Scans the rows one by one and returns the first whose internal_provider_id equals
     * providerId; it returns null on no match, on an older platform, on a null cursor or on any
     * exception.
     */
    public static WatchNextEntry findProgramById(Context context, String providerId) {
        try {
            // The Watch Next provider exists only from API level 26, so on older devices the
            // method falls through to null.
            if (Build.VERSION.SDK_INT >= 26) {
                Cursor cursor = context.getContentResolver().query(WatchNextTable.CONTENT_URI, WatchNextEntry.PROJECTION, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            // The index is looked up for each row; a missing column gives -1, and
                            // that row is skipped.
                            int columnIndex = cursor.getColumnIndex("internal_provider_id");
                            if (columnIndex >= 0 && providerId.equals(cursor.getString(columnIndex))) {
                                WatchNextEntry entry = WatchNextEntry.fromCursor(cursor);
                                // Closed here because the early return bypasses the close after
                                // the loop.
                                cursor.close();
                                return entry;
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            }
        } catch (Exception unused) {
        }
        return null;
    }

    /**
     * Builds a complete new row and inserts it, with positionMs and durationMs stored as
     * milliseconds and the poster URL derived from imageId.
     */
    public static void insertWatchNextProgram(Context context, String imageId, String title, FeedInfo feedInfo, int positionMs, int durationMs) {
        try {
            String posterUrl = ApiRequests.getImageUrl(imageId);

            WatchNextEntryBuilder builder = new WatchNextEntryBuilder();

            int feedWatchNextType = feedInfo.getFeedWatchNextType();
            builder.values.put("type", Integer.valueOf(feedWatchNextType));
            builder.values.put("watch_next_type", Integer.valueOf(0));
            long currentTimeMillis = System.currentTimeMillis();
            builder.values.put("last_engagement_time_utc_millis", Long.valueOf(currentTimeMillis));
            builder.values.put("last_playback_position_millis", Integer.valueOf(positionMs));
            builder.values.put("duration_millis", Integer.valueOf(durationMs));
            builder.values.put("title", title);
            Uri posterUri = Uri.parse(posterUrl);
            builder.values.put("poster_art_uri", posterUri == null ? null : posterUri.toString());
            Uri intentUri = Uri.parse(feedInfo.getDeepLink().getAndroidTVPlatform());
            builder.values.put("intent_uri", intentUri != null ? intentUri.toString() : null);
            String feedProductId = feedInfo.getFeedProductId();
            // Storing the product id here is what lets findProgramById locate this row later.
            builder.values.put("internal_provider_id", feedProductId);
            // Episode fields are added only when the feed's type is 3. Parsing normalises the
            // numbers, so "07" becomes "7", and a non-numeric value throws, which the catch turns
            // into no insert at all.
            if (feedInfo.getFeedWatchNextType() == 3) {
                String episodeNumber = String.valueOf(Integer.parseInt(feedInfo.getEpisodeNumber()));
                builder.values.put("episode_display_number", episodeNumber);
                String seasonNumber = String.valueOf(Integer.parseInt(feedInfo.getSeasonNumber()));
                builder.values.put("season_display_number", seasonNumber);
                builder.values.put("episode_title", title);
            }
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = WatchNextTable.CONTENT_URI;
            WatchNextEntry entry = new WatchNextEntry();
            entry.values = builder.values;
            // The insert is the last step, so any earlier exception means no row is written.
            contentResolver.insert(contentUri, entry.toContentValues());
        } catch (Exception unused) {
        }
    }

    /**
     * Rewrites a row with a fresh engagement time, playback position and title, starting from the
     * values of the existing entry.
     */
    public static void updateWatchNextProgram(Context context, String title, FeedInfo feedInfo, WatchNextEntry existing, int positionMs) {
        try {
            WatchNextEntryBuilder builder = new WatchNextEntryBuilder(existing);
            long currentTimeMillis = System.currentTimeMillis();
            builder.values.put("last_engagement_time_utc_millis", Long.valueOf(currentTimeMillis));
            builder.values.put("last_playback_position_millis", Integer.valueOf(positionMs));
            builder.values.put("title", title);

            // Episode handling is the same as in insert; a non-numeric episode or season number
            // aborts the whole update.
            if (feedInfo.getFeedWatchNextType() == 3) {
                String episodeNumber = String.valueOf(Integer.parseInt(feedInfo.getEpisodeNumber()));
                builder.values.put("episode_display_number", episodeNumber);
                String seasonNumber = String.valueOf(Integer.parseInt(feedInfo.getSeasonNumber()));
                builder.values.put("season_display_number", seasonNumber);
                builder.values.put("episode_title", title);
            }
            WatchNextEntry entry = new WatchNextEntry();
            ContentValues values = entry.values = builder.values;
            ContentResolver contentResolver = context.getContentResolver();
            // The row id is read from the builder's values; when there is no _id, the target URI
            // ends in -1.
            Long asLong = values.getAsLong("_id");
            long id = asLong == null ? -1L : asLong.longValue();
            contentResolver.update(ContentUris.withAppendedId(WatchNextTable.CONTENT_URI, id), entry.toContentValues(), null, null);
        } catch (Exception unused) {
        }
    }
}
