/*
 * One API callback class serves many member-screen requests, and a kind code picks what onSuccess
 * and onError do with the response, the target and the extra object. Two constructors fix the kind
 * and pass a request name and list to ApiCallback: 8 for the bookmark list and 7 for a bundle
 * order. The third constructor takes the kind, target and extra as given. On success the response
 * is cast and handed to the target or used to update its views. On error each kind first runs the
 * base handler and then shows a toast, renews the session or opens the profile message dialog,
 * depending on the response code.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.List;

public final class MemberTaskCallback extends ApiCallback {

    /**
     * Kind selects the branch in both callbacks. Values outside 0–7 fall to the default branches,
     * which expect a ListCallback target and a BaseActivity extra.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * For the bookmark list the kind is 8, which reaches the default branches: the result list
     * goes to cb.onItemsLoaded, and act is used for a session error.
     */
    public MemberTaskCallback(Context ctx, List list, ListCallback cb, BaseActivity act) {
        super(ctx, "getMyBookmark", list);
        this.kind = 8;
        this.target = cb;
        this.extra = act;
    }

    /**
     * For a bundle order the kind is 7. The activity is kept as the target and the purchase as the
     * extra, so a successful order can be passed on with it.
     */
    public MemberTaskCallback(BaseActivity act, List list, BaseActivity parent, Purchase purchase) {
        super(act, "createBundleOrder", list);
        this.kind = 7;
        this.target = parent;
        this.extra = purchase;
    }

    /**
     * Generic form for kinds 0–6. The sink and q must match the casts made for that kind in both
     * callbacks; for example, kind 3 needs a BaseActivity target and a ValueCallback2 extra.
     */
    public MemberTaskCallback(Context ctx, Object sink, Object q, int kind) {
        this.kind = kind;
        this.target = sink;
        this.extra = q;
    }

    @Override
    public final void onSuccess(Object o) {
        int k = this.kind;
        Object aExtra = this.extra;
        Object aTarget = this.target;
        switch (k) {
            case 0: {
                HamiVideoPlayer player = HamiApi.player;
                ((MultiTargetHandler)aTarget).onSuccess((RecommendVodProfiles) o);
                return;
            }
            case 1: {
                HamiVideoPlayer player = HamiApi.player;
                ((MultiTypeHandler2)aTarget).onSuccess(o);
                // After the target gets the result, the parental products are reloaded with the
                // extra as the Context.
                HamiApi.loadParentalProducts((Context) aExtra, null);
                return;
            }
            case 2: {
                HamiVideoPlayer player = HamiApi.player;
                ((ResultCallback4)aTarget).onSuccess((QrTokenInfo) o);
                return;
            }
            case 3: {
                VodInfo vodInfo = (VodInfo) o;
                ValueCallback2 vc = (ValueCallback2) aExtra;
                BaseActivity act = (BaseActivity) aTarget;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    // In menu mode the rating check is skipped and the VOD goes straight to vc.
                    if (!HamiActivity.isMenuMode) {
                        List contentList = vodInfo.getProduct().getContentInfo();

                        // Only the first content entry's metadata decides the rating. An empty
                        // list throws, and the catch reports it through onError.
                        ContentInfo2 contentRef = (ContentInfo2) contentList.get(0);
                        VodMetaData metaData = (VodMetaData) contentRef.getMetaDataObject();

                        String parental = com.galvonex.chttl.Prefs.getString(act, "parentalRating");
                        // A null rating throws once it is compared, and it is reported the same
                        // way.
                        String rating = metaData.getRating();

                        // a rating at or above the profile's parental level needs the profile check first
                        boolean restricted = false;
                        // An unset, empty, "0" or unlisted parental level restricts nothing. The
                        // levels rank in the order 2, 3, 6, 4, and each one blocks its own rating
                        // and those after it. For example, parental "6" restricts rating "4" but
                        // not rating "3".
                        if (parental != null && !parental.isEmpty() && !parental.equals("0")) {
                            if (parental.equals("2")) {
                                restricted = rating.equals("2") || rating.equals("3") || rating.equals("6") || rating.equals("4");
                            } else if (parental.equals("3")) {
                                restricted = rating.equals("3") || rating.equals("6") || rating.equals("4");
                            } else if (parental.equals("6")) {
                                restricted = rating.equals("6") || rating.equals("4");
                            } else if (parental.equals("4")) {
                                restricted = rating.equals("4");
                            }
                        }

                        if (restricted) {
                            // vc is not called here. The dialog gets the stored profile id; the right
                            // parental PIN hands the VOD to vc.
                            PasswordDialog dialog = new PasswordDialog(act, 4);
                            dialog.password = com.galvonex.chttl.Prefs.getString(act, "userProfileId");
                            // The listener ignores its argument and only forwards the captured
                            // vodInfo.
                            dialog.listener = pin -> vc.onValue(vodInfo);
                            dialog.show();
                        } else {
                            vc.onValue(vodInfo);
                        }
                    } else {
                        vc.onValue(vodInfo);
                    }
                } catch (Exception e) {
                    // Any failure in this branch goes to this object's own onError, which for kind
                    // 3 toasts on the activity.
                    onError(e);
                    return;
                }
                return;
            }
            case 4: {
                HamiVideoPlayer player = HamiApi.player;
                ((MemberActivity)aTarget).updateOrderList((String) aExtra, (List) o);
                return;
            }
            case 5: {
                HamiVideoPlayer player = HamiApi.player;
                ((ResultCallback4) aTarget).onSuccess(o);
                return;
            }
            case 6: {
                List<TicketSummary> ticketList = (List<TicketSummary>) o;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    // A MemberActivity target caches the whole list and gets each non-null ticket
                    // together with its type.
                    if (aTarget instanceof MemberActivity) {
                        ((MemberActivity)aTarget).cachedList = ticketList;
                        for (int i = 0; i < ticketList.size(); i++) {
                            TicketSummary item = ticketList.get(i);
                            if (item != null) {
                                ((MemberActivity)aTarget).updateVoucherList(item, item.type);
                            }
                        }
                    }
                    for (int i = 0; i < ticketList.size(); i++) {
                        if (ticketList.get(i) != null) {
                            int type = ticketList.get(i).type;
                            int counts = ticketList.get(i).counts;
                            // Entries of type 84 drive the voucher badge on a HomePageController.
                            // A positive count is shown and the area made visible; zero or less
                            // hides it as INVISIBLE, so it keeps its layout space.
                            if (String.valueOf(type).equals("84") && aTarget instanceof HomePageController) {
                                View vouArea = ((HomePageController)aTarget).voucherArea;
                                if (counts > 0) {
                                    TextView tv = ((HomePageController)aTarget).voucherHint2b;
                                    if (tv != null) tv.setText(String.valueOf(counts));
                                    if (vouArea != null) vouArea.setVisibility(View.VISIBLE);
                                } else {
                                    if (vouArea != null) vouArea.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors while updating the views are dropped and never reach onError.
                    return;
                }
                return;
            }
            case 7: {
                OrderResult orderResult = (OrderResult) o;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    // On code "1" the purchase and the returned order number go to
                    // updateBundleOrder. Any exception here is dropped without reaching onError.
                    if ("1".contains(orderResult.getCode())) {
                        HamiApi.updateBundleOrder((LifecycleActivity) aTarget, (Purchase) aExtra, orderResult.getOrderNo());
                    }
                } catch (Exception e) {
                    return;
                }
                return;
            }
            default:
                ((ListCallback)aTarget).onItemsLoaded((List) o);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // Each kind runs super.onError before its own handling. Kinds 0, 1, 2 and 5 toast on the
        // extra as the Context, and kinds 3 and 7 toast on the target activity.
        int k = this.kind;
        Object aTarget = this.target;
        Object aExtra = this.extra;
        switch (k) {
            case 0: {
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                ToastHelper.makeText(1, (Context) aExtra, t.getMessage()).show();
                return;
            }
            case 1: {
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                if (t instanceof ResponseException) {
                    // Kind 1 shows a toast only for response errors; other throwables reach only
                    // the base handler.
                    ToastHelper.makeText(0, (Context) aExtra, t.getMessage()).show();
                }
                return;
            }
            case 2: {
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                if (t instanceof ResponseException) {
                    String code = ((ResponseException) t).code;
                    // Code "-010" opens the profile message dialog instead of a toast; any other
                    // code, a null one included, shows the message. The target's onError is always reached.
                    if (code != null && code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog((Context) aExtra);
                    } else {
                        ToastHelper.makeText(1, (Context) aExtra, t.getMessage()).show();
                    }
                }
                ((ResultCallback4)aTarget).onError(t);
                return;
            }
            case 3: {
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                // The mapper-null failure is found in the throwable's toString and replaced by a
                // fixed text; other errors show their own message.
                boolean hasNullPageError = t.toString().contains("The mapper function returned a null value");
                BaseActivity act = (BaseActivity) aTarget;
                if (hasNullPageError) {
                    ToastHelper.makeText(1, act, "資料異常").show();
                } else {
                    ToastHelper.makeText(1, act, t.getMessage()).show();
                }
                // When subscribed, the app init check runs again on the same activity after the
                // toast.
                if (HamiActivity.isSubscribed) {
                    HamiApi.checkAppInit((LifecycleActivity) act, 0, null);
                }
                return;
            }
            case 4: {
                MemberActivity act2 = (MemberActivity) aTarget;
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                // Codes are matched with contains, so any code that includes "-003", "-007" or
                // "-010" qualifies, and -003 is tested first. Errors that are not response errors,
                // and null codes, reach only the base handler.
                if (t instanceof ResponseException) {
                    String code2 = ((ResponseException) t).code;
                    if (code2 != null) {
                        if (code2.contains("-003")) {
                            // An expired session is renewed, then the same order list is asked
                            // for again (extra is its sales type).
                            String salesType = (String) aExtra;
                            HamiApi.checkSessionStatus(act2, new ResultCallback4() {
                                @Override
                                public void onSuccess(Object result) {
                                    HamiApi.queryOrderHistory(act2, salesType);
                                }

                                @Override
                                public void onError(Object error) {
                                }
                            });
                        } else if (code2.contains("-007")) {
                            HamiApi.showUserProfileMsgDialog(act2);
                        } else if (code2.contains("-010")) {
                            HamiApi.showUserProfileMsgDialog(act2);
                        }
                    }
                }
                return;
            }
            case 5: {
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                ToastHelper.makeText(1, (Context) aExtra, t.getMessage()).show();
                return;
            }
            case 6: {
                Context ctx = (Context) aExtra;
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                if (t instanceof ResponseException) {
                    String code3 = ((ResponseException) t).code;
                    if (code3 != null) {
                        if (code3.contains("-003")) {
                            // After the session check, the follow-up goes to a kind 7 Callback
                            // built with the context and the target.
                            HamiApi.checkSessionStatus(ctx, new Callback(7, ctx, aTarget));
                        } else if (code3.contains("-007")) {
                            HamiApi.showUserProfileMsgDialog(ctx);
                        } else if (code3.contains("-010")) {
                            HamiApi.showUserProfileMsgDialog(ctx);
                        }
                    }
                }
                return;
            }
            case 7: {
                super.onError(t);
                HamiVideoPlayer player = HamiApi.player;
                // Kind 7 toasts the bundle-order failure on the target activity.
                ToastHelper.makeText(1, (BaseActivity) aTarget, t.getMessage()).show();
                return;
            }
            default:
                super.onError(t);
                if (t instanceof ResponseException) {
                    String code4 = ((ResponseException) t).code;
                    // Unlike kinds 2, 4 and 6, a null code is not skipped here: getClass throws
                    // NullPointerException.
                    code4.getClass();
                    // Only the exact code "07002-003" renews the session, with the extra as the
                    // activity and no callback.
                    if (code4.equals("07002-003")) {
                        HamiApi.checkSessionStatus((BaseActivity) aExtra, null);
                    }
                }
        }
    }
}
