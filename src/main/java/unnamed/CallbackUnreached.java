package unnamed;

/**
 * The body of Callback.execute2: the saved account list's delete (AccountListAdapter, which nothing constructs and which needs PopupHolder, AccountViewHolder, AccountEntry and AuthLoginInfo that the first commit does not hold); nothing calls execute2. Not built, kept as it stood (fragment).
 */
final class CallbackUnreached {
        AccountItem accountItem;
        final AccountListAdapter accountListAdapter = (AccountListAdapter) this.first;
        accountItem = (AccountItem) this.second;
        LifecycleActivity lifecycleActivity = accountListAdapter.actionListener;
        LoginInfoStore.removeLoginInfo(lifecycleActivity, accountItem.accountId);
        final WarnPopupController warnPopupController = new WarnPopupController(lifecycleActivity);
        warnPopupController.setTexts("", lifecycleActivity.getString(R.string.refresh_error_popup_hint), lifecycleActivity.getString(R.string.refresh_error_popup_yes), lifecycleActivity.getString(R.string.refresh_error_popup_no));
        warnPopupController.showPopup(AppUtils.getRootViewFor(lifecycleActivity), 100, 1);
        warnPopupController.setContinueListener(new DialogResultHandler(0, accountListAdapter, warnPopupController));
}
