/*
 * Shows either a single banner image or a web page, chosen by the "is_mod" intent extra. onCreate
 * reads the extras and hides all three views. onResume then either reveals the image and loads it
 * with Glide, or enables JavaScript and related settings on the WebView and loads the "bk_url"
 * address. Back presses go through backPressedStatus: in None the page is asked for
 * window.isOpenPlayer and the state becomes Request, and further presses are ignored until the
 * state changes. Close_Activity or MOD_IMAGE_SHOWING let the default back handling close the
 * activity.
 */
package com.galvonex.hamivideo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import hami.androidtv.R;

import unnamed.AppUtils;
import unnamed.LifecycleActivity;
import unnamed.WebChromeClientImpl;

/*
 * 奧運網頁
 * */
public class OlympicWebViewActivity extends LifecycleActivity {
    /**
     * True between onResume and onPause.
     */
    public static boolean isInForeground = false;
    public WebView webView;
    public FrameLayout webContainer;
    public ImageView modImageView;
    public final OlympicWebViewActivity activity = this;
    public boolean isMod = false; // 是否Mod模式
    public String backUrl = "";
    public final WebChromeClientImpl chromeClient = new WebChromeClientImpl(this);

    /**
     * Starts at None; in image mode onResume sets MOD_IMAGE_SHOWING, so the first back press
     * closes the activity at once.
     */
    public BackPressedStatus backPressedStatus = BackPressedStatus.None;

    @Override
    public final void onBackPressed() {
        switch (backPressedStatus) {
            case None:
                backPressedStatus = BackPressedStatus.Request;
                // evaluateJavascript hands the expression's value to ClosePlayerCallback
                // asynchronously, which is why the state stays at Request in the meantime.
                webView.evaluateJavascript("window.isOpenPlayer", new ClosePlayerCallback(this));
                break;
            case Close_Activity:
            case MOD_IMAGE_SHOWING:
                super.onBackPressed();
                break;
            default:
                // still waiting for the page's answer
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.olympic_web_view_activity_layout);
        isMod = getIntent().getBooleanExtra("is_mod", false);
        backUrl = getIntent().getStringExtra("bk_url");
        webView = findViewById(R.id.olympic_webview_activity_web_view);
        webContainer = findViewById(R.id.olympic_webview_activity_frame_layout);
        modImageView = findViewById(R.id.olympic_webview_activity_mod_image_view);
        webView.setVisibility(View.GONE);
        webContainer.setVisibility(View.GONE);
        modImageView.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        isInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isInForeground = true;
        if (isMod) {
            modImageView.setVisibility(View.VISIBLE);
            backPressedStatus = BackPressedStatus.MOD_IMAGE_SHOWING;
            // The startTime signature becomes part of Glide's cache key, so a cached banner is
            // reused only while startTime stays the same.
            com.bumptech.glide.Glide.with(this)
                    .load("https://static.example/mod_banner.jpg")
                    .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime))
                    .centerCrop()
                    .into(modImageView);
        } else {
            webView.setVisibility(View.VISIBLE);
            // Besides JavaScript, the page may use DOM storage, open windows from script, fit its
            // width to the screen, and start media without a user gesture.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            webView.setWebChromeClient(chromeClient);
            try {
                webView.loadUrl(backUrl);
            } catch (Exception ignored) {
            }
        }
    }

    public enum BackPressedStatus {
        None,
        Request,
        Close_Activity,
        MOD_IMAGE_SHOWING
    }
}
