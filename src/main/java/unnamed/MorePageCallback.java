package unnamed;

/**
 * A page of a Type26Dialog's cards asked for through getMore.php (type 1): the answer has the same
 * form as a UI layout's, so it is added as CardPageCallback adds one.
 */
public final class MorePageCallback implements ResultCallback4 {
    public final CardPageCallback page;

    public MorePageCallback(Type26Dialog dialog, int startIndex) {
        this.page = new CardPageCallback(dialog, startIndex);
    }

    @Override
    public void onSuccess(Object result) {
        this.page.onSuccess(result);
    }

    @Override
    public void onError(Object error) {
        this.page.onError(error);
    }
}
