/*
 * Builds and shows a full-screen popup that compares the bound devices with a device limit, and
 * picks one of three layouts from the data that setDeviceData stores. setDeviceData fills the
 * shared OverlayInfo first. show() then reads it to choose displayMode, inflates the layout and
 * sizes the views as fractions of the screen width. Modes 1 and 2 go through applyCompactLayout
 * and setHintText, while mode 3 builds a list of device rows with createDeviceItem and shows two
 * buttons. Every template passes through replacePlaceholders, which reads the same OverlayInfo and
 * displayMode, so the mode must be set before any text is filled in.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.List;

/**
 * Single-use controller: show() inflates fresh views into the fields below, and the listeners held
 * as fields call back into this instance.
 */
public final class HollywoodDevicePopup {

    /** 1: below the device limit, 2: limit reached and revocation available, 3: limit reached and revocation unavailable. */
    public int displayMode;
    /**
     * show() resets this to 0 when it builds the two-button layout of mode 3.
     */
    public int selectedIndex;
    /**
     * show() registers this on the PopupWindow, so it runs whenever the window is dismissed.
     */
    public final PopupDismissListener dismissListener = new PopupDismissListener(this, 0);
    public final SwitchRunnable popupTask = new SwitchRunnable(this, 18);
    /**
     * One focus listener instance is shared by checkButton and checkButton2 in every mode.
     */
    public final FocusStyleListener focusListener = new FocusStyleListener(3);
    /**
     * Shared by both buttons in mode 3 only. applyCompactLayout gives checkButton a separate
     * PopupKeyListener built with argument 0 instead.
     */
    public final PopupKeyListener keyListener = new PopupKeyListener(this, 1);

    public final AdsController adsController;
    /**
     * Created empty in the constructor and filled by setDeviceData. The device counts, limits,
     * revocation data and text templates the popup shows are all read from it.
     */
    public final OverlayInfo info;
    public final LifecycleActivity activity;

    /**
     * Passed to showAtLocation as the parent view. The popup is placed with Gravity.CENTER and
     * zero offsets, so only this view's window matters, not its position.
     */
    public final View anchorView;

    /**
     * These view fields stay null until show() inflates the layout, so applyCompactLayout,
     * resetViews and scrollToDevice only work after show().
     */
    public RelativeLayout popupLayout, popupContent, devicesScrollBox;
    public TextView titleView, hint1View, hint2View, hint3View;
    /**
     * Holds the most recent colored hint text, built either by setHintText or by the mode 3 branch
     * of show().
     */
    public SpannableString hintSpannable;
    public PopupWindow popupWindow;
    public ImageView imageView;
    public Button checkButton, checkButton2;
    public ScrollView hint1Frame;
    public LinearLayout devicesList;
    public View devicesScrollLine;

    /**
     * Stores the collaborators and creates the state object but touches no view. Nothing is
     * inflated until show() runs.
     */
    public HollywoodDevicePopup(LifecycleActivity activity, View anchorView, AdsController adsController) {
        this.activity = activity;
        this.adsController = adsController;
        this.anchorView = anchorView;
        info = new OverlayInfo();
        // deviceState points to the same object as info, so whatever setDeviceData writes is
        // visible under both names.
        deviceState = info;
    }

    /**
     * Inflates the popup, chooses displayMode from the device count and limit, applies that mode's
     * layout and text, focuses a button and shows the window. setDeviceData should have run first,
     * because this reads info.devices and info.maxDeviceNumber straight away.
     */
    public final void show() {
        // Inflated with a null parent, so the PopupWindow created below becomes its only
        // container.
        popupLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.popup_hollywood, null);
        popupLayout.setBackgroundResource(R.drawable.background2v);
        popupContent = popupLayout.findViewById(R.id.popupView);
        titleView = popupLayout.findViewById(R.id.title);
        hint1View = popupLayout.findViewById(R.id.hint1);
        hint1Frame = popupLayout.findViewById(R.id.hint1Frame);
        hint2View = popupLayout.findViewById(R.id.hint2);
        hint3View = popupLayout.findViewById(R.id.hint3);
        imageView = popupLayout.findViewById(R.id.imageView);
        checkButton = popupLayout.findViewById(R.id.checkButton);
        checkButton2 = popupLayout.findViewById(R.id.checkButton2);
        devicesList = popupLayout.findViewById(R.id.devicesList);
        devicesScrollBox = popupLayout.findViewById(R.id.devicesScrollBox);
        devicesScrollLine = devicesScrollBox.findViewById(R.id.devicesScrollLine);
        // Gives the key listener the same device box under the field name it reads.
        devicesPanel = devicesScrollBox;

