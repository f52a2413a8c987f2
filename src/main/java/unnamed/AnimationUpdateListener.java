/*
 * Relays each frame of a running ValueAnimator to one widget, and kind picks both the type the
 * target is cast to and what the value drives. Kinds 0, 1 and 2, and any kind not listed, read the
 * animated value as a Float. Kind 3 reads it as an Integer, so the animator must produce the value
 * type its kind expects or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final Object target;

	public AnimationUpdateListener(Object obj, int i) {
		kind = i;
		target = obj;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		int i = kind;
		Object target = this.target;
		switch (i) {
		case 0:
			float floatValue = (Float) valueAnimator.getAnimatedValue();
			BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
			BaseDrawable materialShapeDrawable = bottomSheetBehavior.i;
			// The drawable may be absent, and then the frame is skipped.
			if (materialShapeDrawable != null) {
				materialShapeDrawable.setProgress(floatValue);
				return;
			}
			return;
		case 1:
			float floatValue2 = (Float) valueAnimator.getAnimatedValue();
			((DropdownMenuDelegate) target).popupView.setAlpha(floatValue2);
			return;
		case 2:
			// Turns a 0–1 fraction into a 0–255 alpha, and the cast truncates, so 0.5 gives 127.
			// Both bars share that alpha, and the track is invalidated so they redraw.
			int floatValue3 = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
			MaterialSwitch materialSwitch = (MaterialSwitch) target;
			materialSwitch.leftBar.setAlpha(floatValue3);
			materialSwitch.rightBar.setAlpha(floatValue3);
			materialSwitch.trackView.invalidate();
			return;
		case 3:
			((TabLayout) target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
			return;
		default:
			((TextInputLayout) target).N0.i((Float) valueAnimator.getAnimatedValue());
			return;
		}
	}
}
