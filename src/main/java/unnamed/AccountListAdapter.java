/*
 * Shows the saved login accounts as focusable TV rows, plus one extra trailing row for choosing
 * another account. countItems reports the account count plus one, and onBindViewHolder uses that
 * count to tell the trailing row from account rows. createViewHolder inflates a row, caches its
 * four text views in the holder and attaches one shared focus listener; binding then sets which
 * views are visible and attaches a click listener carrying the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hami.androidtv.R;

import java.util.ArrayList;

public final class AccountListAdapter extends ItemAdapter {

    /**
     * One listener instance is shared by every row made in createViewHolder.
     */
    public final FocusStyleListener focusListener = new FocusStyleListener(0);
    public final LifecycleActivity actionListener;
    public final PopupHolder host;
    public final ArrayList accounts;
    public AccountListAdapter(PopupHolder host, LifecycleActivity actionListener, ArrayList accounts) {
        this.host = host;
        this.actionListener = actionListener;
        this.accounts = accounts;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        AccountViewHolder holder1 = (AccountViewHolder) holder;
        try {

            int index = position;
            View itemView = null;
            View using;
            TextView accountName, accountType, otherAccount;
            itemView = holder1.rootView;
            using = holder1.using;
            otherAccount = holder1.otherAccount;
            accountType = holder1.accountType;
            accountName = holder1.accountName;
            // Reset on every bind, because a recycled row may have been made unfocusable for the
            // current account.
            itemView.setFocusable(true);

            // The last position is the extra row; e.g. with 3 accounts countItems is 4, so
            // positions 0 to 2 read accounts and position 3 shows the other-account label.
            if (index != countItems()-1) {
                AccountEntry account = (AccountEntry) accounts.get(index);

                accountName.setVisibility(View.VISIBLE);
                accountType.setVisibility(View.VISIBLE);
                otherAccount.setVisibility(View.INVISIBLE);

                AuthLoginInfo loginInfo = account.loginInfo;

                // The row whose login id matches the one saved in LoginPrefs is marked in use and
                // taken out of focus navigation.
                if (loginInfo != null && loginInfo.getAuthLoginId().equals(LoginPrefs.getLoginId(itemView.getContext()))) {
                    using.setVisibility(View.VISIBLE);
                    itemView.setFocusable(false);
                } else {
                    using.setVisibility(View.INVISIBLE);
                }

                String authLoginAccountHidden = loginInfo.getAuthLoginAccountHidden();

                // A non-empty hidden form of the account is shown; the full account is used only
                // when that form is null or empty.
                String displayAccountText =  authLoginAccountHidden == null || authLoginAccountHidden.isEmpty() ? loginInfo.getAuthLoginAccount() : authLoginAccountHidden;

                String accountTypeText =  LeftMenuController.getAccountTypeName(loginInfo.getAuthLoginAccountType());


                accountName.setText(displayAccountText);
                accountType.setText(accountTypeText);
            } else {
                accountName.setVisibility(View.INVISIBLE);
                accountType.setVisibility(View.INVISIBLE);
                otherAccount.setVisibility(View.VISIBLE);
                otherAccount.setText("使用其他帳號");
                using.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new ItemClickListener(this, index, 0));

        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, so the row may stay partly
            // bound.
            e.printStackTrace();

        }

    }

    @Override
    public final int countItems() {
        // A null list gives no rows at all, not even the extra row.
        return this.accounts == null ? 0 : this.accounts.size() + 1;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.nuit_change_account;


        View rootView = inflater.inflate(layoutId, parent, false);
        // Lets each row draw past its own bounds and the parent's padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);

        View.OnFocusChangeListener listener = focusListener;


        rootView.setOnFocusChangeListener(listener);


        AccountViewHolder holder = new AccountViewHolder(rootView);
        holder.rootView = rootView;
        holder.accountName = (TextView) rootView.findViewById(R.id.accountName);
        holder.accountType = (TextView) rootView.findViewById(R.id.accountType);
        holder.otherAccount = (TextView) holder.rootView.findViewById(R.id.otherAccount);
        holder.using = (TextView) holder.rootView.findViewById(R.id.using);

        return holder;
    }

}
