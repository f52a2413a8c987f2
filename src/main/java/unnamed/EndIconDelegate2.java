/*
 * Wires an end icon into a TextInputLayout, with variant choosing both the behaviour and the type
 * delegate is cast to. Variant 0 sets up a clear-text icon, variant 1 an exposed dropdown on an
 * AutoCompleteTextView, and any other variant a password toggle. Each path installs the delegate's
 * listeners on the edit text, removing a text watcher before adding it, so a repeat configure call
 * does not register it twice.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.R$attr;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class EndIconDelegate2 {
    public final int variant;
    public final EndIconDelegate3 delegate;

    public EndIconDelegate2(EndIconDelegate3 endIconDelegate, int variant) {
        this.variant = variant;
        this.delegate = endIconDelegate;
    }

    /**
     * The password and clear-text paths dereference getEditText() without a null check; the
     * dropdown path treats null like any non-AutoCompleteTextView and only logs.
     */
    public final void configure(TextInputLayout textInputLayout) {
        switch (this.variant) {
            default: {
                TextView editText = textInputLayout.getEditText();
                textInputLayout.setEndIconVisible(true);
                textInputLayout.setEndIconCheckable(true);
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) this.delegate;
                // The toggle shows checked when the password is hidden, the inverse of
                // isPasswordVisible().
                passwordDelegate.toggleView.setChecked(!passwordDelegate.isPasswordVisible());
                TextWatcher textWatcher = passwordDelegate.layoutListener;
                editText.removeTextChangedListener(textWatcher);
                editText.addTextChangedListener(textWatcher);
                return;
            }
            case 1: {
                EditText editText = textInputLayout.getEditText();
                if (editText instanceof AutoCompleteTextView) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
                    DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) this.delegate;
                    TextWatcher textWatcher = dropdownDelegate.touchListener;
                    TextInputLayout textInputLayout2 = dropdownDelegate.textInputLayout;
                    int boxBackgroundMode = textInputLayout2.getBoxBackgroundMode();
                    // The popup background follows the box background mode: mode 2 uses
                    // popupDrawable, mode 1 uses popupBackground, and any other mode leaves the
                    // dropdown background unchanged.
                    if (boxBackgroundMode == 2) {
                        autoCompleteTextView.setDropDownBackgroundDrawable(dropdownDelegate.popupDrawable);
                    } else if (boxBackgroundMode == 1) {
                        autoCompleteTextView.setDropDownBackgroundDrawable(dropdownDelegate.popupBackground);
                    }
                    // A ripple background is built only when the field has no key listener; an
                    // editable dropdown keeps its existing background.
                    if (autoCompleteTextView.getKeyListener() == null) {
                        int currentBoxBackgroundMode = textInputLayout2.getBoxBackgroundMode();
                        BaseDrawable boxBackground = textInputLayout2.getBoxBackground();
                        int highlightColor = AtomicHelper3.getColor(autoCompleteTextView, R$attr.colorControlHighlight);
                        // ColorStateList takes the first state set that matches, so index 0 of
                        // each colour array applies while pressed and index 1, paired with the
                        // empty set, applies otherwise.
                        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]};
                        if (currentBoxBackgroundMode == 2) {
                            int[] rippleColors = new int[2];
                            int[] fillColors = new int[2];
                            int surfaceColor = AtomicHelper3.getColor(autoCompleteTextView, R$attr.colorSurface);
                            BaseDrawable fillDrawable = new BaseDrawable(boxBackground.drawableState.constantState);
                            // The pressed fill is highlightColor and surfaceColor blended with
                            // 0.1f, and the same value is the pressed ripple colour; the unpressed
                            // fill is 0 and the unpressed ripple is surfaceColor.
                            int pressedColor = fillColors[0] = ClockSource.blendArgb(0.1f, highlightColor, surfaceColor);
                            fillColors[1] = 0;
                            rippleColors[0] = pressedColor;
                            rippleColors[1] = surfaceColor;
                            fillDrawable.setFillColor(new ColorStateList(states, fillColors));
                            fillDrawable.setTint(surfaceColor);
                            ColorStateList rippleColorList = new ColorStateList(states, rippleColors);
                            BaseDrawable maskDrawable = new BaseDrawable(boxBackground.drawableState.constantState);
                            maskDrawable.setTint(-1);
                            // The ripple layer sits below boxBackground, since a LayerDrawable
                            // draws later layers on top.
                            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{new RippleDrawable(rippleColorList, fillDrawable, maskDrawable), boxBackground});
                            WeakHashMap tags = ViewCompat.tags;
                            autoCompleteTextView.setBackground(layerDrawable);
                        } else if (currentBoxBackgroundMode == 1) {
                            int[] rippleColors = new int[2];
                            int boxBackgroundColor = textInputLayout2.getBoxBackgroundColor();
                            // Here the ripple uses boxBackground as both content and mask, with
                            // the pressed colour blended from highlightColor and the box
                            // background colour.
                            rippleColors[0] = ClockSource.blendArgb(0.1f, highlightColor, boxBackgroundColor);
                            rippleColors[1] = boxBackgroundColor;
                            ColorStateList rippleColorList = new ColorStateList(states, rippleColors);
                            RippleDrawable rippleDrawable = new RippleDrawable(rippleColorList, boxBackground, boxBackground);
                            WeakHashMap tags = ViewCompat.tags;
                            autoCompleteTextView.setBackground(rippleDrawable);
                        }
                    }
                    autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(dropdownDelegate, autoCompleteTextView));
                    autoCompleteTextView.setOnFocusChangeListener(dropdownDelegate.clearFocusRunnable);
                    autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(dropdownDelegate));
                    autoCompleteTextView.setThreshold(0);
                    autoCompleteTextView.removeTextChangedListener(textWatcher);
                    autoCompleteTextView.addTextChangedListener(textWatcher);
                    textInputLayout.setEndIconCheckable(true);
                    textInputLayout.setErrorIconDrawable(null);
                    // The end icon view's accessibility importance is changed only when the field
                    // has no key listener, the same condition as the ripple above.
                    if (autoCompleteTextView.getKeyListener() == null) {
                        View endIconView = dropdownDelegate.endIconView;
                        WeakHashMap tags = ViewCompat.tags;
                        endIconView.setImportantForAccessibility(2);
                    }
                    textInputLayout.setTextInputAccessibilityDelegate(dropdownDelegate.editTextFocusListener);
                    textInputLayout.setEndIconVisible(true);
                } else {
                    // No listener or icon state is changed when the edit text is not an
                    // AutoCompleteTextView.
                    Logger3.debug("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                return;
            }
            case 0: 
        }
        // Variant 0 reaches here through its empty case falling out of the switch.
        InputCallback clearDelegate = (InputCallback) this.delegate;
        TextWatcher textWatcher = clearDelegate.textWatcher;
        EditText editText = textInputLayout.getEditText();
        // The clear icon starts visible only when the field is focused and non-empty, so an
        // unfocused field holding text starts with it hidden.
        textInputLayout.setEndIconVisible(editText.hasFocus() && editText.getText().length() > 0);
        textInputLayout.setEndIconCheckable(false);
        editText.setOnFocusChangeListener(clearDelegate.focusChangeListener);
        editText.removeTextChangedListener(textWatcher);
        editText.addTextChangedListener(textWatcher);
    }
}
