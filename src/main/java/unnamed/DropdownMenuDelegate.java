/*
 * Drives an exposed-dropdown end icon on a TextInputLayout. setUp builds the popup background,
 * installs the arrow icon with its content description and click listener, registers the
 * delegate's listeners with the layout, and creates the two fade animators and the
 * AccessibilityManager; it must run before setPopupShown, which uses those animators.
 * showHideDropdown toggles an AutoCompleteTextView's dropdown from the shared isPopupShown flag,
 * while dropdownPopupDirty and lastDismissTime let one request that comes shortly after a
 * dismissal be consumed instead of reopening the list.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownMenuDelegate extends EndIconDelegate3 {
    public final DropdownMenuAccessibilityDelegate editTextFocusListener;
    public final EndIconDelegate2 endIconChangeListener;
    public final FocusChangeHandler clearFocusRunnable;
    public final IndexedDescriptor popupStateListener;

    public final DropdownTextWatcher touchListener;
    /**
     * When set and the last dismissal was at most 300 ms ago, the next showHideDropdown call only
     * clears this flag and leaves the dropdown as it is, so one call is consumed per dismissal.
     */
    public boolean dropdownPopupDirty;
    /**
     * Starts at Long.MAX_VALUE so the elapsed time computed in showHideDropdown stays negative
     * until a real dismissal time is stored, and a negative value counts as stale.
     */
    public long lastDismissTime;
    public StateListDrawable popupBackground;
    public BaseDrawable popupDrawable;
    public boolean isPopupShown;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public AccessibilityManager accessibilityManager;

    /**
     * Acts only on a real change of state; passing the current value leaves the animators
     * untouched. Requires setUp to have created both animators.
     */
    public final void setPopupShown(boolean shown) {
        if (isPopupShown != shown) {
            isPopupShown = shown;
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
    }

    public final void showHideDropdown(AutoCompleteTextView autoCompleteTextView) {
        if (autoCompleteTextView == null) {
            return;
        }
        // Elapsed time since the last dismissal. A negative value (the initial Long.MAX_VALUE, or
        // a clock moved backwards) or anything over 300 ms drops the dirty flag; 120 ms after a
        // dismissal the flag keeps its value.
        long currentTimeMillis = System.currentTimeMillis() - lastDismissTime;
        if (currentTimeMillis < 0 || currentTimeMillis > 300l) {
            dropdownPopupDirty = false;
        }
        // The popup state is flipped first so the branch below reads the new value: showing
        // requests focus before showDropDown, hiding calls dismissDropDown.
        if (!dropdownPopupDirty) {
            setPopupShown(!isPopupShown);
            if (isPopupShown) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            dropdownPopupDirty = false;
        }
    }

    public DropdownMenuDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.touchListener = new DropdownTextWatcher(this, 0);
        this.clearFocusRunnable = new FocusChangeHandler(this, 5);
        this.editTextFocusListener = new DropdownMenuAccessibilityDelegate(this, textInputLayout);
        this.endIconChangeListener = new EndIconDelegate2(this, 1);
        this.popupStateListener = new IndexedDescriptor(this, 1);
        this.dropdownPopupDirty = false;
        this.isPopupShown = false;
        this.lastDismissTime = Long.MAX_VALUE;
    }

    /**
     * Every end icon type except 0 is accepted.
     */
    @Override
    public final boolean isIconTypeSupported(int i) {
        return i != 0;
    }

    @Override
    public final void setUp() {
        final Context context = this.context;

        // The small-component corner size is used for all four corners of the above-anchor popup,
        // and only for the bottom corners of the default popup, whose top corners get size 0.
        float boxCornerRadiusTopStart = (float) context.getResources().getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component);
        float elevationAsFloat = (float) context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
        int verticalPadding =
                context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);
        BaseDrawable drawable = createPopupShapeDrawable(
                boxCornerRadiusTopStart, boxCornerRadiusTopStart, elevationAsFloat, verticalPadding);
        BaseDrawable drawable2 = createPopupShapeDrawable(
                0.0f, boxCornerRadiusTopStart, elevationAsFloat, verticalPadding);
        popupDrawable = drawable;
        popupBackground = new StateListDrawable();
        // StateListDrawable picks the first state set that matches and the empty set matches any
        // state, so the above-anchor entry must be added before the default one or it would never
        // be chosen.
        popupBackground.addState(new int[]{android.R.attr.state_above_anchor}, drawable);
        popupBackground.addState(new int[0], drawable2);
        Drawable arrowDrawable = DrawableLoader.getDrawable(context, R.drawable.mtrl_dropdown_arrow);
        this.textInputLayout.setEndIconDrawable(arrowDrawable);
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));
        this.textInputLayout.setEndIconOnClickListener(new ViewClickListener(this, 3));
        // endIconChangeListener is added to the layout's l0 collection and also run once right
        // away, but only when l is already non-null.
        this.textInputLayout.l0.add(endIconChangeListener);
        if (this.textInputLayout.l != null) {
            this.endIconChangeListener.configure(this.textInputLayout);
        }
        this.textInputLayout.p0.add(this.popupStateListener);
        // Fade-in runs 0 to 1 over 67 ms and fade-out 1 to 0 over 50 ms, both linear; only the
        // fade-out also gets a PopupAnimatorListener.
        this.fadeInAnimator = ValueAnimator.ofFloat(
                0.0f, 1.0f).setDuration(67L);
        this.fadeInAnimator.setInterpolator(AnimationUtils2.LINEAR_INTERPOLATOR);
        this.fadeInAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
        this.fadeOutAnimator = ValueAnimator.ofFloat(
                1.0f, 0.0f).setDuration(50L);
        this.fadeOutAnimator.setInterpolator(AnimationUtils2.LINEAR_INTERPOLATOR);
        this.fadeOutAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
        this.fadeOutAnimator.addListener(new PopupAnimatorListener(this, 1));
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Builds a drawable filled with the theme's colorSurface and raised by the given elevation,
     * whose shape takes the two corner sizes and plain EdgeShape edges; each corner and edge gets
     * its own new instance.
     */
    public final BaseDrawable createPopupShapeDrawable(
            float topCornerSize,
            float bottomCornerSize,
            float elevation,
            int verticalPadding) {
        // Top corners use topCornerSize, bottom corners bottomCornerSize.
        ShapeModel shapeAppearanceModel = new ShapeModel(0);
        shapeAppearanceModel.topLeftCorner = new CornerShape();
        shapeAppearanceModel.topRightCorner = new CornerShape();
        shapeAppearanceModel.bottomRightCorner = new CornerShape();
        shapeAppearanceModel.bottomLeftCorner = new CornerShape();
        shapeAppearanceModel.topLeftCornerSize = new MultiFactory(topCornerSize);
        shapeAppearanceModel.topRightCornerSize = new MultiFactory(topCornerSize);
        shapeAppearanceModel.bottomRightCornerSize = new MultiFactory(bottomCornerSize);
        shapeAppearanceModel.bottomLeftCornerSize = new MultiFactory(bottomCornerSize);
        shapeAppearanceModel.topEdge = new EdgeShape(0);
        shapeAppearanceModel.rightEdge = new EdgeShape(0);
        shapeAppearanceModel.bottomEdge = new EdgeShape(0);
        shapeAppearanceModel.leftEdge = new EdgeShape(0);
        Paint paint = BaseDrawable.DEFAULT_PAINT;
        int colorSurface = AtomicHelper3.resolveColor(R.attr.colorSurface, context, BaseDrawable.class.getSimpleName());
        BaseDrawable materialShapeDrawable = new BaseDrawable();
        materialShapeDrawable.initialize(this.context);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(colorSurface));
        materialShapeDrawable.setElevation(elevation);
        materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        ShapeDrawableState state = materialShapeDrawable.drawableState;
        // The padding rect is created lazily, then set to verticalPadding on top and bottom with
        // zero horizontal inset; invalidateSelf makes the drawable redraw with the new state.
        if (state.padding == null) {
            state.padding = new Rect();
        }
        materialShapeDrawable.drawableState.padding.set(0, verticalPadding, 0, verticalPadding);
        materialShapeDrawable.invalidateSelf();
        return materialShapeDrawable;
    }
}
