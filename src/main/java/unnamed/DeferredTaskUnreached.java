package unnamed;

/**
 * DeferredTask's app branches that nothing in the tree constructs (the five-argument constructor has no caller): 0 (a favourite answer's codes, InactiveStateTask), 2 (HamiApi.verifySession). Not built, kept as they stood (fragments).
 */
final class DeferredTaskUnreached {
            case 0: {
                FavoriteCategoryResponse response = (FavoriteCategoryResponse) fourthArg;
                Activity activity = (Activity) firstArg;
                String channelKey = (String) secondArg;
                ResultCallback4 callback = (ResultCallback4) thirdArg;
                // Codes are matched by substring, and onFail runs after the matched action even
                // when no code matches.
                if (response.getCode().contains("-008") || response.getCode().contains("-201")) {
                    HamiApi.authorizeDevice(activity);
                } else if (response.getCode().contains("-003")) {
                    HamiApi.checkSessionStatus(activity,new InactiveStateTask(0,activity,channelKey,callback));
                } else if (response.getCode().contains("-007")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                } else if (response.getCode().contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                }

                callback.onFail(response);
                break;
            }
            case 2: {
                HamiApi.verifySession((Context) fourthArg, (LoginSession) firstArg, (ActionListener) secondArg, (Callback2) thirdArg);
                break;
            }
}
