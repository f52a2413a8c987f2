/*
 * Runs one small UI or analytics action chosen by kind, on two untyped operands that each case
 * casts to the types it needs. Kind 5 sets analytics user properties and then logs an error event
 * with a bundle. Kinds 12 and 28 set a scrolling title. Kinds 23 and 24 refresh selection
 * highlighting. Kind 27 loads a watermark into a channel player. Other kinds do nothing. A cast
 * that does not match the kind throws, and the outer catch rethrows it unchanged.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import hami.androidtv.R;

import java.util.List;

public final class TaskRunnable3 implements Runnable {

    public final int kind;

    /**
     * Operand whose type depends on kind: a Context, TextView, String or CategoryTag.
     */
    public Object first;

    /**
     * Second operand, such as an analytics Bundle, a content or program tag, or the owning
     * activity or holder.
     */
    public Object second;

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 5:
                    String fallbackValue = "_";
                    Context context = (Context) this.first;
                    // Any exception in the analytics steps is swallowed, so a failure here skips
                    // the remaining properties and the event, and nothing reaches the caller.
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        String loginId = LoginPrefs.getLoginId(context);
                        // A non-empty id gets the "ID" prefix, so "123" becomes "ID123"; a null or
                        // empty id is passed on as it is.
                        if (loginId != null && !loginId.isEmpty()) {
                            loginId = "ID".concat(loginId);
                        }
                        firebaseAnalytics.setUserProperty("AuthloginId", loginId);
                        firebaseAnalytics.setUserId(loginId);
                        String authFor = StateHolder.getString(context, "Authfor", "");
                        firebaseAnalytics.setUserProperty("Authfor", authFor == null || authFor.isEmpty() ? "_" : authFor);
                        firebaseAnalytics.setUserProperty("LoginMethod", LoginPrefs.getLoginType(context));
                        String sessionId = Prefs.getString(context, "sessionId");
                        // Keeps characters 1 through 32, so a non-empty id needs at least 33
                        // characters; a shorter one throws, and the catch drops the event.
                        firebaseAnalytics.setUserProperty("SessionID", sessionId != null && !sessionId.isEmpty() ? sessionId.substring(1, 33) : sessionId);
                        String userProfileId = AppUtils.truncateTail(Prefs.getString(context, "userProfileId"));
                        // An empty or null profile id is replaced with "_", like Authfor above.
                        firebaseAnalytics.setUserProperty("UserProfileId", !TextUtils.isEmpty(userProfileId) ? userProfileId : fallbackValue);
                        int level = Build.VERSION.SDK_INT;
                        firebaseAnalytics.setUserProperty("DeviceId", Settings.Secure.getString(context.getContentResolver(), "android_id"));
                        HamiVideoPlayer playerSession = HamiApi.player;
                        Bundle bundle = (Bundle) this.second;
                        // The event is logged only after every property call before it has
                        // succeeded.
                        firebaseAnalytics.logEvent("APP_Error_Log_Event", bundle);
                    } catch (Exception ignored) {
                    }
                    return;
                case 12:
                    TextView titleText = (TextView) this.first;
                    // A marquee ellipsis scrolls only while the TextView is selected, so selection
                    // is set together with the ellipsize mode.
                    titleText.setSelected(true);
                    titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    titleText.setText(((ContentRef) this.second).title);
                    return;
                case 23:
                    MemberActivity memberActivity = (MemberActivity) this.second;
                    int childCount = memberActivity.favoriteCategoryView.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View child = memberActivity.favoriteCategoryView.getChildAt(childIndex);
                        TextView nameText = child.findViewById(R.id.nameTextview);
                        // Only labels with a "(" take part; all other children keep their current
                        // color and photo visibility.
                        if (nameText.getText().toString().contains("(")) {
                            String selectedName = (String) this.first;
                            String labelText = nameText.getText().toString();
                            memberActivity.getClass();
                            // Compares the text before the first "(", so "Drama(12)" matches the
                            // selected name "Drama".
                            if (selectedName.equals(labelText.substring(0, labelText.indexOf("(")))) {
                                nameText.setTextColor(Color.rgb(80, 227, 194));
                                child.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                            } else {
                                nameText.setTextColor(Color.rgb(170, 170, 170));
                                // INVISIBLE hides the photo but keeps its space, so the rows do
                                // not shift when the selection changes.
                                child.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    return;
                case 24:
                    CategoryTag sideMenuTag = (CategoryTag) this.first;
                    // The tag is highlighted only when its id equals the activity's current tab;
                    // otherwise its background is cleared.
                    if (sideMenuTag.id == ((ImageItemViewHolder) this.second).adapter.activity.currentTab) {
                        sideMenuTag.view.setBackgroundResource(R.drawable.back_gray_oval);
                    } else {
                        sideMenuTag.view.setBackground(null);
                    }
                    return;
                case 27:
                    PlayerActivityCh playerActivityCh = (PlayerActivityCh) ((BillingInfo) this.second).host;
                    String watermark = (String) this.first;
                    List programList = PlayerActivityCh.cachedPrograms;
                    playerActivityCh.loadWaterMark(watermark);
                    return;
                case 28:
                    TextView labelText = (TextView) this.first;
                    labelText.setSelected(true);
                    labelText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    labelText.setText(((ProgramTag) this.second).label);
                    return;
                default:
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as it is, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public TaskRunnable3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the same fields as the other constructor but takes second before first; the boolean is
     * not stored.
     */
    public TaskRunnable3(int kind, Object second, Object first, boolean reversed) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Generic erasure makes the cast unchecked, so a checked throwable escapes run without being
     * declared; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
