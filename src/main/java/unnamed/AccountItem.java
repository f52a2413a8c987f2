package unnamed;

/**
 * One saved sign-in (LoginInfoStore keeps up to three): the account id and how it is shown, with
 * the time it last signed in; the newest sorts first. Two items are the same account when their
 * ids match.
 */
public final class AccountItem implements Comparable<AccountItem> {
    public String accountId;
    public String accountHidden;
    public String loginType;
    public String userId;
    public long lastLogin;

    public AccountItem() {
    }

    public AccountItem(LoginSession session) {
        this.accountId = session.getAuthLoginAccount() != null && !session.getAuthLoginAccount().isEmpty()
                ? session.getAuthLoginAccount() : session.getAuthMemberAccount();
        this.accountHidden = session.getAuthLoginAccountHidden();
        this.loginType = session.getAuthLoginType();
        this.userId = session.getUserId();
        this.lastLogin = System.currentTimeMillis();
    }

    @Override
    public int compareTo(AccountItem other) {
        return Long.compare(other.lastLogin, this.lastLogin);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccountItem)) {
            return false;
        }
        String id = ((AccountItem) other).accountId;
        return accountId == null ? id == null : accountId.equals(id);
    }

    @Override
    public int hashCode() {
        return accountId == null ? 0 : accountId.hashCode();
    }
}
