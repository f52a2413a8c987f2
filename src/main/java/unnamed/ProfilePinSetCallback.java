package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import hami.androidtv.R;

/**
 * Finishes setting a profile's parental PIN on the edit fragment held in categoryId. It stood
 * inside BillingPopupController, which the decompiler had merged from several classes.
 */
public final class ProfilePinSetCallback implements ResultCallback4 {
   public Object popupWindow;
   public Object productId;
   public Object activity;
   public Object categoryStyle;
   public Object categoryId;
   public Object actionType;
   public Object entrance;

   /**
    * Sets the pin from activity and rating 3 on the fragment held in categoryId, resets the five
    * controls, shows the pin label and a toast. A failure is printed and skips the remaining
    * steps.
    */
   @Override
   public void onSuccess(Object result) {
      UserProfileEditFragment fragment = (UserProfileEditFragment) this.categoryId;

      try {
         fragment.parentalPin = (String) this.activity;
         fragment.currentRating = 3;
         fragment.parentalRating = "3";
         ((Button) this.actionType).setBackgroundResource(R.drawable.radio_btn_default);
         ((Button) this.popupWindow).setBackgroundResource(R.drawable.radio_btn_default);
         ((ImageView) this.productId).setBackgroundResource(R.drawable.ratefree_default);
         ((ImageView) this.categoryStyle).setBackgroundResource(R.drawable.rate6_default);
         ((View) this.entrance).setBackgroundColor(Color.parseColor("#6b6b6b"));
         fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
         ToastHelper.makeText(0, fragment.getContext(), "設定完成").show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onError(Object result) {
   }
}
