package unnamed;


/**
 * The library lambdas that R8 had merged into FocusChangeHandler, split out when FocusChangeHandler was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class FocusChangeHandlerLibrary {
            case 5:
                DropdownMenuDelegate dropdownMenuDelegate = (DropdownMenuDelegate) this.target;
                dropdownMenuDelegate.textInputLayout.setEndIconActivated(z);
                // On blur, the end icon is unchecked and dropdownPopupDirty is reset to false.
                if (!z) {
                    dropdownMenuDelegate.setEndIconChecked(false);
                    dropdownMenuDelegate.dropdownPopupDirty = false;
                    return;
                }
                return;
            case 4:
                // The cast requires the view to be an EditText.
                boolean hasText = !TextUtils.isEmpty(((EditText) view).getText());
                InputCallback inputCallback = (InputCallback) this.target;
                // The icon is visible only when the field has focus and non-empty text. An empty
                // field hides it even while focused.
                if (!hasText || !z) {
                    z = false;
                }
                inputCallback.setIconVisible(z);
                return;
}
