/*
 * Restyles views as they gain or lose focus, with variant choosing the style set. Each variant
 * pairs a focused look with an unfocused one: background drawables, colours, a child's visibility
 * or selected state, or button text and tint colours. Variant 0 uses the back_181818 drawables
 * after the switch, while values with no case of their own go to the default branch.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import hami.androidtv.R;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final int variant;

    public FocusBackgroundListener(int variant) {
        this.variant = variant;
    }

    public FocusBackgroundListener(ListAdapterBase adapter, int variant) {
        this.variant = variant;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.variant) {
            // Any variant without its own case lands here. The view must contain an imagePhoto
            // child, which is shown on focus and made INVISIBLE on blur, so it still takes layout
            // space.
            default: {
                view.getId();
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back_volume_select_focused);
                    view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                    return;
                }
                view.setBackgroundResource(R.drawable.back_volume_select_unfocused);
                view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                return;
            }
            // Variant 13 styles the volumeCard child, not the focused view itself.
            case 13: {
                view.getId();
                if (hasFocus) {
                    ((CardView)view.findViewById(R.id.volumeCard)).setBackgroundResource(R.drawable.back_volume_card_focused);
                    return;
                }
                ((CardView)view.findViewById(R.id.volumeCard)).setBackgroundResource(R.drawable.back_volume_card_unfocused);
                return;
            }
            case 12: {
                // An exception here, such as the one a missing userprofile_likeVodItem_textView
                // child causes, is printed and the focus change goes on.
                try {
                    if (hasFocus) {
                        // The selected state is set on the child text view, not on the focused
                        // view.
                        view.findViewById(R.id.userprofile_likeVodItem_textView).setSelected(true);
                        return;
                    }
                    view.findViewById(R.id.userprofile_likeVodItem_textView).setSelected(false);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 11: {
                if (hasFocus) {
                    // Variants 11, 10 and 8 share one colour pair. A focused view that is not a
                    // Button falls through to the instanceof test below and returns with no
                    // change.
                    if (view instanceof Button) {
                        ((Button)view).setTextColor(Color.parseColor("#181818"));
                        ((Button)view).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00FFC4")));
                        return;
                    }
                }
                if (!(view instanceof Button)) return;
                ((Button)view).setTextColor(Color.parseColor("#AAAAAA"));
                ((Button)view).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#222222")));
                return;
            }
            case 10: {
                if (hasFocus) {
                    if (view instanceof Button) {
                        ((Button)view).setTextColor(Color.parseColor("#181818"));
                        ((Button)view).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00FFC4")));
                        return;
                    }
                }
                if (!(view instanceof Button)) return;
                ((Button)view).setTextColor(Color.parseColor("#AAAAAA"));
                ((Button)view).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#222222")));
                return;
            }
            case 9: {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.microphone_focused);
                    return;
                }
                view.setBackgroundResource(R.drawable.microphone_unfocused);
                return;
            }
            case 8: {
                if (hasFocus) {
                    if (view instanceof Button) {
                        ((Button)view).setTextColor(Color.parseColor("#181818"));
                        ((Button)view).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00FFC4")));
                        return;
                    }
                }
                if (!(view instanceof Button)) return;
                ((Button)view).setTextColor(Color.parseColor("#AAAAAA"));
                ((Button)view).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#222222")));
                return;
            }
            case 7: {
                view.getId();
                if (hasFocus) {
                    // Variant 7 swaps between the back_32 drawables, following the same pattern as
                    // variant 9's microphone drawables.
                    view.setBackgroundResource(R.drawable.back_32_focused);
                    return;
                }
                view.setBackgroundResource(R.drawable.back_32_unfocused);
                return;
            }
            case 6: {
                // Variant 6 casts without checking the view type; the ClassCastException a
                // non-Button raises is caught and ignored, so such views keep their look.
                try {
                    if (hasFocus) {
                        ((Button)view).setBackgroundColor(Color.parseColor("#00FFC4"));
                        ((Button)view).setTextColor(Color.parseColor("#181818"));
                        return;
                    }
                    ((Button)view).setBackgroundColor(Color.parseColor("#222222"));
                    ((Button)view).setTextColor(Color.parseColor("#AAAAAA"));
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 5: {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.member_order_unsubscribe_questionnaire_edit_text_focus);
                    return;
                }
                // Resource id 0 removes the background entirely when focus leaves.
                view.setBackgroundResource(0);
                return;
            }
            case 4: {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back);
                } else {
                    // Variant 4 sets a drawable on focus but a parsed colour on blur.
                    view.setBackgroundColor(Color.parseColor("#282828"));
                }
                view.getId();
                return;
            }
            case 3: {
                view.getId();
                if (hasFocus) {
                    view.setBackgroundColor(Color.rgb(34, 34, 34));
                    return;
                }
                // Variant 3 clears the background on blur, so the view shows whatever is behind
                // it.
                view.setBackground(null);
                return;
            }
            case 2: {
                // Variants 2 and 1 cast to TextView outside any try, so attaching them to another
                // view type throws on the first focus change.
                TextView textView = (TextView)view;
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back_green);
                    textView.setTextColor(Color.rgb(30, 30, 30));
                    return;
                }
                view.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                textView.setTextColor(Color.WHITE);
                return;
            }
            case 1: {
                if (hasFocus) {
                    ((TextView)view).setTextColor(Color.rgb(17, 17, 17));
                    view.setBackgroundResource(R.drawable.back_green_oval);
                    return;
                }
                ((TextView)view).setTextColor(Color.WHITE);
                // Variant 1 mirrors variant 2, with an oval focused drawable and logout_unfocused
                // on blur.
                view.setBackgroundResource(R.drawable.logout_unfocused);
                return;
            }
            case 0: 
        }
        // Variant 0 reaches this code through its empty case falling out of the switch.
        if (hasFocus) {
            view.setBackgroundResource(R.drawable.back_181818_focused);
            return;
        }
        view.setBackgroundResource(R.drawable.back_181818_unfocused);
    }
}
