package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import hami.androidtv.R;

/**
 * Finishes setting a profile's parental PIN on its edit fragment.
 */
public final class ProfilePinSetCallback implements ResultCallback4 {
   public Object radioButton2;
   public Object ratefreeImage;
   public Object pin;
   public Object rate6Image;
   public Object fragment;
   public Object radioButton0;
   public Object line2;

   /**
    * Keeps pin and rating 3 on the fragment, resets the five
    * controls, shows the pin label and a toast. A failure is printed and skips the remaining
    * steps.
    */
   @Override
   public void onSuccess(Object result) {
      UserProfileEditFragment fragment = (UserProfileEditFragment) this.fragment;

      try {
         fragment.parentalPin = (String) this.pin;
         fragment.currentRating = 3;
         fragment.parentalRating = "3";
         ((Button) this.radioButton0).setBackgroundResource(R.drawable.radio_btn_default);
         ((Button) this.radioButton2).setBackgroundResource(R.drawable.radio_btn_default);
         ((ImageView) this.ratefreeImage).setBackgroundResource(R.drawable.ratefree_default);
         ((ImageView) this.rate6Image).setBackgroundResource(R.drawable.rate6_default);
         ((View) this.line2).setBackgroundColor(Color.parseColor("#6b6b6b"));
         fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
         ToastHelper.makeText(Toast.LENGTH_SHORT, fragment.getContext(), "設定完成").show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onError(Object result) {
   }
}
