/*
 * Shows a medal table screen and keeps a static isResumed flag that onResume sets and onPause
 * clears. Each onResume, when Availability.network reports a connection, starts two requests: a UI
 * layout request and a medal-info request whose response MedalInfoParser maps on the main thread.
 * Both are bound through RequestHelper.bind to a network-availability Flowable and delivered to a
 * ResponseHandler with a callback. bindMedalInfo copies a MedalInfoResponse into the layout: medal
 * entry 0 fills the summary fields and entries 1 to 10 fill the numbered rows. onCreate clears
 * pending work on the shared main handler, and onStop posts an ActivityTask to it.
 */
package com.galvonex.hamivideo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvonex.chttl.Availability;
import com.galvonex.hamivideoframework.model.MedalInfoResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ActivityCallback;
import unnamed.ActivityTask;
import unnamed.ApiRequests;
import unnamed.BaseActivity;
import unnamed.HamiVideoPlayer;
import unnamed.HttpRequests;
import unnamed.MedalInfoParser;
import unnamed.RequestHelper;

import java.util.LinkedHashMap;

public class MedalinfoActivity extends BaseActivity {
    /**
     * Static, so one value is shared by all instances and reflects the latest onResume or onPause;
     * false until the first onResume.
     */
    public static boolean isResumed = false;

