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

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MedalinfoActivity extends BaseActivity {
    public static boolean isResumed = false;

    public static void bindMedalInfo(MedalinfoActivity mainActivity, MedalInfoResponse medalInfoResponse) {
        ((TextView) mainActivity.findViewById(R.id.updatedate)).setText(medalInfoResponse.getUpdateDate().substring(0, 10));
        if (medalInfoResponse.getMedals().size() < 1) return;
        ((TextView) mainActivity.findViewById(R.id.ranking)).setText(medalInfoResponse.getMedals().get(0).getRanking());
        ((TextView) mainActivity.findViewById(R.id.tv_gold)).setText(medalInfoResponse.getMedals().get(0).getGold());
        ((TextView) mainActivity.findViewById(R.id.tv_silver)).setText(medalInfoResponse.getMedals().get(0).getSilver());
        ((TextView) mainActivity.findViewById(R.id.tv_bronze)).setText(medalInfoResponse.getMedals().get(0).getBronze());
        if (medalInfoResponse.getMedals().size() < 2) return;
        ImageView imageView = (ImageView) mainActivity.findViewById(R.id.medal_1_icon);
        TextView textView = (TextView) mainActivity.findViewById(R.id.medal_1_teamname);
        TextView textView2 = (TextView) mainActivity.findViewById(R.id.medal_1_tv_gold);
        TextView textView3 = (TextView) mainActivity.findViewById(R.id.medal_1_tv_silver);
        TextView textView4 = (TextView) mainActivity.findViewById(R.id.medal_1_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(1).getImageId())).into(imageView);
        textView.setText(medalInfoResponse.getMedals().get(1).getName());
        textView2.setText(medalInfoResponse.getMedals().get(1).getGold());
        textView3.setText(medalInfoResponse.getMedals().get(1).getSilver());
        textView4.setText(medalInfoResponse.getMedals().get(1).getBronze());
        if (medalInfoResponse.getMedals().size() < 3) return;
        ImageView imageView2 = (ImageView) mainActivity.findViewById(R.id.medal_2_icon);
        TextView textView5 = (TextView) mainActivity.findViewById(R.id.medal_2_teamname);
        TextView textView6 = (TextView) mainActivity.findViewById(R.id.medal_2_tv_gold);
        TextView textView7 = (TextView) mainActivity.findViewById(R.id.medal_2_tv_silver);
        TextView textView8 = (TextView) mainActivity.findViewById(R.id.medal_2_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(2).getImageId())).into(imageView2);
        textView5.setText(medalInfoResponse.getMedals().get(2).getName());
        textView6.setText(medalInfoResponse.getMedals().get(2).getGold());
        textView7.setText(medalInfoResponse.getMedals().get(2).getSilver());
        textView8.setText(medalInfoResponse.getMedals().get(2).getBronze());
        if (medalInfoResponse.getMedals().size() < 4) return;
        ImageView imageView3 = (ImageView) mainActivity.findViewById(R.id.medal_3_icon);
        TextView textView9 = (TextView) mainActivity.findViewById(R.id.medal_3_teamname);
        TextView textView10 = (TextView) mainActivity.findViewById(R.id.medal_3_tv_gold);
        TextView textView11 = (TextView) mainActivity.findViewById(R.id.medal_3_tv_silver);
        TextView textView12 = (TextView) mainActivity.findViewById(R.id.medal_3_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(3).getImageId())).into(imageView3);
        textView9.setText(medalInfoResponse.getMedals().get(3).getName());
        textView10.setText(medalInfoResponse.getMedals().get(3).getGold());
        textView11.setText(medalInfoResponse.getMedals().get(3).getSilver());
        textView12.setText(medalInfoResponse.getMedals().get(3).getBronze());
        if (medalInfoResponse.getMedals().size() < 5) return;
        ImageView imageView4 = (ImageView) mainActivity.findViewById(R.id.medal_4_icon);
        TextView textView13 = (TextView) mainActivity.findViewById(R.id.medal_4_teamname);
        TextView textView14 = (TextView) mainActivity.findViewById(R.id.medal_4_tv_gold);
        TextView textView15 = (TextView) mainActivity.findViewById(R.id.medal_4_tv_silver);
        TextView textView16 = (TextView) mainActivity.findViewById(R.id.medal_4_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(4).getImageId())).into(imageView4);
        textView13.setText(medalInfoResponse.getMedals().get(4).getName());
        textView14.setText(medalInfoResponse.getMedals().get(4).getGold());
        textView15.setText(medalInfoResponse.getMedals().get(4).getSilver());
        textView16.setText(medalInfoResponse.getMedals().get(4).getBronze());
        if (medalInfoResponse.getMedals().size() < 6) return;
        ImageView imageView5 = (ImageView) mainActivity.findViewById(R.id.medal_5_icon);
        TextView textView17 = (TextView) mainActivity.findViewById(R.id.medal_5_teamname);
        TextView textView18 = (TextView) mainActivity.findViewById(R.id.medal_5_tv_gold);
        TextView textView19 = (TextView) mainActivity.findViewById(R.id.medal_5_tv_silver);
        TextView textView20 = (TextView) mainActivity.findViewById(R.id.medal_5_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(5).getImageId())).into(imageView5);
        textView17.setText(medalInfoResponse.getMedals().get(5).getName());
        textView18.setText(medalInfoResponse.getMedals().get(5).getGold());
        textView19.setText(medalInfoResponse.getMedals().get(5).getSilver());
        textView20.setText(medalInfoResponse.getMedals().get(5).getBronze());
        if (medalInfoResponse.getMedals().size() < 7) return;
        ImageView imageView6 = (ImageView) mainActivity.findViewById(R.id.medal_6_icon);
        TextView textView21 = (TextView) mainActivity.findViewById(R.id.medal_6_teamname);
        TextView textView22 = (TextView) mainActivity.findViewById(R.id.medal_6_tv_gold);
        TextView textView23 = (TextView) mainActivity.findViewById(R.id.medal_6_tv_silver);
        TextView textView24 = (TextView) mainActivity.findViewById(R.id.medal_6_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(6).getImageId())).into(imageView6);
        textView21.setText(medalInfoResponse.getMedals().get(6).getName());
        textView22.setText(medalInfoResponse.getMedals().get(6).getGold());
        textView23.setText(medalInfoResponse.getMedals().get(6).getSilver());
        textView24.setText(medalInfoResponse.getMedals().get(6).getBronze());
        if (medalInfoResponse.getMedals().size() < 8) return;
        ImageView imageView7 = (ImageView) mainActivity.findViewById(R.id.medal_7_icon);
        TextView textView25 = (TextView) mainActivity.findViewById(R.id.medal_7_teamname);
        TextView textView26 = (TextView) mainActivity.findViewById(R.id.medal_7_tv_gold);
        TextView textView27 = (TextView) mainActivity.findViewById(R.id.medal_7_tv_silver);
        TextView textView28 = (TextView) mainActivity.findViewById(R.id.medal_7_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(7).getImageId())).into(imageView7);
        textView25.setText(medalInfoResponse.getMedals().get(7).getName());
        textView26.setText(medalInfoResponse.getMedals().get(7).getGold());
        textView27.setText(medalInfoResponse.getMedals().get(7).getSilver());
        textView28.setText(medalInfoResponse.getMedals().get(7).getBronze());
        if (medalInfoResponse.getMedals().size() < 9) return;
        ImageView imageView8 = (ImageView) mainActivity.findViewById(R.id.medal_8_icon);
        TextView textView29 = (TextView) mainActivity.findViewById(R.id.medal_8_teamname);
        TextView textView30 = (TextView) mainActivity.findViewById(R.id.medal_8_tv_gold);
        TextView textView31 = (TextView) mainActivity.findViewById(R.id.medal_8_tv_silver);
        TextView textView32 = (TextView) mainActivity.findViewById(R.id.medal_8_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(8).getImageId())).into(imageView8);
        textView29.setText(medalInfoResponse.getMedals().get(8).getName());
        textView30.setText(medalInfoResponse.getMedals().get(8).getGold());
        textView31.setText(medalInfoResponse.getMedals().get(8).getSilver());
        textView32.setText(medalInfoResponse.getMedals().get(8).getBronze());
        if (medalInfoResponse.getMedals().size() < 10) return;
        ImageView imageView9 = (ImageView) mainActivity.findViewById(R.id.medal_9_icon);
        TextView textView33 = (TextView) mainActivity.findViewById(R.id.medal_9_teamname);
        TextView textView34 = (TextView) mainActivity.findViewById(R.id.medal_9_tv_gold);
        TextView textView35 = (TextView) mainActivity.findViewById(R.id.medal_9_tv_silver);
        TextView textView36 = (TextView) mainActivity.findViewById(R.id.medal_9_tv_bronze);
        Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(9).getImageId())).into(imageView9);
        textView33.setText(medalInfoResponse.getMedals().get(9).getName());
        textView34.setText(medalInfoResponse.getMedals().get(9).getGold());
        textView35.setText(medalInfoResponse.getMedals().get(9).getSilver());
        textView36.setText(medalInfoResponse.getMedals().get(9).getBronze());
        if (medalInfoResponse.getMedals().size() < 11) return;
        ImageView imageView10 = (ImageView) mainActivity.findViewById(R.id.medal_10_icon);
        TextView textView37 = (TextView) mainActivity.findViewById(R.id.medal_10_teamname);
        TextView textView38 = (TextView) mainActivity.findViewById(R.id.medal_10_tv_gold);
        TextView textView39 = (TextView) mainActivity.findViewById(R.id.medal_10_tv_silver);
        TextView textView40 = (TextView) mainActivity.findViewById(R.id.medal_10_tv_bronze);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mainActivity).load(ApiRequests.getImageUrl(medalInfoResponse.getMedals().get(10).getImageId()));
        ImageLoadListener imageLoadListener = new ImageLoadListener(mainActivity, 0);
        requestBuilder.listener(imageLoadListener).into(imageView10);
        textView37.setText(medalInfoResponse.getMedals().get(10).getName());
        textView38.setText(medalInfoResponse.getMedals().get(10).getGold());
        textView39.setText(medalInfoResponse.getMedals().get(10).getSilver());
        textView40.setText(medalInfoResponse.getMedals().get(10).getBronze());
    }

    @Override
    public final void onBackPressed() {
        HamiVideoPlayer player = HamiApi.player;
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_medalinfo);
    }

    @Override
    public final void onPause() {
        super.onPause();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = true;
        ActivityCallback categoryCallback = new ActivityCallback(this, 29);
        if (Availability.network(this)) {
            Flowable<Boolean> scope = HttpRequests.lifecycleSource(this);
            Flowable request = ApiRequests.getUiLayout(this, "1037", "new", 0, "all");
            RequestHelper.bind(this, request, scope).subscribe(new ResponseHandler(this, categoryCallback, 0));
        }
        com.galvonex.hamivideo.Controller.ResultCallback medalInfoCallback = new com.galvonex.hamivideo.Controller.ResultCallback(this, 4);
        if (Availability.network(this)) {
            Flowable<Boolean> scope = HttpRequests.lifecycleSource(this);
            int apiLevel = ApiRequests.DEFAULT_VALUE;
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("type", "0");
            Flowable flowable = HttpRequests.get(this,
                    ApiRequests.buildUrl("https://api.video.example/media/getMedalInfo.php", map), "").observeOn(AndroidSchedulers.mainThread());
            MedalInfoParser parser = new MedalInfoParser();
            Flowable request = flowable.map(parser);
            RequestHelper.bind(this, request, scope).subscribe(new ResponseHandler(this, medalInfoCallback, 1));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        HamiApi.mainHandler.postDelayed(new ActivityTask(this, 16), 0);
    }
}
