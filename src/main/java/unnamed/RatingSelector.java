/*
 * Acts as the result callback for a parental rating change on the profile edit screen. On success
 * it stores the preset that mode selects on the UserProfileEditFragment and puts all four radio
 * buttons back to their default drawable. It then sets the icons to the default images of that
 * preset, greys the three dividers, shows the PIN text view and shows a confirmation toast.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import hami.androidtv.R;

/**
 * Drives four rating buttons, four rating icons and three dividers. applyRate resets all of them
 * to their default look and stores one of two presets on the owning fragment, chosen by mode.
 * The library parts that R8 had merged in stand in RatingSelectorLibrary.java (not built).
 */
public final class RatingSelector implements ResultCallback4 {
   // 0 applies the lowest rating preset, any other value applies preset "4"
   public final int mode;
   
   /**
    * Held as Object and cast back to UserProfileEditFragment in onSuccess. The constructor stores
    * only a fragment here.
    */
   public Object owner;

   /**
    * The views are stored as Object and cast back to Button, ImageView or View when used, so they
    * must keep the types the constructor takes.
    */
   public Object button0;
   public Object button1;
   public Object button2;
   public Object button3;

   /**
    * Which default image each icon slot gets depends on the preset: case 0 runs from rate6 to
    * rate18, and the default case starts one step lower, at ratefree.
    */
   public Object rateIcon0;
   public Object rateIcon1;
   public Object rateIcon2;
   public Object rateIcon3;

   public Object divider0;
   public Object divider1;
   public Object divider2;

   public RatingSelector(UserProfileEditFragment fragment, Button button0, Button button1, Button button2, Button button3, ImageView rateIcon0, ImageView rateIcon1, ImageView rateIcon2, ImageView rateIcon3, View divider0, View divider1, View divider2, int mode) {
      this.mode = mode;
      this.button0 = button0;
      this.button1 = button1;
      this.button2 = button2;
      this.button3 = button3;
      this.rateIcon0 = rateIcon0;
      this.rateIcon1 = rateIcon1;
      this.rateIcon2 = rateIcon2;
      this.rateIcon3 = rateIcon3;
      this.divider0 = divider0;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.owner = fragment;
   }

   private void ignoreOther(Object value) {
   }

   private void ignoreValue(Object value) {
   }

   @Override
   public void onSuccess(Object value) {
      // Case 0 handles mode 0, and every other value lands in default.
      switch(this.mode) {
      case 0: {
         UserProfileEditFragment fragment = (UserProfileEditFragment)this.owner;

         try {
            // The rating fields are set before any view work, so they keep the new preset even if
            // a view call below throws and the exception is caught.
            fragment.currentRating = 0;
            fragment.parentalRating = "0";
            ((Button)this.button0).setBackgroundResource(R.drawable.radio_btn_default);
            ((Button)this.button1).setBackgroundResource(R.drawable.radio_btn_default);
            ((Button)this.button2).setBackgroundResource(R.drawable.radio_btn_default);
            ((Button)this.button3).setBackgroundResource(R.drawable.radio_btn_default);
            ((ImageView)this.rateIcon0).setBackgroundResource(R.drawable.rate6_default);
            ((ImageView)this.rateIcon1).setBackgroundResource(R.drawable.rate12_default);
            ((ImageView)this.rateIcon2).setBackgroundResource(R.drawable.rate15_default);
            ((ImageView)this.rateIcon3).setBackgroundResource(R.drawable.rate18_default);
            ((View)this.divider0).setBackgroundColor(Color.parseColor("#6b6b6b"));
            ((View)this.divider1).setBackgroundColor(Color.parseColor("#6b6b6b"));
            ((View)this.divider2).setBackgroundColor(Color.parseColor("#6b6b6b"));
            // getView() returns null after the fragment's view is destroyed. The exception that
            // follows is only printed, and by then the rating fields are already set.
            fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
            ToastHelper.makeText(Toast.LENGTH_SHORT, fragment.getContext(), "設定完成").show();
         } catch (Exception e) {
            e.printStackTrace();
         }
         // break keeps case 0 from falling into the default preset.
         break;
      }
      default: {
         UserProfileEditFragment fragment = (UserProfileEditFragment)this.owner;

         try {
            // The default preset stores currentRating 5 with parentalRating "4".
            fragment.currentRating = 5;
            fragment.parentalRating = "4";
            ((Button)this.button0).setBackgroundResource(R.drawable.radio_btn_default);
            ((Button)this.button1).setBackgroundResource(R.drawable.radio_btn_default);
            ((Button)this.button2).setBackgroundResource(R.drawable.radio_btn_default);
            ((Button)this.button3).setBackgroundResource(R.drawable.radio_btn_default);
            ((ImageView)this.rateIcon0).setBackgroundResource(R.drawable.ratefree_default);
            ((ImageView)this.rateIcon1).setBackgroundResource(R.drawable.rate6_default);
            ((ImageView)this.rateIcon2).setBackgroundResource(R.drawable.rate12_default);
            ((ImageView)this.rateIcon3).setBackgroundResource(R.drawable.rate15_default);
            ((View)this.divider0).setBackgroundColor(Color.parseColor("#6b6b6b"));
            ((View)this.divider1).setBackgroundColor(Color.parseColor("#6b6b6b"));
            ((View)this.divider2).setBackgroundColor(Color.parseColor("#6b6b6b"));
            fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
            ToastHelper.makeText(Toast.LENGTH_SHORT, fragment.getContext(), "設定完成").show();
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      }
      }

   }

   @Override
   public void onError(Object value) {
      int mode = this.mode;
   }
}
