/*
 * One focus-change listener class serves four screens, and kind chooses both the behavior and the
 * type that target is cast to. Kind 0 restyles left-menu price cards and starts or stops their
 * title marquee. Kind 1 highlights the sign-in and change-account rows. Kind 2 marks a row in a
 * Type26Dialog list and shows its page number. Any other kind drives PlayerActivityCh's seek bar
 * and guide rows. Several branches swallow exceptions, so a layout mismatch leaves the view as it
 * was.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.util.List;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (kind) {
            case 0:
                LeftMenuController leftMenu = (LeftMenuController) target;
                // Views that carry no PriceTag tag are not restyled.
                PriceTag priceTag = (PriceTag) view.getTag();
                if (priceTag != null) {
                    if (hasFocus) {
                        // Slot 0 resets the price list's padding. Slot 1 shifts the list left
                        // through a negative left padding of (priceShiftRatio × width +
                        // priceOffsetRatio × width) pixels. Any other slot keeps whatever padding
                        // the list already has.
                        if (priceTag.priceSlot == 0) {
                            ((RelativeLayout) leftMenu.hookView).findViewById(R.id.pricelsit).setPadding(0, 0, 0, 0);
                        } else if (priceTag.priceSlot == 1) {
                            View priceLayout = ((RelativeLayout) leftMenu.hookView).findViewById(R.id.pricelsit);
                            int widthPixels = Dimens.displayMetrics.widthPixels;
                            float offset = widthPixels * LayoutRatios.priceOffsetRatio;
                            priceLayout.setPadding((int) (widthPixels * LayoutRatios.priceShiftRatio + offset) * -1, 0, 0, 0);
                        }
                        view.setBackgroundResource(R.drawable.card_price_focus);
                    } else {
                        view.setBackgroundResource(R.drawable.card_price);
                    }
                    try {
                        // Cards whose title contains the fixed text tested here are left out of
                        // marquee handling.
                        if (!((TextView) view.findViewById(R.id.price_title)).getText().toString().contains("查看更多")) {
                            if (hasFocus) {
                                leftMenu.startMarquee(view);
                            } else {
                                ((TextView) view.findViewById(R.id.price_title)).setVisibility(View.VISIBLE);
                                // On focus loss the static title comes back, and the marquee copy
                                // is reset so it stops scrolling and ends in an ellipsis.
                                TextView marquee = view.findViewById(R.id.price_title_marquee);
                                marquee.setVisibility(View.INVISIBLE);
                                marquee.setHorizontallyScrolling(false);
                                marquee.setSelected(false);
                                marquee.setEllipsize(TextUtils.TruncateAt.END);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 1:
                LeftMenuController leftMenu2 = (LeftMenuController) target;
                LinearLayout signInLayout = (LinearLayout) leftMenu2.signInView;
                LinearLayout changeAccountLayout = (LinearLayout) leftMenu2.changeAccountView;
                try {
                    if (hasFocus) {
                        // Only the two rows stored on the controller react. The casts assume child
                        // 1 is an ImageView and child 2 a TextView, and a mismatch is caught.
                        if (view.equals(changeAccountLayout) || view.equals(signInLayout)) {
                            ((LinearLayout) view).getChildAt(0).setVisibility(View.VISIBLE);
                            view.setBackgroundColor(Color.parseColor("#181818"));
                            ((ImageView) ((LinearLayout) view).getChildAt(1)).setImageResource(R.drawable.leftmenu_icon_login_focus);
                            ((TextView) ((LinearLayout) view).getChildAt(2)).setTextColor(Color.parseColor("#00ffc4"));
                        }
                    } else {
                        if (view.equals(changeAccountLayout) || view.equals(signInLayout)) {
                            ((LinearLayout) view).getChildAt(0).setVisibility(View.INVISIBLE);
                            view.setBackground(null);
                            ((ImageView) ((LinearLayout) view).getChildAt(1)).setImageResource(R.drawable.leftmenu_icon_login_unfocus);
                            ((TextView) ((LinearLayout) view).getChildAt(2)).setTextColor(Color.WHITE);
                        }
                    }
                } catch (Exception e) {
                    HamiVideoPlayer logger = HamiApi.player;
                }
                break;
            case 2:
                Type26Dialog type26Dialog = ((TypeCardWrapper) target).dialog;
                try {
                    // The parent must be a RecyclerView; otherwise the cast throws and the catch
                    // leaves the view unchanged.
                    final int pos = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                    // Five rows make a page. Position 12 gives 12 / 5 + 1 = 3, worked out as
                    // integers before the string is built, followed by pageIndex and a fixed
                    // suffix.
                    if (hasFocus) {
                        ((TextView) type26Dialog.findViewById(R.id.type26Page)).setText(pos / 5 + 1 + " / " + type26Dialog.pageIndex + "列");
                        view.setBackgroundResource(R.drawable.back);
                        view.setSelected(true);
                    } else {
                        view.setBackground(null);
                        view.setSelected(false);
                    }
                } catch (Exception e) {
                    HamiVideoPlayer logger = HamiApi.player;
                }
                break;
            default:
                PlayerActivityCh playerActivityCh = (PlayerActivityCh) target;
                List list = PlayerActivityCh.cachedPrograms;
                // Focusing the seek bar slides the controller layout by a screen-width-based
                // offset over 300 ms and shows the thumb. Losing focus slides it back, hides the
                // thumb and sets overlayShown for the next row focus event.
                if (view.getId() == R.id.activity_player_ch_seekBar) {
                    RelativeLayout controllerLayout = playerActivityCh.controllerLayout;
                    ObjectAnimator objectAnimator;
                    if (hasFocus) {
                        objectAnimator = ObjectAnimator.ofFloat(controllerLayout, "translationY", Dimens.displayMetrics.widthPixels * LayoutRatios.seekBarOffsetRatio);
                        objectAnimator.setDuration(300L);
                        objectAnimator.start();
                        ((SeekBar) view).getThumb().mutate().setAlpha(255);
                        playerActivityCh.listFocusPending = true;
                    } else {
                        objectAnimator = ObjectAnimator.ofFloat(controllerLayout, "translationY", 0.0F);
                        objectAnimator.setDuration(300L);
                        objectAnimator.start();
                        ((SeekBar) view).getThumb().mutate().setAlpha(0);
                        playerActivityCh.listFocusPending = false;
                        playerActivityCh.overlayShown = true;
                    }
                }
                if (view instanceof RelativeLayout) {
                    // The first row focus event after the seek bar lost focus clears overlayShown.
                    // If that event comes from a row other than lastFocusedLayout, focus is sent
                    // back to that row and the rest is skipped. With no remembered row, the flag
                    // stays set.
                    if (playerActivityCh.overlayShown) {
                        try {
                            RelativeLayout relativeLayout = playerActivityCh.lastFocusedLayout;
                            if (relativeLayout != null && view == relativeLayout) {
                                playerActivityCh.overlayShown = false;
                            } else if (relativeLayout != null) {
                                playerActivityCh.overlayShown = false;
                                relativeLayout.requestFocus();
                                return;
                            }
                        } catch (Exception e) {
                            playerActivityCh.overlayShown = false;
                        }
                    }
                    if (!hasFocus) {
                        // Stored on focus loss, so the row that last gave up focus is the one
                        // focus is sent back to.
                        playerActivityCh.lastFocusedLayout = (RelativeLayout) view;
                    }
                    ViewGroup parent = (RelativeLayout) view;
                    // Child 0 gets the focused or plain background, and child 1, when it is a
                    // TextView, switches text color to match.
                    View childOne = parent.getChildAt(0);
                    if (childOne != null) {
                        if (hasFocus) {
                            childOne.setBackgroundResource(R.drawable.epg_back_focus);
                        } else {
                            childOne.setBackgroundResource(R.drawable.epg_back);
                        }
                    }
                    View childTwo = parent.getChildAt(1);
                    if (childTwo != null && childTwo instanceof TextView) {
                        if (hasFocus) {
                            ((TextView) childTwo).setTextColor(Color.rgb(0, 255, 196));
                        } else {
                            ((TextView) childTwo).setTextColor(Color.rgb(255, 255, 255));
                        }
                    }
                }
                break;
        }
    }
}
