/*
 * Decides when to ask a logged-in user for a star rating, and shows the rating and QR feedback
 * dialogs. Watch time lives in the static totalSeenPaidTime and is stored as milliseconds under
 * seen_ch_vod_time. startWatchTimer posts a delayed task on the shared main-thread handler.
 * saveWatchTime cancels every pending task on that handler before writing the total, so each save
 * also stops the timer. showRatingIfEligible reads these preferences plus up to three recorded
 * video ids; showing the star dialog marks the user as rated, so the dialog is not offered again.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.net.URLEncoder;

public abstract class RatingFeedback {

    /**
     * One handler serves every posted timer task, and removeCallbacksAndMessages(null) on it
     * clears them all.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each show method overwrites its field with the newest dialog.
     */
    public static Dialog qrDialog;
    public static Dialog starDialog;
    public static long totalSeenPaidTime = 0;

    private final static int ID_QR_TEXT = R.id.feedback_qr_TextView;
    private final static int ID_QR_IMAGE = R.id.feedback_qr_ImageView;
    private final static int ID_STAR_LAYOUT = R.id.feedback_linearLayout;
    private final static int ID_STAR_1 = R.id.feedback_star_textView1;
    private final static int ID_STAR_2 = R.id.feedback_star_textView2;
    private final static int ID_STAR_3 = R.id.feedback_star_textView3;
    private final static int ID_STAR_4 = R.id.feedback_star_textView4;
    private final static int ID_STAR_5 = R.id.feedback_star_textView5;
    private final static int ID_STAR_SEND = R.id.feedback_send_button;
    private final static int ID_STAR_NEXT = R.id.feedback_next_button;

    public static void startWatchTimer(Context context) {
        if(context != null) {
            // Prefers the application context so a posted task does not hold an Activity, and
            // falls back to the given context if there is none.
            Context appContext = context;
            if(context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            }
            if (HamiApi.isLoggedIn(appContext)) {
                if(!AppUtils.isAmazonDevice(appContext) && !HamiActivity.isMenuMode) {
                    // Saves the in-memory total before reloading it. The save cancels any pending
                    // timer, so at most one timer is queued and the static value matches storage.
                    saveWatchTime(appContext);
                    String seenPaidTime = Prefs.getString(appContext, "seen_ch_vod_time");
                    // A missing or empty value counts as zero; any other non-numeric value makes
                    // parseLong throw, and nothing in this method catches it.
                    totalSeenPaidTime = (seenPaidTime == null || seenPaidTime.isEmpty()) ? 0 : Long.parseLong(seenPaidTime);
                    // 3 * 60 * 60 * 1000 = 10,800,000 ms. The timer is posted while the total is
                    // at most that, exactly 10,800,000 included, whereas the dialog check below
                    // needs strictly more.
                    if (totalSeenPaidTime <= 3 * 60 * 60 * 1000) { // 3 hours
                        // Runs the tagged task once, after one second, on the main thread.
                        handler.postDelayed(new TaggedRunnable(appContext, 3), 1000);
                    }
                }
            }
        }
    }

    public static void saveWatchTime(Context context) {
        handler.removeCallbacksAndMessages(null);
        Prefs.set(context, "seen_ch_vod_time", Long.toString(totalSeenPaidTime));
    }

    public static void showRatingIfEligible(Context context) {
        if (context == null || !HamiApi.isLoggedIn(context)) return;

        if(AppUtils.isAmazonDevice(context)) return;
        if(HamiActivity.isMenuMode) return;

        try {
            // Stops the timer and stores the in-memory total, so the read below sees it.
            saveWatchTime(context);

            String hasRated = Prefs.getString(context, "has_rated");
            // A missing flag defaults to "0", so the dialog stays possible until has_rated becomes
            // "1" and stays off until enable_rating is "1".
            if(hasRated == null || hasRated.isEmpty()) hasRated = "0";
            if (hasRated.equals("0")) {
                String enableRating = Prefs.getString(context, "enable_rating");
                if(enableRating == null || enableRating.isEmpty()) enableRating = "0";
                if (enableRating.equals("1")) {
                    String seenPaid = Prefs.getString(context, "seen_paid_video");
                    boolean seenPaidVideo = (seenPaid != null && !seenPaid.isEmpty() ? seenPaid : "0").equals("1");
                    String[] seenVideos = getSeenVideos(context);
                    // Three filled video slots count the same as the paid-video flag.
                    if(!seenVideos[0].isEmpty() && !seenVideos[1].isEmpty() && !seenVideos[2].isEmpty()) {
                        seenPaidVideo = true;
                    }
                    String seenPaidTime = Prefs.getString(context, "seen_ch_vod_time");
                    // This local shadows the static field and is read back from the value just
                    // stored.
                    long totalSeenPaidTime = (seenPaidTime == null || seenPaidTime.isEmpty()) ? 0 : Long.parseLong(seenPaidTime);
                    // Example: 10,800,001 ms stored with no paid flag shows the dialog; 10,800,000
                    // does not.
                    boolean showDialog = seenPaidVideo || totalSeenPaidTime > 3 * 60 * 60 * 1000; // 3 hours
                    if (showDialog) {
                        showStarFeedbackDialog(context);
                    }
                }
            }
        } catch (Exception ignored) {
            // Any failure, including a bad stored number, is only printed, so the dialog is
            // skipped without notice.
            ignored.printStackTrace();
        }
    }

    public static String[] getSeenVideos(Context context) {
        // Results come in slot order 1, 2, 3, each holding what Prefs returns for its key.
        String [] seenVideos = {"","",""};
        seenVideos[0] = Prefs.getString(context, "seen_video1");
        seenVideos[1] = Prefs.getString(context, "seen_video2");
        seenVideos[2] = Prefs.getString(context, "seen_video3");
        return seenVideos;
    }

    public static void recordSeenVideo(Context context, String videoId) {
        String[] seenVideos = getSeenVideos(context);
        // A duplicate id is ignored.
        if(seenVideos[0].equals(videoId) || seenVideos[1].equals(videoId) || seenVideos[2].equals(videoId)) return;
        // A new id takes the first empty slot, e.g. slots "a", "", "" with id "b" fills slot 2;
        // once all three are filled, new ids are dropped.
        if(seenVideos[0].isEmpty()) {
            Prefs.set(context, "seen_video1", videoId);
        } else if(seenVideos[1].isEmpty()) {
            Prefs.set(context, "seen_video2", videoId);
        } else if(seenVideos[2].isEmpty()) {
            Prefs.set(context, "seen_video3", videoId);
        }
    }

    public static void showQrFeedbackDialog(Context context, String rateStarId) {
        try {
            // Fullscreen translucent theme without a title bar.
            qrDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            qrDialog.setContentView(R.layout.dialog_feedback_qr);

            TextView text = qrDialog.findViewById(ID_QR_TEXT);
            String sessionId = LoginPrefs.getSessionId(context);

            String url;
            // An empty star id picks the general feedback URL and label; otherwise the rating URL
            // carrying that id is used. A null id throws here and is caught below, so no dialog
            // appears.
            if (rateStarId.isEmpty()) {
                url = buildFeedbackUrl(context, sessionId);
                text.setText("開啟用戶回饋");
            } else {
                url = ApiRequests.getTvRatingUrl(context, sessionId, rateStarId);
                text.setText("開啟用戶評論");
            }

            // The chosen URL is encoded into the QR bitmap shown in the image view.
            Bitmap image = AppUtils.createQrBitmap(url);
            ImageView qr = qrDialog.findViewById(ID_QR_IMAGE);
            qr.setImageBitmap(image);

            qrDialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static String buildFeedbackUrl(Context context, String sessionId) {
        // OS, IP and device id are always added; sessionId and vendor are appended only when
        // non-empty.
        StringBuilder builder = new StringBuilder();
        builder.append("https://media.example/");
        builder.append("media/app/tvRating.do?type=feedback&deviceOS=");
        builder.append(ApiRequests.getDeviceOs());
        builder.append("&deviceIP=");
        builder.append(ApiRequests.getDeviceIp());
        builder.append("&deviceId=");
        builder.append(ApiRequests.getDeviceId(context));

        if (!TextUtils.isEmpty(sessionId)) {
            builder.append("&sessionId=");
            builder.append(sessionId);
        }

        try {
            builder.append("&deviceNickname=");
            // The model name is percent-encoded as UTF-8.
            builder.append(URLEncoder.encode(Build.MODEL, "UTF-8"));
        } catch (Exception ex) {
            builder.append("&deviceNickname=");
        }

        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            builder.append("&deviceVender=");
            // The manufacturer is appended as it is, without encoding.
            builder.append(manufacturer);
        }

        return builder.toString();
    }

    public static void showStarFeedbackDialog(Context context) {
        try {
            starDialog = new Dialog(context);
            starDialog.setContentView(R.layout.dialog_feedback_star);

            TextView star1 = starDialog.findViewById(ID_STAR_1);
            TextView star2 = starDialog.findViewById(ID_STAR_2);
            TextView star3 = starDialog.findViewById(ID_STAR_3);
            TextView star4 = starDialog.findViewById(ID_STAR_4);
            TextView star5 = starDialog.findViewById(ID_STAR_5);

            View starLayout = starDialog.findViewById(ID_STAR_LAYOUT);
            // Key events on the star row go to a listener holding all five star views; the send
            // button's listener gets the same views plus the context.
            starLayout.setOnKeyListener(new SelectionKeyListener(star1, star2, star3, star4, star5));

            View starSendButton = starDialog.findViewById(ID_STAR_SEND);
            starSendButton.setOnClickListener(new RatingClickListener(star1, star2, star3, star4, star5, context));

            View nextButton = starDialog.findViewById(ID_STAR_NEXT);
            nextButton.setOnClickListener(new NextClickListener(2));

            starDialog.show();

            // After show, the send button is given the initial focus.
            starDialog.findViewById(ID_STAR_SEND).requestFocus();

            // Written once the dialog is shown, whatever the user then picks, so
            // showRatingIfEligible will not offer it again; if anything above throws, the flag
            // stays unset.
            Prefs.set(context, "has_rated", "1");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