    /**
     * Fills views in order and stops at the first entry the medal list lacks, so rows beyond the
     * list keep whatever they showed before. For example a list of four entries fills the update
     * date, the summary from entry 0 and rows 1 to 3, then returns at the size < 5 check. Entries
     * past index 10 are never read.
     */
    public static void bindMedalInfo(MedalinfoActivity activity, MedalInfoResponse medalInfoResponse) {
        ((TextView) activity.findViewById(R.id.updatedate)).setText(medalInfoResponse.getUpdateDate().substring(0, 10));
        // An empty list leaves every medal view unchanged; otherwise entry 0 supplies ranking and
        // the three summary counts, with no image or name.
        if (medalInfoResponse.getMedals().size() < 1) return;
        ((TextView) activity.findViewById(R.id.ranking)).setText(medalInfoResponse.getMedals().get(0).getRanking());
        ((TextView) activity.findViewById(R.id.tv_gold)).setText(medalInfoResponse.getMedals().get(0).getGold());
        ((TextView) activity.findViewById(R.id.tv_silver)).setText(medalInfoResponse.getMedals().get(0).getSilver());
        ((TextView) activity.findViewById(R.id.tv_bronze)).setText(medalInfoResponse.getMedals().get(0).getBronze());
        // From here entry i always fills the views named medal_i_, with its image, name and three
        // counts, so entry 1 goes to row 1.
        if (medalInfoResponse.getMedals().size() < 2) return;
        ImageView medal1Icon = activity.findViewById(R.id.medal_1_icon);
        TextView medal1Team = activity.findViewById(R.id.medal_1_teamname);
        TextView medal1Gold = activity.findViewById(R.id.medal_1_tv_gold);
        TextView medal1Silver = activity.findViewById(R.id.medal_1_tv_silver);
        TextView medal1Bronze = activity.findViewById(R.id.medal_1_tv_bronze);
        // The icon URL comes from ApiRequests.getImageUrl with the entry's image id; Glide loads
        // it asynchronously and ties the request to the activity, so the image can appear after
        // this method returns.
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(1).getImageId())).into(medal1Icon);
        medal1Team.setText(medalInfoResponse.getMedals().get(1).getName());
        medal1Gold.setText(medalInfoResponse.getMedals().get(1).getGold());
        medal1Silver.setText(medalInfoResponse.getMedals().get(1).getSilver());
        medal1Bronze.setText(medalInfoResponse.getMedals().get(1).getBronze());
        // Each row is guarded by the size it needs: row n requires at least n + 1 entries, so a
        // list of two entries stops here.
        if (medalInfoResponse.getMedals().size() < 3) return;
        ImageView medal2Icon = activity.findViewById(R.id.medal_2_icon);
        TextView medal2Team = activity.findViewById(R.id.medal_2_teamname);
        TextView medal2Gold = activity.findViewById(R.id.medal_2_tv_gold);
        TextView medal2Silver = activity.findViewById(R.id.medal_2_tv_silver);
        TextView medal2Bronze = activity.findViewById(R.id.medal_2_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(2).getImageId())).into(medal2Icon);
        medal2Team.setText(medalInfoResponse.getMedals().get(2).getName());
        medal2Gold.setText(medalInfoResponse.getMedals().get(2).getGold());
        medal2Silver.setText(medalInfoResponse.getMedals().get(2).getSilver());
        medal2Bronze.setText(medalInfoResponse.getMedals().get(2).getBronze());
        if (medalInfoResponse.getMedals().size() < 4) return;
        ImageView medal3Icon = activity.findViewById(R.id.medal_3_icon);
        TextView medal3Team = activity.findViewById(R.id.medal_3_teamname);
        TextView medal3Gold = activity.findViewById(R.id.medal_3_tv_gold);
        TextView medal3Silver = activity.findViewById(R.id.medal_3_tv_silver);
        TextView medal3Bronze = activity.findViewById(R.id.medal_3_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(3).getImageId())).into(medal3Icon);
        medal3Team.setText(medalInfoResponse.getMedals().get(3).getName());
        medal3Gold.setText(medalInfoResponse.getMedals().get(3).getGold());
        medal3Silver.setText(medalInfoResponse.getMedals().get(3).getSilver());
        medal3Bronze.setText(medalInfoResponse.getMedals().get(3).getBronze());
        if (medalInfoResponse.getMedals().size() < 5) return;
        ImageView medal4Icon = activity.findViewById(R.id.medal_4_icon);
        TextView medal4Team = activity.findViewById(R.id.medal_4_teamname);
        TextView medal4Gold = activity.findViewById(R.id.medal_4_tv_gold);
        TextView medal4Silver = activity.findViewById(R.id.medal_4_tv_silver);
        TextView medal4Bronze = activity.findViewById(R.id.medal_4_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(4).getImageId())).into(medal4Icon);
        medal4Team.setText(medalInfoResponse.getMedals().get(4).getName());
        medal4Gold.setText(medalInfoResponse.getMedals().get(4).getGold());
        medal4Silver.setText(medalInfoResponse.getMedals().get(4).getSilver());
        medal4Bronze.setText(medalInfoResponse.getMedals().get(4).getBronze());
        // With six or more entries the method continues to row 5; the same block repeats unchanged
        // through row 9.
        if (medalInfoResponse.getMedals().size() < 6) return;
        ImageView medal5Icon = activity.findViewById(R.id.medal_5_icon);
        TextView medal5Team = activity.findViewById(R.id.medal_5_teamname);
        TextView medal5Gold = activity.findViewById(R.id.medal_5_tv_gold);
        TextView medal5Silver = activity.findViewById(R.id.medal_5_tv_silver);
        TextView medal5Bronze = activity.findViewById(R.id.medal_5_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(5).getImageId())).into(medal5Icon);
        medal5Team.setText(medalInfoResponse.getMedals().get(5).getName());
        medal5Gold.setText(medalInfoResponse.getMedals().get(5).getGold());
        medal5Silver.setText(medalInfoResponse.getMedals().get(5).getSilver());
        medal5Bronze.setText(medalInfoResponse.getMedals().get(5).getBronze());
        if (medalInfoResponse.getMedals().size() < 7) return;
        ImageView medal6Icon = activity.findViewById(R.id.medal_6_icon);
        TextView medal6Team = activity.findViewById(R.id.medal_6_teamname);
        TextView medal6Gold = activity.findViewById(R.id.medal_6_tv_gold);
        TextView medal6Silver = activity.findViewById(R.id.medal_6_tv_silver);
        TextView medal6Bronze = activity.findViewById(R.id.medal_6_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(6).getImageId())).into(medal6Icon);
        medal6Team.setText(medalInfoResponse.getMedals().get(6).getName());
        medal6Gold.setText(medalInfoResponse.getMedals().get(6).getGold());
        medal6Silver.setText(medalInfoResponse.getMedals().get(6).getSilver());
        medal6Bronze.setText(medalInfoResponse.getMedals().get(6).getBronze());
        if (medalInfoResponse.getMedals().size() < 8) return;
        ImageView medal7Icon = activity.findViewById(R.id.medal_7_icon);
        TextView medal7Team = activity.findViewById(R.id.medal_7_teamname);
        TextView medal7Gold = activity.findViewById(R.id.medal_7_tv_gold);
        TextView medal7Silver = activity.findViewById(R.id.medal_7_tv_silver);
        TextView medal7Bronze = activity.findViewById(R.id.medal_7_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(7).getImageId())).into(medal7Icon);
        medal7Team.setText(medalInfoResponse.getMedals().get(7).getName());
        medal7Gold.setText(medalInfoResponse.getMedals().get(7).getGold());
        medal7Silver.setText(medalInfoResponse.getMedals().get(7).getSilver());
        medal7Bronze.setText(medalInfoResponse.getMedals().get(7).getBronze());
        if (medalInfoResponse.getMedals().size() < 9) return;
        ImageView medal8Icon = activity.findViewById(R.id.medal_8_icon);
        TextView medal8Team = activity.findViewById(R.id.medal_8_teamname);
        TextView medal8Gold = activity.findViewById(R.id.medal_8_tv_gold);
        TextView medal8Silver = activity.findViewById(R.id.medal_8_tv_silver);
        TextView medal8Bronze = activity.findViewById(R.id.medal_8_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(8).getImageId())).into(medal8Icon);
        medal8Team.setText(medalInfoResponse.getMedals().get(8).getName());
        medal8Gold.setText(medalInfoResponse.getMedals().get(8).getGold());
        medal8Silver.setText(medalInfoResponse.getMedals().get(8).getSilver());
        medal8Bronze.setText(medalInfoResponse.getMedals().get(8).getBronze());
        // Row 10 needs eleven entries, the most this method reads.
        if (medalInfoResponse.getMedals().size() < 10) return;
        ImageView medal9Icon = activity.findViewById(R.id.medal_9_icon);
        TextView medal9Team = activity.findViewById(R.id.medal_9_teamname);
        TextView medal9Gold = activity.findViewById(R.id.medal_9_tv_gold);
        TextView medal9Silver = activity.findViewById(R.id.medal_9_tv_silver);
        TextView medal9Bronze = activity.findViewById(R.id.medal_9_tv_bronze);
        Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(9).getImageId())).into(medal9Icon);
        medal9Team.setText(medalInfoResponse.getMedals().get(9).getName());
        medal9Gold.setText(medalInfoResponse.getMedals().get(9).getGold());
        medal9Silver.setText(medalInfoResponse.getMedals().get(9).getSilver());
        medal9Bronze.setText(medalInfoResponse.getMedals().get(9).getBronze());
        if (medalInfoResponse.getMedals().size() < 11) return;
        ImageView medal10Icon = activity.findViewById(R.id.medal_10_icon);
        TextView medal10Team = activity.findViewById(R.id.medal_10_teamname);
        TextView medal10Gold = activity.findViewById(R.id.medal_10_tv_gold);
        TextView medal10Silver = activity.findViewById(R.id.medal_10_tv_silver);
        TextView medal10Bronze = activity.findViewById(R.id.medal_10_tv_bronze);
        // Only the last row's image request is built in two steps, so that an ImageLoadListener
        // created with the activity and 0 is attached before the load into the icon starts.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(10).getImageId()));
        ImageLoadListener imageLoadListener = new ImageLoadListener(activity, 0);
        requestBuilder.listener(imageLoadListener).into(medal10Icon);
        medal10Team.setText(medalInfoResponse.getMedals().get(10).getName());
        medal10Gold.setText(medalInfoResponse.getMedals().get(10).getGold());
        medal10Silver.setText(medalInfoResponse.getMedals().get(10).getSilver());
        medal10Bronze.setText(medalInfoResponse.getMedals().get(10).getBronze());
    }

    /**
     * Closes the screen through finish alone, without calling super.
     */
    @Override
    public final void onBackPressed() {
        HamiVideoPlayer player = HamiApi.player;
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing null removes every callback and message still pending on the shared main
        // handler, such as an ActivityTask that onStop posts.
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        // The action bar is hidden only when the theme supplies one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_medalinfo);
    }

    @Override
    public final void onPause() {
        super.onPause();
        HamiVideoPlayer player = HamiApi.player;
        // Reset on every pause, so the flag is true only between onResume and onPause.
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = true;
        ActivityCallback categoryCallback = new ActivityCallback(this, 29);
        // Each request checks connectivity on its own; with no network nothing is subscribed, so
        // no callback runs for that resume.
        if (Availability.network(this)) {
            Flowable<Boolean> scope = HttpRequests.networkAvailability(this);
            // The layout request uses the fixed arguments "1037", "new", 0 and "all".
            Flowable request = ApiRequests.getUiLayout(this, "1037", "new", 0, "all");
            // RequestHelper.bind combines the request with the network-availability Flowable
            // before subscribing; this ResponseHandler gets the category callback and index 0,
            // while the medal request below uses index 1.
            RequestHelper.bind(this, request, scope).subscribe(new ResponseHandler(this, categoryCallback, 0));
        }
        com.galvonex.hamivideo.Controller.ResultCallback medalInfoCallback = new com.galvonex.hamivideo.Controller.ResultCallback(this, 4);
        if (Availability.network(this)) {
            Flowable<Boolean> scope = HttpRequests.networkAvailability(this);
            int apiLevel = ApiRequests.DEFAULT_VALUE;
            // The map holds one entry, type set to "0", and goes with the medal endpoint into
            // ApiRequests.buildUrl; LinkedHashMap keeps entries in insertion order.
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("type", "0");
            // observeOn moves everything downstream, including the parser map below and the
            // subscriber, onto the Android main thread.
            Flowable flowable = HttpRequests.get(this,
                    ApiRequests.buildUrl("https://api.video.example/media/getMedalInfo.php", map), "").observeOn(AndroidSchedulers.mainThread());
            MedalInfoParser parser = new MedalInfoParser();
            // The raw response is turned into the parsed result by MedalInfoParser before it
            // reaches the ResultCallback.
            Flowable request = flowable.map(parser);
            RequestHelper.bind(this, request, scope).subscribe(new ResponseHandler(this, medalInfoCallback, 1));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A zero delay queues the task on the main looper instead of running it inside onStop; a
        // removeCallbacksAndMessages(null) on the same handler before it runs drops it.
        HamiApi.mainHandler.postDelayed(new ActivityTask(this, 16), 0);
    }
}
