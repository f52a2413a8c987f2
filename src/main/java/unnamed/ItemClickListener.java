package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

/**
 * kind 0 handles a row in the account list. Any other value picks an avatar.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemAdapter owner;
    public final int position;
    public ItemClickListener(ItemAdapter adapter, int n, int i) {
        this.kind = i;
        this.owner = adapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int position = this.position;
        ItemAdapter obj = this.owner;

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
            default: {
                AvatarAdapter az = (AvatarAdapter)obj;
                // The chosen avatar URL is stored in a static field, so it is shared by every
                // instance, before the host refreshes.
                UserProfileBaseActivity.defaultTag = az.avatarUrls[position];
                az.host.refresh();
            }
        }
    }

}
