/*
 * Full-screen dialog that shows a title and loads cards page by page, starting at index 0 from
 * onCreate. loadPage picks the request by type: type 0 asks ApiRequests.getUiLayout for url, any
 * other type builds a more-results query from url, and each hands its response to a page callback
 * created with this dialog and the start index. maxCount, hasMore and loading are public state
 * that loadPage reads and sets.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.ResponseHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import hami.androidtv.R;

import java.net.URLEncoder;

/**
 * 全螢幕卡片對話框：依 type 分頁載入標題底下的卡片資料。
 */
public final class Type26Dialog extends Dialog {

    public final String title;
    /**
     * Zero means no known total, which disables the stop check in loadPage.
     */
    public int maxCount = 0;
    public int pageIndex = 0;
    public boolean hasMore = true;
    /**
     * Set true whenever a request starts; loadPage sets it false only when it stops at maxCount.
     */
    public boolean loading = true;
    public final String url;
    public ItemAdapter loader;
    public final int type;

    public static final int MODE_NEW = 0;
    public static final int MODE_ALL = 0;

    public Type26Dialog(Context context, String title, String url, int type) {
        // The no-title full-screen theme makes the dialog fill the screen.
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.type = type;
        // 僅讀取共用播放器欄位
        HamiVideoPlayer player = HamiApi.player;

        switch (this.type) {
            case 0:
            default:
                this.title = title;
                this.url = url;
                break;
            case 1:
                this.title = title;
                this.url = url;
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every type inflates the same layout, sets the title and loads page 0; setContentView
        // must come before findViewById.
        switch (this.type) {

            case 0:
            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_card_type26);
                ((TextView) findViewById(R.id.type26Title)).setText(this.title);

                loadPage(0);
                break;
            case 1:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_card_type26);

                ((TextView) findViewById(R.id.type26Title)).setText(this.title);
                loadPage(0);
                break;
        }
    }


    public final void loadPage(final int startIndex) {

        switch (this.type) {

            case 0: {
                // Stops only past a known total, e.g. maxCount 40 lets startIndex 40 load but sets
                // hasMore false at 41.
                if (maxCount > 0 && startIndex > maxCount) {
                    hasMore = false;
                    loading = false;
                    return;
                }
                findViewById(R.id.type26_progressBar).setVisibility(View.VISIBLE);
                loading = true;
                final Context context = getContext();
                CardPageCallback pageCallback = new CardPageCallback(this, startIndex);
                // 僅讀取共用播放器欄位
                HamiVideoPlayer player = HamiApi.player;

                if (context != null) {
                    Flowable<Boolean> network = HttpRequests.networkAvailability(context);
                    // The layout request for url uses the fixed "new" and "all" arguments and is
                    // bound to network availability before ResponseHandler passes results to
                    // pageCallback.
                    RequestHelper.bind(
                            context,
                            ApiRequests.getUiLayout(context, url, "new", startIndex, "all"),
                            network
                    ).subscribe(new ResponseHandler(context, pageCallback, 0));
                }
                break;
            }

            default: {
                if (this.maxCount > 0 && startIndex > this.maxCount) {
                    this.hasMore = false;
                    this.loading = false;
                    return;
                } else {
                    this.findViewById(R.id.type26_progressBar).setVisibility(View.VISIBLE);
                    this.loading = true;
                    Context ctx = this.getContext();
                    MorePageCallback morePageCallback = new MorePageCallback(this, startIndex);
                    // 僅讀取共用播放器欄位
                    HamiVideoPlayer player = HamiApi.player;

                    // TextUtils.isEmpty also covers null, so a null or empty url sends nothing.
                    if (ctx != null && this.url != null && !TextUtils.isEmpty(this.url)) {
                        Flowable<Boolean> network = HttpRequests.networkAvailability(ctx);
                        String nextUrl = this.url;
                        String value = String.valueOf(startIndex);
                        int currentMode = ApiRequests.DEFAULT_VALUE;
                        if (!TextUtils.isEmpty(value)) {
                            // Only the literal getStr=0 is replaced, e.g. startIndex 20 turns
                            // getStr=0 into getStr=20; a url without it is sent with its original
                            // offset.
                            nextUrl = nextUrl.replace("getStr=0", "getStr=" + value);
                        }
                        // Appends deviceType=4; if encoding throws, the trace is printed and the
                        // partly built query is still sent.
                        StringBuilder finalUrlStr = new StringBuilder();
                        try {
                            finalUrlStr.append(nextUrl);
                            finalUrlStr.append("&");
                            finalUrlStr.append("deviceType=");
                            finalUrlStr.append(URLEncoder.encode("4", "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // url is appended directly after the fixed address path, so it must begin
                        // with its own query separator; results are observed on the Android main
                        // thread.
                        Flowable observable = HttpRequests.get(ctx, "https://cdn.video.example/api/getMore.php" + finalUrlStr.toString(), "").observeOn(AndroidSchedulers
                                .mainThread());
                        MoreResultParser parser = new MoreResultParser();
                        // MoreResultParser maps each response before RequestHelper binds it to
                        // network availability.
                        Flowable mappingEventSink = observable.map(parser);
                        RequestHelper.bind(ctx, mappingEventSink, network).subscribe(new ResponseHandler(ctx, morePageCallback, 0));
                    }
                }
                return;
            }
        }
    }

}
