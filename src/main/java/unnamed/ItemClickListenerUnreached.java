package unnamed;

import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;

/**
 * ItemClickListener's app branch that only AccountListAdapter constructs (left out: the saved-accounts popup that nothing opens) and that needs classes the first commit does not hold: 0, a row of that popup (LoginRequest, AccountSwitchCallback; HamiApi.verifySession takes a LoginSession, not an account id). Not built, kept as it stood (fragment).
 */
final class ItemClickListenerUnreached {
        AccountItem acc;
        switch(i) {
            case 0: {
                AccountListAdapter accAdapter = (AccountListAdapter)obj;
                // A position equal to the account count is the extra row after the accounts, which
                // starts QR login instead of a switch.
                i = position == accAdapter.accounts.size() ? 1 : 0;
                if(i != 0) {
                    ((LoginRequest)accAdapter.host.loginRequest).fetchAndShowQr();
                    LoginRequest.currentCallback = new AccountSwitchCallback(accAdapter);
                } else {
                    acc = (AccountItem)accAdapter.accounts.get(position);
                    HamiApi.postDelayedTracking(accAdapter.actionListener, "event_switchaccount", "功能使用", "功能點擊", "切換帳號");
                    // The session for the chosen account id is verified before switching. The
                    // popup is dismissed on both branches.
                    HamiApi.verifySession(accAdapter.actionListener, acc.accountId, new AccountSwitchCallback(accAdapter), new Callback(9, accAdapter, acc));
                }

                ((PopupWindow)accAdapter.host.popupWindow).dismiss();
                return;
            }
}
