/*
 * Opens the dropdown field's popup when an edit text is attached.
 */
package unnamed;

public final class DropdownEndIconDelegate extends EndIconDelegateBase {
    public final EndIconDelegate iconDelegate;
    public final DropdownTextField dropdownLayout;

    /**
     * source goes to the base class, while layout is kept as the field whose popup is shown.
     */
    public DropdownEndIconDelegate(DropdownTextField layout, DropdownTextField source, EndIconDelegate delegate) {
        super(source);
        this.dropdownLayout = layout;
        this.iconDelegate = delegate;
    }

    @Override
    public final EndIconDelegateType getIconDelegate() {
        return this.iconDelegate;
    }

    @Override
    public final boolean onEditTextAttached() {
        DropdownTextField layout = this.dropdownLayout;
        // Shows the popup, with the layout's text direction and alignment, only when it is not
        // already showing; true is returned either way.
        if (!layout.getInternalPopup().isShowing()) {
            layout.popup.show(layout.getTextDirection(), layout.getTextAlignment());
        }

        return true;
    }
}
