/*
 * Backs one horizontal row of cards on a TV-style screen: it inflates a layout per row type, sizes
 * it from screen width and fills it from RightBean data. Rows are chained through prevAdapter and
 * nextAdapter and share a CardRightArea, which owns the outer vertical scroll and the list of row
 * containers. D-pad focus moves by view ids: each bound card takes its bean's id, each row keeps
 * in exitId the last card that lost focus, and key handling aims up, down and left moves at a
 * neighbouring row's exitId or at LeftMenuAdapter.exitId. Focus changes zoom and restyle cards,
 * scroll the row, and start or stop the shared banner player for the top row. Releasing the centre
 * key opens a QR prompt, a toast or a player activity, depending on the bean's type and action
 * type.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.LeftMenu;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.cardtype.Type1;
import com.galvonex.hamivideo.cardtype.Type10;
import com.galvonex.hamivideo.cardtype.Type1001;
import com.galvonex.hamivideo.cardtype.Type1002;
import com.galvonex.hamivideo.cardtype.Type18;
import com.galvonex.hamivideo.cardtype.Type2;
import com.galvonex.hamivideo.cardtype.Type5;
import com.galvonex.hamivideo.cardtype.Type5Logo;
import com.galvonex.hamivideo.cardtype.Type6;
import com.galvonex.hamivideo.cardtype.Type7;
import com.galvonex.hamivideo.cardtype.Type8;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.galvonex.chttl.Prefs;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every item in one adapter uses the same layout, chosen by thatType rather than by the view type
 * passed to onCreateViewHolder. Item views are expected to carry ids of (adapterIndex + 2) * 1000
 * + position. The grid navigation builds ids that way, and onKeyCenter reads exitId % 1000 as a
 * list index, so for adapterIndex 1 the card at position 4 is 3004.
 */
public class RightAdapter extends ListAdapter<RightBean, RightAdapter.MovieViewHolder> {
    private static final String TAG = "RightAdapter";
    /**
     * Holds the holder most recently created; each onCreateViewHolder call overwrites it.
     */
    MovieViewHolder movieViewHolder;
    public RxAppCompatActivity act;
    /**
     * Card type code of the whole row as a string. It selects the layout in createView, the sizing
     * in MovieViewHolder, the filling in bind and the highlight style in the focus listener.
     */
    public String thatType;
    /**
     * The RecyclerView showing this row; the focus and key handlers change its width, padding and
     * scroll position directly.
     */
    public RecyclerView recyclerView;
    /**
     * Index of this row in cardRightArea.contentList. Row 0 is the top row, whose focus drives the
     * banner player; row contentList.size() - 1 is the last row, where a down press is swallowed.
     */
    private int adapterIndex;
    /**
     * Set to this in the constructor so the anonymous focus listener, where this means the
     * listener, can pass the adapter to cardRightArea.setMask.
     */
    private RightAdapter currAdapter;
    /**
     * Request code given to startActivityForResult for each player launch in this class.
     */
    private int LAUNCH_PLAYER_ACTIVITY = 1;
    public String title;
    public CardRightArea cardRightArea;
    public static int checkPlayer = 0;
    /**
     * t becomes thatType and fixes the row's layout for the adapter's lifetime; adapterIndex seeds
     * exitId.
     */
    public RightAdapter(
            final RxAppCompatActivity act,
            @NonNull DiffUtil.ItemCallback<RightBean> diffCallback,
            RecyclerView recyclerView,
            String t,
            int adapterIndex,
            String title,
            CardRightArea cardRightArea) {

        super(diffCallback);

        this.act = act;
        this.recyclerView = recyclerView;
        this.thatType = t;
        this.adapterIndex =adapterIndex;
        // exitId starts as the id item 0 carries under the id scheme, so a row that has never had
        // focus is entered at its first card; for adapterIndex 0 this is 2000.
        this.exitId = (this.adapterIndex + 2) * 1000;
        this.currAdapter = this;
        this.title = title;
        this.cardRightArea = cardRightArea;
    }

