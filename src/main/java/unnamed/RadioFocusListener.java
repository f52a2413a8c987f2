/*
 * Updates the look of two radio rows in the owner's dialog as they gain or lose focus. The index
 * picks the row: 0 drives the disable row and the first radio image, and any other value drives
 * the enable row and the second. Each focus change first resets the player activity's hide timer.
 * Gaining focus then sets the oval highlight and the checked radio, while losing it clears the row
 * background and shows the unchecked radio.
 */
package unnamed;

import android.view.View;

import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

public final class RadioFocusListener implements View.OnFocusChangeListener {

    /**
     * Only 0 is told apart; every other index is treated as the second row.
     */
    public final int index;
    public final PlayerActivityCh playerActivity;
    public final BulletScreenController owner;

    public RadioFocusListener(final BulletScreenController bulletScreenController, final PlayerActivityCh playerActivity, final int index) {
        this.index = index;
        this.playerActivity = playerActivity;
        this.owner = bulletScreenController;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        switch (this.index) {
            case 0: {
                this.playerActivity.resetHideTimer();
                if (hasFocus) {
                    this.owner.dialog.findViewById(R.id.disableLinearLayout).setBackgroundResource(R.drawable.back_oval_setting);
                    this.owner.dialog.findViewById(R.id.radioImageView1).setBackgroundResource(R.drawable.radio_checked);
                    return;
                }
                this.owner.dialog.findViewById(R.id.disableLinearLayout).setBackground(null);
                this.owner.dialog.findViewById(R.id.radioImageView1).setBackgroundResource(R.drawable.radio_unchecked);
                return;
            }
            default: {
                this.playerActivity.resetHideTimer();
                if (hasFocus) {
                    this.owner.dialog.findViewById(R.id.enableLinearLayout).setBackgroundResource(R.drawable.back_oval_setting);
                    this.owner.dialog.findViewById(R.id.radioImageView2).setBackgroundResource(R.drawable.radio_checked);
                    return;
                }
                this.owner.dialog.findViewById(R.id.enableLinearLayout).setBackground(null);
                this.owner.dialog.findViewById(R.id.radioImageView2).setBackgroundResource(R.drawable.radio_unchecked);
                return;
            }
        }
    }
}
