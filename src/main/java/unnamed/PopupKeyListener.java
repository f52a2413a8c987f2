/*
 * Drives the device-binding popup from remote-control keys by changing its owner's views and
 * fields directly. In mode 0, confirming rebuilds the popup according to owner.displayMode: a slot
 * list for binding this TV, a list of bound devices to replace, or dismissal. In the other modes,
 * confirming acts on the focused button's label. Left and right move focus between checkButton and
 * checkButton2, and up and down move owner.selectedIndex through devicesList. All geometry comes
 * from Dimens.displayMetrics and ScreenMetrics ratios.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hami.androidtv.R;

import java.util.Iterator;

/**
 * Key listener for the device-binding popup: mode 0 handles the content area, other modes handle the popup's buttons.
 */
public final class PopupKeyListener implements View.OnKeyListener {
    /**
     * 0 selects the content-area branch of onKey; any other value selects the button branch.
     */
    public final int mode;
    /**
     * The popup whose views, deviceState, displayMode, selectedIndex and hintSpannable this
     * listener reads and overwrites.
     */
    public final HollywoodDevicePopup owner;

    public PopupKeyListener(HollywoodDevicePopup owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Returns true for every event in both branches. The view's default key handling therefore
     * never runs, and focus moves only through the requestFocus calls below.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        OverlayInfo state;
        switch (this.mode) {
            case 0: {
                state = this.owner.deviceState;
                // Only key-up is acted on. Key-down events fall straight to the final return true,
                // so each press triggers once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The up key has an empty branch so that it reaches the scrollTo(0, 0) after
                    // this chain, scrolling the hint back to the top.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // scrolled back to the top below
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // The scroll offset scales with screen width: a ratio of 0.25 on a 1920 px
                        // screen scrolls to y = 480.
                        this.owner.hint1Frame.scrollTo(0,
                                (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.deviceListScrollRatio));
                        return true;
                    } else if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                        // Any other key is swallowed without effect.
                        return true;
                    } else {
                        // 1 builds the binding slot list, 2 builds the replacement list and 3
                        // dismisses the popup. Any other value leaves the views as they are apart
                        // from the scroll reset.
                        int popupState = this.owner.displayMode;
                        if (popupState == 1) {
                            // Sizes and margins below, heights included, are fractions of
                            // widthPixels, so this layout scales with screen width only.
                            owner.hint2View.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)
                                    owner.titleView.getLayoutParams();
                            titleParams.width = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindTitleWidthRatio);
                            titleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            titleParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindTitleTopRatio);
                            titleParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindTitleLeftRatio);
                            owner.titleView.setLayoutParams(titleParams);
                            RelativeLayout.LayoutParams hintFrameParams = (RelativeLayout.LayoutParams)
                                    owner.hint1Frame.getLayoutParams();
                            hintFrameParams.width = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindScrollWidthRatio);
                            hintFrameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            hintFrameParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindScrollTopRatio);
                            hintFrameParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindScrollLeftRatio);
                            owner.hint1Frame.setLayoutParams(hintFrameParams);
                            // Dividing the width-based pixel size by density converts it to the
                            // unit setTextSize(float) expects. A ratio of 0.01 on 1920 px at
                            // density 2 gives 9.6.
                            owner.hint1View.setTextSize(ScreenMetrics.bindTextSizeRatio * Dimens.displayMetrics.widthPixels
                                    / Dimens.displayMetrics.density);
                            owner.hint1View.setTextColor(Color.parseColor("#EEEEEE"));
                            RelativeLayout.LayoutParams hint2Params = (RelativeLayout.LayoutParams)
                                    owner.hint2View.getLayoutParams();
                            hint2Params.width = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindHintWidthRatio);
                            hint2Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            hint2Params.topMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindHintTopRatio);
                            hint2Params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindHintLeftRatio);
                            owner.hint2View.setLayoutParams(hint2Params);
                            owner.hint2View.setTextSize(ScreenMetrics.bindTextSizeRatio * Dimens.displayMetrics.widthPixels
                                    / Dimens.displayMetrics.density);
                            owner.hint2View.setTextColor(Color.parseColor("#EEEEEE"));
                            owner.hint2View.setGravity(Gravity.CENTER);
                            // In the binding view the third hint and the image are hidden, and the
                            // device panel takes their place.
                            owner.hint3View.setVisibility(View.INVISIBLE);
                            owner.imageView.setVisibility(View.INVISIBLE);
                            owner.devicesPanel.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams)
                                    owner.devicesPanel.getLayoutParams();
                            panelParams.width = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindPanelWidthRatio);
                            panelParams.height = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindPanelHeightRatio);
                            panelParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindPanelTopRatio);
                            panelParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.bindPanelLeftRatio);
                            owner.devicesPanel.setLayoutParams(panelParams);
                            RelativeLayout.LayoutParams scrollLineParams = (RelativeLayout.LayoutParams)
                                    owner.devicesScrollLine.getLayoutParams();
                            // The ratio is scaled by screen width and the line sits 2 px past it.
                            // With ratio 0.1 on a 1920 px screen the margin is 194 px.
                            scrollLineParams.leftMargin =
                                    (int) (ScreenMetrics.scrollLineLeftRatio * (float) Dimens.displayMetrics.widthPixels + 2.0f);
                            owner.devicesScrollLine.setLayoutParams(scrollLineParams);
                            // one free slot is offered to this TV when more slots exist than bound devices
                            boolean hasFreeSlot = false;
                            // The test uses counts only. With maxDeviceNumber 2 and devices whose
                            // deviceIdx values are 1 and 5, the flag stays false, and the
                            // unmatched slot 2 gets a placeholder.
                            if (state.maxDeviceNumber > state.devices.size()) {
                                hasFreeSlot = true;
                            }
                            // Slots are 1-based to match deviceIdx. With 3 slots and devices at 1
                            // and 3, slot 1 shows as bound, slot 2 is offered to this TV and slot
                            // 3 shows as bound.
                            for (int slot = 0; slot < state.maxDeviceNumber; slot++) {
                                BoundDevice boundDevice = null;
                                Iterator<BoundDevice> it = state.devices.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else {
                                        BoundDevice next = it.next();
                                        // A deviceIdx that is not a plain integer throws
                                        // NumberFormatException here. If two devices share an
                                        // index, the first in list order fills the slot.
                                        if (slot + 1 == Integer.parseInt(next.getDeviceIdx())) {
                                            boundDevice = next;
                                            break;
                                        }
                                    }
                                }
                                if (boundDevice != null) {
                                    // The bound-device row shows the slot number, the device type
                                    // name and nickname, and a fixed status label.
                                    View item = this.owner.createDeviceItem(0);
                                    TextView countView = item.findViewById(R.id.count);
                                    TextView hintView = item.findViewById(R.id.hint1);
                                    ((TextView) item.findViewById(R.id.hint2)).setText("已綁定");
                                    StringBuilder countText = new StringBuilder();
                                    countText.append(slot + 1);
                                    countView.setText(countText.toString());
                                    StringBuilder deviceText = new StringBuilder();
                                    deviceText.append("(");
                                    deviceText.append(AppUtils.getDeviceTypeName(boundDevice.getDeviceTypeId()));
                                    deviceText.append(") ");
                                    deviceText.append(boundDevice.getNickname());
                                    hintView.setText(deviceText.toString());
                                    this.owner.devicesList.addView(item);
                                } else if (hasFreeSlot) {
                                    // The flag is cleared as soon as it is used, so only the first
                                    // empty slot is offered and any later empty slot falls to the
                                    // placeholder branch.
                                    hasFreeSlot = false;
                                    View item = this.owner.createDeviceItem(1);
                                    TextView countView = item.findViewById(R.id.count);
                                    TextView hintView = item.findViewById(R.id.hint1);
                                    String slotNumber = String.valueOf(slot + 1);
                                    countView.setText(slotNumber);
                                    SpannableString spannableString = new SpannableString(
                                            ((BindingTexts) state.texts).getText7() + "\n(電視) " + AppUtils.getDeviceName());
                                    // The first span colours only text7. The second starts one
                                    // past it, skipping the newline, and colours the bracketed
                                    // label and this device's name up to the end.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EEEEEE")), 0, ((BindingTexts) state.texts).getText7().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50E3C2")), ((BindingTexts) state.texts).getText7().length() + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    hintView.setText(spannableString);
                                    this.owner.devicesList.addView(item);
                                    // Remembers the offered slot as the selection and gives
                                    // checkButton a listener that carries the slot's 1-based
                                    // number as text.
                                    this.owner.selectedIndex = slot;
                                    this.owner.checkButton.setOnKeyListener(new ListItemKeyListener(slotNumber, 0, this.owner));
                                } else {
                                    // Empty slots that are not offered get a placeholder row with
                                    // a fixed unbound label.
                                    View item = this.owner.createDeviceItem(2);
                                    TextView countView = item.findViewById(R.id.count);
                                    TextView hintView = item.findViewById(R.id.hint1);
                                    TextView statusView = item.findViewById(R.id.hint2);
                                    StringBuilder countText = new StringBuilder();
                                    countText.append(slot + 1);
                                    countView.setText(countText.toString());
                                    hintView.setText("...");
                                    statusView.setText("尚未綁定");
                                    this.owner.devicesList.addView(item);
                                }
                            }
                            // Runs only when selectedIndex is non-negative. A delay of 0 posts the
                            // runnable to the panel's message queue instead of running it inline,
                            // after the rows just added.
                            if (this.owner.selectedIndex >= 0) {
                                this.owner.devicesPanel.postDelayed(new SwitchRunnable(this.owner, 18), 0L);
                            }
                            this.owner.setTextWithPlaceholders(this.owner.titleView, ((BindingTexts) state.texts).getText4());
                            this.owner.setTextWithPlaceholders(this.owner.hint1View, ((BindingTexts) state.texts).getText20());
                            // With no bound devices, text6 is shown instead of the count sentence.
                            if (state.devices.size() == 0) {
                                this.owner.setTextWithPlaceholders(this.owner.hint2View, ((BindingTexts) state.texts).getText6());
                            } else {
                                String text8 = ((BindingTexts) state.texts).getText8();
                                int startIndex = 0;
                                int countLength = 0;
                                int suffixLength = 0;
                                String deviceCountText = String.valueOf(state.devices.size());
                                // startIndex is the prefix length, countLength the length of the
                                // count digits, and suffixLength the suffix length. For example, "You
                                // have <countOfDevice> devices" with 2 devices gives 9, 1 and 8, a
                                // total of 18, and a highlight on [9,10).
                                if (text8.contains("<countOfDevice>")) {
                                    // The limit of -1 keeps trailing empty pieces, so a
                                    // placeholder at the very end still yields split[1] as an
                                    // empty string rather than a one-element array.
                                    String[] split = text8.split("<countOfDevice>", -1);
                                    startIndex = split[0].length();
                                    countLength = deviceCountText.length();
                                    suffixLength = split[1].length();
                                    // Only the first two pieces are joined, so with a second
                                    // placeholder the text after it is not included.
                                    text8 = split[0] + deviceCountText + split[1];
                                }
                                SpannableString countSpannable = new SpannableString(text8);
                                // Without a placeholder all three lengths stay 0, so the highlight
                                // is applied only when a placeholder was replaced, or when text8
                                // is empty and the span has zero width.
                                if (text8.length() == startIndex + countLength + suffixLength) {
                                    countSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#50E3C2")), startIndex, countLength + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                this.owner.hint2View.setText(countSpannable);
                            }
                            this.owner.setTextWithPlaceholders(this.owner.checkButton, ((BindingTexts) state.texts).getButton2());
                        } else if (popupState != 2) {
                            // Mode 3 only dismisses; the hint scroll reset below still runs.
                            if (popupState == 3) {
                                this.owner.popupWindow.dismiss();
                            }
                        } else {
                            // The replacement view hides every hint except the first, plus the
                            // image, and reuses the device panel as a list of the currently bound
                            // devices.
                            this.owner.hint2View.setVisibility(View.INVISIBLE);
                            this.owner.hint3View.setVisibility(View.INVISIBLE);
                            this.owner.imageView.setVisibility(View.INVISIBLE);
                            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)
                                    this.owner.titleView.getLayoutParams();
                            titleParams.width = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replaceTitleWidthRatio);
                            titleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            titleParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replaceTitleTopRatio);
                            titleParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replaceTitleLeftRatio);
                            this.owner.titleView.setLayoutParams(titleParams);
                            this.owner.titleView.setTextSize(ScreenMetrics.replaceTitleTextSizeRatio * Dimens.displayMetrics.widthPixels
                                    / Dimens.displayMetrics.density);
                            RelativeLayout.LayoutParams hintFrameParams = (RelativeLayout.LayoutParams)
                                    this.owner.hint1Frame.getLayoutParams();
                            hintFrameParams.width = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replaceScrollWidthRatio);
                            hintFrameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            hintFrameParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replaceScrollTopRatio);
                            hintFrameParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replaceScrollLeftRatio);
                            this.owner.hint1Frame.setLayoutParams(hintFrameParams);
                            this.owner.hint1View.setTextSize(ScreenMetrics.replaceTextSizeRatio * Dimens.displayMetrics.widthPixels
                                    / Dimens.displayMetrics.density);
                            this.owner.hint1View.setGravity(Gravity.CENTER);
                            this.owner.devicesPanel.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams)
                                    this.owner.devicesPanel.getLayoutParams();
                            panelParams.width = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replacePanelWidthRatio);
                            panelParams.height = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replacePanelHeightRatio);
                            panelParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replacePanelTopRatio);
                            panelParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.replacePanelLeftRatio);
                            this.owner.devicesPanel.setLayoutParams(panelParams);
                            // The panel's scroll line is hidden in this view, unlike the binding
                            // view, which positions it.
                            this.owner.devicesPanel.findViewById(R.id.devicesScrollLine).setVisibility(View.INVISIBLE);
                            int index = 0;
                            while (index < state.devices.size()) {
                                BoundDevice boundDevice = (BoundDevice) state.devices.get(index);
                                View item = this.owner.createDeviceItem(3);
                                // Tags the row with its device so later code can recover which
                                // device a row stands for.
                                item.setTag(boundDevice);
                                int position = index + 1;
                                String positionText = String.valueOf(position);
                                TextView countView = item.findViewById(R.id.count);
                                TextView hintView = item.findViewById(R.id.hint1);
                                countView.setText(positionText);
                                StringBuilder deviceLabel = new StringBuilder();
                                deviceLabel.append("(");
                                deviceLabel.append(AppUtils.getDeviceTypeName(((BoundDevice) state.devices.get(index)).getDeviceTypeId()));
                                deviceLabel.append(") ");
                                deviceLabel.append(((BoundDevice) state.devices.get(index)).getNickname());
                                StringBuilder originalLabel = new StringBuilder();
                                originalLabel.append("(");
                                originalLabel.append(AppUtils.getDeviceTypeName(((BoundDevice) state.devices.get(index)).getDeviceTypeId()));
                                originalLabel.append(") ");
                                originalLabel.append(((BoundDevice) state.devices.get(index)).getNickname());
                                StringBuilder sb = new StringBuilder();
                                sb.append(deviceLabel);
                                sb.append("\n");
                                StringBuilder replaceDescription = new StringBuilder();
                                replaceDescription.append("原裝置 ");
                                replaceDescription.append(originalLabel);
                                replaceDescription.append("\n");
                                // length marks where the second line starts, just after the
                                // newline, so the grey span covers only the bind-time line.
                                int length = sb.length();
                                sb.append("綁定時間 ");
                                sb.append(boundDevice.getCreateTime());
                                this.owner.hintSpannable = new SpannableString(sb.toString());
                                this.owner.hintSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#AFAFAF")), length, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                hintView.setText(this.owner.hintSpannable);
                                item.setFocusable(true);
                                // Rows here are focusable with a focus handler, unlike the binding
                                // rows, because the user moves between them to pick one.
                                item.setOnFocusChangeListener(new FocusChangeHandler(this.owner, 7));
                                // The click listener receives a two-line description: the original
                                // device's type and nickname, then this TV's name as the new
                                // device.
                                replaceDescription.append("新裝置 ");
                                replaceDescription.append("(電視) ");
                                replaceDescription.append(AppUtils.getDeviceName());
                                item.setOnClickListener(new ReplaceDeviceClickListener(this.owner, replaceDescription, boundDevice));
                                this.owner.devicesList.addView(item);
                                // The first row's up-focus points to itself, so pressing up on it
                                // keeps focus in the list.
                                if (index == 0) {
                                    item.setId(View.generateViewId());
                                    item.setNextFocusUpId(item.getId());
                                }
                                // position is index + 1, so this advances the loop by one.
                                index = position;
                            }
                            // Both buttons are hidden and focus goes to the first row, which makes
                            // the rows the only navigation target.
                            this.owner.checkButton.setVisibility(View.INVISIBLE);
                            this.owner.checkButton2.setVisibility(View.INVISIBLE);
                            this.owner.devicesList.getChildAt(0).requestFocus();
                            // Prepending the empty string turns the result of replacePlaceholders
                            // into a String for the SpannableString.
                            this.owner.hintSpannable = new SpannableString("" + this.owner.replacePlaceholders(((BindingTexts) state.texts).getText9()));
                            this.owner.titleView.setText(this.owner.hintSpannable);
                            this.owner.hintSpannable = new SpannableString(
                                    ((BindingTexts) state.texts).getText11() + "\n" + ((BindingTexts) state.texts).getText12());
                            // The grey span starts at text11's length, so it covers the newline
                            // and all of text12 while text11 keeps its default colour.
                            this.owner.hintSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#AAAAAA")), ((BindingTexts) state.texts).getText11().length(), this.owner.hintSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            this.owner.hint1View.setText(this.owner.hintSpannable);
                        }
                    }
                    // Reached by the up key and by confirm, whatever displayMode was, so the hint
                    // frame is always scrolled back to the top.
                    this.owner.hint1Frame.scrollTo(0, 0);
                }
                return true;
            }
            default: {
                state = this.owner.deviceState;
                // Held keys are throttled. The first event and every third repeat (3, 6, 9…) are
                // handled, and repeats 1, 2, 4 and 5 are ignored.
                if (event.getRepeatCount() <= 0 || event.getRepeatCount() % 3 == 0) {
                    // This branch must only be attached to Button views, or the cast fails.
                    Button button = (Button) v;
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            // The action is chosen by comparing the button's visible label with
                            // the texts in deviceState, so a label that matches none of them does
                            // nothing.
                            String btnText = button.getText().toString();
                            if (btnText.equals(((BindingTexts) state.texts).getButton4())) {
                                this.owner.resetViews();
                                this.owner.setTextWithPlaceholders(this.owner.titleView, ((BindingTexts) state.texts).getText17());
                                this.owner.setTextWithPlaceholders(this.owner.hint1View, ((BindingTexts) state.texts).getText2() + "\n\n" + ((BindingTexts) state.texts).getText22() + "\n\n" + ((BindingTexts) state.texts).getText19());
                                this.owner.hintSpannable = new SpannableString(this.owner.hint1View.getText().toString());
                                // The span covers the last text19.length() characters of the
                                // displayed text, which greys out the final paragraph.
                                this.owner.hintSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#BBBBBB")), this.owner.hint1View.getText().toString().length() - ((BindingTexts) state.texts).getText19().length(), this.owner.hint1View.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                this.owner.hint1View.setText(this.owner.hintSpannable);
                                this.owner.setTextWithPlaceholders(this.owner.checkButton, ((BindingTexts) state.texts).getButton5());
                            } else if (btnText.equals(((BindingTexts) state.texts).getButton3())) {
                                this.owner.popupWindow.dismiss();
                            } else if (btnText.equals("關閉")) {
                                this.owner.popupWindow.dismiss();
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        this.owner.checkButton2.requestFocus();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        this.owner.checkButton.requestFocus();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // selectedIndex stops at 0 going up. Going down it stops at the last
                        // child, so with 3 rows an index of 2 stays 2.
                        if (this.owner.selectedIndex != 0) {
                            this.owner.selectedIndex--;
                        }
                        // The list is scrolled to the selection even when the index did not
                        // change.
                        this.owner.scrollToDevice(this.owner.selectedIndex, 1.5f);
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (this.owner.selectedIndex < this.owner.devicesList.getChildCount() - 1) {
                            this.owner.selectedIndex++;
                        }
                        this.owner.scrollToDevice(this.owner.selectedIndex, 1.5f);
                    }
                }
                return true;
            }
        }
    }
}