    /**
     * Types "4", "10" and "11" share card_type_10, and any code not listed here falls to
     * recycler_row. Inflating with attachToRoot false leaves attaching the view to the
     * RecyclerView.
     */
    public View createView(Context context, ViewGroup viewGroup) {
        View view = null;
        switch (thatType) {
            case "-1":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_bottom_menu,
                        viewGroup,
                        false);
                break;
            case "1":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_1,
                        viewGroup,
                        false);
                break;
            case "2":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_2_,
                        viewGroup,
                        false);
                break;
            case "4":
            case "10":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_10,
                        viewGroup,
                        false);
                break;
            case "11":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_10,
                        viewGroup,
                        false);
                break;
            case "1001":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_10_sp,
                        viewGroup,
                        false);
                break;
            case "1002":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_1002,
                        viewGroup,
                        false);
                break;
            case "5":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_5,
                        viewGroup,
                        false);
                break;
            case "6":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_6,
                        viewGroup,
                        false);
                break;
            case "7":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_7,
                        viewGroup,
                        false);
                break;
            case "8":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_8,
                        viewGroup,
                        false);
                break;
            case "18":
                view = LayoutInflater.from(context).inflate(
                        R.layout.card_type_18,
                        viewGroup,
                        false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(
                        R.layout.recycler_row,
                        viewGroup,
                        false);
                break;
        }

        return view;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull  ViewGroup viewGroup, int i) {
        View view = createView(viewGroup.getContext(), viewGroup);
        // Clipping is turned off on the row so a card scaled up by zoom can draw past the row's
        // bounds and padding instead of being cut off.
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);

        // Both listeners are single field instances shared by each card in the row. They tell
        // cards apart through the RightBean stored as the view tag in onBindViewHolder.
        setFocusListener(view);
        setKeyListener(view);

        movieViewHolder = new MovieViewHolder(view);
        return movieViewHolder;
    }

    protected void setFocusListener(View view)
    {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    protected void setKeyListener(View view)
    {
        view.setOnKeyListener(onKeyListener);
    }

    protected void onKeyShort(View view, int keyCode, KeyEvent keyEvent)
    {
        Log.e(TAG, "onKeyShort");

        RecyclerView recyclerView = (RecyclerView) view.getParent();

    }

    protected int onKeyUp(View view, int keyCode, KeyEvent keyEvent)
    {
        Log.e(TAG, "onKeyUp");
        return -1;
    }

    protected int onKeyDown(View view, int keyCode, KeyEvent keyEvent)
    {
        Log.e(TAG, "onKeyDown");

        return -1;
    }

    /**
     * When the view is item 0's bound view, points its left focus at the left menu's last-focused
     * id; it returns -1 in both cases.
     */
    protected int onKeyLeft(View view, int keyCode, KeyEvent keyEvent)
    {
        Log.e(TAG, "onKeyLeft ");

        if (getCurrentList().get(0).view.equals(view)) {
            view.setNextFocusLeftId(LeftMenuAdapter.exitId);
            Log.e(TAG, "left: movieListAdapter0.exitId = " + LeftMenuAdapter.exitId);
        }
        return -1;
    }

    protected int onKeyRight(View view, int keyCode, KeyEvent keyEvent)
    {
        Log.e(TAG, "onKeyRight");

        return -1;
    }

    /**
     * Handles a centre-key release on a card, branching on the bean's own thatType rather than the
     * row's. Bottom-menu buttons ("-1") scroll back to the top or show a subscription QR, sport
     * cards ("5") open PlayerActivitySp, and any other card is logged to Firebase and passed to
     * actionWorks. Every path returns -1, and the key listener ignores the value.
     */
    protected int onKeyCenter(View view, int keyCode, KeyEvent keyEvent) {
        Log.e(TAG, "onKeyCenter");

        ScrollView scroll00 = this.cardRightArea.scroll00;

        // The bean comes from the view tag set in onBindViewHolder.
        RightBean tag = (RightBean) view.getTag();

        if (tag.thatType.equals("-1")) {
            // For bottom-menu buttons, pos 0 means back-to-top and pos 1 means subscribe; other
            // positions do nothing.
            int position = tag.pos;
            if (position == 0) {
                scroll00.smoothScrollTo(0, 0);
                // Focus returns to the card the first row last lost, using exitId % 1000 as a list
                // index. exitId 2003 gives item 3, and the initial 2000 gives item 0. This relies
                // on tag0.view having been set by onBindViewHolder.
                RecyclerView recyclerViewFirst = this.cardRightArea.contentList.get(0).findViewById(R.id.recyclerView1);
                if (recyclerViewFirst != null) {
                    RightAdapter adapter0 = (RightAdapter) recyclerViewFirst.getAdapter();
                    if (adapter0 != null) {
                        Log.e(TAG, "onKeyCenter exitId=" + adapter0.exitId);
                        RightBean tag0 = adapter0.getCurrentList().get(adapter0.exitId % 1000);
                        tag0.view.requestFocus();
                    }
                }
            } else if (position == 1) {

                // A null or empty session id counts as not logged in and leads to the toast in the
                // else branch.
                String sessionId = Prefs.getString(act, "sessionId");

                Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act),
                        Const.EVENTNAME_CHANNEL, tag.thatSubTitle, Const.EVENTACTION_BUTTON_CLICK, tag.thatTitle1);

                if (sessionId != null && sessionId.length() > 0) {
                    try {
                        // Both values go into query parameters, so they are URL-encoded. The
                        // checked UnsupportedEncodingException must be caught even though Java
                        // always supports UTF-8; if it were thrown, the method would fall through
                        // to return -1.
                        String encoded = URLEncoder.encode(sessionId, "utf-8");
                        int progId = LeftMenuAdapter.exitId;
                        String relativeProductId = tag.thatProductID;
                        String value = relativeProductId != null ? URLEncoder.encode(relativeProductId,  "utf-8") : "";
                        String qrStr = "https://video.example//app/subscribe.do?sessionId=" + encoded;

                        Log.e(TAG, "qrStr prepared");
                        // relativeProductId is appended only when present and non-empty; otherwise
                        // the QR carries just the session id.
                        if (relativeProductId != null && !relativeProductId.equals("")) {
                            qrStr += "&relativeProductId=" + value;
                            Log.e(TAG, "relativeProductId = " + value);
                        }

                        TextView textView = (TextView) view.findViewById(R.id.nameTextview);
                        String programName =  textView.getText().toString();
                        // The QR label is the card's visible name followed by a scan prompt on a
                        // new line.
                        String label = programName + "\n請掃描QRcode";

                        Api.remindTvAd(this.act, qrStr, label);
                        return -1;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else {
                    String text = "請登入後再點擊" + tag.thatTitle1;
                    Toast.makeText(this.act, text, Toast.LENGTH_SHORT).show();
                    return -1;
                }
            }
        }  else if (tag.thatType.equals("5")) {
            // Sport cards launch the sport player with the bean's functionId and no login check
            // here. Action type "4" in actionWorks also opens that player, but takes the id from
            // link and requires login.
            String functionId = tag.functionId;
            String title = tag.thatTitle1;
            Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act),
                    Const.EVENTNAME_CONTENT_CLICK,
                    cardRightArea.menuId + "/" + tag.typeTitle + "|" + tag.thatType,
                    Const.EVENTACTION_CARD_CLICK,
                    tag.thatTitle1 + "|" + tag.thatSubTitle);
            Intent intent = new Intent(this.act, PlayerActivitySp.class);
            intent.putExtra("functionId", functionId);
            this.act.startActivityForResult(intent, LAUNCH_PLAYER_ACTIVITY);

            Log.e(TAG, "type=5, title = " + title + ", functionId = " + functionId);
            return -1;
        } else {
            // The Firebase label is built as menuId/typeTitle|thatType, with title|subtitle as the
            // value, the same shape the sport branch uses.
            Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act),
                    Const.EVENTNAME_CONTENT_CLICK,
                    cardRightArea.menuId + "/" + tag.typeTitle + "|" + tag.thatType,
                    Const.EVENTACTION_CARD_CLICK,
                    tag.thatTitle1 + "|" + tag.thatSubTitle
            );

            actionWorks(tag);
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position) {
        // Binding sets three links the listeners depend on. The bean becomes the view tag, the
        // bean's id becomes the view id for id-based focus moves, and the view is stored back on
        // the bean so onKeyCenter and onKeyLeft can reach a card from its bean. Because holders
        // are recycled, o.view keeps the view that last bound this bean.
        RightBean o = getItem(position);

        holder.bind(o);

        View view = holder.itemView;
        view.setTag(o);

        view.setId(o.id);
        o.view = view;
    }

    /**
     * Id of the card that most recently lost focus in this row. Neighbouring rows read it to aim
     * their up and down moves here, and onKeyCenter reads it for the first row.
     */
    private int exitId;

    /**
     * On focus gain the card is zoomed, the row is scrolled, and the banner player is started or
     * stopped depending on whether this is the top row. The mask is then updated and a
     * type-specific highlight applied. On focus loss the highlight is undone and exitId updated.
     * Both paths end by storing the view id under "exitId2" on the activity's intent.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            Log.e(TAG, "onFocusChange");
            RightBean tag = (RightBean) view.getTag();

            if (hasFocus) {
                Log.e(TAG, view.getId() + " hasFocus");

                int position = tag.pos;

                zoom(tag.thatType, view, true);

                recyclerViewScroll(view, position);

                // Only the top row drives the banner. Types "1" and "1001" start Api.bannerPlay
                // with mode 1 or 2, while focus in any lower row clears Api.mContentId and stops
                // the shared player.
                if (adapterIndex == 0) {

                    cardRightArea.smoothScroll(true, adapterIndex, 1);

                    if (thatType.equals("1")) {
                        // Status 1 from Tool.programStatus shows the live icon, raised to Z 100 so
                        // it draws over the zoomed card; any other status hides it. The same
                        // status is passed to Banner and bannerPlay.
                        int status = Tool.programStatus(tag.element);
                        View liveView = view.findViewById(R.id.liveIcon);

                        if (liveView != null) {
                            if (status == 1) {
                                liveView.setTranslationZ(100);
                                liveView.setVisibility(View.VISIBLE);
                            } else {
                                liveView.setVisibility(View.INVISIBLE);
                            }
                        }

                        Banner.setStatus(status, tag);
                        Banner.setBannerTitle(tag, mHandler);

                        Api.isPlay = true;

                        Api.bannerPlay(act, tag, status, recyclerView, 1);

                    } else if (thatType.equals("1001")) {
                        Api.isPlay = true;
                        int status = Tool.programStatus(tag.element);
                        Api.bannerPlay(act, tag, status, recyclerView, 2);
                    }

                } else {
                    Api.mContentId = null;
                    Api.mPlayer.stopPlay();
                    // Lower rows pass 2 as the last smoothScroll argument only for "1001" rows,
                    // and 1 for the rest.
                    if (thatType.equals("1")) {
                        cardRightArea.smoothScroll(false, adapterIndex, 1);
                    } else if (thatType.equals("1001")) {
                        cardRightArea.smoothScroll(false, adapterIndex, 2);
                    } else {
                        cardRightArea.smoothScroll(false, adapterIndex, 1);
                    }
                }

                cardRightArea.setMask(currAdapter);

                // whichOne maps the row type to a highlight style, so types that share a style
                // share a case below. "2", "8" and unlisted types keep -1 and get the default
                // background.
                int whichOne = -1;

                switch (thatType) {
                    case "11":
                        whichOne = 8;
                        break;
                    case "1":
                        whichOne = 0;
                        break;
                    case "-1":
                        whichOne = 3;
                        break;
                    case "2":
                        break;
                    case "4":
                        whichOne = 5;
                        break;
                    case "5":
                        whichOne = 4;
                        break;
                    case "6":
                        whichOne = 6;
                        break;
                    case "7":

                        whichOne = 1;

                        break;
                    case "8":
                        break;
                    case "10":
                        whichOne = 7;
                        break;
                    case "1001":
                        whichOne = 10;
                        break;
                    case "1002":
                        whichOne = 2;
                        break;
                    case "18":
                        whichOne = 9;
                        break;
                }

                switch (whichOne) {
                    case 0:
                        view.setBackgroundResource(R.drawable.back_banner);
                        TextView nameTextview = view.findViewById(R.id.nameTextview);
                        nameTextview.setTextColor(Color.WHITE);
                        break;
                    case 1:
                        view.setBackgroundResource(R.drawable.back7);
                        break;
                    case 2:
                        // Type 1002 is a grid. Tool.getNumOfColumn gives the column count from the
                        // item count, and position % columns is the card's column.
                        int numberOfColumn = Tool.getNumOfColumn(getCurrentList().size());

                        // Entering column 0 widens the row to columns × (card width + gap) plus
                        // the left-menu ratio and 0.04 of the screen width. It also restores a
                        // left padding equal to the menu width so the grid clears the menu.
                        if (position % numberOfColumn == 0) {
                            LinearLayout.LayoutParams paramsL = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                            paramsL.width = (int) (Const.dm.widthPixels * numberOfColumn * (Const.TYPE_1002_WIDTH_RATIO + Const.TYPE_1002_INTER_HORIZONTAL_RATIO) + Const.dm.widthPixels * (Const.SMALLMENU_WIDTH_RATIO + 0.04));
                            Log.e(TAG, "paramsL.width=" + paramsL.width + " " + Const.dm.widthPixels);
                            recyclerView.setLayoutParams(paramsL);

                            recyclerView.setPadding((int) (Const.dm.widthPixels * Const.SMALLMENU_WIDTH_RATIO), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                            recyclerView.scrollToPosition(position);

                        } else {
                            // In column 1 the row drops the menu allowance and the left padding,
                            // so the grid shifts left by the menu width while focus is away from
                            // the first column.
                            if ((position % numberOfColumn) == 1) {
                                LinearLayout.LayoutParams paramsL = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                                paramsL.width = (int) (Const.dm.widthPixels * numberOfColumn * (Const.TYPE_1002_WIDTH_RATIO + Const.TYPE_1002_INTER_HORIZONTAL_RATIO) + Const.dm.widthPixels * 0.04);
                                recyclerView.setLayoutParams(paramsL);
                                recyclerView.setPadding(0, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                            }
                        }

                        RecyclerView parent = (RecyclerView) view.getParent();

                        // On the last column, the enclosing horizontal scroll view is moved by the
                        // row's width so the rightmost card comes into view.
                        if (position % numberOfColumn == numberOfColumn -1) {
                            HorizontalScrollView scroll = cardRightArea.contentList.get(adapterIndex).findViewById(R.id.recyclerViewScroll);
                            scroll.smoothScrollTo(parent.getWidth(), 0);
                        }

                        view.setBackgroundResource(R.drawable.back7);
                        break;

                    case 3:
                        // The bottom-menu button is highlighted by text and background colour
                        // only, since zoom skips type "-1".
                        nameTextview = view.findViewById(R.id.nameTextview);
                        nameTextview.setTextColor(Color.rgb(15, 15, 15));
                        nameTextview.setBackgroundColor(Color.rgb(80, 227, 194));
                        break;
                    case 4:
                        Type5Logo type5Logo = (Type5Logo) view.findViewById(R.id.imagePhoto);
                        type5Logo.setBackgroundResource(R.drawable.sport_zone_focus);
                        break;
                    case 7:
                    case 6:
                    case 5:
                    case 8:
                    case 9:
                    case 10:
                        // Marquee scrolling only runs while the TextView is selected; the
                        // focus-loss branch reverses both settings.
                        TextView nameProgram = view.findViewById(R.id.nameProgram);
                        if (nameProgram != null) {
                            nameProgram.setSelected(true);
                            nameProgram.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        }

                        view.setBackgroundResource(R.drawable.back);
                        break;
                    default:
                        view.setBackgroundResource(R.drawable.back);
                }

            } else {
                Log.e(TAG, "!hasFocus, Tool.runnableTimerContinueHint, time = " + System.currentTimeMillis());
                // Pending Tool.runnableTimerContinueHint callbacks are removed whenever a card in
                // this row loses focus.
                Tool.mHandler.removeCallbacks(Tool.runnableTimerContinueHint);

                Log.e(TAG, view.getId() + " !hasFocus");
                // Recording the leaving card here is what lets a neighbouring row's up or down
                // move, and onKeyCenter, come back to the same card.
                exitId = view.getId();

                Log.e(TAG, "exitId=" + exitId);
                // The background is cleared first. The switch below then sets unfocused
                // backgrounds for "7" and "1002" and restores text colours or ellipsizing for
                // other types.
                view.setBackground(null);

                zoom(thatType, view, false);

                int whichOne = -1;
                switch (thatType) {
                    case "1":
                        whichOne = 0;
                        break;
                    case "-1":
                        whichOne = 1;
                        break;
                    case "2":
                        break;
                    case "5":
                        whichOne = 2;
                        break;
                    case "7":
                        whichOne = 3;
                        break;
                    case "1002":
                        whichOne = 4;
                        break;
                    case "1001":
                        whichOne = 10;
                        break;
                    case "4":
                        whichOne = 5;
                        break;
                    case "6":
                        whichOne = 6;
                        break;
                    case "10":
                        whichOne = 7;
                        break;
                    case "11":
                        whichOne = 8;
                        break;
                    case "18":
                        whichOne = 9;
                        break;
                }
                switch (whichOne) {
                    case 0:
                        TextView nameTextview = view.findViewById(R.id.nameTextview);
                        nameTextview.setTextColor(Color.rgb(204, 204, 204));
                        break;
                    case 1:
                        TextView textView = view.findViewById(R.id.nameTextview);
                        textView.setTextColor(Color.rgb(255, 255, 255));
                        textView.setBackgroundColor(Color.rgb(40, 40, 40));
                        break;
                    case 2:
                        Type5Logo type5Logo = (Type5Logo) view.findViewById(R.id.imagePhoto);
                        type5Logo.setBackgroundResource(R.drawable.sport_zone_back);
                        break;
                    case 3:
                        view.setBackgroundResource(R.drawable.back7_);
                        break;
                    case 4:
                        view.setBackgroundResource(R.drawable.back7_rightangle);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        TextView nameProgram = view.findViewById(R.id.nameProgram);
                        if (nameProgram != null) {
                            nameProgram.setSelected(false);
                            nameProgram.setEllipsize(TextUtils.TruncateAt.END);
                        }
                        break;
                    default:
                        view.setBackground(null);
                }

            }

            int id = view.getId();
            // The id is written on both gain and loss, so "exitId2" ends up holding whichever
            // card's focus changed last.
            act.getIntent().putExtra("exitId2", id);
            Log.e(TAG, "exitId2=" + id);
        }
    };

    /**
     * Runs for key-down and key-up events on each card. Releasing the centre key opens content,
     * while all other handling happens on non-up events. Returning true swallows the key.
     * Returning false lets the framework move focus, which then follows the next-focus ids set
     * here.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

            Log.e(TAG, "onKey event.getAction()=" + keyEvent.getAction() + " keyCode=" + keyCode + " id=" + view.getId());

            // Held keys are throttled. Auto-repeat events with counts 1 and 2 are swallowed and
            // every third (3, 6, 9) passes, so holding a direction moves one card per three
            // repeats after the first press.
            int count = keyEvent.getRepeatCount();

            if (count > 0 && count % 3 != 0) {
                return true;
            }

            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    onKeyCenter(view, keyCode, keyEvent);
                }

            } else {

                // Back from any card past the first jumps focus to item 0 of this row and swallows
                // the key. On item 0 no branch below matches BACK, so false is returned and the
                // system back action runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    RightBean tag = (RightBean) view.getTag();
                    if (tag.pos > 0) {

                        if (thatType.equals("1002")) {
                            // A "1002" grid is reset to its column-0 layout before returning to
                            // item 0: one column wide plus the menu allowance, with a left padding
                            // equal to the menu width.
                            LinearLayout.LayoutParams paramsL = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                            paramsL.width = (int)(Const.dm.widthPixels * (Const.TYPE_1002_WIDTH_RATIO + Const.TYPE_1002_INTER_HORIZONTAL_RATIO) + Const.dm.widthPixels * (Const.SMALLMENU_WIDTH_RATIO + 0.04));
                            recyclerView.setLayoutParams(paramsL);
                            recyclerView.setPadding((int) (Const.dm.widthPixels * Const.SMALLMENU_WIDTH_RATIO), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                            recyclerView.scrollToPosition(0);
                        }
                        Tool.requestFocus(recyclerView, 0, 0);
                        return true;
                    }

                }

                // Grid navigation for "1002" computes target ids from position and the row base
                // (adapterIndex + 2) * 1000. With 4 columns and adapterIndex 1, up from position 6
                // targets 6 - 4 + 3000 = 3002.
                if (thatType.equals("1002")) {
                    RightBean tag = (RightBean) view.getTag();
                    int position = tag.pos;
                    int length = getCurrentList().size();
                    int numberOfColumn = Tool.getNumOfColumn(length);

                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        int nextId = -1;
                        // The first grid line leaves the row upward, to the previous row's exitId.
                        if (position / numberOfColumn == 0) { // first line
                            nextId = prevAdapter.exitId;

                        } else {
                            // Other lines step up one row by subtracting the column count.
                            nextId = position - numberOfColumn + (adapterIndex + 2) * 1000;
                        }

                        view.setNextFocusUpId(nextId);
                        Log.e(TAG, "type1002 up nextid = " + nextId);

                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        int nextId = -1;

                        // Only the last columns-count items can be on the last line. If the grid
                        // is full (length % columns == 0), down leaves to the next row. Otherwise,
                        // with 10 items and 4 columns, line is 1: positions 6 and 7 sit above an
                        // empty slot and go to the last item (3009 for adapterIndex 1), while
                        // positions 8 and 9 on the short last line leave to nextAdapter.exitId.
                        if (position >= length - numberOfColumn) { // last line
                            if (length % numberOfColumn == 0) {
                                nextId = nextAdapter.exitId;
                            } else {
                                int line = (length - numberOfColumn) / numberOfColumn;
                                int lastPosition = length - 1;
                                int lastLine = (lastPosition) / numberOfColumn;

                                if ((position / numberOfColumn) == line) {
                                    nextId = (adapterIndex + 2) * 1000 + (lastPosition);

                                } else {
                                    nextId = nextAdapter.exitId;
                                }
                            }
                        } else {
                            // Above the last line, down steps one row: with 4 columns and
                            // adapterIndex 1, position 5 targets 5 + 4 + 3000 = 3009.
                            nextId = position + numberOfColumn + (adapterIndex + 2) * 1000;
                        }

                        view.setNextFocusDownId(nextId);
                        Log.e(TAG, "type1002 down nextid = " + nextId + " position=" + position + " length=" + length + " numberOfColumns=" + numberOfColumn);

                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        int nextId = -1;

                        // Column 0 leaves to the left menu's last-focused id; other columns step
                        // to position - 1.
                        if ((position % numberOfColumn) == 0) {
                            nextId = LeftMenuAdapter.exitId;
                            view.setNextFocusLeftId(nextId);
                        } else {
                            nextId = (position - 1) + (adapterIndex + 2) * 1000;
                            view.setNextFocusLeftId(nextId);
                        }
                        Log.e(TAG, "type1002 left nextid = " + nextId);

                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        int nextId = -1;

                        // On the last column the right target is the card itself, so focus stays
                        // put.
                        if ((position % numberOfColumn) == numberOfColumn - 1) {
                            nextId = view.getId();
                        } else {
                            // Elsewhere, right steps to position + 1 in the same row base.
                            nextId = (position + 1) + (adapterIndex + 2) * 1000;
                        }
                        view.setNextFocusRightId(nextId);
                        Log.e(TAG, "type1002 right nextid = " + nextId);
                    }
                } else {
                    // In non-grid rows, vertical keys jump between rows and horizontal keys scroll
                    // within the row.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // Up from the top row is always swallowed. Only for "1001" rows, when
                        // topArea is shown and cardRightArea.isType32 is set, focus moves to
                        // topArea, which is first told to come back down to this card.
                        if (adapterIndex == 0) {
                            if (thatType.equals("1001")) {
                                if ((act.findViewById(R.id.topArea) != null)
                                        && act.findViewById(R.id.topArea).getVisibility() == View.VISIBLE
                                        && cardRightArea.isType32) {
                                    act.findViewById(R.id.topArea).setNextFocusDownId(view.getId());
                                    act.findViewById(R.id.topArea).requestFocus();
                                }
                            }

                            return true;
                        } else {
                            // Up walks the prevAdapter chain past empty rows, at most 100 steps,
                            // and aims at the first non-empty row's exitId. If none is found, the
                            // view's up id is left as it was.
                            if (prevAdapter != null) {
                                RightAdapter adapter = prevAdapter;
                                int count2 = 0;
                                while (count2 < 100 && adapter != null) {
                                    if (adapter.getItemCount() > 0) {
                                        view.setNextFocusUpId(adapter.exitId);
                                        Log.e(TAG, "exitId up to " + adapter.exitId);
                                        break;
                                    }
                                    adapter = adapter.prevAdapter;
                                    count2 ++;
                                }
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Down from the last row is swallowed.
                        if (adapterIndex == cardRightArea.contentList.size() - 1) {
                            return true;
                        } else {
                            // Leaving the top row stops the banner before focus moves on: the
                            // pending Api.mRunnable is removed, a "1001" row shows blackScreen,
                            // Api.isPlay is cleared and the shared player stops.
                            if (adapterIndex == 0) {
                                recyclerView.removeCallbacks(Api.mRunnable);
                                if (thatType.equals("1001")) {
                                    act.findViewById(R.id.blackScreen).setVisibility(View.VISIBLE);
                                }
                                Api.isPlay = false;
                                Api.mPlayer.stopPlay();
                            }

                            // Like the up branch, down skips empty rows along nextAdapter, for at
                            // most 100 steps.
                            if (nextAdapter != null) {

                                RightAdapter adapter = nextAdapter;
                                int count2 = 0;
                                while (count2 < 100 && adapter != null) {
                                    if (adapter.getItemCount() > 0) {
                                        view.setNextFocusDownId(adapter.exitId);
                                        Log.e(TAG, "exitId up to " + adapter.exitId);
                                        break;
                                    }
                                    adapter = adapter.nextAdapter;
                                    count2 ++;
                                }
                            }
                        }

                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                        // The first card leaves to the left menu's last-focused id. Any other card
                        // clears its left id so default focus search picks the card to its left,
                        // and the row scrolls to keep nearby cards in view.
                        if (((RightBean) view.getTag()).pos == 0) {
                            Log.e(TAG, "exitId left to " + LeftMenuAdapter.exitId);
                            try {
                                view.setNextFocusLeftId(LeftMenuAdapter.exitId);
                            } catch (Exception e) {
                                Log.e(TAG, "exitId left to " + LeftMenuAdapter.exitId + " " + e.getMessage());
                            }
                        } else {
                            view.setNextFocusLeftId(View.NO_ID);
                            leftViewScroll(view);
                        }

                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        RightBean tag = (RightBean) view.getTag();
                        int position = tag.pos;
                        // slideOffset is the last index; right on the last card is swallowed, so
                        // focus cannot leave the row to the right.
                        int slideOffset =  getCurrentList().size() - 1;
                        Log.e(TAG, "currentIndex=" + position + " lastIndex="
                                + slideOffset);
                        if (position == slideOffset) {
                            return true;
                        }
                        rightViewScroll(view);
                    }
                }

            }

            return false;   // return false, don't eat this event
        }
    };

    /**
     * Raises the focused card above its siblings and scales it up, or resets it when focus is lost.
     */
    private void zoom(String thatType, View view, boolean focus) {
        Log.e(TAG,"zoom " + focus);

        ScrollView scroll00 = this.cardRightArea.scroll00;

        // Nothing happens without scroll00 or a type, and bottom-menu buttons are never zoomed.
        if (scroll00 == null || thatType == null || thatType.equals("-1")) {
            return;
        }

        if (focus) {
            // Each child and grandchild of scroll00 is reset to Z 0 first, so only the chain
            // holding the new card stays raised.
            for (int i = 0; i < scroll00.getChildCount(); i ++) {
                scroll00.getChildAt(i).setTranslationZ(0);

                if (scroll00.getChildAt(i) instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) scroll00.getChildAt(i)).getChildCount(); j ++ ) {
                        ((ViewGroup) scroll00.getChildAt(i)).getChildAt(j).setTranslationZ(0);
                    }
                }
            }

            // translationZ orders drawing only among siblings. So the card's row container, the
            // row and the card are each raised to Z 100 for the enlarged card to draw over
            // neighbouring rows.
            View grandParent = (View) view.getParent().getParent();
            grandParent.setTranslationZ(100);

            View parent = (View) view.getParent();
            parent.setTranslationZ(100);

            view.setTranslationZ(100);

            // Sport cards grow by 20 percent and all others by 10 percent, over 300 ms.
            if (thatType.equals("5")) {
                view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).start();
            } else {

                view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
            }
        } else {
            // Losing focus resets only the card; its row and container stay at Z 100 until the
            // next focus gain resets them.
            view.setTranslationZ(0);
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
        }
    }

    /**
     * Neighbouring rows, assigned from outside this class. Vertical navigation follows them to
     * find exitId targets, skipping rows with no items.
     */
    public RightAdapter prevAdapter = null, nextAdapter = null;

    /**
     * firstVisibleCount estimates how many cards fit in the banner width by dividing that
     * reference width by the width of the row's first laid-out child. On item 0 the left padding
     * equals the menu width and the row scrolls to 0. On item 1, only when the row holds more
     * items than fit, the padding drops to 0 so the row can shift left. Bottom-menu rows are left
     * alone.
     */
    private void recyclerViewScroll(View view, int position) {
        Log.e(TAG, "recyclerViewScroll");

        float firstVisibleCount = Const.BANNER_B_WIDTH_RATIO * Const.SCREEN_WIDTH_REF / recyclerView.getChildAt(0).getWidth();

        if (!thatType.equals("-1") ) {
            if (position == 0) {
                recyclerView.setPadding((int)(Const.dm.widthPixels * Const.SMALLMENU_WIDTH_RATIO), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                recyclerView.scrollToPosition(position);
                Log.e(TAG, "focused: scrollToPosition, pos = " + position);
            } else if (getItemCount() > firstVisibleCount){
                if (position == 1) {
                    recyclerView.setPadding(0, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                }
            }
        }
    }

    /**
     * firstVisibleCount is half the number of cards that fit in 90 percent of the screen width,
     * using integer division. With 1920 px and 300 px cards, 1728 / 300 gives 5, halved to 2. From
     * position 5 the row scrolls to 5 - 2 - 1 = 2, keeping cards left of focus in view; positions
     * 1 and 2 give a negative target and do not scroll.
     */
    private void leftViewScroll(View view) {
        Log.e(TAG, "leftViewScroll");

        RightBean tag = (RightBean) view.getTag();
        int position = tag.pos;

        int firstVisibleCount = (int) (Const.dm.widthPixels * 0.9 / view.getWidth()) / 2;
        if (position >= 1) {
            if (position - firstVisibleCount - 1 >= 0) {
                recyclerView.smoothScrollToPosition(position - firstVisibleCount - 1);
                Log.e(TAG, position + ": onKey: left smoothScrollToPosition(" + (position - firstVisibleCount + 1) + ")");
            }
        } else if (position == 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * position is looked up in the current list by Tool.getPosition instead of read from tag.pos.
     * Both branches use the same half-count: types "2" and "7" scroll to position + unit + 1, and
     * others to position + unit. Scrolling happens only once position has reached that count and
     * the target lies inside the list. With a count of 2 and 10 items, right from position 3
     * scrolls to 6 for "2" or "7" and to 5 otherwise.
     */
    private void rightViewScroll(View view) {
        Log.e(TAG, "rightViewScroll");
        RightBean tag = (RightBean) view.getTag();
        int position = Tool.getPosition(getCurrentList(), tag);

        int firstVisibleCount = (int) (Const.dm.widthPixels * 0.9 / view.getWidth()) / 2;

        if (this.thatType.equals("2") || this.thatType.equals("7")) {
            int unit = (int) (Const.dm.widthPixels * 0.9 / view.getWidth()) / 2;
            if (position >= unit) {
                if (position + unit + 1 < getItemCount()) {
                    recyclerView.smoothScrollToPosition(position + unit + 1);
                    Log.e(TAG, position + ": onKey: right smoothScrollToPosition(" + (position + unit) + ")");
                }
            }
        }
        else {
            if (position >= firstVisibleCount ) {
                int idx = position + firstVisibleCount;
                if (idx < getCurrentList().size() ) {
                    recyclerView.smoothScrollToPosition(idx);
                    Log.e(TAG, position + ": onKey: right smoothScrollToPosition(" + idx + ")");
                }
            }
        }
    }

    /**
     * Dispatches on thatActionType, which must be non-null because equals is called on it. "0"
     * does nothing, "1" shows the link as a QR, and "4", "3" and "6" require Api.isLogin,
     * otherwise LeftMenu.remindLogin is shown. Codes not listed do nothing.
     */
    public void actionWorks(RightBean tag) {
        Log.e(TAG, "actionWorks actionType=" + tag.thatActionType);
        if (tag.thatActionType.equals("0")) {
        } else if (tag.thatActionType.equals("1")) {
            // Only a non-empty link produces a QR prompt.
            if (tag.link != null && !tag.link.equals("")) {
                Api.remindTvAd(act, tag.link, "更多資訊請掃描\nQRcode");
            }
        } else if (tag.thatActionType.equals("4")) {
            if (Api.isLogin(act)) {
                // Action "4" uses link as the functionId for the sport player.
                String functionId = tag.link;

                Intent intent = new Intent(this.act, PlayerActivitySp.class);
                intent.putExtra("functionId", functionId);
                this.act.startActivityForResult(intent, LAUNCH_PLAYER_ACTIVITY);

                Log.e(TAG, "type=5, title = " + title + ", functionId = " + functionId);
            } else {
                LeftMenu.remindLogin(act);
            }
        } else if (tag.thatActionType.equals("3")) {
            if (Api.isLogin(act)) {
                // A bean of type "7" flagged isFuture has not started yet. A toast says so and
                // nothing is launched.
                if (tag.thatType.equals("7")){
                    if (tag.isFuture) {
                        Toast.makeText(this.act, "此節目尚未開播，可由行動裝置加入節目提醒喔！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent intent = new Intent(this.act, PlayerActivityVod.class);
                // Row types "7" and "8" play by thatTsId, with the subtitle as program name, and
                // return without launching when thatTsId is missing or empty. Other rows use
                // thatContentID and thatTitle1.
                if (thatType.equals("7") || thatType.equals("8")){

                    if (tag.thatTsId == null || tag.thatTsId.equals("")) {
                        return;
                    }

                    intent.putExtra("mContentId", tag.thatTsId);
                    intent.putExtra("programName", tag.thatSubTitle);
                } else {
                    intent.putExtra("mContentId", tag.thatContentID);
                    intent.putExtra("programName", tag.thatTitle1);
                }

                // isVod false is put only for rows "7", "8", "1" and "1001"; other rows leave the
                // extra out.
                if (thatType.equals("7") || thatType.equals("8") || thatType.equals("1") || thatType.equals("1001")) {
                    intent.putExtra("isVod", false);
                }

                this.act.startActivityForResult(intent, LAUNCH_PLAYER_ACTIVITY);

            } else {
                LeftMenu.remindLogin(act);
            }

        } else if (tag.thatActionType.equals("6")) {
            if (Api.isLogin(act)) {

                if (tag.thatType.equals("7")){
                    if (tag.isFuture) {
                        Toast.makeText(this.act, "此節目尚未開播，可由行動裝置加入節目提醒喔！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Action "6" opens the channel player with product, content and title extras, plus
                // the menu and row context for its own logging.
                Intent intent = new Intent(this.act, PlayerActivityCh.class);
                intent.putExtra("productId", tag.thatProductID);
                intent.putExtra("contentId", tag.thatContentID);
                intent.putExtra("title1", tag.thatTitle1);
                intent.putExtra("programName", tag.thatSubTitle);
                intent.putExtra("menuId", cardRightArea.menuId);
                intent.putExtra("typeTitle", tag.typeTitle);
                intent.putExtra("categoryId", "/新版UX/Hami電視");

                // Menus "366" and "424" report PlayerActivitySp as the origin; other menus report
                // the launching activity's simple class name.
                if (cardRightArea.menuId.equals("366") || cardRightArea.menuId.equals("424")) {
                    intent.putExtra("from", "PlayerActivitySp");
                } else {
                    intent.putExtra("from", (this.act).getClass().getSimpleName());
                }
                intent.putExtra("type", thatType);
                this.act.startActivityForResult(intent, LAUNCH_PLAYER_ACTIVITY);
            } else {
                LeftMenu.remindLogin(act);
            }
        }
    }

    /**
     * An inner class, so it reads the adapter's thatType, act and recyclerView. The constructor
     * sizes the inflated card once per holder, scaling widths, heights, margins and padding from
     * screen width through the TypeN helpers; a ratio of 0.15 on a 1920-pixel screen gives 288
     * pixels. It keeps references to the views bind fills, replacing the default lookups with the
     * views the helpers return.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "RightAdapter.ViewHolder";

        private View itemView;
        private TextView nameTextView;
        private TextView nameProgram;
        private ImageView imageDownload;

        public MovieViewHolder(View view) {
            super(view);
            itemView = view;

            // Default lookups. Types whose helpers return their own views overwrite these below,
            // and a layout lacking an id leaves the field null.
            nameTextView = (TextView) view.findViewById(R.id.nameTextview);
            imageDownload = (ImageView) view.findViewById(R.id.imagePhoto);
            nameProgram = (TextView) view.findViewById(R.id.nameProgram);

            switch (thatType) {
                case "1":
                    RelativeLayout parentRelative = (RelativeLayout) view.findViewById(R.id.parentRelative);
                    LinearLayout.LayoutParams paramsParent = (LinearLayout.LayoutParams) parentRelative.getLayoutParams();
                    paramsParent.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_1_INTER_RATIO);
                    paramsParent.leftMargin = (int)(Const.dm.widthPixels * Const.TYPE_1_INTER_RATIO);
                    paramsParent.topMargin = (int)(Const.dm.widthPixels * Const.TYPE_1_INTER_RATIO);
                    paramsParent.bottomMargin = (int)(Const.dm.widthPixels * Const.TYPE_1_INTER_RATIO);
                    parentRelative.setLayoutParams(paramsParent);

                    imageDownload = (ImageView) Type1.initImageDownload(view, Const.dm);
                    nameTextView = (TextView) Type1.initNameTextView(view, Const.dm);
                    Type1.initLiveIcon(view, Const.dm);
                    break;

                case "2":
                    itemView.setPadding((int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO));
                    imageDownload = (ImageView) Type2.initImageDownload(view, Const.dm);
                    break;

                // Type "18" adds the heart icon and then takes the full type 10 sizing.
                case "18":
                    Type18.initImageHeart(view, Const.dm);
                    // falls through to the type 10 layout
                case "10":
                case "4":
                case "11":
                    // Here the card's own RecyclerView layout params carry size and margins. Types
                    // "1" and "5" instead size an inner parentRelative held in a LinearLayout.
                    RecyclerView.LayoutParams paramsView = (RecyclerView.LayoutParams) view.getLayoutParams();

                    paramsView.width = (int) (Const.dm.widthPixels * Const.TYPE_10_WIDTH_RATIO);
                    paramsView.height = (int)(Const.dm.widthPixels * Const.TYPE_10_HEIGHT_RATIO);
                    paramsView.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_10_INTER_RATIO);
                    paramsView.leftMargin = (int)(Const.dm.widthPixels * Const.TYPE_10_INTER_RATIO);
                    paramsView.topMargin = (int)(Const.dm.widthPixels * Const.TYPE_10_INTER_RATIO);
                    paramsView.bottomMargin = (int)(Const.dm.widthPixels * Const.TYPE_10_INTER_RATIO);
                    view.setLayoutParams(paramsView);

                    view.setPadding((int)(Const.dm.widthPixels * Const.TYPE_10_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_10_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_10_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_10_PADDING_RATIO));

                    Type10.initParentRelative(view, Const.dm);
                    nameProgram = (TextView) Type10.initNameProgram(view, Const.dm);
                    nameTextView = (TextView) Type10.initNameTextView(view, Const.dm);

                    Type10.initImageChannel(view, Const.dm);

                    Type10.initLabel4K(view, Const.dm);
                    Type10.initLinearFree(view, Const.dm);
                    Type10.initLabelFree(view, Const.dm);
                    Type10.initTimePeriod(view, Const.dm);

                    break;

                case "1001":
                    paramsView = (RecyclerView.LayoutParams) view.getLayoutParams();

                    paramsView.width = (int) (Const.dm.widthPixels * Const.TYPE_1001_WIDTH_RATIO);
                    paramsView.height = (int)(Const.dm.widthPixels * Const.TYPE_1001_HEIGHT_RATIO);
                    paramsView.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
                    paramsView.leftMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
                    paramsView.topMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
                    paramsView.bottomMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
                    view.setLayoutParams(paramsView);

                    view.setPadding((int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO));

                    Type1001.initParentRelative(view, Const.dm);
                    nameProgram = (TextView) Type1001.initNameProgram(view, Const.dm);

                    nameTextView = (TextView) Type1001.initNameTextView(view, Const.dm);

                    Type1001.initImageChannel(view, Const.dm);
                    Type1001.initLabel4K(view, Const.dm);
                    Type1001.initLinearFree(view, Const.dm);

                    // The live icon in "1001" cards uses the type 8 live ratios, and its left
                    // margin is further divided by density.
                    ImageView logo = (ImageView) view.findViewById(R.id.liveIcon);
                    LinearLayout.LayoutParams paramsL = (LinearLayout.LayoutParams) logo.getLayoutParams();
                    paramsL.width = (int) (Const.dm.widthPixels * Const.TYPE_8_LIVE_WIDTH_RATIO);
                    paramsL.height = (int) (Const.dm.widthPixels * Const.TYPE_8_LIVE_HEIGHT_RATIO);
                    paramsL.leftMargin = (int) (Const.dm.widthPixels * Const.TYPE_8_LIVE_MARGIN_RATIO / Const.dm.density);
                    logo.setLayoutParams(paramsL);

                    Type1001.initLabelFree(view, Const.dm);
                    Type1001.initTimePeriod(view, Const.dm);

                    break;

                case "1002":
                    paramsView = (RecyclerView.LayoutParams) view.getLayoutParams();

                    paramsView.width = (int) (Const.dm.widthPixels * Const.TYPE_1002_WIDTH_RATIO);
                    paramsView.height = (int)(Const.dm.widthPixels * Const.TYPE_1002_HEIGHT_RATIO);
                    paramsView.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_1002_INTER_HORIZONTAL_RATIO);
                    // Grid cards get only right and bottom gaps, matching the card width plus
                    // horizontal gap that is multiplied by the column count when the grid row is
                    // widened on focus.
                    paramsView.bottomMargin = (int)(Const.dm.widthPixels * Const.TYPE_1002_INTER_VERTICAL_RATIO);

                    view.setPadding((int)(Const.dm.widthPixels * Const.TYPE_1002_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_1002_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_1002_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_1002_PADDING_RATIO));
                    view.setLayoutParams(paramsView);

                    Type1002.initImagePhoto(view, Const.dm);
                    nameTextView = (TextView) Type1002.initNameTextView(view, Const.dm);
                    Type1002.initTimePeriod(view, Const.dm);
                    nameProgram = (TextView) Type1002.initNameProgram(view, Const.dm);

                    Type1002.initLabel4K(view, Const.dm);
                    Type1002.initLabelFree(view, Const.dm);
                    Type1002.initImageHeart(view, Const.dm);

                    break;

                case "8":
                    paramsView = (RecyclerView.LayoutParams) view.getLayoutParams();

                    paramsView.width = (int) (Const.dm.widthPixels * Const.TYPE_8_WIDTH_RATIO);
                    paramsView.height = (int)(Const.dm.widthPixels * Const.TYPE_8_HEIGHT_RATIO);
                    paramsView.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_8_INTER_RATIO);
                    paramsView.leftMargin = (int)(Const.dm.widthPixels * Const.TYPE_8_INTER_RATIO);
                    paramsView.topMargin = (int)(Const.dm.widthPixels * Const.TYPE_8_INTER_RATIO);
                    paramsView.bottomMargin = (int)(Const.dm.widthPixels * Const.TYPE_8_INTER_RATIO);

                    view.setPadding((int)(Const.dm.widthPixels * Const.TYPE_8_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_8_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_8_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_8_PADDING_RATIO));

                    view.setLayoutParams(paramsView);

                    Type8.initParentRelative(view, Const.dm);
                    Type8.initParentRelativeVisitor(view, Const.dm);
                    Type8.initImagePhotoVisitorCard(view, Const.dm);

                    Type8.initBottomLinear(view, Const.dm);

                    nameTextView = (TextView) Type8.initNameTextView(view, Const.dm);
                    Type8.initPlayFocus(view, Const.dm);
                    Type8.initPlayFocusCircle(view, Const.dm);
                    break;
                case "5":
                    parentRelative = (RelativeLayout) view.findViewById(R.id.parentRelative);
                    paramsParent = (LinearLayout.LayoutParams) parentRelative.getLayoutParams();
                    paramsParent.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_5_INTER_RATIO);
                    parentRelative.setLayoutParams(paramsParent);

                    imageDownload = (ImageView) Type5.initImageDownload(view, Const.dm);
                    nameTextView = (TextView) Type5.initNameTextView(view, Const.dm);
                    break;

                case "6":

                    paramsView = (RecyclerView.LayoutParams) view.getLayoutParams();

                    paramsView.width = (int) (Const.dm.widthPixels * Const.TYPE_6_WIDTH_RATIO);
                    paramsView.height = (int)(Const.dm.widthPixels * Const.TYPE_6_HEIGHT_RATIO);
                    paramsView.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_6_INTER_RATIO);
                    paramsView.leftMargin = (int)(Const.dm.widthPixels * Const.TYPE_6_INTER_RATIO);
                    paramsView.topMargin = (int)(Const.dm.widthPixels * Const.TYPE_6_INTER_RATIO);
                    paramsView.bottomMargin = (int)(Const.dm.widthPixels * Const.TYPE_6_INTER_RATIO);
                    view.setLayoutParams(paramsView);

                    view.setPadding((int)(Const.dm.widthPixels * Const.TYPE_6_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_6_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_6_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_6_PADDING_RATIO));

                    Type6.initParentRelative(view, Const.dm);
                    nameProgram = (TextView) Type6.initNameProgram(view, Const.dm);

                    Type6.initTimePeriod(view, Const.dm);
                    break;

                case "7":
                    paramsView = (RecyclerView.LayoutParams) view.getLayoutParams();

                    paramsView.width = (int) (Const.dm.widthPixels * Const.TYPE_7_WIDTH_RATIO);
                    paramsView.height = (int)(Const.dm.widthPixels * Const.TYPE_7_HEIGHT_RATIO);
                    paramsView.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_7_INTER_RATIO);
                    view.setLayoutParams(paramsView);

                    view.setPadding((int)(Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO),
                            (int)(Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO));

                    Type7.initTextLinear(view, Const.dm);
                    Type7.initStartTime(view, Const.dm);
                    Type7.initNameTextview(view, Const.dm);
                    Type7.initNameProgram(view, Const.dm);
                    Type7.initImagePhoto(view, Const.dm);
                    Type7.initType7Hint(view, Const.dm);

                    break;
                case "-1":
                    paramsView = (RecyclerView.LayoutParams) view.getLayoutParams();
                    paramsView.rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_FINAL_INTER_RATIO);
                    view.setLayoutParams(paramsView);

                    TextView nameTextview = view.findViewById(R.id.nameTextview);
                    FrameLayout.LayoutParams paramsTextview = (FrameLayout.LayoutParams) nameTextview.getLayoutParams();
                    paramsTextview.width = (int)(Const.dm.widthPixels * Const.TYPE_FINAL_TV_WIDTH_RATIO);
                    paramsTextview.height = (int)(Const.dm.widthPixels * Const.TYPE_FINAL_TV_HEIGHT_RATIO);
                    nameTextview.setLayoutParams(paramsTextview);

                    // setTextSize takes scaled pixels, so the pixel figure derived from screen
                    // width is divided by density.
                    nameTextview.setTextSize( (float) (Const.dm.widthPixels * Const.TYPE_FINAL_TITLE_RATIO / Const.dm.density) );

                    // These starting colours match what the focus-loss branch restores for "-1",
                    // so an unfocused button looks the same before and after focus.
                    nameTextview.setTextColor(Color.rgb(204, 204, 204));
                    nameTextview.setBackgroundColor(Color.rgb(40,  40, 40));
                    break;

            }
        }

        /**
         * The title goes into nameTextView for each type that has one. Type-specific filling
         * follows inside a try block; any exception there is logged and the rest of that card's
         * bind is skipped, leaving the card partly filled.
         */
        @SuppressLint("LongLogTag")
        public void bind(RightBean entity) {
            if (nameTextView != null) {
                nameTextView.setText(entity.thatTitle1);
            }

            try {
                switch (thatType) {
                    case "1":
                        Type1.bind(act, entity, itemView.findViewById(R.id.liveIcon), imageDownload, recyclerView);
                        break;
                    case "2":
                        Type2.bind(act, entity, imageDownload, recyclerView);
                        break;
                    // Types "32", "10", "4" and "1001" share one path. The 4K and free labels
                    // follow the bean's flags, the time period shows only when set, and
                    // Type10.bind fills the program name, channel image and photo.
                    case "32":
                    case "10":
                    case "4":
                    case "1001":
                        {
                            View label4K = itemView.findViewById(R.id.label4K);
                            if (label4K != null) {
                                label4K.setVisibility(entity.is4k ? View.VISIBLE : View.INVISIBLE);
                            }
                            View labelFree = itemView.findViewById(R.id.labelFree);
                            if (labelFree != null) {
                                labelFree.setVisibility(entity.isFree ? View.VISIBLE : View.INVISIBLE);
                            }
                        }

                        if (entity.time != null) {
                            TextView time = (TextView) itemView.findViewById(R.id.timePeriod);
                            time.setText(entity.time);
                            time.setVisibility(View.VISIBLE);
                        } else {
                            View time = itemView.findViewById(R.id.timePeriod);
                            if (time != null) {
                                time.setVisibility(View.INVISIBLE);
                            }
                        }

                        if (entity.thatSubTitle != null) {
                            nameProgram.setText(entity.thatSubTitle);
                        }

                        // For "1001", a live bean counts as status 1, matching the status 1 that
                        // shows the live icon on focus; any other bean hides it.
                        if (thatType.equals("1001")) {
                            int status = entity.isLive ? 1 : 2;
                            View liveView = itemView.findViewById(R.id.liveIcon);
                            if (liveView != null) {
                                if (status == 1) {
                                    liveView.setTranslationZ(100);
                                    liveView.setVisibility(View.VISIBLE);
                                } else {
                                    liveView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                        Type10.bind(
                                act,
                                entity,
                                nameProgram,
                                itemView.findViewById(R.id.imageChannel),
                                itemView.findViewById(R.id.imagePhoto),
                                recyclerView
                        );

                        break;

                    case "5":
                        Type5.bind(act, entity, nameTextView, itemView.findViewById(R.id.nameTextview2), itemView.findViewById(R.id.nameTextview3), imageDownload);
                        break;

                    case "6":
                        // Type "6" puts the title in nameProgram and lengthTime in timePeriod.
                        nameProgram.setText(entity.thatTitle1);

                        TextView time = (TextView) itemView.findViewById(R.id.timePeriod);
                        time.setText(entity.lengthTime);
                        time.setVisibility(View.VISIBLE);

                        Type6.bind(act, entity, imageDownload);

                        break;

                    case "7":
                        Type7.bind(act, entity,
                                itemView.findViewById(R.id.startTime),
                                itemView.findViewById(R.id.nameTextview),
                                itemView.findViewById(R.id.nameProgram),
                                itemView.findViewById(R.id.imagePhoto),
                                itemView.findViewById(R.id.type7Hint));
                        break;

                    case "11":
                    case "18":
                        // For "11" and "18", imageDownload is pointed at imageChannel, which gets
                        // thatUrl, while imagePhoto gets the thumbnail only when its URL is
                        // non-empty. Tool.imageCacheTime is the Glide signature and so part of the
                        // cache key: images are fetched again when it changes.
                        imageDownload = itemView.findViewById(R.id.imageChannel);

                        nameProgram.setText(entity.thatSubTitle);

                        if (entity.time != null) {
                            TextView time2 = (TextView) itemView.findViewById(R.id.timePeriod);
                            time2.setText(entity.time);
                            time2.setVisibility(View.VISIBLE);
                        }

                        ImageView imgView = (ImageView) itemView.findViewById(R.id.imagePhoto);
                        if (imgView != null) {
                            if (entity.thatThumbnailImageUrl != null && !entity.thatThumbnailImageUrl.equals("")) {
                                Glide.with(act)
                                        .load(entity.thatThumbnailImageUrl)
                                        .signature(Tool.imageCacheTime)
                                        .centerCrop()
                                        .placeholder(R.drawable.empty_landscape)
                                        .into(imgView);
                            }
                        }

                        if (entity.time != null) {
                            TextView time3 = (TextView) itemView.findViewById(R.id.timePeriod);
                            time3.setText(entity.time);
                            time3.setVisibility(View.VISIBLE);
                        }

                        Glide.with(act)
                                .load(entity.thatUrl)
                                .signature(Tool.imageCacheTime)
                                .centerCrop()
                                .placeholder(R.drawable.empty_landscape)
                                .into(imageDownload);
                        break;

                    case "1002":
                        ImageView heart = (ImageView) itemView.findViewById(R.id.imageHeart);
                        Type1002.bind(act, entity, nameProgram, heart, imageDownload);
                        // The "1002" card sets startTime only when present, and its 4K and free
                        // labels follow the bean's flags.
                        if (entity.startTime != null) {
                            time = (TextView) itemView.findViewById(R.id.timePeriod);
                            time.setText(entity.startTime);
                        }

                        nameProgram.setText(entity.thatSubTitle);

                        itemView.findViewById(R.id.label4K).setVisibility(entity.is4k ? View.VISIBLE : View.INVISIBLE);
                        itemView.findViewById(R.id.labelFree).setVisibility(entity.isFree ? View.VISIBLE : View.INVISIBLE);

                        break;

                    default:
                }
            } catch (Exception e) {
                Log.e(TAG, "Crash Exception = ", e);
            }
        }
    }

    /**
     * Created when the adapter is constructed, so it is bound to that thread's Looper; it is
     * passed to Banner.setBannerTitle.
     */
    public Handler mHandler = new Handler();
}
