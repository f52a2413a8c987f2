/*
 * Routes callbacks to a target whose expected type depends on kind. For kind 12, a coupon list
 * result either passes its first coupon code to HamiApi.loadMessageData or, on an empty code,
 * error or exception, hides the fragment's progress bar, shows its failure dialog and pauses its
 * presenter. Other kinds on success fill a recommendation adapter's list. onEvent and onAction
 * treat the target as the VOD player activity, scheduling an autoplay preview and then a possible
 * rating prompt.
 */
package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;

import java.util.List;

public final class MultiTargetHandler implements ResultCallback4, ActionListener {

   /**
    * Picks the branch in onSuccess and onError and so decides which type target is cast to.
    */
   public final int kind;

   public Object target;

   public MultiTargetHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public void onEvent(Object value) {
      PlayerActivityVod activity = (PlayerActivityVod)this.target;
      activity.scheduleAutoPlayPreview();
      RatingFeedback.showRatingIfEligible(activity);
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.kind) {
         case 12: {
            String couponCode;
            boolean emptyCode;
            try {
               // Only the first coupon is read; a null result, an empty list or a wrong element
               // type throws here and lands in the catch, showing the failure dialog.
               couponCode = ((CouponInfo)((List)result).get(0)).getCouponCode();
               // A null code is not equal to the empty string, so it is passed on to
               // loadMessageData rather than treated as a failure.
               emptyCode = "".equals(couponCode);
            } catch (Exception e) {
               ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
               return;
            }

            SonyTvProjectTermsOfServiceFragment fragment = (SonyTvProjectTermsOfServiceFragment)this.target;
            try {
               if (emptyCode) {
                  fragment.loadingProgressBar.setVisibility(View.INVISIBLE);
                  ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
                  ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
                  return;
               }
               // With a null presenter this call throws NullPointerException, which the catch
               // below turns into the failure dialog.
               fragment.presenter.getClass();
               HamiApi.loadMessageData((LifecycleActivity) fragment.owner.getActivity(), couponCode, fragment.touchListener);
               return;
            } catch (Exception e) {
               ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
               return;
            }
         }
         default:
            try {
               LikeVodAdapter adapter = (LikeVodAdapter)this.target;
               // The adapter's list is replaced as a whole before notifying; a wrong result type
               // is caught and only printed.
               adapter.items = ((RecommendVodProfiles)result).getRecommendVodUserProfile();
               adapter.notifyDataChanged();
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
      }
   }

   @Override
   public void onError(Object error) {
      switch (this.kind) {
         // Kinds 3 and 9 ignore errors, as does every kind except 12.
         case 3:
         case 9:
            break;
         case 12:
            ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
            ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
            ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
            break;
         default:
            return;
      }
   }

   /**
    * The PIN dialog's confirm (kind 4, PlayerActivityVod's parental check): the title plays.
    */
   @Override
   public void onAction(Object value) {
      onEvent(value);
   }
}
