package unnamed;

/**
 * ActionTask's kind 0, with its constructor: a member page answer's codes (PinCheckTask, which the first commit does not hold); nothing constructs it. Not built, kept as it stood (fragments).
 */
final class ActionTaskUnreached {
            OttResponse ottResponse = (OttResponse) obj2;
            MemberActivity memberActivity = (MemberActivity) this.payload;
            String str3 = (String) this.host;
            // Codes are matched by substring and the first match wins; a code matching none of
            // them does nothing.
            if (ottResponse.getCode().contains("-008") || ottResponse.getCode().contains("-201")) {
                HamiApi.authorizeDevice(memberActivity);
            } else if (ottResponse.getCode().contains("-003")) {
                // For "-003", the session is checked again with a PinCheckTask that carries the
                // same texts and host.
                HamiApi.checkSessionStatus(memberActivity, new PinCheckTask(memberActivity, this.firstText, this.secondText, str3, 1));
            } else if (ottResponse.getCode().contains("-007")) {
                HamiApi.showUserProfileMsgDialog(memberActivity);
            } else if (ottResponse.getCode().contains("-010")) {
                HamiApi.showUserProfileMsgDialog(memberActivity);
            }
    public ActionTask(OttResponse ottResponse, MemberActivity memberActivity, String str, String str2, String str3) {
        this.kind = 0;
        this.target = ottResponse;
        this.payload = memberActivity;
        this.firstText = str;
        this.secondText = str2;
        this.host = str3;
    }
}
