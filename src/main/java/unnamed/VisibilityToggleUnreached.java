package unnamed;

import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

/**
 * VisibilityToggle's kind 0 (the four-digit password popup's keyboard listener): only
 * PasswordPopupManager builds it, and nothing in the tree constructs PasswordPopupManager (it reads
 * a ScreenConfig that the first commit does not hold): not built, kept as it stood (fragment).
 */
final class VisibilityToggleUnreached {
            case 0:
                passwordSetting set = (passwordSetting) this.target;
                RelativeLayout relativeLayout = (RelativeLayout) set.mPopupSettingLayout.findViewById(R.id.passwordSettingRelative);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                if (show) {
                    layoutParams.bottomMargin = 20;
                } else {
                    DisplayMetrics displayMetrics = Dimens.displayMetrics;
                    // Hidden state margin is half the height left after width times ratio. For
                    // example, height 1920, width 1080 and ratio 0.5625 give (1920 - 607.5) / 2,
                    // which truncates to 656.
                    layoutParams.bottomMargin = (int) ((((float) displayMetrics.heightPixels) - (((float) displayMetrics.widthPixels) * Dimens.ratio)) / 2.0f);
                }
                relativeLayout.setLayoutParams(layoutParams);
                return;
}
