/*
 * Builds a full-screen popup that can show a title, up to three explanation texts, a QR code
 * bitmap and a timer, with every measure scaled from the screen width. The constructor inflates
 * the layout once and sizes each child from fractions in Dimens. Callers fill the popupData
 * loader, using setMessage for the title, and then call show. show runs refresh, which copies that
 * content into the views, hides parts A and C when their conditions fail, picks a text-only, a
 * QR-only or the default size, and then wraps the root in a focusable PopupWindow the size of the
 * display. The has* flags record which sections got content and drive that layout choice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

public final class QrCodePopup {

    /**
     * Content read by refresh: path is the title, primaryData gates part A, closed picks part A's
     * string, secondaryData is the device text, extra and resultData drive part C, executor is the
     * QR bitmap, and compressedHandler is the name setMessage inserts.
     */
    public final AssetStreamLoader popupData;
    /**
     * Null until the first show; each show call builds a new window.
     */
    public PopupWindow popupWindow;
    public final LifecycleActivity host;
    public View anchorView;
    public final Object tag;
    public final RelativeLayout rootLayout;     // 整個彈窗的根視圖（背景+內容）
    public final RelativeLayout popupView;      // 彈窗容器
    public final TextView titleView;             // 標題文字
    public final LinearLayout explanationLayout; // 說明區塊
    public final TextView partAText;             // 第一段說明文字
    public final RelativeLayout partBLayout;     // 第二段說明（授權裝置區塊）
    public final RelativeLayout qrcodeRelative;  // QR Code 圖片容器
    public final ImageView qrcodeImage;          // QR Code 圖片
    public final TextView countdownText;         // 倒數計時文字（10:00）
    public final TextView checkButton;           // 確認按鈕
    /**
     * Both start from Dimens.qrContentWidth/Height, may be replaced by the layout branch in
     * refresh, and are then written into popupView's params at the end of refresh.
     */
    public int contentWidth;    // 彈窗內容寬度（像素）
    public int contentHeight;   // 彈窗內容高度（像素）
    public final TextView partCText;  // 第三段文字
    public final TextView authDeviceDescText; // 授權裝置說明文字
    /**
     * These four flags are only ever set to true, each by refresh, and the combination of them
     * selects the layout branch in refresh.
     */
    public boolean hasPartA; // 是否有第一段文字
    public boolean hasDeviceDesc; // 是否有授權裝置文字
    public boolean hasPartC; // 是否有第三段文字
    public boolean hasQrCode; // 是否有 QR Code
    public final View divider;  // 分隔線

    /**
     * Dimens.displayMetrics and every Dimens fraction used below must already be set, since each
     * size is computed from them here.
     */
    public QrCodePopup(LifecycleActivity activity, Object tag) {
        this.host = activity;
        this.anchorView = null;
        this.tag = tag;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflating with a null parent means the root's own layout_* attributes from the XML are
        // not applied; show gives the root its size through the PopupWindow.
        View inflatedView = inflater.inflate(R.layout.popup_qrcode, null);
        RelativeLayout localRelativeLayout = (RelativeLayout) inflatedView;
        // The root becomes the PopupWindow content in show, sized to the whole display, so this
        // background spans the screen around the popupView box.
        localRelativeLayout.setBackgroundResource(R.drawable.background2v);
        CardView qrcodeBlur = (CardView) localRelativeLayout.findViewById(R.id.qrcodeBlur);
        // With a transparent fill and zero elevation the card draws no colour or shadow of its own
        // behind the content.
        qrcodeBlur.setCardBackgroundColor(Color.TRANSPARENT);
        qrcodeBlur.setCardElevation(0.0F);
        this.rootLayout = localRelativeLayout;
        RelativeLayout popupView = (RelativeLayout) localRelativeLayout.findViewById(R.id.popupView);
        ViewGroup.LayoutParams frameParams = popupView.getLayoutParams();
        // Each LayoutParams cast in this constructor depends on the parent type in popup_qrcode; a
        // different parent there throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameParams;
        DisplayMetrics dm = Dimens.displayMetrics;
        float popupWidth = Dimens.qrPopupWidth;
        // Every size, margin and padding here is widthPixels times a Dimens fraction, heights
        // included, so the popup scales with screen width alone; e.g. width 1920 and fraction 0.5
        // give 960 px.
        params.width = (int) (dm.widthPixels * popupWidth);
        float popupHeight = Dimens.qrPopupHeight;
        // Height is scaled by width, not heightPixels; refresh later overwrites both values with
        // contentWidth and contentHeight.
        params.height = (int) (dm.widthPixels * popupHeight);
        popupView.setLayoutParams(params);
        this.popupView = popupView;
        TextView titleView = (TextView) localRelativeLayout.findViewById(R.id.qrcodeTitle);
        ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) titleParams;
        DisplayMetrics dm2 = Dimens.displayMetrics;
        float titleWidth = Dimens.qrTitleWidth;
        relativeParams.width = (int) (dm2.widthPixels * titleWidth);
        float titleHeight = Dimens.qrTitleHeight;
        relativeParams.height = (int) (dm2.widthPixels * titleHeight);
        float titleTopMargin = Dimens.qrTitleTopMargin;
        relativeParams.topMargin = (int) (dm2.widthPixels * titleTopMargin);
        float titleSideMargin = Dimens.qrTitleSideMargin;
        relativeParams.leftMargin = (int) (dm2.widthPixels * titleSideMargin);
        float titleBottomMargin = Dimens.qrTitleBottomMargin;
        // Right margin reuses qrTitleSideMargin, so the title is inset equally on both sides.
        relativeParams.rightMargin = (int) (dm2.widthPixels * titleSideMargin);
        relativeParams.bottomMargin = (int) (dm2.widthPixels * titleBottomMargin);
        titleView.setLayoutParams(relativeParams);
        DisplayMetrics dm3 = Dimens.displayMetrics;
        float titleTextSize = Dimens.qrTitleTextSize;
        // setTextSize(float) takes sp, so the pixel size is divided by density; width 1920,
        // fraction 0.02 and density 2 give 38.4 px → 19.2 sp, which renders as 38.4 px at font
        // scale 1.
        titleView.setTextSize((dm3.widthPixels * titleTextSize) / dm3.density);
        this.titleView = titleView;
        View explanationView = localRelativeLayout.findViewById(R.id.explanation);
        LinearLayout explanationLayout = (LinearLayout) explanationView;
        ViewGroup.LayoutParams expParams = explanationLayout.getLayoutParams();
        RelativeLayout.LayoutParams expRelativeParams = (RelativeLayout.LayoutParams) expParams;
        DisplayMetrics dm4 = Dimens.displayMetrics;
        float explanationWidth = Dimens.qrExplanationWidth;
        expRelativeParams.width = (int) (dm4.widthPixels * explanationWidth);
        float explanationTopMargin = Dimens.qrExplanationTopMargin;
        expRelativeParams.topMargin = (int) (dm4.widthPixels * explanationTopMargin);
        float explanationLeftMargin = Dimens.qrExplanationLeftMargin;
        expRelativeParams.leftMargin = (int) (dm4.widthPixels * explanationLeftMargin);
        explanationLayout.setLayoutParams(expRelativeParams);
        this.explanationLayout = explanationLayout;
        TextView partAView = (TextView) localRelativeLayout.findViewById(R.id.partA);
        ViewGroup.LayoutParams divParams = partAView.getLayoutParams();
        LinearLayout.LayoutParams linParams1 = (LinearLayout.LayoutParams) divParams;
        DisplayMetrics dm5 = Dimens.displayMetrics;
        float partAWidth = Dimens.qrPartAWidth;
        linParams1.width = (int) (dm5.widthPixels * partAWidth);
        float partAHeight = Dimens.qrPartAHeight;
        linParams1.height = (int) (dm5.widthPixels * partAHeight);
        partAView.setLayoutParams(linParams1);
        DisplayMetrics dm6 = Dimens.displayMetrics;
        float partATextSize = Dimens.qrPartATextSize;
        partAView.setTextSize((dm6.widthPixels * partATextSize) / dm6.density);
        this.partAText = partAView;
        RelativeLayout partB = (RelativeLayout) localRelativeLayout.findViewById(R.id.partB);
        ViewGroup.LayoutParams bParams = partB.getLayoutParams();
        LinearLayout.LayoutParams linParams2 = (LinearLayout.LayoutParams) bParams;
        DisplayMetrics dm7 = Dimens.displayMetrics;
        float partBWidth = Dimens.qrPartBWidth;
        linParams2.width = (int) (dm7.widthPixels * partBWidth);
        float partBTopMargin = Dimens.qrPartBTopMargin;
        linParams2.topMargin = (int) (dm7.widthPixels * partBTopMargin);
        // Part B has no left margin, so it starts at the explanation column's left edge.
        linParams2.leftMargin = 0;
        partB.setLayoutParams(linParams2);
        this.partBLayout = partB;
        View title = partB.findViewById(R.id.explanationAuthDeviceTitle);
        TextView authTitle = (TextView) title;
        ViewGroup.LayoutParams titleBParams = authTitle.getLayoutParams();
        RelativeLayout.LayoutParams relativeBParams = (RelativeLayout.LayoutParams) titleBParams;
        DisplayMetrics dm8 = Dimens.displayMetrics;
        float authTitleWidth = Dimens.qrAuthDeviceTitleWidth;
        relativeBParams.width = (int) (dm8.widthPixels * authTitleWidth);
        float authTitleHeight = Dimens.qrAuthDeviceTitleHeight;
        relativeBParams.height = (int) (dm8.widthPixels * authTitleHeight);
        // Top margin 0 puts the auth title at the top of part B.
        relativeBParams.topMargin = 0;
        float authTitleLeftMargin = Dimens.qrAuthDeviceTitleLeftMargin;
        relativeBParams.leftMargin = (int) (dm8.widthPixels * authTitleLeftMargin);
        authTitle.setLayoutParams(relativeBParams);
        DisplayMetrics dm9 = Dimens.displayMetrics;
        float authTitleTextSize = Dimens.qrAuthDeviceTitleTextSize;
        authTitle.setTextSize((dm9.widthPixels * authTitleTextSize) / dm9.density);
        View desc = partB.findViewById(R.id.explanationAuthDeviceDesc);
        TextView authDesc = (TextView) desc;
        ViewGroup.LayoutParams descParams = authDesc.getLayoutParams();
        RelativeLayout.LayoutParams relativeDescParams = (RelativeLayout.LayoutParams) descParams;
        DisplayMetrics dm10 = Dimens.displayMetrics;
        float descWidth = Dimens.qrAuthDeviceDescWidth;
        relativeDescParams.width = (int) (dm10.widthPixels * descWidth);
        float descHeight = Dimens.qrAuthDeviceDescHeight;
        relativeDescParams.height = (int) (dm10.widthPixels * descHeight);
        float descTopMargin = Dimens.qrAuthDeviceDescTopMargin;
        relativeDescParams.topMargin = (int) (dm10.widthPixels * descTopMargin);
        relativeDescParams.leftMargin = 0;
        authDesc.setLayoutParams(relativeDescParams);
        DisplayMetrics dm11 = Dimens.displayMetrics;
        float descPaddingLeft = Dimens.qrAuthDeviceDescPaddingLeft;
        float descPaddingTop = Dimens.qrAuthDeviceDescPaddingTop;
        float descPaddingRight = Dimens.qrAuthDeviceDescPaddingRight;
        float descPaddingBottom = Dimens.qrAuthDeviceDescPaddingBottom;
        // All four paddings are derived from screen width, each from its own Dimens fraction.
        authDesc.setPadding((int) (dm11.widthPixels * descPaddingLeft), (int) (dm11.widthPixels * descPaddingTop), (int) (dm11.widthPixels * descPaddingRight), (int) (dm11.widthPixels * descPaddingBottom));
        DisplayMetrics dm12 = Dimens.displayMetrics;
        float descTextSize = Dimens.qrAuthDeviceDescTextSize;
        authDesc.setTextSize((dm12.widthPixels * descTextSize) / dm12.density);
        this.authDeviceDescText = authDesc;
        View tick = partB.findViewById(R.id.explanationAuthDeviceTick);
        ImageView authTick = (ImageView) tick;
        ViewGroup.LayoutParams tickParams = authTick.getLayoutParams();
        RelativeLayout.LayoutParams relativeTickParams = (RelativeLayout.LayoutParams) tickParams;
        DisplayMetrics dm13 = Dimens.displayMetrics;
        float tickWidth = Dimens.qrAuthDeviceTickWidth;
        relativeTickParams.width = (int) (dm13.widthPixels * tickWidth);
        float tickHeight = Dimens.qrAuthDeviceTickHeight;
        relativeTickParams.height = (int) (dm13.widthPixels * tickHeight);
        float tickTopMargin = Dimens.qrAuthDeviceTickTopMargin;
        relativeTickParams.topMargin = (int) (dm13.widthPixels * tickTopMargin);
        float tickLeftMargin = Dimens.qrAuthDeviceTickLeftMargin;
        relativeTickParams.leftMargin = (int) (dm13.widthPixels * tickLeftMargin);
        authTick.setLayoutParams(relativeTickParams);
        // 授權裝置副標題
        View sub = partB.findViewById(R.id.explanationAuthDeviceSub);
        TextView authSub = (TextView) sub;
        ViewGroup.LayoutParams subParams = authSub.getLayoutParams();
        RelativeLayout.LayoutParams relativeSubParams = (RelativeLayout.LayoutParams) subParams;
        DisplayMetrics dm14 = Dimens.displayMetrics;
        float subTopMargin = Dimens.qrAuthDeviceSubTopMargin;
        // The subtitle copies the auth title's width, height, left margin and text size; only its
        // top margin has its own Dimens value.
        relativeSubParams.width = (int) (dm14.widthPixels * authTitleWidth);
        relativeSubParams.height = (int) (dm14.widthPixels * authTitleHeight);
        relativeSubParams.topMargin = (int) (dm14.widthPixels * subTopMargin);
        relativeSubParams.leftMargin = (int) (dm14.widthPixels * authTitleLeftMargin);
        authSub.setLayoutParams(relativeSubParams);
        DisplayMetrics dm15 = Dimens.displayMetrics;
        float subTextSize = (dm15.widthPixels * authTitleTextSize) / dm15.density;
        authSub.setTextSize(subTextSize);
        View partC = localRelativeLayout.findViewById(R.id.partC);
        TextView partCText = (TextView) partC;
        ViewGroup.LayoutParams cParams = partCText.getLayoutParams();
        LinearLayout.LayoutParams linParams3 = (LinearLayout.LayoutParams) cParams;
        DisplayMetrics dm16 = Dimens.displayMetrics;
        float partCWidth = Dimens.qrPartCWidth;
        linParams3.width = (int) (dm16.widthPixels * partCWidth);
        float partCLeftMargin = Dimens.qrPartCLeftMargin;
        linParams3.leftMargin = (int) (dm16.widthPixels * partCLeftMargin);
        float partCTopMargin = Dimens.qrPartCTopMargin;
        linParams3.topMargin = (int) (dm16.widthPixels * partCTopMargin);
        partCText.setLayoutParams(linParams3);
        DisplayMetrics dm17 = Dimens.displayMetrics;
        float partCTextSize = Dimens.qrPartCTextSize;
        partCText.setTextSize((dm17.widthPixels * partCTextSize) / dm17.density);
        this.partCText = partCText;
        View check = localRelativeLayout.findViewById(R.id.checkButton);
        TextView checkBtn = (TextView) check;
        ViewGroup.LayoutParams btnParams = checkBtn.getLayoutParams();
        LinearLayout.LayoutParams linParams4 = (LinearLayout.LayoutParams) btnParams;
        DisplayMetrics dm18 = Dimens.displayMetrics;
        float checkWidth = Dimens.qrCheckButtonWidth;
        linParams4.width = (int) (dm18.widthPixels * checkWidth);
        float checkHeight = Dimens.qrCheckButtonHeight;
        linParams4.height = (int) (dm18.widthPixels * checkHeight);
        float checkTopMargin = Dimens.qrCheckButtonTopMargin;
        linParams4.topMargin = (int) (dm18.widthPixels * checkTopMargin);
        float checkBottomMargin = Dimens.qrCheckButtonBottomMargin;
        linParams4.bottomMargin = (int) (dm18.widthPixels * checkBottomMargin);
        checkBtn.setLayoutParams(linParams4);
        DisplayMetrics dm19 = Dimens.displayMetrics;
        float checkTextSize = Dimens.qrCheckButtonTextSize;
        checkBtn.setTextSize((dm19.widthPixels * checkTextSize) / dm19.density);
        // Key events on the check button are routed through FocusKeyListener with this popup and
        // selector 2.
        checkBtn.setOnKeyListener(new FocusKeyListener(this, 2));
        this.checkButton = checkBtn;
        View line = localRelativeLayout.findViewById(R.id.line);
        ViewGroup.LayoutParams lineParams = line.getLayoutParams();
        RelativeLayout.LayoutParams relativeLineParams = (RelativeLayout.LayoutParams) lineParams;
        DisplayMetrics dm20 = Dimens.displayMetrics;
        float lineWidth = Dimens.qrLineWidth;
        relativeLineParams.width = (int) (dm20.widthPixels * lineWidth);
        float lineHeight = Dimens.qrLineHeight;
        relativeLineParams.height = (int) (dm20.widthPixels * lineHeight);
        float lineTopMargin = Dimens.qrLineTopMargin;
        relativeLineParams.topMargin = (int) (dm20.widthPixels * lineTopMargin);
        float lineLeftMargin = Dimens.qrLineLeftMargin;
        relativeLineParams.leftMargin = (int) (dm20.widthPixels * lineLeftMargin);
        line.setLayoutParams(relativeLineParams);
        this.divider = line;
        // QR code
        View qrcode = localRelativeLayout.findViewById(R.id.qrcodeRelative);
        RelativeLayout qrcodeRelative = (RelativeLayout) qrcode;
        ViewGroup.LayoutParams qrParams = qrcodeRelative.getLayoutParams();
        RelativeLayout.LayoutParams relativeQrParams = (RelativeLayout.LayoutParams) qrParams;
        DisplayMetrics dm21 = Dimens.displayMetrics;
        float frameWidth = Dimens.qrCodeFrameWidth;
        relativeQrParams.width = (int) (dm21.widthPixels * frameWidth);
        float frameHeight = Dimens.qrCodeFrameHeight;
        relativeQrParams.height = (int) (dm21.widthPixels * frameHeight);
        float frameTopMargin = Dimens.qrCodeFrameTopMargin;
        relativeQrParams.topMargin = (int) (dm21.widthPixels * frameTopMargin);
        float frameLeftMargin = Dimens.qrCodeFrameLeftMargin;
        relativeQrParams.leftMargin = (int) (dm21.widthPixels * frameLeftMargin);
        qrcodeRelative.setLayoutParams(relativeQrParams);
        this.qrcodeRelative = qrcodeRelative;
        View qrcodeImg = localRelativeLayout.findViewById(R.id.qrcode);
        ImageView qrcodeImage = (ImageView) qrcodeImg;
        ViewGroup.LayoutParams imgParams = qrcodeImage.getLayoutParams();
        RelativeLayout.LayoutParams relativeImgParams = (RelativeLayout.LayoutParams) imgParams;
        DisplayMetrics dm22 = Dimens.displayMetrics;
        float imageWidth = Dimens.qrCodeImageWidth;
        // The image gets its own size and left margin inside the frame, with top margin 0.
        relativeImgParams.width = (int) (dm22.widthPixels * imageWidth);
        float imageHeight = Dimens.qrCodeImageHeight;
        relativeImgParams.height = (int) (dm22.widthPixels * imageHeight);
        relativeImgParams.topMargin = 0;
        float imageLeftMargin = Dimens.qrCodeImageLeftMargin;
        relativeImgParams.leftMargin = (int) (dm22.widthPixels * imageLeftMargin);
        qrcodeImage.setLayoutParams(relativeImgParams);
        this.qrcodeImage = qrcodeImage;
        View hint = localRelativeLayout.findViewById(R.id.scanHint);
        TextView scanHint = (TextView) hint;
        ViewGroup.LayoutParams hintParams = scanHint.getLayoutParams();
        RelativeLayout.LayoutParams relativeHintParams = (RelativeLayout.LayoutParams) hintParams;
        DisplayMetrics dm23 = Dimens.displayMetrics;
        float hintHeight = Dimens.qrScanHintHeight;
        // Only height and top margin are set for the scan hint; its width comes from the layout
        // XML.
        relativeHintParams.height = (int) (dm23.widthPixels * hintHeight);
        float hintTopMargin = Dimens.qrScanHintTopMargin;
        relativeHintParams.topMargin = (int) (dm23.widthPixels * hintTopMargin);
        scanHint.setLayoutParams(relativeHintParams);
        DisplayMetrics dm24 = Dimens.displayMetrics;
        float hintTextSize = Dimens.qrScanHintTextSize;
        scanHint.setTextSize((dm24.widthPixels * hintTextSize) / dm24.density);
        View timer = localRelativeLayout.findViewById(R.id.timer);
        LinearLayout timerLayout = (LinearLayout) timer;
        ViewGroup.LayoutParams timerParams = timerLayout.getLayoutParams();
        RelativeLayout.LayoutParams relativeTimerParams = (RelativeLayout.LayoutParams) timerParams;
        DisplayMetrics dm25 = Dimens.displayMetrics;
        float timerWidth = Dimens.qrTimerWidth;
        relativeTimerParams.width = (int) (dm25.widthPixels * timerWidth);
        float timerHeight = Dimens.qrTimerHeight;
        relativeTimerParams.height = (int) (dm25.widthPixels * timerHeight);
        float timerTopMargin = Dimens.qrTimerTopMargin;
        relativeTimerParams.topMargin = (int) (dm25.widthPixels * timerTopMargin);
        float timerLeftMargin = Dimens.qrTimerLeftMargin;
        relativeTimerParams.leftMargin = (int) (dm25.widthPixels * timerLeftMargin);
        timerLayout.setLayoutParams(relativeTimerParams);
        DisplayMetrics dm26 = Dimens.displayMetrics;
        float timerPaddingHorizontal = Dimens.qrTimerPaddingHorizontal;
        float timerPaddingVertical = Dimens.qrTimerPaddingVertical;
        // Horizontal padding is used for left and right, vertical for top and bottom.
        timerLayout.setPadding((int) (dm26.widthPixels * timerPaddingHorizontal), (int) (dm26.widthPixels * timerPaddingVertical), (int) (dm26.widthPixels * timerPaddingHorizontal), (int) (dm26.widthPixels * timerPaddingVertical));
        timerLayout.setBackgroundResource(R.drawable.back_gray_oval_2);
        View limitTime = localRelativeLayout.findViewById(R.id.limitTime);
        TextView tvLimitTime = (TextView) limitTime;
        DisplayMetrics dm27 = Dimens.displayMetrics;
        float limitTextSize = Dimens.qrLimitTimeTextSize;
        tvLimitTime.setTextSize((dm27.widthPixels * limitTextSize) / dm27.density);
        tvLimitTime.setTextColor(Color.parseColor("#CCCCCC"));
        tvLimitTime.setText("有效時間 ");
        // The label and this countdown share qrLimitTimeTextSize; the countdown starts at the
        // fixed 10:00, and this class does not change it later.
        TextView countdown = (TextView) localRelativeLayout.findViewById(R.id.limitTime2);
        DisplayMetrics dm28 = Dimens.displayMetrics;
        countdown.setTextSize((dm28.widthPixels * limitTextSize) / dm28.density);
        countdown.setTextColor(Color.parseColor("#50E3C2"));
        countdown.setText("10:00");
        this.countdownText = countdown;
        // Created empty here; the caller fills its fields before show, since refresh reads each of
        // them.
        this.popupData = new AssetStreamLoader();
        DisplayMetrics dm29 = Dimens.displayMetrics;
        float defaultWidth = Dimens.qrContentWidth;
        // Default content size, kept when refresh chooses neither the text-only nor the QR-only
        // layout.
        this.contentWidth = (int) (dm29.widthPixels * defaultWidth);
        float defaultHeight = Dimens.qrContentHeight;
        this.contentHeight = (int) (dm29.widthPixels * defaultHeight);

    }

    /**
     * view serves only as the window token for showAtLocation; CENTER with zero offsets centres
     * the full-display window whatever view's position.
     */
    public final void show(View view) {
        try {
            // refresh must run before the window is created so texts, visibility and popupView's
            // size already reflect popupData.
            this.refresh();
            DisplayMetrics dm = Dimens.displayMetrics;
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // The last argument makes the window focusable, so key input goes to the popup rather
            // than the activity beneath it.
            this.popupWindow = new PopupWindow(this.rootLayout, width, height, true);
            // Selector 0 when popupData.executor holds a QR bitmap and 1 otherwise, the same field
            // whose non-null value sets hasQrCode in refresh.
            if (this.popupData.executor != null) {
                this.popupWindow.setOnDismissListener(new QrCodePopupDismissListener(this, 0));
            } else {
                this.popupWindow.setOnDismissListener(new QrCodePopupDismissListener(this, 1));
            }
            this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            HamiVideoPlayer version = HamiApi.player;
        }
        // isShown is true only when the button and all its ancestors are visible and attached, so
        // focus is requested only once the window is up and the button is not hidden.
        if (this.checkButton.isShown()) {
            this.checkButton.requestFocus();
        }

    }

    /**
     * Views it hides are not made visible again here (only the check button is set VISIBLE) and
     * the has* flags are only set to true, so a later call keeps earlier choices.
     */
    public final void refresh() {
        AssetStreamLoader data = this.popupData;
        // path becomes the title text; setMessage builds it when a name is present.
        String titleText = data.path;
        TextView title = this.titleView;
        title.setText(titleText);
        // The loader's Object fields are cast to String or Bitmap here and below; any other type
        // throws ClassCastException.
        String primaryText = (String) data.primaryData;
        TextView partAView = this.partAText;
        // Part A appears only when primaryData is non-null and does not contain "4". The closed flag
        // selects the alternative fixed string.
        if (primaryText != null && !primaryText.contains("4")) {
            boolean closed = data.closed;
            LifecycleActivity host = this.host;
            int textRes;
            if (closed) {
                textRes = R.string.popup_qrcode_fixed_text_1_2;
            } else {
                textRes = R.string.popup_qrcode_fixed_text_1;
            }

            CharSequence fixedText = host.getText(textRes);
            partAView.setText(fixedText);
            this.hasPartA = true;
        } else {
            // GONE also frees part A's space in the explanation column.
            partAView.setVisibility(View.GONE);
        }

        String authDeviceNo = (String) data.secondaryData;
        // A null secondaryData leaves the description text from the layout in place and hasDeviceDesc
        // unchanged.
        if (authDeviceNo != null) {
            this.authDeviceDescText.setText(authDeviceNo);
            this.hasDeviceDesc = true;
        }

        // The constant is the receiver of equals, so a null extra hides part C instead of
        // throwing; only exactly "1" shows resultData.
        if (!"1".equals((String) data.extra)) {
            this.partCText.setVisibility(View.GONE);
        } else {
            this.partCText.setText((String) data.resultData);
            this.hasPartC = true;
        }

        // A null bitmap leaves the QR view's image as the layout gives it and hasQrCode as it was.
        Bitmap qrBitmap = (Bitmap) data.executor;
        if (qrBitmap != null) {
            ImageView qrImage = this.qrcodeImage;
            qrImage.setImageBitmap(qrBitmap);
            this.hasQrCode = true;
        }

        boolean partAShown = this.hasPartA;
        boolean deviceDescShown = this.hasDeviceDesc;
        // Text-only layout applies when part A and the device description exist, with no part C
        // and no QR bitmap. The QR frame, title and divider go away, the check button is made
        // VISIBLE, and the explanation is centred horizontally.
        if (partAShown && deviceDescShown && !this.hasPartC && !this.hasQrCode) {
            // 只有文字說明：隱藏 QR Code 與標題，說明置中
            this.qrcodeRelative.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            this.divider.setVisibility(View.GONE);
            this.checkButton.setVisibility(View.VISIBLE);
            LinearLayout explanation = this.explanationLayout;
            explanation.setGravity(Gravity.CENTER_HORIZONTAL);
            ViewGroup.LayoutParams expParams = explanation.getLayoutParams();
            RelativeLayout.LayoutParams relativeExpParams = (RelativeLayout.LayoutParams) expParams;
            DisplayMetrics dm = Dimens.displayMetrics;
            float textOnlyWidth = Dimens.qrTextOnlyWidth;
            int width = (int) (dm.widthPixels * textOnlyWidth);
            relativeExpParams.width = width;
            // Left margin 0 and the text-only width place the column, and CENTER_HORIZONTAL
            // centres its children inside it.
            relativeExpParams.leftMargin = 0;
            float textOnlyTopMargin = Dimens.qrTextOnlyExplanationTopMargin;
            relativeExpParams.topMargin = (int) (dm.widthPixels * textOnlyTopMargin);
            explanation.setLayoutParams(relativeExpParams);
            dm = Dimens.displayMetrics;
            // Content width is the same product as the explanation width, textOnlyWidth ×
            // widthPixels, written in the other order.
            this.contentWidth = (int) (textOnlyWidth * dm.widthPixels);
            float textOnlyHeight = Dimens.qrTextOnlyHeight;
            this.contentHeight = (int) (dm.widthPixels * textOnlyHeight);
        } else if (this.hasQrCode && !deviceDescShown) {
            // 有 QR Code 但沒有授權裝置文字：隱藏說明區塊，標題改為兩行
            this.explanationLayout.setVisibility(View.GONE);
            this.divider.setVisibility(View.GONE);
            ViewGroup.LayoutParams titleParams = title.getLayoutParams();
            RelativeLayout.LayoutParams relativeTitleParams = (RelativeLayout.LayoutParams) titleParams;
            // Height doubles for the two-line title; top margin shrinks to two thirds by integer
            // division, e.g. 31 → 62 / 3 = 20.
            relativeTitleParams.height *= 2;
            relativeTitleParams.topMargin = relativeTitleParams.topMargin * 2 / 3;
            title.setMaxLines(2);
            DisplayMetrics dm = Dimens.displayMetrics;
            float titleTextSize = Dimens.qrCodeOnlyTitleTextSize;
            // The sp value is cast to int here, dropping its fraction, e.g. 19.2 → 19.
            title.setTextSize((int) ((dm.widthPixels * titleTextSize) / dm.density));
            RelativeLayout qrFrame = this.qrcodeRelative;
            ViewGroup.LayoutParams qrParams = qrFrame.getLayoutParams();
            RelativeLayout.LayoutParams relativeQrParams = (RelativeLayout.LayoutParams) qrParams;
            dm = Dimens.displayMetrics;
            float qrFrameLeftMargin = Dimens.qrCodeOnlyFrameLeftMargin;
            // Only the QR frame's left margin changes; its width and height stay as the
            // constructor set them.
            relativeQrParams.leftMargin = (int) (dm.widthPixels * qrFrameLeftMargin);
            qrFrame.setLayoutParams(relativeQrParams);
            dm = Dimens.displayMetrics;
            float qrOnlyWidth = Dimens.qrCodeOnlyWidth;
            this.contentWidth = (int) (dm.widthPixels * qrOnlyWidth);
            float qrOnlyHeight = Dimens.qrCodeOnlyHeight;
            this.contentHeight = (int) (dm.widthPixels * qrOnlyHeight);
        }

        // Applies whichever content size was chosen, replacing the qrPopupWidth/Height size set on
        // popupView in the constructor.
        View popupView = this.popupView;
        ViewGroup.LayoutParams popupParams = popupView.getLayoutParams();
        FrameLayout.LayoutParams framePopupParams = (FrameLayout.LayoutParams) popupParams;
        framePopupParams.width = this.contentWidth;
        framePopupParams.height = this.contentHeight;
        popupView.setLayoutParams(framePopupParams);
    }

    /**
     * Stores the title in popupData.path for the next refresh; when compressedHandler holds a
     * name, the title is the first line, then 「name」, then the second line.
     */
    public final void setMessage(String message) {
        AssetStreamLoader data = this.popupData;
        String name = (String) data.compressedHandler;
        if (name != null) {
            // split drops trailing empty strings, so a message made only of newlines gives an
            // empty array and msgArray[0] throws; a null message throws NullPointerException here.
            String[] msgArray = message.split("\n");
            String newMsg = "";
            String tagStr2 = (String) data.compressedHandler;
            int tagStrLen = tagStr2.length();
            // 名稱過長時截成 9 個字並加上 "..."
            if (tagStrLen < 11) {
                newMsg += (String) data.compressedHandler;
            } else {
                String body = (String) data.compressedHandler;
                String bodySub = body.substring(0, 9);
                newMsg += bodySub + "...";
            }

            // e.g. message "A\nB\nC" and name "XY" give "A「XY」B"; lines after the second are
            // dropped, and a one-line message ends at the closing bracket.
            newMsg = msgArray[0] + "「" + newMsg + "」";
            int msgArrayLen = msgArray.length;
            if (msgArrayLen > 1) {
                newMsg += msgArray[1];
            }

            data.path = newMsg;
        } else {
            // Without a name the message is stored as given, newlines included.
            data.path = message;
        }
    }
}
