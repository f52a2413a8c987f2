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
}
