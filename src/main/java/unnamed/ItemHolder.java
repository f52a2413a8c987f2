package unnamed;

/**
 * Holds an item presenter.
 *
 * @see ItemPresenter
 */
public final class ItemHolder {

    /**
     * The held presenter.
     */
    public final ItemPresenter presenter;

    /**
     * Constructor.
     *
     * @param presenter The presenter to hold.
     */
    public ItemHolder(ItemPresenter presenter) {
        // Only stores the reference, which cannot be reassigned.
        this.presenter = presenter;
    }
}