        OverlayInfo info = this.info;
        // Three cases come from comparing the count with the limit. A count of 3 with a limit of 5
        // gives mode 1, and a count of 5 with a limit of 5 goes on to the revocation check. A
        // count above the limit matches no branch: displayMode keeps its previous value (0 on a
        // fresh instance), no layout or text is applied and no button gets focus.
        if (info.devices.size() < info.maxDeviceNumber) {
            // displayMode is assigned before applyCompactLayout and setHintText are called because
            // both of them read it.
            displayMode = 1;
            applyCompactLayout();
            setHintText();
        } else if (info.devices.size() == info.maxDeviceNumber) {
            // Only the exact string "0" selects mode 3. Any other value, including null, takes
            // mode 2, since "0".equals(null) is false.
            if (!"0".equals(info.revocationAvailable)) {
                displayMode = 2;
                applyCompactLayout();
                setHintText();
            } else {
                displayMode = 3;
                CardView cardView = popupLayout.findViewById(R.id.cardView);
                cardView.setCardBackgroundColor(Color.TRANSPARENT);
                cardView.setCardElevation(0);
                // In mode 3 every size and margin, heights included, is the screen width
                // multiplied by a Dimens fraction. For example, a width of 1920 px and a
                // popupHeight of 0.5 give a 960 px tall content area.
                FrameLayout.LayoutParams popupContentParams = (FrameLayout.LayoutParams) popupContent.getLayoutParams();
                popupContentParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.popupWidth);
                popupContentParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.popupHeight);
                popupContent.setLayoutParams(popupContentParams);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                titleParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.listTitleWidth);
                titleParams.height = LayoutParams.WRAP_CONTENT;
                titleParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listTitleTop);
                titleParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listTitleLeft);
                titleView.setLayoutParams(titleParams);
                // setTextSize(float) takes scale-independent units, so dividing the pixel size by
                // density cancels the conversion. With a width of 1920, listTitleTextSize 0.02 and
                // density 2: 38.4 px / 2 = 19.2 units, which is 38.4 px again at the default font
                // scale.
                titleView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.listTitleTextSize / Dimens.displayMetrics.density);
                titleView.setTextColor(Color.parseColor("#EEEEEE"));
                titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                RelativeLayout.LayoutParams hint1Params = (RelativeLayout.LayoutParams) hint1Frame.getLayoutParams();
                hint1Params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.listHintWidth);
                hint1Params.height = LayoutParams.WRAP_CONTENT;
                hint1Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listHintTop);
                hint1Params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listHintLeft);
                hint1Frame.setLayoutParams(hint1Params);
                hint1View.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.listHintTextSize / Dimens.displayMetrics.density);
                hint1View.setTextColor(Color.parseColor("#EEEEEE"));
                // Mode 3 keeps only hint1 for prose. The other hints and the image are hidden with
                // INVISIBLE, not GONE, so they still occupy their layout space.
                hint2View.setVisibility(View.INVISIBLE);
                hint3View.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.INVISIBLE);

                // The device box is set to visible here, while applyCompactLayout hides it. That
                // makes mode 3 the only layout in which the device list shows.
                devicesScrollBox.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams devicesScrollBoxParams = (RelativeLayout.LayoutParams) devicesScrollBox.getLayoutParams();
                devicesScrollBoxParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.devicesBoxWidth);
                devicesScrollBoxParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.devicesBoxHeight);
                devicesScrollBoxParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.devicesBoxTop);
                devicesScrollBoxParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.devicesBoxLeft);
                devicesScrollBox.setLayoutParams(devicesScrollBoxParams);
                RelativeLayout.LayoutParams devicesScrollLineParams = (RelativeLayout.LayoutParams) devicesScrollLine.getLayoutParams();
                devicesScrollLineParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceItemWidth + 2);
                devicesScrollLine.setLayoutParams(devicesScrollLineParams);

                // Adds one type 0 row per bound device, in list order. An empty list adds no rows
                // and leaves only the empty scroll box.
                for (int i = 0; i < info.devices.size(); i++) {
                    RelativeLayout viewHolder = createDeviceItem(0);
                    TextView countTextView = viewHolder.findViewById(R.id.count);
                    TextView hint1TextView = viewHolder.findViewById(R.id.hint1);
                    TextView hint2TextView = viewHolder.findViewById(R.id.hint2);
                    // Rows are numbered from 1, so index 0 shows "1" and index 4 shows "5".
                    countTextView.setText(String.valueOf(i + 1));
                    // The row text is the device type name in parentheses, followed by the
                    // nickname, for example "(TypeName) Nick".
                    hint1TextView.setText("(" + AppUtils.getDeviceTypeName(info.devices.get(i).getDeviceTypeId()) + ") " + info.devices.get(i).getNickname());
                    // The same fixed status label appears on every row of this list.
                    hint2TextView.setText("已綁定");
                    devicesList.addView(viewHolder);
                }

                // In mode 3 checkButton is the grey secondary button. checkButton2 is made visible
                // and styled green like checkButton in the compact layout.
                RelativeLayout.LayoutParams checkButtonParams = (RelativeLayout.LayoutParams) checkButton.getLayoutParams();
                checkButtonParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButtonWidth);
                checkButtonParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButtonHeight);
                checkButtonParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButtonTop);
                checkButtonParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButtonLeft);
                checkButton.setLayoutParams(checkButtonParams);
                checkButton.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.listButtonTextSize / Dimens.displayMetrics.density);
                checkButton.setTextColor(Color.parseColor("#BBBBBB"));
                checkButton.setBackgroundColor(Color.parseColor("#292929"));
                // Both buttons share one key listener and one focus listener, so focus styling and
                // key handling behave the same on either button.
                checkButton.setOnKeyListener(keyListener);
                checkButton.setOnFocusChangeListener(focusListener);
                checkButton2.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams checkButton2Params = (RelativeLayout.LayoutParams) checkButton2.getLayoutParams();
                checkButton2Params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButton2Width);
                checkButton2Params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButton2Height);
                checkButton2Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButton2Top);
                checkButton2Params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.listButton2Left);
                checkButton2.setLayoutParams(checkButton2Params);
                checkButton2.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.listButton2TextSize / Dimens.displayMetrics.density);
                checkButton2.setTextColor(Color.parseColor("#111111"));
                checkButton2.setBackgroundResource(R.drawable.back_green);
                checkButton2.setOnKeyListener(keyListener);
                checkButton2.setOnFocusChangeListener(focusListener);

                // setTextWithPlaceholders runs here after displayMode is already 3, so the mode 3
                // placeholders (actionTime, deviceTypeId, nickname) are live.
                setTextWithPlaceholders(titleView, info.texts.getText21());
                String content;
                // getText13 is used as is. Only the second half goes through replacePlaceholders,
                // and it uses getText18 when revocation records exist and getText14 when the list
                // is null or empty.
                String content1 = info.texts.getText13();
                if (info.revocationRecords != null && info.revocationRecords.size() > 0) {
                    content = content1 + replacePlaceholders(info.texts.getText18());
                } else {
                    content = content1 + replacePlaceholders(info.texts.getText14());
                }
                // content2 is the part that gets the accent color below. content3 is appended
                // without placeholder replacement.
                String content2 = replacePlaceholders(info.texts.getText15());
                String content3 = info.texts.getText19();
                String finalHint = StringUtils.concat(content, content2, content3);
                hintSpannable = new SpannableString(finalHint);
                // The span offsets come from the lengths of content and content2. If content has
                // 10 characters and content2 has 5, characters 10 to 14 of finalHint are colored
                // (the end index 15 is exclusive). This assumes concat joins the three strings in
                // order with nothing in between.
                hintSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#50e3c2")), content.length(), (content + content2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hint1View.setText(hintSpannable);
                // The button labels are set directly and do not pass through replacePlaceholders.
                checkButton.setText(info.texts.getButton4());
                checkButton2.setText(info.texts.getButton3());
                // selectedIndex starts at 0 for the two-button layout of mode 3.
                selectedIndex = 0;
            }
        }

        // The window covers the whole screen and is focusable, which is the fourth argument, so it
        // takes key events away from the activity while it is shown.
        popupWindow = new PopupWindow(popupLayout, Dimens.displayMetrics.widthPixels, Dimens.displayMetrics.heightPixels, true);
        popupWindow.setOnDismissListener(dismissListener);

        // Focus is requested before the window is shown. Modes 1 and 2 focus the single
        // checkButton, and mode 3 focuses the green checkButton2, which the branch above made
        // visible. Any other displayMode focuses nothing.
        if (displayMode == 1 || displayMode == 2) {
            checkButton.requestFocus();
        } else if (displayMode == 3 && checkButton2.getVisibility() == View.VISIBLE) {
            checkButton2.requestFocus();
        }

        // An exception from showAtLocation is caught and show() returns normally with the window
        // not displayed. The dismiss listener then does not run.
        try {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        } catch (Exception ignored) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * Sets the single-button layout used by modes 1 and 2: the image and hint1 are shown, the
     * device box and second button are hidden, and all sizes are again screen width times Dimens
     * fractions. Each call re-applies every parameter, so it is safe to repeat after show() but
     * fails before it, since the view fields are still null then.
     */
    public final void applyCompactLayout() {
        // hint2 and hint3 are sized below even though they are hidden here, so making them visible
        // later needs no further layout work.
        devicesScrollBox.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        checkButton2.setVisibility(View.INVISIBLE);
        hint1Frame.setVisibility(View.VISIBLE);
        hint2View.setVisibility(View.INVISIBLE);
        hint3View.setVisibility(View.INVISIBLE);

        // The card is made transparent with no elevation, so the layout's background drawable
        // shows through.
        CardView cardView = popupLayout.findViewById(R.id.cardView);
        cardView.setCardBackgroundColor(Color.TRANSPARENT);
        cardView.setCardElevation(0);
        FrameLayout.LayoutParams popupContentParams = (FrameLayout.LayoutParams) popupContent.getLayoutParams();
        popupContentParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.popupWidth);
        popupContentParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.popupHeight);
        popupContent.setLayoutParams(popupContentParams);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.titleWidth);
        titleParams.height = LayoutParams.WRAP_CONTENT;
        titleParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.titleTop);
        titleParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.titleLeft);
        titleView.setLayoutParams(titleParams);
        titleView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.titleTextSize / Dimens.displayMetrics.density);
        titleView.setTextColor(Color.parseColor("#EEEEEE"));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams hint1Params = (RelativeLayout.LayoutParams) hint1Frame.getLayoutParams();
        hint1Params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.hintWidth);
        hint1Params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.hint1Height);
        // The top margin depends on the mode. Modes 1 and 2 use the plain offsets, and mode 3,
        // reachable through resetViews, uses the List variants. Any other value keeps the margin
        // from the inflated XML.
        if (displayMode == 1 || displayMode == 2) {
            hint1Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hint1Top);
        } else if (displayMode == 3) {
            hint1Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hint1TopList);
        }
        hint1Params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hintLeft);
        hint1Frame.setLayoutParams(hint1Params);
        hint1View.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.hintTextSize / Dimens.displayMetrics.density);
        hint1View.setTextColor(Color.parseColor("#DDDDDD"));
        RelativeLayout.LayoutParams hint2Params = (RelativeLayout.LayoutParams) hint2View.getLayoutParams();
        hint2Params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.hintWidth);
        hint2Params.height = LayoutParams.WRAP_CONTENT;
        if (displayMode == 1 || displayMode == 2) {
            hint2Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hint2Top);
        } else if (displayMode == 3) {
            hint2Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hint2TopList);
        }
        hint2Params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hintLeft);
        hint2View.setLayoutParams(hint2Params);
        hint2View.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.hintTextSize / Dimens.displayMetrics.density);
        hint2View.setTextColor(Color.parseColor("#DDDDDD"));
        RelativeLayout.LayoutParams hint3Params = (RelativeLayout.LayoutParams) hint3View.getLayoutParams();
        hint3Params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.hintWidth);
        hint3Params.height = LayoutParams.WRAP_CONTENT;
        if (displayMode == 1 || displayMode == 2) {
            hint3Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hint3Top);
        } else if (displayMode == 3) {
            hint3Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hint3TopList);
        }
        hint3Params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.hintLeft);
        hint3View.setLayoutParams(hint3Params);
        // hint3 is the only hint with its own text size, hint3TextSize. hint1 and hint2 share
        // hintTextSize.
        hint3View.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.hint3TextSize / Dimens.displayMetrics.density);
        hint3View.setTextColor(Color.parseColor("#BBBBBB"));
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        imageViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageWidth);
        imageViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageHeight);
        imageViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageTop);
        imageViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageLeft);
        imageView.setLayoutParams(imageViewParams);
        RelativeLayout.LayoutParams checkButtonParams = (RelativeLayout.LayoutParams) checkButton.getLayoutParams();
        checkButtonParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.buttonWidth);
        checkButtonParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.buttonHeight);
        checkButtonParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.buttonTop);
        checkButtonParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.buttonLeft);
        checkButton.setLayoutParams(checkButtonParams);
        checkButton.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.buttonTextSize / Dimens.displayMetrics.density);
        checkButton.setTextColor(Color.parseColor("#111111"));
        checkButton.setBackgroundResource(R.drawable.back_green);
        // A new PopupKeyListener is created on every call and replaces whatever key listener
        // checkButton had. That includes the shared one installed in mode 3.
        checkButton.setOnKeyListener(new PopupKeyListener(this, 0));
        checkButton.setOnFocusChangeListener(focusListener);
    }

    /**
     * Scrolls the device list so that row index, shifted back by offset rows, is at the top. A
     * fractional offset scrolls part of the way into a row.
     */
    public final void scrollToDevice(int index, float offset) {
        ScrollView scrollView = devicesScrollBox.findViewById(R.id.devicesScroll);
        // The row pitch is the item height plus 10 px. With a width of 1920 and deviceItemHeight
        // 0.05 the pitch is 96 + 10 = 106 px, and index 3 with offset 1.5 scrolls to (3 - 1.5) *
        // 106 = 159 px. A negative result is handled by ScrollView.scrollTo, which clamps it.
        int height = (int) (10 + Dimens.displayMetrics.widthPixels * Dimens.deviceItemHeight);
        scrollView.scrollTo(0, (int) ((index - offset) * height));
    }

    /**
     * Inflates one device row and styles it by type. show() uses type 0, for bound devices. Every
     * type gets the same item and count sizing, and only the type branches differ. A value outside
     * 0 to 3 gets the common sizing only, so its hint texts keep their XML layout.
     */
    public final RelativeLayout createDeviceItem(int type) {
        // Inflated with no parent; the caller adds the row to devicesList.
        RelativeLayout viewHolder = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.unit_hollywood_device, null);
        RelativeLayout itemView = viewHolder.findViewById(R.id.itemView);
        RelativeLayout.LayoutParams itemViewParams = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
        itemViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceItemWidth);
        itemViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceItemHeight);
        itemViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceItemTop);
        itemView.setLayoutParams(itemViewParams);
        TextView countTextView = viewHolder.findViewById(R.id.count);
        RelativeLayout.LayoutParams countTextViewParams = (RelativeLayout.LayoutParams) countTextView.getLayoutParams();
        countTextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceCountWidth);
        countTextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceCountHeight);
        countTextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceCountTop);
        countTextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceCountLeft);
        countTextView.setLayoutParams(countTextViewParams);
        countTextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceCountTextSize / Dimens.displayMetrics.density);
        countTextView.setTextColor(Color.parseColor("#595959"));
        TextView hint1TextView = viewHolder.findViewById(R.id.hint1);
        TextView hint2TextView = viewHolder.findViewById(R.id.hint2);
        // Type 0 has a mid-grey background, a light hint1 and a dark grey hint2.
        if (type == 0) {
            itemView.setBackgroundColor(Color.parseColor("#363636"));
            RelativeLayout.LayoutParams hint1TextViewParams = (RelativeLayout.LayoutParams) hint1TextView.getLayoutParams();
            hint1TextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1WidthType0);
            hint1TextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1HeightType0);
            hint1TextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TopType0);
            hint1TextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1LeftType0);
            hint1TextView.setLayoutParams(hint1TextViewParams);
            hint1TextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TextSizeType0 / Dimens.displayMetrics.density);
            hint1TextView.setTextColor(Color.parseColor("#EEEEEE"));
            RelativeLayout.LayoutParams hint2TextViewParams = (RelativeLayout.LayoutParams) hint2TextView.getLayoutParams();
            hint2TextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Width);
            hint2TextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Height);
            hint2TextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Top);
            hint2TextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Left);
            hint2TextView.setLayoutParams(hint2TextViewParams);
            hint2TextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceHint2TextSize / Dimens.displayMetrics.density);
            hint2TextView.setTextColor(Color.parseColor("#595959"));
        } else if (type == 1) {
            itemView.setBackgroundColor(Color.parseColor("#222222"));
            RelativeLayout.LayoutParams hint1TextViewParams = (RelativeLayout.LayoutParams) hint1TextView.getLayoutParams();
            hint1TextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1WidthType1);
            hint1TextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1HeightType1);
            hint1TextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TopType1);
            hint1TextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1LeftType1);
            hint1TextView.setLayoutParams(hint1TextViewParams);
            hint1TextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TextSizeType1 / Dimens.displayMetrics.density);
            hint2TextView.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            itemView.setBackgroundResource(R.drawable.gray_dotted_line);
            RelativeLayout.LayoutParams hint1TextViewParams = (RelativeLayout.LayoutParams) hint1TextView.getLayoutParams();
            hint1TextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1WidthType2);
            hint1TextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1HeightType2);
            hint1TextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TopType2);
            hint1TextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1LeftType2);
            hint1TextView.setLayoutParams(hint1TextViewParams);
            hint1TextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TextSizeType2 / Dimens.displayMetrics.density);
            hint1TextView.setTextColor(Color.parseColor("#595959"));
            hint2TextView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams hint2TextViewParams = (RelativeLayout.LayoutParams) hint2TextView.getLayoutParams();
            hint2TextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Width);
            hint2TextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Height);
            hint2TextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Top);
            hint2TextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Left);
            hint2TextView.setLayoutParams(hint2TextViewParams);
            hint2TextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceHint2TextSize / Dimens.displayMetrics.density);
            hint2TextView.setTextColor(Color.parseColor("#595959"));
        } else if (type == 3) {
            itemView.setBackgroundColor(Color.parseColor("#222222"));
            RelativeLayout.LayoutParams hint1TextViewParams = (RelativeLayout.LayoutParams) hint1TextView.getLayoutParams();
            hint1TextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1WidthType3);
            hint1TextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1HeightType3);
            hint1TextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TopType3);
            hint1TextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint1LeftType3);
            hint1TextView.setLayoutParams(hint1TextViewParams);
            hint1TextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceHint1TextSizeType3 / Dimens.displayMetrics.density);
            hint1TextView.setTextColor(Color.parseColor("#FFFFFF"));
            RelativeLayout.LayoutParams hint2TextViewParams = (RelativeLayout.LayoutParams) hint2TextView.getLayoutParams();
            hint2TextViewParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Width);
            hint2TextViewParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Height);
            hint2TextViewParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Top);
            hint2TextViewParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.deviceHint2Left);
            hint2TextView.setLayoutParams(hint2TextViewParams);
            hint2TextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.deviceHint2TextSize / Dimens.displayMetrics.density);
            hint2TextView.setTextColor(Color.parseColor("#50e3c2"));
        }

        return viewHolder;
    }

    /**
     * Fills the template's placeholders and sets the result. A null template leaves the view's
     * current text unchanged.
     */
    public final void setTextWithPlaceholders(TextView textView, String content) {
        content = replacePlaceholders(content);
        if (content != null) textView.setText(content);
    }

    /**
     * Replaces each known placeholder token with a value from info, and returns null or ""
     * unchanged. Replace swaps every occurrence of a token, not just the first, and unknown tokens
     * stay as literal text.
     */
    public final String replacePlaceholders(String content) {
        if (content == null || content.equals("")) {
            return content;
        } else {
            if (content.contains("<title>")) {
                content = content.replace("<title>", String.valueOf(info.title));
            }
            if (content.contains("<maxDeviceNumber>")) {
                content = content.replace("<maxDeviceNumber>", String.valueOf(info.maxDeviceNumber));
            }
            if (content.contains("<maxRevocationNumber>")) {
                content = content.replace("<maxRevocationNumber>", String.valueOf(info.maxRevocationNumber));
            }
            // The date is parsed and formatted with style 4. If formatting returns null, the token
            // is replaced with an empty string, not left in place.
            if (content.contains("<revocationAvailableTime>")) {
                String formattedDate = DateUtils.formatDate(DateUtils.parseDateTime(info.revocationAvailableTime), 4);
                content = content.replace("<revocationAvailableTime>", formattedDate != null ? formattedDate : "");
            }
            // The record-based tokens are only filled in mode 3. In modes 1 and 2, actionTime,
            // deviceTypeId and nickname stay as literal text.
            if (displayMode == 3) {
                if (content.contains("<actionTime>")) {
                    // All three record tokens read only the first entry of revocationRecords.
                    if (info.revocationRecords != null && info.revocationRecords.size() > 0) {
                        String formattedDate = DateUtils.formatDate(DateUtils.parseDateTime(info.revocationRecords.get(0).getActionTime()), 2);
                        if (formattedDate != null) {
                            content = content.replace("<actionTime>", formattedDate);
                        } else {
                            // When formatting fails, the raw action time up to its first space is
                            // used. A value "A B" becomes "A", and a value with no space is used
                            // whole.
                            content = content.replace("<actionTime>", info.revocationRecords.get(0).getActionTime().split(" ")[0]);
                        }
                    } else {
                        // With no records, the whole template becomes "", not just the token.
                        // Later checks then find nothing, so the method returns "".
                        content = "";
                    }
                }
                if (content.contains("<deviceTypeId>")) {
                    if (info.revocationRecords != null && info.revocationRecords.size() > 0) {
                        content = content.replace("<deviceTypeId>", AppUtils.getDeviceTypeName(info.revocationRecords.get(0).getDeviceTypeId()));
                    } else {
                        content = "";
                    }
                }
                if (content.contains("<nickname>")) {
                    if (info.revocationRecords != null && info.revocationRecords.size() > 0) {
                        content = content.replace("<nickname>", info.revocationRecords.get(0).getNickname());
                    } else {
                        content = "";
                    }
                }
            }
        }
        return content;
    }

    /**
     * Sets the compact-mode texts: the title from getText1, a three-paragraph hint and the single
     * button label. It must run after displayMode is set because replacePlaceholders checks it.
     */
    public final void setHintText() {
        setTextWithPlaceholders(titleView, info.texts.getText1());
        // The three templates are joined with blank lines before replacement. The joined string is
        // never null, so the hint text is always set.
        String content = info.texts.getText2() + "\n\n" + info.texts.getText22() + "\n\n" + info.texts.getText19();
        setTextWithPlaceholders(hint1View, content);
        // The displayed text is read back after replacement, so the span indices refer to the
        // final string and not the template.
        content = hint1View.getText().toString();
        hintSpannable = new SpannableString(content);
        // The grey span covers the last getText19().length() characters. For a 30-character result
        // and an 8-character text19, it covers indices 22 to 29. This marks text19 only if
        // replacement leaves it the same length.
        hintSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#BBBBBB")), content.length() - info.texts.getText19().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint1View.setText(hintSpannable);
        setTextWithPlaceholders(checkButton, info.texts.getButton1());
    }

    /**
     * Copies the device response into info so that show() can use it. It should be called before
     * show(), because show() reads these values once while building the views.
     */
    public final void setDeviceData(BoundDevice.DeviceBuilder deviceData) {
        List<BoundDevice> devices = deviceData.getDevice();
        info.devices = devices;
        // Both limits are parsed with Integer.parseInt, which throws NumberFormatException for
        // null, empty or non-numeric strings. In that case info.devices is already replaced but
        // the limits and revocation fields are not.
        info.maxDeviceNumber = Integer.parseInt(deviceData.getMaxDeviceNumber());
        info.maxRevocationNumber = Integer.parseInt(deviceData.getMaxRevocationNumber());
        info.revocationRecords = deviceData.getRevocationRecord();
        info.revocationAvailableTime = deviceData.getRevocationAvailableTime();
        // Stored as a string, and show() treats only "0" as revocation unavailable.
        info.revocationAvailable = deviceData.getRevocationAvailable();
    }

    // The names that PopupKeyListener (the popup's key listener) reads
    /** The popup's state for the key listener: the same object as info. */
    public OverlayInfo deviceState;
    /** The device list's box (devicesScrollBox), as the key listener names it. */
    public RelativeLayout devicesPanel;

    /** Back to the compact layout of modes 1 and 2 (image, one check button). */
    public final void resetViews() {
        // Needs views created by show(). displayMode is not changed here, so in mode 3 the hint
        // margins take their List variants and the device box is hidden.
        applyCompactLayout();
    }
}
