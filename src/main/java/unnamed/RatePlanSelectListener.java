/*
 * Callback that, when the call it is passed to reports success, applies a chosen setting to a
 * UserProfileEditFragment and redraws its rating controls. onSuccess stores the selected value as
 * the fragment's parentalPin and sets a rating pair chosen by mode. It also resets the backgrounds
 * of the buttons, images and rows, then shows the PIN label and a toast. onError does nothing, so
 * on failure the fragment and views stay as they were.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import hami.androidtv.R;

public final class RatePlanSelectListener implements ResultCallback4 {
    /**
     * 0 selects the first branch of onSuccess, and any other value selects the default branch.
     */
    public final int mode;
    /**
     * Written to fragment.parentalPin on success in both branches.
     */
    public final String selectedValue;
    public final ImageView rateImage6;
    public final ImageView rateImage12;
    public final ImageView rateImage15;
    public final ImageView rateImage18;
    public final Button radioButton1;
    public final Button radioButton2;
    public final Button radioButton3;
    public final Button radioButton4;
    public final View rowView1;
    public final View rowView2;
    public final View rowView3;
    public final UserProfileEditFragment fragment;

    public RatePlanSelectListener(final UserProfileEditFragment fragment, final String selectedValue, final Button radioButton1, final Button radioButton2, final Button radioButton3, final Button radioButton4, final ImageView rateImage6, final ImageView rateImage12, final ImageView rateImage15, final ImageView rateImage18, final View rowView1, final View rowView2, final View rowView3, final int mode) {
        this.mode = mode;
        this.selectedValue = selectedValue;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.rateImage6 = rateImage6;
        this.rateImage12 = rateImage12;
        this.rateImage15 = rateImage15;
        this.rateImage18 = rateImage18;
        this.rowView1 = rowView1;
        this.rowView2 = rowView2;
        this.rowView3 = rowView3;
        this.fragment = fragment;
    }

    private void skipSelection(final Object tag) {}

    private void skipReset(final Object tag) {}

    @Override
    public void onError(final Object error) {
    }

    @Override
    public void onSuccess(final Object result) {
        switch (this.mode) {
            // Mode 0 sets currentRating 0 and parentalRating "0", and gives the four rating images
            // the 6, 12, 15 and 18 drawables in field order.
            case 0: {
                try {
                    // The fragment's fields change before any view call. An exception later in
                    // this block leaves the new values set with only some views updated.
                    this.fragment.parentalPin = this.selectedValue;
                    this.fragment.currentRating = 0;
                    this.fragment.parentalRating = "0";
                    this.radioButton1.setBackgroundResource(R.drawable.radio_btn_default);
                    this.radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                    this.radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                    this.radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                    this.rateImage6.setBackgroundResource(R.drawable.rate6_default);
                    this.rateImage12.setBackgroundResource(R.drawable.rate12_default);
                    this.rateImage15.setBackgroundResource(R.drawable.rate15_default);
                    this.rateImage18.setBackgroundResource(R.drawable.rate18_default);
                    // All three row views get the same gray in either mode.
                    this.rowView1.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    this.rowView2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    this.rowView3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    // getView() is null once the fragment's view is gone, and the exception that
                    // follows is caught and printed below.
                    this.fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
                    // The toast uses the fragment's context and appears only after every view
                    // update above has succeeded.
                    ToastHelper.makeText(0, this.fragment.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            // Any nonzero mode sets currentRating 5 and parentalRating "4" and shifts the images
            // one step: rateImage6 shows ratefree, rateImage12 rate6, rateImage15 rate12 and
            // rateImage18 rate15.
            default: {
                try {
                    this.fragment.parentalPin = this.selectedValue;
                    this.fragment.currentRating = 5;
                    this.fragment.parentalRating = "4";
                    this.radioButton1.setBackgroundResource(R.drawable.radio_btn_default);
                    this.radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
                    this.radioButton3.setBackgroundResource(R.drawable.radio_btn_default);
                    this.radioButton4.setBackgroundResource(R.drawable.radio_btn_default);
                    this.rateImage6.setBackgroundResource(R.drawable.ratefree_default);
                    this.rateImage12.setBackgroundResource(R.drawable.rate6_default);
                    this.rateImage15.setBackgroundResource(R.drawable.rate12_default);
                    this.rateImage18.setBackgroundResource(R.drawable.rate15_default);
                    this.rowView1.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    this.rowView2.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    this.rowView3.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    this.fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
                    ToastHelper.makeText(0, this.fragment.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                }
                catch (Exception ex) {
                    // As in mode 0, the exception is printed and the callback ends with earlier
                    // updates kept.
                    ex.printStackTrace();
                    break;
                }
            }
        }
    }
}
