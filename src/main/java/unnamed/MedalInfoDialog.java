/*
 * Dialog that shows medal information. onCreate first sets the background, clock and title from
 * status and title, which must be set before the dialog is shown, then requests medal info with
 * type 0 from the server. The response is observed on the main thread, combined with the network
 * availability stream by RequestHelper.bind, parsed by MedalInfoParser, and handed to a
 * DialogFragmentCallback bound to this dialog through a ResponseHandler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.ResponseHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import hami.androidtv.R;

import java.util.LinkedHashMap;

public final class MedalInfoDialog extends Dialog {
    public String title;
    public String status;

    public MedalInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title is copied before the superclass onCreate runs; only the "1" status branch
        // below reads it.
        String title = this.title;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medalinfo);

        // status "1" shows the medal background, clock and title; anything else hides them
        TextView medalTitleTextView = findViewById(R.id.medal_title_textView);
        String medalStatus = this.status;
        // A null, empty, "0" or any other status than "1" all give the same hidden state with an
        // empty title.
        if (medalStatus == null || medalStatus.isEmpty()) {
            findViewById(R.id.medalinfo_relativeLayout).setBackground(null);
            findViewById(R.id.medal_time_textClock).setVisibility(View.INVISIBLE);
            medalTitleTextView.setText("");
        } else {
            if ("1".equals(medalStatus)) {
                findViewById(R.id.medalinfo_relativeLayout).setBackgroundResource(R.drawable.asia_games_bg);
                findViewById(R.id.medal_time_textClock).setVisibility(View.VISIBLE);

                // An empty or null title leaves whatever text the layout defines.
                if (title != null && !title.isEmpty()) {
                    medalTitleTextView.setText(title);
                }
            } else if ("0".equals(medalStatus)) {
                findViewById(R.id.medalinfo_relativeLayout).setBackground(null);
                findViewById(R.id.medal_time_textClock).setVisibility(View.INVISIBLE);
                medalTitleTextView.setText("");
            } else {
                findViewById(R.id.medalinfo_relativeLayout).setBackground(null);
                findViewById(R.id.medal_time_textClock).setVisibility(View.INVISIBLE);
                medalTitleTextView.setText("");
            }
        }

        Context dialogContext = this.getContext();
        DialogFragmentCallback callback = new DialogFragmentCallback(this);

        HamiVideoPlayer player = HamiApi.player;

        // With no context no request is made; the views are already set up.
        if (dialogContext == null) return;

        Flowable networkState = HttpRequests.networkAvailability(dialogContext);

        String url = "https://media.example/video/getMedalInfo.php";
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("type", "0");

        // The request is sent with an empty token.
        String token = "";
        url = ApiRequests.buildUrl(url, params);

        // The request is observed on the main thread, passed through the network check
        // with the lifecycle stream, parsed by MedalInfoParser, and delivered to the dialog
        // through DialogFragmentCallback.
        Flowable source =
                HttpRequests.get(dialogContext, url, token)
                        .observeOn(AndroidSchedulers.mainThread());
        MedalInfoParser parser = new MedalInfoParser();
        RequestHelper.bind(dialogContext, source.map(parser), networkState)
                .subscribeWith(new ResponseHandler(dialogContext, callback, 1));
    }
}
