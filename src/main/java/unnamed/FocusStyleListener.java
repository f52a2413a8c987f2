/*
 * Restyles a view whenever its focus changes, with styleId picking one of several fixed looks:
 * background drawables, flat background colors and text colors, swapped as focus is gained or
 * lost. Case 4 styles a left-menu row from its child views. On focus gain it also releases the
 * shared preview player and drops its queued preview task. Case 8 defers its work to a
 * FocusTextTask posted on the main handler.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.util.List;

/**
 * styleId selects the focus style and hasFocus is true when focus is gained. Every case except 6 casts
 * the view to its expected type, so a mismatched view throws ClassCastException.
 */
public final class FocusStyleListener implements View.OnFocusChangeListener {
    
    /**
     * Fixed at construction; 5, negative values and values above 8 have no case of their own and
     * take the default branch.
     */
    public final int styleId;
    
    public FocusStyleListener(int styleId) {
        this.styleId = styleId;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        switch (styleId) {
            
            case 0: {
                
                // Nothing is cast in case 0, so it works on any view and changes only the
                // background drawable.
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back_181818_focused);
                }
                else {
                    view.setBackgroundResource(R.drawable.back_181818_unfocused);
                }
                
                break;
            }
            
            case 1: {
                
                final TextView tv = (TextView) view;
                
                //Color.parseColor(String colorString) method to convert a hex code string to a color integer value
                if (hasFocus) {
                    tv.setBackgroundColor(Color.parseColor("#00FFC4"));
                    tv.setTextColor(Color.parseColor("#181818"));
                } else {
                    tv.setBackgroundColor(Color.parseColor("#000000"));
                    tv.setTextColor(Color.parseColor("#BBBBBB"));
                }
                
                break;
            }
            
            case 2: {
    
                final TextView tv = (TextView) view;
                
                // This case matches case 1 except for the unfocused text gray, #AAAAAA instead of
                // #BBBBBB.
                if (hasFocus) {
                    tv.setBackgroundColor(Color.parseColor("#00FFC4"));
                    tv.setTextColor(Color.parseColor("#181818"));
                }
                else {
                    tv.setBackgroundColor(Color.parseColor("#000000"));
                    tv.setTextColor(Color.parseColor("#AAAAAA"));
                }
                
                break;
            }
            
            case 3: {
    
                final Button button = (Button) view;
                
                // The focused state uses a drawable and the unfocused state a flat color;
                // setBackgroundColor replaces the drawable, so the two looks never stack.
                if (hasFocus) {
                    button.setBackgroundResource(R.drawable.back_green);
                    button.setTextColor(Color.parseColor("#111111"));
                }
                else {
                    button.setBackgroundColor(Color.parseColor("#292929"));
                    button.setTextColor(Color.parseColor("#BBBBBB"));
                }
                
                break;
            }
            
            case 4: {
    
                // Any exception, such as a NullPointerException when the row lacks focusBar,
                // nameTextview or icon, ends the handler silently and skips every later step,
                // including the baseId check.
                try {
                    
                    final View focusBar = view.findViewById(R.id.focusBar);
                    final TextView nameTextView = view.findViewById(R.id.nameTextview);
                    final ImageView icon = view.findViewById(R.id.icon);
                    if (hasFocus) {
                        // On focus gain, any preview is stopped: the shared player is released and
                        // the queued previewTask is removed from the main handler so it cannot run
                        // afterwards.
                        final HamiVideoPlayer player = HamiApi.player;
                        if (player != null) {
                            player.releasePlayer();
                            HamiApi.mainHandler.removeCallbacks(HamiApi.previewTask);
                        }
                        view.setBackgroundColor(Color.parseColor("#181818"));
                        // The bar is hidden with INVISIBLE, not GONE, so it keeps its layout space.
                        focusBar.setVisibility(View.VISIBLE);
                        LeftMenuController.updateLoginState(2);
                        // Only the row labelled 用戶回饋 changes its text color and icon on gain;
                        // other rows keep whatever text color they already had.
                        if (nameTextView.getText().toString().equals("用戶回饋")) {
                            nameTextView.setTextColor(Color.parseColor("#00ffc4"));
                            icon.setImageResource(R.drawable.feedback_menu_icon_40x40_focus);
                        }
                    } else {
                        // On loss every row goes to no background and white text, but only the
                        // 用戶回饋 row swaps its icon back.
                        view.setBackground(null);
                        focusBar.setVisibility(View.INVISIBLE);
                        nameTextView.setTextColor(Color.WHITE);
                        if (nameTextView.getText().toString().equals("用戶回饋")) {
                            icon.setImageResource(R.drawable.feedback_menu_icon_40x40_unfocus);
                        }
                    }
                    // Runs after both branches, so it overrides the color just set: the row whose
                    // id equals LeftMenuAdapter.baseId stays highlighted even when unfocused, gold
                    // #ffe194 for 單次付費 and #00ffc4 for any other label.
                    if (LeftMenuAdapter.baseId == view.getId()) {
                        if (nameTextView.getText().toString().equals("單次付費")) {
                            nameTextView.setTextColor(Color.parseColor("#ffe194"));
                        } else {
                            nameTextView.setTextColor(Color.parseColor("#00ffc4"));
                        }
                    }
                } catch (Exception e) {
                    return;
                }
                
                break;
            }
            
            case 6: {
                // Views that are not TextViews pass through case 6 unchanged.
                if (view instanceof TextView) {
                    
                    final TextView tv = (TextView) view;
                    if (hasFocus) {
                        tv.setTextColor(Color.parseColor("#111111"));
                        tv.setBackgroundResource(R.drawable.back_search_focused);
                    } else {
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                        tv.setBackgroundResource(R.drawable.back_search_epg_unfocused);
                    }
                }
                
                break;
            }
            
            case 7: {
                
                final List programs = PlayerActivityCh.cachedPrograms;
                // Only the background drawable changes in case 7.
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back_oval_setting);
                } else {
                    view.setBackgroundResource(R.drawable.oval_setting);
                }
                
                break;
            }
            
            case 8: {
    
                final Handler mainHandler = AppUtils.mainHandler;
                // The cast runs before posting, so a non-TextView throws right away. The work then
                // runs 10 ms later on AppUtils.mainHandler, with mode 0 for gain and 1 for loss.
                final TextView textView = (TextView) view;
                if (hasFocus) {
                    mainHandler.postDelayed(new FocusTextTask(view, textView, 0), 10L);
                } else {
                    mainHandler.postDelayed(new FocusTextTask(view, textView, 1), 10L);
                }
                
                break;
            }
            
            default: {
                
                // The default style pairs the green drawable with dark text rgb(30, 30, 30) on
                // focus gain, and a coupon drawable with white text on loss.
                final TextView textView = (TextView) view;
                
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back_green);
                    textView.setTextColor(Color.rgb(30, 30, 30));
                } else {
                    view.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                    textView.setTextColor(Color.WHITE);
                }
                
                break;
            }
        }
    }
}
