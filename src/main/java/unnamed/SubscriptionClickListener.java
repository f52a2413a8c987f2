package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * The subscribe button of the MOD subscription popup: (re)opens the title's subscribe page in the
 * popup's web view.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        WebView webView = view.getRootView().findViewById(R.id.webView);
        if (webView != null && view.getContext() instanceof PlayerActivityVod) {
            String url = HamiApi.buildSubscriptionUrl((PlayerActivityVod) view.getContext(), null);
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }
}
