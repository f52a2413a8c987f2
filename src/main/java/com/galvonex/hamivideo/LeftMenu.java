/*
 * Builds and drives the left-side navigation menu of a TV-style activity, which has two states: an
 * expanded panel holding the sign-in entry, a product list and an exit button, and a compact icon
 * bar holding the login face, subscribed product icons and a clock. init must run first, because
 * it stores the activity and the RecyclerView in static fields and looks up and sizes every view
 * that the listeners and the later methods use. setListener then wires D-pad focus and key
 * handling, so that focusing a button expands the panel and pressing RIGHT collapses it into the
 * icon bar. initSubscribed, updateSignInStatus and refreshSubscribed fill both states from the
 * same LeftMenuBean array. remindLogin shows a separate modal popup.
 */
package com.galvonex.hamivideo;

import static com.galvonex.hamivideo.toolset.Const.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.bean.LeftMenuBean;
import com.galvonex.hamivideo.bufferadapter.LeftMenuAdapter;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.LoginRunnable;
import com.galvonex.hamivideo.toolset.Tool;
import com.galvonex.chttl.Prefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class LeftMenu {
    private static String TAG = LeftMenu.class.getSimpleName();
    /**
     * Product list inside the expanded panel. It is also used as a handler to post deferred work,
     * so every listener that posts to it needs init to have run first.
     */
    public static RecyclerView recyclerView0 = null;
    private static LinearLayout recyclerLinear = null;
    public static RelativeLayout menu_icon_bar;
    private static LinearLayout linearIcon;

    /**
     * Current product beans, assigned from outside this class. The key listener reads the first
     * and last entries as the targets for DOWN from sign-in and UP from exit, and a null value
     * turns those jumps off.
     */
    public static LeftMenuBean[] leftMenuBeans = null;
    public static ImageView imageLogo;
    public static TextView signInUpName;
    public static TextView signInUp;
    private static TextView exitButton;

    public static ImageView iv_logo;
    private static TextView tvLoginStatus;

    /**
     * Activity given to init. Every findViewById and every Intent in this class resolves against
     * it.
     */
    private static RxAppCompatActivity act = null;
    /**
     * Time of the last accepted center-key press in milliseconds. Zero means no press has been
     * accepted yet.
     */
    private static long _timePressed = 0;

    /**
     * Clock-refresh timer. It is kept statically so that a later initMenuIconBar can cancel the
     * timer it replaces.
     */
    private static Timer mTimer;

    /**
     * Focus styling for the sign-in and exit buttons. Whenever one of them gains focus, the
     * expanded panel is made visible and the compact icon bar is hidden. Losing focus only
     * restores the unfocused background, and for exit also the white text.
     */
    private static View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Log.e(TAG, "onFocusChange " + v.getId() + " " + hasFocus);
            if(hasFocus) {
                if (v == signInUp) {
                    v.setBackgroundResource(R.drawable.back_oval);
                }
                else if (v == exitButton) {
                    v.setBackgroundResource(R.drawable.back_oval);
                    ((TextView) v).setTextColor(Color.parseColor("#57FFD9"));
                }
                // Focusing the small logo must not expand the panel. Any other view reaching here
                // switches the menu to its expanded state.
                if (v != iv_logo) {
                    getRecyclerLinear0().setVisibility(View.VISIBLE);
                    if (menu_icon_bar!=null)
                        menu_icon_bar.setVisibility(View.INVISIBLE);
                }
            } else {
                if (v == signInUp) {
                    v.setBackgroundResource(R.drawable.back_signup);
                }
                else if (v == exitButton) {
                    v.setBackgroundResource(R.drawable.oval);
                    ((TextView) v).setTextColor(Color.rgb(0xff, 0xff, 0xff));
                }
            }
        }
    };

    /**
     * D-pad handling for the sign-in and exit buttons. Returning true consumes the key, so the
     * framework's default focus search does not run. Only ACTION_DOWN is handled, so key releases
     * fall through to the default handling.
     */
    private static View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "event.getAction()=" + event.getAction() + " keyCode=" + keyCode);
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
                View nextView = null;
                switch (keyCode) {
                    // UP from exit wraps to the last product row. This works only when that row's
                    // view has been bound; otherwise the default UP handling applies.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (v == exitButton) {
                            if (leftMenuBeans!=null && leftMenuBeans[leftMenuBeans.length-1].view!=null) {
                                leftMenuBeans[leftMenuBeans.length-1].view.requestFocus();
                                Log.e(TAG, "KEYCODE_DPAD_UP to => " + leftMenuBeans[leftMenuBeans.length-1].view.getId());
                                return true;
                            }
                        }
                        break;
                    // DOWN from sign-in moves focus straight to the first product row, skipping
                    // whatever layout order would choose.
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (v == signInUp) {
                            if (leftMenuBeans!=null) {
                                leftMenuBeans[0].view.requestFocus();
                                Log.e(TAG, "KEYCODE_DPAD_DOWN to => " + leftMenuBeans[0].view.getId());
                                return true;
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // RIGHT from either button collapses the menu: the expanded panel is
                        // hidden, the icon bar is shown and focus moves into the content area.
                        if (v == signInUp || v == exitButton) {
                            LinearLayout linearRecycler = getRecyclerLinear0();
                            linearRecycler.setVisibility(View.INVISIBLE);
                            RelativeLayout menuIcon = getMenuIconBar();
                            menuIcon.setVisibility(View.VISIBLE);

                            // The content view to focus is named by the "exitId2" intent extra,
                            // with 2000 as the default id. If no view has that id, focus is not
                            // moved, but the key is still consumed.
                            int nextMenuId = act.getIntent().getIntExtra("exitId2", 2000);
                            Log.e(TAG, "right: nextMenuId = " + nextMenuId);

                            nextView = act.findViewById(nextMenuId);

                            if(nextView!=null) {
                                nextView.requestFocus();
                            }

                            // Remembers which button the user left from, so that
                            // confirmBeforeExit2 can later restore focus to it while the menu is
                            // collapsed.
                            LeftMenuAdapter.exitId = v.getId();
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // ignore repeated center presses within one second
                        if (_timePressed == 0) {
                            _timePressed = System.currentTimeMillis();
                        } else {
                            // The window is measured from the last accepted press, because a
                            // rejected press does not update the timestamp. Example: presses at t,
                            // t+400 and t+1200 are accepted, swallowed and accepted.
                            if (Math.abs(_timePressed - System.currentTimeMillis()) < 1000) {
                                Log.e(TAG, "Alex0429w, KEYCODE_DPAD_CENTER, too small delta = " + Math.abs(_timePressed - System.currentTimeMillis()));
                                return true;
                            } else {
                                _timePressed = System.currentTimeMillis();
                            }
                        }
                        // A logged-in user opens the member screen. Otherwise the authorization
                        // query for the current product ids runs on the next pass of the UI queue,
                        // after this key event has finished.
                        if (v == signInUp) {
                            boolean isLogin = Api.isLogin(act);
                            Log.e(TAG, "onKey isLogin = " + isLogin);
                            if (isLogin) {
                                Intent intent = new Intent(act, MemberActivity.class);
                                act.startActivity(intent);
                            } else {
                                recyclerView0.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String ids = Tool.getProductIds();
                                        if (leftMenuBeans!=null)
                                            Api.queryAuthorization(act, ids, leftMenuBeans);
                                    }
                                }, 0);
                            }
                        } else if (v == exitButton) {
                            // Pressing center on exit either finishes the activity or only moves
                            // focus back, depending on the panel state (see confirmBeforeExit2).
                            confirmBeforeExit2(act);
                            return true;
                        }
                }
            }
            return false;
        }
    };
    private static PopupWindow exitDialog;

    /**
     * Order matters. act must be set before the init* helpers call findViewById, and
     * recyclerLinear is looked up last, so the focus listener only works once init has returned.
     * Calling init again restarts the clock timer.
     */
    public static void init(RxAppCompatActivity activity, RecyclerView _recyclerView) {
        Log.e(TAG, "init");
        act = activity;
        recyclerView0 = _recyclerView;
        initImageLogo();
        initSignInUp();
        initSignInUpName();
        initExitButton();
        initMenuIconBar();
        recyclerLinear = (LinearLayout) act.findViewById(R.id.recyclerLinear0);
        LoginRunnable.initLoginQR(act);
    }

    public static LinearLayout getRecyclerLinear0() {
        return recyclerLinear;
    }

    public static RelativeLayout getMenuIconBar() {
        return menu_icon_bar;
    }

    public static LinearLayout getLinearIcon() {
        return linearIcon;
    }

    public static ImageView getImageLogo() {
        return imageLogo;
    }

    public static TextView getSignInUpName() {
        return signInUpName;
    }

    public static TextView getSignInUp() {
        return signInUp;
    }

    public static TextView getExitButton() {
        return exitButton;
    }

    /**
     * All sizes in this class are fractions of the screen width taken from dm. Text sizes divide
     * that pixel value by density, because setTextSize takes scaled units rather than pixels.
     */
    public static ImageView initImageLogo() {
        imageLogo = (ImageView) act.findViewById(R.id.imageLogo);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageLogo.getLayoutParams();
        layoutParams.width = (int) (dm.widthPixels * LEFTMENU_LOGO_WIDTH_RATIO);
        layoutParams.height = (int) (dm.widthPixels * LEFTMENU_LOGO_HEIGHT_RATIO);
        layoutParams.leftMargin = (int) (dm.widthPixels * LEFTMENU_LOGO_LEFT_RATIO);
        layoutParams.topMargin = (int) (dm.widthPixels * LEFTMENU_LOGO_TOP_RATIO);
        layoutParams.rightMargin = (int) (dm.widthPixels * LEFTMENU_LOGO_RIGHT_RATIO);
        imageLogo.setLayoutParams(layoutParams);
        return imageLogo;
    }

    public static TextView initSignInUp() {
        signInUp = (TextView) act.findViewById(R.id.signInUp);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) signInUp.getLayoutParams();
        layoutParams.width = (int) (dm.widthPixels * LEFTMENU_MY_AREA_WIDTH_RATIO);
        layoutParams.height = (int) (dm.widthPixels * LEFTMENU_MY_AREA_HEIGHT_RATIO);
        layoutParams.topMargin = (int) (dm.widthPixels * LEFTMENU_TV_TOP_RATIO);
        layoutParams.bottomMargin = (int) (dm.widthPixels * LEFTMENU_TV_BOTTOM_MARGIN_RATIO);
        signInUp.setLayoutParams(layoutParams);
        signInUp.setLetterSpacing(0.131f);
        // Example: on a 1920-pixel-wide screen with density 2, a ratio of 0.01 gives 19.2 px,
        // which is passed as 9.6.
        signInUp.setTextSize(dm.widthPixels * LEFTMENU_MY_AREA_TEXT_RATIO / dm.density);
        return signInUp;
    }

    /**
     * The account name starts hidden. Only the non-email branch of updateSignInStatus makes it
     * visible.
     */
    public static TextView initSignInUpName() {
        signInUpName = (TextView) act.findViewById(R.id.signInUpName);
        signInUpName.setTextSize(dm.widthPixels * LEFTMENU_NAME_RATIO / dm.density);
        signInUpName.setVisibility(View.INVISIBLE);
        return signInUpName;
    }

    public static TextView initExitButton() {
        exitButton = (TextView) act.findViewById(R.id.exitButton);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)exitButton.getLayoutParams();
        layoutParams.leftMargin = (int) (dm.widthPixels * LEFTMENU_TV2_LEFT_RATIO);
        layoutParams.bottomMargin = (int) (dm.widthPixels * LEFTMENU_TV2_BOTTOM_RATIO);
        exitButton.setLayoutParams(layoutParams);
        return exitButton;
    }

    /**
     * Lays out the compact icon bar: logo, login-status label, subscribed-icon strip and clock.
     * Its initial look comes from the current login state, and it starts a timer that keeps the
     * clock current.
     */
    public static void initMenuIconBar() {
        menu_icon_bar = (RelativeLayout) act.findViewById(R.id.menu_icon_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menu_icon_bar.getLayoutParams();
        layoutParams.width = (int) (dm.widthPixels * SMALLMENU_WIDTH_RATIO_2);
        menu_icon_bar.setLayoutParams(layoutParams);

        iv_logo = (ImageView) menu_icon_bar.findViewById(R.id.ivLogo);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_logo.getLayoutParams();
        layoutParams2.width = (int) (dm.widthPixels * SMALLMENU_LOGO_WIDTH_RATIO);
        layoutParams2.height = (int) (dm.widthPixels * SMALLMENU_LOGO_HEIGHT_RATIO);
        layoutParams2.topMargin = (int) (dm.widthPixels * SMALLMENU_LOGO_TOP_RATIO);
        iv_logo.setLayoutParams(layoutParams2);

        tvLoginStatus = (TextView)menu_icon_bar.findViewById(R.id.tvLoginStatus);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) tvLoginStatus.getLayoutParams();
        layoutParams3.width = (int) (dm.widthPixels * SMALLMENU_NOW_WIDTH_RATIO);
        layoutParams3.height = (int) (dm.widthPixels * SMALLMENU_NOW_HEIGHT_RATIO);
        layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
        tvLoginStatus.setLayoutParams(layoutParams3);
        tvLoginStatus.setTextColor(Color.WHITE);
        tvLoginStatus.setTextSize(dm.widthPixels * SMALLMENU_NAME_RATIO / dm.density);

        // The logo and label here reflect the state at init time only. After a later login,
        // updateSignInStatus repaints them.
        boolean isLogin = Api.isLogin(act);

        if(isLogin) {
            iv_logo.setImageResource(R.drawable.face_login);
            tvLoginStatus.setText("");
        }
        else {
            iv_logo.setImageResource(R.drawable.logo_no_login);
            tvLoginStatus.setText("登入");
        }

        linearIcon = (LinearLayout) menu_icon_bar.findViewById(R.id.linearIcon);
        linearIcon.setGravity(Gravity.CENTER);

        // The time is formatted as 24-hour HH:mm. The date is shown as a three-letter English
        // month followed by the day of the month without zero padding.
        long time = System.currentTimeMillis();
        Date dateTime = new Date(time);
        String formatTime = new SimpleDateFormat("HH:mm").format(dateTime);
        String formatDate = new SimpleDateFormat("MMM dd", Locale.ENGLISH).format(dateTime);
        LinearLayout nowLinear = (LinearLayout) menu_icon_bar.findViewById(R.id.nowLinear);
        RelativeLayout.LayoutParams layoutParams_now = (RelativeLayout.LayoutParams) nowLinear.getLayoutParams();
        layoutParams_now.width = (int) (dm.widthPixels * SMALLMENU_NOW_WIDTH_RATIO);
        layoutParams_now.height = (int) (dm.widthPixels * SMALLMENU_NOW_HEIGHT_RATIO);
        layoutParams_now.leftMargin = (int) (dm.widthPixels * SMALLMENU_NOW_LEFT_RATIO);
        layoutParams_now.bottomMargin = (int) (dm.widthPixels * SMALLENU_NOW_BOTTOM_RATIO);
        nowLinear.setLayoutParams(layoutParams_now);
        TextView tvNow1 = (TextView)menu_icon_bar.findViewById(R.id.tvNow1);
        LinearLayout.LayoutParams layoutParams_now1 = (LinearLayout.LayoutParams) tvNow1.getLayoutParams();
        layoutParams_now1.height  = (int) (dm.widthPixels * SMALLMENU_TV1_HEIGHT_RATIO);
        layoutParams_now1.bottomMargin = (int) (dm.widthPixels * SMALLMENU_TV1_BOTTOM_RATIO);
        tvNow1.setLayoutParams(layoutParams_now1);
        tvNow1.setTextSize(dm.widthPixels * SMALLMENU_NOW1_RATIO / dm.density);
        tvNow1.setLetterSpacing(0.084f);

        TextView tvNow2 = (TextView)menu_icon_bar.findViewById(R.id.tvNow2);
        LinearLayout.LayoutParams layoutParams_now2 = (LinearLayout.LayoutParams) tvNow2.getLayoutParams();
        layoutParams_now2.height  = (int) (dm.widthPixels * SMALLMENU_TV2_HEIGHT_RATIO);
        layoutParams_now2.bottomMargin = (int) (dm.widthPixels * SMALLMENU_TV2_BOTTOM_RATIO);
        tvNow2.setLayoutParams(layoutParams_now2);
        tvNow2.setTextSize(dm.widthPixels * SMALLMENU_NOW2_RATIO / dm.density);
        tvNow2.setTypeface(null, Typeface.BOLD);
        tvNow2.setText(formatTime);

        TextView tvNow3 = (TextView)menu_icon_bar.findViewById(R.id.tvNow3);
        LinearLayout.LayoutParams layoutParams_now3 = (LinearLayout.LayoutParams) tvNow3.getLayoutParams();
        tvNow3.setPadding(10, 0, 10, 4);
        tvNow3.setLayoutParams(layoutParams_now3);
        tvNow3.setTextSize(dm.widthPixels * SMALLMENU_NOW3_RATIO / dm.density);
        // The first three characters of the English "MMM dd" output give the month abbreviation,
        // and getDate supplies the day number.
        tvNow3.setText(formatDate.substring(0,3) + " " + dateTime.getDate());
        tvNow3.setBackgroundResource(R.drawable.underline2);

        // Cancels any timer left by a previous init, so that only one timer updates the clock.
        if(mTimer!=null) {
            Log.e(TAG, "mTimer cancel");
            mTimer.cancel();
        }
        // refresh the clock every minute
        mTimer = new Timer();
        final Timer timer = mTimer;
        final Activity owner = act;
        // Fires at once and then every 60 seconds on the timer's own thread. It stops itself once
        // the captured activity is finishing. The text update is posted to the view, because views
        // may only be changed on the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (owner.isFinishing()) {
                    timer.cancel();
                    return;
                }
                long time = System.currentTimeMillis();
                Date dateTime = new Date(time);
                final String formatTime = new SimpleDateFormat("HH:mm").format(dateTime);
                tvNow2.post(new Runnable() {
                    @Override
                    public void run() {
                        tvNow2.setText(formatTime);
                    }
                });
            }
        }, 0, 60000);
    }

    /**
     * Repaints the menu for a logged-in user using the stored "account" preference, then refreshes
     * the product rows and icons. An email account shows only its masked local part on the sign-in
     * button. Any other account puts a fixed label on the button and the masked name in the line
     * below.
     */
    public static void updateSignInStatus(LeftMenuBean[] leftMenuBeans) {
        Log.e(TAG, "updateSignInStatus");
        ImageView iv = (ImageView) act.findViewById(R.id.imageLogo);
        iv.setImageResource(R.drawable.face_login);

        String account = Prefs.getString(act, "account");
        if(account==null||account.length()==0) {
            Log.e(TAG, "1st account = " + account);
        }

        String display_account = account;
        // Email masking keeps the first and last characters of the part before "@" and stars the
        // rest. Example: a local part of length 9 becomes first char, 7 stars, last char.
        if(display_account.contains("@")) {
            display_account = display_account.substring(0, display_account.indexOf("@"));
            String atsigns = "";
            for (int i = 0; i < display_account.length()-2; i++) {
                atsigns += "*";
            }
            display_account = display_account.charAt(0) + atsigns + display_account.charAt(display_account.length()-1) + " 登錄";
            getSignInUp().setText(display_account);
        }
        else {
            String star = "";
            // Non-email masking keeps 2 leading and 3 trailing characters when the length is over
            // 5, otherwise 1 and 1. Example: "12345678" becomes "12***678" and "1234" becomes
            // "1**4". Values shorter than 3 are shown unmasked.
            int head = account.length()>5 ? 2 : 1, tail = account.length()>5 ? 3 : 1;
            for(int i=0;i<account.length()-head-tail;i++)
                star += "*";
            display_account = account.length()>=3 ? account.substring(0, head) + star + account.substring(account.length()-tail, account.length()) : account;
            getSignInUp().setText("我的專區");
            getSignInUpName().setText(display_account + " 登錄");

            getSignInUpName().setVisibility(View.VISIBLE);
        }

        // Keeps the compact bar in step with the expanded panel: login face shown, status label
        // cleared.
        if (menu_icon_bar!=null) {
            ImageView iv2 = menu_icon_bar.findViewById(R.id.ivLogo);
            iv2.setImageResource(R.drawable.face_login);

            TextView tv2 = menu_icon_bar.findViewById(R.id.tvLoginStatus);
            tv2.setText("");
        }

        refreshSubscribed(leftMenuBeans);
    }

    /**
     * Rebuilds both views of the product list from one array, in the same order. Icon i in the
     * compact strip corresponds to bean i in the adapter, and refreshSubscribed relies on that
     * index match. A fresh adapter replaces any previous one.
     */
    public static void initSubscribed(LeftMenuBean[] arrayListProduct) {
        Log.e(TAG, "initSubscribed");
        // Clears old icons first, so that repeated calls do not stack duplicates.
        linearIcon.removeAllViews();

        List<LeftMenuBean> items = new ArrayList<>();
        for(int i=0;i<arrayListProduct.length;i++) {
            items.add(arrayListProduct[i]);
            ImageView view = new ImageView(act);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = (int) (dm.widthPixels * SMALLMENU_MENU_LOGO_WIDTH_RATIO);
            layoutParams.height = (int) (dm.widthPixels * SMALLMENU_MENU_LOGO_HEIGHT_RATIO);
            layoutParams.topMargin = (int) (dm.widthPixels * SMALLMENU_MENU_LOGO_TOP_MARGIN_RATIO);
            layoutParams.bottomMargin = (int) (dm.widthPixels * SMALLMENU_MENU_LOGO_BOTTOM_MARGIN_RATIO);
            layoutParams.leftMargin = (int) (dm.widthPixels * SMALLMENU_MENU_LOGO_LEFT_MARGIN_RATIO);
            view.setLayoutParams(layoutParams);
            view.setImageResource(arrayListProduct[i].getResId());
            linearIcon.addView(view);
        }
        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(act, null, R.layout.card_left_menu);
        leftMenuAdapter.submitList(items);
        recyclerView0.setAdapter(leftMenuAdapter);
    }

    /**
     * Restyles the bound product rows and updates the matching compact icon at the same index.
     * Beans whose row view has not been bound yet are skipped, including their icon. A null array
     * does nothing.
     */
    public static void refreshSubscribed(LeftMenuBean[] arrayListProduct) {
        Log.e(TAG, "refreshSubscribed");

        if(arrayListProduct!=null)
            for(int i=0;i<arrayListProduct.length;i++) {
                if(arrayListProduct[i].view!=null) {
                    ImageView imageView = (ImageView) arrayListProduct[i].view.findViewById(R.id.imagePhoto);
                    TextView textView = (TextView) arrayListProduct[i].view.findViewById(R.id.nameTextview);
                    imageView.setImageResource(arrayListProduct[i].getResId());
                    textView.setTextColor(Color.WHITE);

                    ImageView imageView2 = (ImageView) linearIcon.getChildAt(i);
                    imageView2.setImageResource(arrayListProduct[i].getResId());
                }
            }
    }

    /**
     * Call only after init: the getters return the views that init looked up, and they are null
     * before that.
     */
    public static void setListener() {
        getSignInUp().setOnFocusChangeListener(onFocusChangeListener);
        getExitButton().setOnFocusChangeListener(onFocusChangeListener);
        getSignInUp().setOnKeyListener(onKeyListener);
        getExitButton().setOnKeyListener(onKeyListener);
    }

    /**
     * When the expanded panel is showing, exit finishes the activity. When it is collapsed, exit
     * only returns focus to the view recorded in LeftMenuAdapter.exitId. That fallback needs
     * leftMenuBeans to be set, and any lookup or focus failure is logged and ignored.
     */
    public static void confirmBeforeExit2(Context context) {
        Log.e(TAG, "1confirmBeforeExit2 " + recyclerLinear);
        if(recyclerLinear!=null && recyclerLinear.getVisibility() == View.VISIBLE) {
            Log.e(TAG, "2confirmBeforeExit2 " + recyclerLinear);
            ((Activity) context).finish();
        }
        else if(leftMenuBeans!=null) {
            Log.e(TAG, "3confirmBeforeExit2 " + LeftMenuAdapter.exitId);
            try {
                View v = act.findViewById(LeftMenuAdapter.exitId);
                if(v!=null) {
                    v.requestFocus();
                }
            } catch (Exception ex) {
                Log.e(TAG, "onError " + ex.getMessage());
            }
        }
    }

    /**
     * Shows a modal login reminder centred on full_frame, with the alpha70 overlay dimming the
     * screen behind it. Every way of closing it hides the overlay, and confirm also starts the
     * QR-token member check.
     */
    public static void remindLogin(final RxAppCompatActivity context) {
        RelativeLayout contentView = (RelativeLayout) context.getLayoutInflater().inflate(R.layout.remind_login, null);
        RelativeLayout remindLoginRelative = contentView.findViewById(R.id.remindLoginRelative);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) remindLoginRelative.getLayoutParams();
        layoutParams.width = (int) (dm.widthPixels * Const.REMIND_LOGIN_WINDOW_WIDTH_RATIO);
        layoutParams.height = (int) (dm.widthPixels * Const.REMIND_LOGIN_WINDOW_HEIGHT_RATIO);
        remindLoginRelative.setLayoutParams(layoutParams);

        TextView remindHint = contentView.findViewById(R.id.remindHint);
        RelativeLayout.LayoutParams layoutParamsRemindHint = (RelativeLayout.LayoutParams) remindHint.getLayoutParams();
        layoutParamsRemindHint.leftMargin = (int) (dm.widthPixels * Const.REMIND_HINT_WINDOW_HINT_LEFT_RATIO);
        layoutParamsRemindHint.topMargin = (int) (dm.widthPixels * Const.REMIND_HINT_WINDOW_HINT_TOP_RATIO);
        remindHint.setLayoutParams(layoutParamsRemindHint);
        remindHint.setTextSize(dm.widthPixels * Const.REMIND_HINT_WINDOW_HINT_RATIO / dm.density);

        TextView remindCancel = (TextView) contentView.findViewById(R.id.remindCancel);
        RelativeLayout.LayoutParams layoutParamsCancel = (RelativeLayout.LayoutParams) remindCancel.getLayoutParams();
        layoutParamsCancel.width = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CANCEL_WIDTH_RATIO);
        layoutParamsCancel.height = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CANCEL_HEIGHT_RATIO);
        layoutParamsCancel.leftMargin = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CANCEL_LEFT_RATIO);
        layoutParamsCancel.topMargin = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CANCEL_TOP_RATIO);
        remindCancel.setLayoutParams(layoutParamsCancel);
        remindCancel.setTextSize(dm.widthPixels * EXIT_WINDOW_CANCEL_RATIO / dm.density);

        TextView remindConfirm = (TextView) contentView.findViewById(R.id.remindConfirm);
        RelativeLayout.LayoutParams layoutParamsConfirm = (RelativeLayout.LayoutParams) remindConfirm.getLayoutParams();
        layoutParamsConfirm.width = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CONFIRM_WIDTH_RATIO);
        layoutParamsConfirm.height = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CONFIRM_HEIGHT_RATIO);
        layoutParamsConfirm.leftMargin = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CONFIRM_LEFT_RATIO);
        layoutParamsConfirm.topMargin = (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_CONFIRM_TOP_RATIO);
        remindConfirm.setLayoutParams(layoutParamsConfirm);
        remindConfirm.setTextSize(dm.widthPixels * REMIND_LOGIN_WINDOW_CONFIRM_RATIO / dm.density);

        // The last argument makes the popup focusable, so D-pad keys reach its two buttons instead
        // of the screen behind it.
        PopupWindow remindDialog = new PopupWindow(contentView, (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_WIDTH_RATIO), (int) (dm.widthPixels * REMIND_LOGIN_WINDOW_HEIGHT_RATIO), true);
        remindCancel.setOnFocusChangeListener(onFocusChangeListener2);
        remindConfirm.setOnFocusChangeListener(onFocusChangeListener2);

        remindCancel.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                    context.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                    remindDialog.dismiss();
                    Log.e(TAG, "Alex0605b, remindCancel is clicked");
                }
        });
        remindConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                remindDialog.dismiss();
                Log.e(TAG, "Alex0605b, remindConfirm is clicked");
                LoginRunnable.checkAuthMemberQRToken(context);
            }
        });
        // Confirm is focused before the popup is shown, so that it becomes the default choice.
        remindConfirm.requestFocus();

        remindDialog.setContentView(contentView);
        remindDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                context.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                Log.e(TAG, "Alex0605b, remindDialog is clicked");
                Log.d(TAG, "onDismiss: ");
            }
        });

        remindDialog.setFocusable(true);

        // The overlay is shown before the popup appears. The click handlers and the dismiss
        // listener are what hide it again.
        context.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
        remindDialog.showAtLocation(context.findViewById(R.id.full_frame), Gravity.CENTER, 0, 0);
    }

    /**
     * Styling for the popup buttons. Each change is posted about 10 ms later through recyclerView0
     * rather than applied directly, which makes this listener depend on init having set that view.
     * Focus gives a green background with dark text; losing focus restores the unfocused
     * background and white text.
     */
    private static View.OnFocusChangeListener onFocusChangeListener2 = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View v, boolean hasFocus) {
            final TextView tv = (TextView) v;
            if(hasFocus) {
                recyclerView0.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackgroundResource(R.drawable.back_green);
                        tv.setTextColor(Color.rgb(0x1E, 0x1E, 0x1E));
                        Log.e(TAG, "focused: tv.getText() = " + tv.getText());
                    }
                }, 10);
            }
            else {
                recyclerView0.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                        tv.setTextColor(Color.WHITE);
                        Log.e(TAG, "unfocused: tv.getText() = " + tv.getText());
                    }
                }, 10);
            }
        }
    };
}
