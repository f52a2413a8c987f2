/*
 * Handles the results and errors of several API calls, with kind choosing the branch in both
 * onNext and onError. Kind 1 turns a rating config into the "enable_rating" preference. Kind 2
 * stores the user profile id and the auth object as JSON. Kind 3 updates owned products and then
 * rebuilds menu and page state through the shared HamiActivity.instance. Every error branch first
 * passes the error to super.onError and then reacts to substrings of the ResponseException code.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;
import android.widget.Toast;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ApiSubscriber extends ApiCallback {
    public final int kind;
    public final Context context;

    public ApiSubscriber(Context applicationContext, Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onNext(Object resp) {
        // Kind 0 and unknown kinds only cast the response and keep nothing, so a response of the
        // wrong type throws ClassCastException there.
        switch (kind) {
            case 0: {
                OttResponse response = (OttResponse) resp;
                break;
            }
            case 1: {
                RatingConfig ratingConfig = (RatingConfig) resp;
                try {
                    String enable = ratingConfig.getEnabled();
                    // Any exception in this block is swallowed and leaves "enable_rating" as it
                    // was, including a null enabled flag or a start or end time that does not fit
                    // the pattern.
                    if (enable.equals("1")) {
                        // rating is only enabled between the configured start and end time
                        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date startdate = sdf.parse(ratingConfig.getStartTime());
                        Date enddate = sdf.parse(ratingConfig.getEndTime());
                        Date date = new Date();
                        // Both bounds are strict, so a current time exactly equal to the start or
                        // the end stores "0".
                        if (date.getTime() > startdate.getTime() && date.getTime() < enddate.getTime()) {
                            Prefs.set(this.context, "enable_rating", "1");
                        } else {
                            Prefs.set(this.context, "enable_rating", "0");
                        }
                    } else {
                        Prefs.set(this.context, "enable_rating", "0");
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 2: {
                UserAuth auth = (UserAuth) resp;
                try {
                    // The JSON is written only if storing the profile id did not throw.
                    Prefs.set(context, "userProfileId", auth.getUserProfileId());
                    AdPreferences.putString(context, "authDeviceToken", LoginPrefs.GSON.toJson(auth));
                } catch (Exception ignore) {
                }
                break;
            }
            case 3: {
                List ownedProductList = (List) resp;
                try {
                    HamiApi.updateOwnedProducts(context, ownedProductList);
                    LeftMenuController.refreshUserProfile(HamiActivity.instance);

                    // Index 2 is the third menu entry. With fewer than three entries the get
                    // throws, the catch swallows it, and the profile refresh and page-state reset
                    // above stay in effect without the child profile load.
                    final ArrayList<RemindItem> menus = LeftMenuController.menuItems;
                    HamiActivity.instance.pageState.reset();
                    HamiActivity.instance.pageState.needsFrontPage = new ArrayList<>();
                    LeftMenuController menuController = new LeftMenuController();
                    menuController.setMembershipStatus(menus.get(2).name, menus.get(2).subscribed);
                    HamiApi.loadChildProfile(context, menus.get(2).menuId, menus.get(2).name, menus.get(2).name);

                } catch (Exception ignore) {
                }
                break;
            }
            default: {
                OttResponse response = (OttResponse) resp;
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (kind) {
            case 0: {
                // Super always runs first, before any dialog is shown.
                super.onError(t);
                if (t instanceof ResponseException) {
                    ResponseException e = (ResponseException) t;
                    // The code is matched by substring, so any code containing "-010" shows the
                    // profile dialog.
                    if (e.code != null && e.code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog(context);
                    }
                }
                break;
            }
            case 1: {
                super.onError(t);
                // A failed rating request always leaves rating disabled.
                Prefs.set(this.context, "enable_rating", "0");
                break;
            }
            case 2: {
                super.onError(t);
                if (t instanceof ResponseException) {
                    String code = ((ResponseException) t).code;
                    if (code != null) {
                        // Branches are tried in order and only the first match acts; "-003" starts
                        // a session check with a ContextActionTask of mode 1, while kind 3 passes
                        // mode 2.
                        if (code.contains("-003")) {
                            HamiApi.checkSessionStatus(context, new ContextActionTask(context, 1));
                        } else if (code.contains("-007")) {
                            HamiApi.showUserProfileMsgDialog(context);
                        } else if (code.contains("-010")) {
                            HamiApi.showUserProfileMsgDialog(context);
                        }
                    }
                }
                break;
            }
            case 3: {
                super.onError(t);
                if (t instanceof ResponseException) {
                    String code = ((ResponseException) t).code;
                    if (code != null) {
                        if (code.contains("-003")) {
                            HamiApi.checkSessionStatus(context, new ContextActionTask(context, 2));
                        } else if (code.contains("-007")) {
                            HamiApi.showUserProfileMsgDialog(context);
                        } else if (code.contains("-010")) {
                            HamiApi.showUserProfileMsgDialog(context);
                        } else {
                            // The toast appears only for a non-null code that matches none of the
                            // three branches; a null code or an error that is not a
                            // ResponseException gets only the super handling.
                            ToastHelper.makeText(Toast.LENGTH_LONG, context, t.getMessage()).show();
                        }
                    }
                }
                break;
            }
            default: {
                super.onError(t);
                if (t instanceof ResponseException) {
                    ResponseException e = (ResponseException) t;
                    if (e.code != null && e.code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog(context);
                    }
                }
                break;
            }
        }

    }
}
