/*
 * Builds and drives the right-hand content area of a D-pad screen from a list of UIInfo rows.
 * setUiInfoList must run first, because getCreateView reads uiInfoList without a null check.
 * getCreateView picks a layout mode (banner, SP or plain) from the leading rows. It then inflates
 * one card group per row into a container LinearLayout, records each group in contentList and
 * chains the RightAdapters through prevAdapter/nextAdapter, so setMask and smoothScroll can work
 * from a row's neighbours and position. Favorite, playing-record and ad results come back through
 * updateAdapter and updateAd. For element-less rows of type "32"/"33", messages rotate in a
 * flipping top area via runType32 on mHandler, which needs initSP to have bound its views and
 * animators.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.LeftMenu;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.MessageBean;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.galvonex.hamivideoframework.OttService;
import com.galvonex.hamivideoframework.model.Ad;
import com.galvonex.hamivideoframework.model.Ads;
import com.galvonex.hamivideoframework.model.Element;
import com.galvonex.hamivideoframework.model.FavoriteProduct;
import com.galvonex.hamivideoframework.model.Message;
import com.galvonex.hamivideoframework.model.PlayingRecord;
import com.galvonex.hamivideoframework.model.Product;
import com.galvonex.hamivideoframework.model.UIInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CardRightArea {
    static final String TAG = "CardRightArea";
    /**
     * Activity used as the context for every view lookup, layout inflation, Api call and Glide
     * load in this class.
     */
    private RxAppCompatActivity act;
    /**
     * Rows describing the screen, one card group per row. setUiInfoList never leaves it null, but
     * it stays null until that setter runs.
     */
    private List<UIInfo> uiInfoList;
    /**
     * Messages cycled through the top area by runType32. It is replaced, not merged, by
     * setMymessage and updateScrollMessage.
     */
    private List<Message> messageList;
    /**
     * Inflated card-group layouts in the order they were added. An entry's index equals the
     * prePosition its adapter got from addAdapter, so the cards in entry i carry ids (i+2)*1000+j.
     * updateAdapter rebuilds ids with that same formula.
     */
    public List<LinearLayout> contentList;
    /**
     * Set by getCreateView. Compared with "99" to keep empty rows and with "424"/"366" to skip the
     * final row.
     */
    public String menuId;
    /**
     * Created on the first updateAd call only. Later calls see it non-null and only build and log
     * the bean list.
     */
    public AdAdapter adAdapter;
    /**
     * Index of the message that the next runType32 step shows on the static card. Each step
     * advances it by one, wrapping at the list size.
     */
    public int mIndexType32;
    /**
     * Set by getCreateView when it meets an element-less row of type "32" or "33". They select
     * drawables, texts and the re-post delay of runType32. Only the constructor clears them.
     */
    public boolean isType32,isType33;
    /**
     * Bean list behind the full-message list. updateScrollMessage clears and refills it when it is
     * not null.
     */
    public List<MessageBean> cardListMessage;
    public MessageAdapter messageAdapter;
    /**
     * When false, getCreateView appends no final row. initSP also clears it when the layout has no
     * video_view.
     */
    private boolean addLast = true;
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructed
     * this object. It runs runType32 and the ad retry loop.
     */
    private Handler mHandler=new Handler();

    /**
     * Message area shown above the rows. Plain mode hides it and sets this field to null, which
     * makes smoothScroll stop counting its height.
     */
    public RelativeLayout topArea ;
    private ImageView topAreaUpIcon ;
    public ImageView myMessageLogo,myMessageLogo2,myMessageLogo3,myMessageBack,myMessageBack2,myMessageBack3,myMessageBack4;
    public TextView myMessageTitle, myMessageTitle2, myMessageTitle3, myMessageBody, myMessageBody2, myMessageBody3;
    public RelativeLayout myMessageRelative,myMessageRelative2,myMessageRelative3;
    /**
     * Animators loaded by loadAnimations. flipCard retargets them between the two faces on every
     * call.
     */
    private AnimatorSet mSetUpOut ;
    private AnimatorSet mSetDownOut ;
    /**
     * Tracks which face flipCard last rotated in, so successive calls alternate their targets.
     */
    private boolean mIsBackVisible;
    /**
     * Vertical scroller that smoothScroll moves. initSP binds it to scroll0, while initTV and the
     * plain path bind it to scroll00.
     */
    public ScrollView scroll00, allMessageScroll;
    public RelativeLayout allMessage;
    public RecyclerView recyclerViewMessage;
    private RelativeLayout adFullCover;
    /**
     * Container that receives every card group. Depending on the mode it is rightLinear or
     * rightLinearSp.
     */
    private LinearLayout linear;
    /**
     * Pivot Y of the front face captured on the first rotation step. Zero means it has not been
     * captured yet.
     */
    private float pivotBase;
    /**
     * One rotation step. It shows the current message on the static card, advances mIndexType32,
     * loads the next logo, flips the two faces to the next message and re-posts itself. Callers
     * post it only when messageList is non-empty, because the modulo step divides by the list
     * size.
     */
    public Runnable runType32=new Runnable() {
        @Override
        public void run() {
            // Capture the layout's pivot once, so the offset below is added to the original value
            // and does not pile up on every run.
            if (pivotBase ==0){
                pivotBase = myMessageRelative.getPivotY();
            }
            // Moves the pivot down by half the background's top margin, so the flip rotates around
            // the card's visual centre. For example, px = 40 gives pivot = pivotBase + 20.
            int px = (int) (Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_TOP_MARGIN_RATIO);
            int pivot = (int) (pivotBase + px / 2);
            myMessageRelative.setPivotY(pivot);
            myMessageRelative2.setPivotY(pivot);
            // setTranslationY moves the body one own height below its layout position. The animation back to
            // translationY 0 then slides it up into place over 30 ms.
            myMessageBody3.setTranslationY(myMessageBody3.getHeight());

            // Type "32" uses the plain unfocused background and hides Back4. Type "33" uses its
            // own background and shows Back4.
            if (isType32){
                myMessageBack3.setImageResource(R.drawable.my_message_unfocused);
                myMessageBack4.setVisibility(View.INVISIBLE);
            }else if (isType33){
                myMessageBack3.setImageResource(R.drawable.my_message_unfocused_3);
                myMessageBack4.setVisibility(View.VISIBLE);
            }

            // Empty defaults blank the static card when the index is past the end of the list.
            String title="";
            String title2="";
            String body="";
            if (messageList!=null && messageList.size()>mIndexType32){
                 title = messageList.get(mIndexType32).getTitle();
                 title2 = title;
                 // The title view gets at most the first three characters. For example, "ABCDE"
                 // becomes "ABC"; substring counts UTF-16 units.
                 if (title.length()>3){
                     title2 = title.substring(0,3);
                 }
                 body = messageList.get(mIndexType32).getContent();
            }

            // Type "32" shows the short title and the content. Type "33" leaves the title empty
            // and puts the full title in the body.
            if (isType32){
                myMessageTitle3.setText(title2);
            }else if (isType33){
                myMessageTitle3.setText("");
            }

            if (isType32 ){
                myMessageBody3.setText(body);
            }else if (isType33){
                myMessageBody3.setText(title);
            }

            // Hidden until the slide-in starts. withStartAction makes it visible once it begins
            // moving up from its offset position.
            myMessageBody3.setVisibility(View.INVISIBLE);

            myMessageBody3.animate()
                    .translationY(0).setDuration(30)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            myMessageBody3.setVisibility(View.VISIBLE);
                        }
                    })
                    .setStartDelay(0).start();
            // Advances to the next message. With 3 messages, index 2 becomes 0. From here on, the
            // logo and both flip faces show this next message while the static card keeps the one
            // just shown.
            mIndexType32 = ( mIndexType32 + 1 ) % messageList.size();
            String iconImageId = "";
            if (messageList!=null && messageList.size()>mIndexType32){
                iconImageId = messageList.get(mIndexType32).getIconImageId();
            }
            // A null or empty icon id hides the logo. A null URL from buildHamiVideoImagePath
            // leaves the logo's visibility as it was.
            if (iconImageId==null || iconImageId.equals("")){
                myMessageLogo.setVisibility(View.GONE);
            }else{
                String url = OttService.buildHamiVideoImagePath(act, "4", iconImageId);
                if (url != null) {
                    // Glide.with throws IllegalArgumentException for a destroyed activity. The
                    // catch logs it so a step that runs after the screen closes does not crash.
                    try {
                        Glide.with(act).load(url).signature(Tool.imageCacheTime).centerCrop()
                                .listener(new RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                        myMessageLogo.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        myMessageLogo.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                })
                                .into(myMessageLogo);
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "You cannot start a load for a destroyed activity");
                    }
                }
            }

            // Starts the face swap, then writes the same next-message text to both faces, so
            // whichever face ends up in front shows it.
            flipCard();
            if (messageList!=null && messageList.size()>mIndexType32){
                String title_ = messageList.get(mIndexType32).getTitle();
                if (title_.length()>3){
                    title_ = title_.substring(0,3);
                }
                myMessageTitle.setText(title_);
                myMessageTitle2.setText(title_);
                String theContent_ = messageList.get(mIndexType32).getContent();
                myMessageBody.setText(theContent_);
                myMessageBody2.setText(theContent_);
            }
            // Re-posts the step: 7 s for type "32" and 17 s for type "33". If neither flag is set,
            // the rotation stops after this step.
            if (isType32){
                mHandler.postDelayed(this,7000);//7秒
            }else if (isType33){
                mHandler.postDelayed(this,17000);//17秒
            }
        }
    };

    /**
     * Attached only to topArea, so v is topArea and the lookups below search inside it. Gaining
     * focus enlarges the static card to 1.1x over 300 ms and pauses the rotation. Losing focus
     * shrinks it back and restarts the rotation at once if there are messages.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            ImageView myMessageBack3=v.findViewById(R.id.myMessageBack3);
            RelativeLayout myMessageRelative3=v.findViewById(R.id.myMessageRelative3);

            Log.e(TAG, "type32 onFocusChange, hasFocus = "+hasFocus);
            if (hasFocus==true){
                if (isType32){
                    myMessageBack3.setImageResource(R.drawable.my_message_focused);
                }else if (isType33){
                    myMessageBack3.setImageResource(R.drawable.my_message_unfocused_3);
                }
                myMessageRelative3.animate().scaleX(1.1f).scaleY(1.1f)
                        .setDuration(300).start();
                // Drops the pending step, so the message stays put while the card is focused.
                mHandler.removeCallbacks(runType32);
            }else{
                if (isType32){
                    myMessageBack3.setImageResource(R.drawable.my_message_unfocused_);
                }else if (isType33){
                    myMessageBack3.setImageResource(R.drawable.my_message_unfocused_3);
                }
                myMessageRelative3.animate().scaleX(1.0f).scaleY(1.0f)
                        .setDuration(300).start();
                if (messageList!=null && messageList.size()>0) {
                    mHandler.post(runType32);
                }
            }

        }
    };
    /**
     * Key handling for topArea. Only ACTION_DOWN is examined, and every key except centre returns
     * false, so the system still processes it.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            int action =  event.getAction();
            Log.e(TAG, "type32 action, = "+action);
            if (action == KeyEvent.ACTION_DOWN){
                switch (keyCode) {
                    // Centre opens the full-message overlay, focuses its first item and consumes
                    // the event.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        Log.e(TAG, "type32 KEYCODE_DPAD_CENTER");
                        allMessage.setVisibility(View.VISIBLE);
                        Tool.requestFocus(recyclerViewMessage , 0, 0);
                        return true;
                    // Stores topArea's id as "exitId2" in the activity intent for rePlayCountent,
                    // then focuses the left menu child at LeftMenuAdapter.exitId. It reaches the
                    // final return false, so the event is not consumed.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        int id = v.getId();
                        act.getIntent().putExtra("exitId2",id);
                        Log.e(TAG, "type32 KEYCODE_DPAD_LEFT, LeftMenuAdapter.exitId = "+ LeftMenuAdapter.exitId + ", exitId2 = "+id);
                        LeftMenu.recyclerView0.getChildAt(LeftMenuAdapter.exitId).requestFocus();
                    default:
                        break;
                }
            }
            return false;
        }

    };

    /**
     * addLast decides whether getCreateView appends the final row. Both message-type flags start
     * false.
     */
    public CardRightArea(RxAppCompatActivity act,boolean addLast) {
        this.act = act;
        contentList= new ArrayList<>();
        this.addLast=addLast;
        isType32=false;
        isType33=false;
    }
    /**
     * A null list becomes an empty list, so getCreateView sees size 0 and builds nothing.
     */
    public void setUiInfoList(List<UIInfo> list){
        if (list!=null){
            uiInfoList =list;
        }else{
            uiInfoList = new ArrayList<>();
        }
    }
    /**
     * A null list becomes an empty list, so setTimerType32 and the focus listener see size 0 and
     * do not start the rotation.
     */
    public void setMymessage(List<Message> list){
        if (list!=null){
            messageList =list;
        }else{
            messageList = new ArrayList<>();
        }
    }
    /**
     * Rebuilds the full-message list from a new message list and also makes it the list runType32
     * cycles. The existing bean list and adapter are reused when present. recyclerViewMessage must
     * already be bound by initSP, because setAdapter is called on it.
     */
    public void updateScrollMessage(List<Message> list){

        List<MessageBean> cardListMessage_old = cardListMessage;
        MessageAdapter messageAdapter_old = messageAdapter;
        RecyclerView recyclerViewMessage_old=recyclerViewMessage;
        if (cardListMessage_old!=null){
            cardListMessage_old.clear();
        }else{
            cardListMessage_old = new java.util.ArrayList<MessageBean>();
        }

        if (list!=null){
            messageList =list;
        }else{
            messageList = new ArrayList<>();
        }
        // Bean ids start at 33000. For example, two messages become ids 33000 and 33001 at
        // positions 0 and 1.
        if (list!=null){
            int size = list.size();

            Log.e(TAG, "Paul0629a, messageList.size() = " + list.size());
            for (int i = 0; i < size; i++) {
                String card_id = list.get(i).getId();
                String card_type = list.get(i).getType();
                String card_datetime = list.get(i).getDateTime();
                String card_status = list.get(i).getStatus();
                String card_title = list.get(i).getTitle();
                String card_content = list.get(i).getContent();
                cardListMessage_old.add(new MessageBean(card_id,card_type,card_datetime,card_status,card_title,card_content,33000+i,i));
            }
        }
        if (messageAdapter_old==null){
            // The fallback adapter uses the card_scroll_message layout and type 33.
            messageAdapter_old = new MessageAdapter(act, null, R.layout.card_scroll_message, 33,recyclerViewMessage_old);
        }
        messageAdapter_old.submitList(cardListMessage_old);
        recyclerViewMessage_old.setAdapter(messageAdapter_old);
    }
    /**
     * Builds the whole right area for one menu. It stops playback, clears the previous rows, sizes
     * the ad cover, chooses a mode from the leading rows and builds rows in a second pass. It then
     * adds the final row, requests favorites and playing records for the rows that need them, and
     * pads the last row.
     */
    public void getCreateView(String menuId,String menuName,String productId) {

        Log.e(TAG, "getCreateView menuId=" + menuId+" name="+menuName+" productId="+productId);
        this.menuId=menuId;

        // Clears the current content id and stops the player, so nothing from the previous menu
        // keeps playing while rows are rebuilt.
        Api.mContentId = null;
        if (Api.mPlayer!=null){
            Api.mPlayer.onStop();
        }
        // Emptying the list restarts row indices at 0, so card ids start again at 2000.
        if (contentList!=null){
            contentList.clear();
        }else{
            contentList= new ArrayList<>();
        }

        Banner.init(act,Const.dm);

        // Every size is a fraction of the screen width, heights included, so the ad layout keeps
        // its proportions on any width.
        adFullCover = act.findViewById(R.id.adFullCover);
        ImageView imagePhoto = adFullCover.findViewById(R.id.imagePhoto);
        RelativeLayout.LayoutParams imagePhotoParams = (RelativeLayout.LayoutParams) imagePhoto.getLayoutParams();
        imagePhotoParams.width = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_WIDTH_RATIO);
        imagePhotoParams.height = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_HEIGHT_RATIO);
        imagePhotoParams.leftMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_LEFT_MARGIN_RATIO);
        imagePhotoParams.topMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_TOP_MARGIN_RATIO);
        imagePhoto.setLayoutParams(imagePhotoParams);
        TextView textView = adFullCover.findViewById(R.id.nameTextview);
        RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        textViewParams.width = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_WIDTH_RATIO);
        textViewParams.height = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_HEIGHT_RATIO);
        textViewParams.leftMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_LEFT_MARGIN_RATIO);
        textViewParams.topMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_TOP_MARGIN_RATIO);
        textView.setLayoutParams(textViewParams);
        // setTextSize takes sp, so the pixel size is divided by density. For example, width 1920,
        // ratio 0.01 and density 2 give 9.6 sp, about 19 px at the default font scale.
        textView.setTextSize(Const.dm.widthPixels * Const.AD_FULL_TEXT_RATIO / Const.dm.density);

        // Removes the rows built for the previous menu from the old container before the mode
        // below rebinds linear.
        if (linear!=null&&linear.getChildCount()>0){
            linear.removeAllViews();
        }

        // Slot 0 is set by a type "11" row, slot 1 by a type "18" row (its more id) and slot 2 by
        // a type "1002" row. After the build they decide which favorite and playing-record
        // requests are sent.
        String shortProductId[] = new String[3];
        boolean login = Api.isLogin(act);
        int size = uiInfoList.size();
        if(size>0){
            boolean isBanner=false;
            boolean isSP=false;
            // First pass: rows with elements are scanned only while their type is "1" or "1001".
            // The first other type with elements ends the scan. Element-less rows of "32"/"33"
            // start their message fetch only if they come before that point. For example, types
            // [1, 7, 32] set isBanner, stop at 7 and never reach 32.
            for(int i=0;i<size;i++){
                String type = uiInfoList.get(i).getType();
                if (uiInfoList.get(i).getElements().size()>0) {

                    if(type.equals("1")){
                        isBanner=true;
                    }else if(type.equals("1001")){
                        isSP=true;
                    }else{
                        break;
                    }
                }else{
                    if(type.equals("32")){
                        isType32=true;
                        Api.getMyMessage(act, "3",this);
                    }else if(type.equals("33")){
                        isType33=true;
                        Api.getOlympicMsgType(act, "2",this);
                    }
                }
            }

            Log.e(TAG,"isBanner="+isBanner+" isSP="+isSP);
            if (act.findViewById(R.id.topAreaUpIcon)!=null){
                act.findViewById(R.id.topAreaUpIcon).setVisibility(View.INVISIBLE);
            }
            // Banner mode wins when both banner and SP rows were seen.
            if (isBanner) {
                initTV();
            } else if (isSP) {
                initSP();
            }else{
                // Plain mode: hide the banner, both video views and the overlays, and show
                // scroll0Linear. If rightLinear is missing from the layout, fall back to the SP
                // setup.
                linear= act.findViewById(R.id.rightLinear);
                if (linear!=null) {
                    Banner.bannerB.setVisibility(View.GONE);
                    scroll00 = act.findViewById(R.id.scroll00);
                    act.findViewById(R.id.video_view_t).setVisibility(View.INVISIBLE);
                    VideoView video_view=act.findViewById(R.id.video_view);
                    if (video_view!=null){
                        video_view.setVisibility(View.INVISIBLE);
                    }

                    LinearLayout scroll0Linear=act.findViewById(R.id.scroll0Linear);
                    if (scroll0Linear!=null){
                        scroll0Linear.setVisibility(View.VISIBLE);
                    }
                    act.findViewById(R.id.nonLiveRelative).setVisibility(View.INVISIBLE);
                    act.findViewById(R.id.authorizationRelative).setVisibility(View.INVISIBLE);
                    act.findViewById(R.id.blackScreen).setVisibility(View.INVISIBLE);
                }else{
                    initSP();
                }

                // Runs for both plain mode and its SP fallback. Setting topArea to null makes
                // smoothScroll start counting from 0 unless the banner is visible.
                topArea=act.findViewById(R.id.topArea);
                if (topArea!=null){
                    topArea.setVisibility(View.GONE);
                    topArea=null;
                }
            }

            // Second pass: rows of type "7" or "8" whose title type is "1" open a group. Later
            // rows of the same type with another title type add their elements to it. The group is
            // built when a new header of 7/8 or any other row except "32" arrives. For example, [7
            // header with 2 elements, 7 with 3, 5] gives one row of 5 cards, then row 5.
            RightAdapter adapter2=null;
            UIInfo uiInfo7=null;
            UIInfo uiInfo8=null;
            for(int i=0; i<size; i++) {
                UIInfo uiInfo = uiInfoList.get(i);

                String type =  uiInfo.getType();

                if (type.equals("7")){
                    if(uiInfo.getTitleType().equals("1")) {
                        if (uiInfo7!=null && uiInfo7.getElements().size()>0) {
                            adapter2 = processUIInfo(linear, adapter2, uiInfo7, shortProductId, type);
                        }
                        if (uiInfo8!=null && uiInfo8.getElements().size()>0) {
                            adapter2 = processUIInfo(linear, adapter2, uiInfo8, shortProductId, type);
                        }
                        uiInfo8=null;
                        uiInfo7=uiInfo;
                    }else {
                        // Continuation rows that arrive with no open group of their type are
                        // skipped.
                        if (uiInfo7 != null) {
                            List<Element> list7=uiInfo7.getElements();
                            for (int j = 0; j < uiInfo.getElements().size(); j++) {
                                list7.add(uiInfo.getElements().get(j));
                            }
                        }
                    }
                }else if (type.equals("8")){
                    if(uiInfo.getTitleType().equals("1")) {
                        if (uiInfo7!=null && uiInfo7.getElements().size()>0) {
                            adapter2 = processUIInfo(linear, adapter2, uiInfo7, shortProductId, type);
                        }
                        if (uiInfo8!=null && uiInfo8.getElements().size()>0) {
                            adapter2 = processUIInfo(linear, adapter2, uiInfo8, shortProductId, type);
                        }
                        uiInfo7=null;
                        uiInfo8=uiInfo;
                    }else {
                        if (uiInfo8 != null) {
                            List<Element> list8=uiInfo8.getElements();
                            for (int j = 0; j < uiInfo.getElements().size(); j++) {
                                list8.add(uiInfo.getElements().get(j));
                            }
                        }
                    }
                }else if(!type.equals("32")){
                    if(uiInfo7!=null){
                        if (uiInfo7.getElements().size()>0) {
                            adapter2 = processUIInfo(linear, adapter2, uiInfo7, shortProductId, type);
                        }
                        uiInfo7=null;
                    }else if (uiInfo8!=null){
                        if (uiInfo8.getElements().size()>0) {
                            adapter2 = processUIInfo(linear, adapter2, uiInfo8, shortProductId, type);
                        }
                        uiInfo8=null;
                    }

                    // logged in: skip type 4; logged out: skip favorites (18) and recent channels (11)
                    boolean show;
                    if (login) {
                        show = !type.equals("4");
                    } else {
                        show = !(type.equals("18") || type.equals("11"));
                    }
                    // Rows with elements are always built. Empty rows are kept only on menu "99"
                    // and only for types "18" and "11", so updateAdapter can fill them later.
                    if (show) {
                        if (uiInfo.getElements().size() > 0) {
                            adapter2 = processUIInfo(linear, adapter2, uiInfo, shortProductId, type);
                        } else if (menuId.equals("99")) {
                            if (type.equals("18")) {
                                adapter2 = processUIInfo(linear, adapter2, uiInfo, shortProductId, type);
                            } else if (type.equals("11")) {
                                adapter2 = processUIInfo(linear, adapter2, uiInfo, shortProductId, type);
                            }
                        }
                    }
                }
            }
            // The final row is added unless the menu is "424" or "366", and it is linked after the
            // last built row so focus can reach it.
            if (addLast && linear!=null) {
                if (!menuId.equals("424") && !menuId.equals("366")) {
                    RightAdapter lastAdapter = addLastAdapter(linear,menuName, productId);
                    if (adapter2!=null) {
                        lastAdapter.prevAdapter=adapter2;
                        adapter2.nextAdapter=lastAdapter;
                    }
                }
            }
            // One favorite request covers both slots when both are set ("18,1002"). Otherwise only
            // the filled slot is requested.
            if (shortProductId[1] != null && shortProductId[2] != null) {
                Api.getMyFavorite(act, shortProductId[1], "", "18,1002");
            } else if (shortProductId[1] != null) {
                Api.getMyFavorite(act, shortProductId[1], "", "18");
            } else if (shortProductId[2] != null) {
                Api.getMyFavorite(act, shortProductId[2], "", "1002");
            }
            if (shortProductId[0] != null) {
                Api.getMyPlayingRecord(act, shortProductId[0], "", "");
            }

            //最後一個項目加大底部留白，使其可以滾動到最底
            if (contentList.size()>0){
                // The local shadows the field, so only the last group's padding changes and the
                // container is untouched.
                LinearLayout linear=contentList.get(contentList.size()-1);
                linear.setPadding(0,60,0,500);
            }
        }
    }

    /**
     * Inflates one card group for a row, fills in its title, appends it to the container and
     * builds its adapter. The adapter's prePosition is contentList.size() before the add, which
     * makes it the group's future index. The new adapter is linked after adapter2 and returned as
     * the new tail of the chain.
     */
    private RightAdapter processUIInfo(LinearLayout linear,RightAdapter adapter2, UIInfo uiInfo, String[] shortProductId, String type) {
        String uiInfoTitle;
        LinearLayout a_linear;
        // Type "1002" uses the second group layout and stores a fixed path literal in slot 2.
        // Types "11" and "18" fill slots 0 and 1 instead.
        if (type.equals("1002")) {
            shortProductId[2] ="/新版UX/Hami電視";
            a_linear=(LinearLayout) act.getLayoutInflater().inflate(R.layout.unit_card_group_2,null);
        } else {
            a_linear=(LinearLayout) act.getLayoutInflater().inflate(R.layout.unit_card_group,null);
            if (type.equals("11")) {
                shortProductId[0]= "live_channel";
            } else if (type.equals("18")) {
                shortProductId[1]=uiInfo.getMoreId();
            }
        }
        TextView title_TextView=a_linear.findViewById(R.id.title);
        // For type "1" the group's own title is hidden and the text goes to the banner's title
        // view. An empty title is first replaced with a fixed default.
        if (type.equals("1")){
            if (uiInfo.getTitle().equals("")){
                uiInfo.setTitle("推薦");
            }
            title_TextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams bannerbTitleLayoutParams=(RelativeLayout.LayoutParams)Banner.getBannerTitleOfAZone().getLayoutParams();
            bannerbTitleLayoutParams.leftMargin=(int)(Const.dm.widthPixels*Const.TYPE_GROUP_TITLE_LEFT_RATIO);
            Banner.getBannerTitleOfAZone().setLayoutParams(bannerbTitleLayoutParams);

            title_TextView.setTextSize(Const.dm.widthPixels*Const.TYPE_GROUP_TITLE_RATIO/Const.dm.density);
            Banner.initBannerTitleOfAZone(Banner.bannerB).setText(uiInfo.getTitle());
            Log.e(TAG,"Title="+uiInfo.getTitle());
        }else if (type.equals("2")){
            title_TextView.setVisibility(View.GONE);
        }
        // The title's left margin adds the small-menu width to the title offset, matching the left
        // padding addAdapter gives the card list.
        ViewGroup.LayoutParams titleLayoutParams=title_TextView.getLayoutParams();
        ((LinearLayout.LayoutParams)titleLayoutParams).leftMargin=(int)(Const.dm.widthPixels*(Const.TYPE_GROUP_TITLE_LEFT_RATIO+Const.SMALLMENU_WIDTH_RATIO));
        title_TextView.setLayoutParams(titleLayoutParams);

        title_TextView.setTextSize(Const.dm.widthPixels*Const.TYPE_GROUP_TITLE_RATIO/Const.dm.density);
        uiInfoTitle= uiInfo.getTitle();
        title_TextView.setText(uiInfoTitle);
        title_TextView.setTextColor(Color.WHITE);

        // Only groups after the first get a 60 px top gap, so the first row sits flush under the
        // header.
        if (linear.getChildCount()>0){
            a_linear.setPadding(0, 60, 0, 0);
        }
        linear.addView(a_linear);
        RightAdapter adapter_=addAdapter(a_linear,uiInfo,contentList.size());
        adapter_.prevAdapter=adapter2;
        if (adapter2!=null) adapter2.nextAdapter=adapter_;

        adapter2=adapter_;
        contentList.add(a_linear);

        return adapter2;
    }
    /**
     * Builds the synthetic final row of type "-1". It always has one element that returns to the
     * first row. A plan element for menuName is added unless LeftMenu.leftMenuBeans holds a
     * subscribed entry with that exact name; when the bean array is null, the plan is shown. The
     * caller links the returned adapter into the chain.
     */
    public RightAdapter addLastAdapter(LinearLayout linear,String menuName, String productId) {

        UIInfo uiInfo_ = new UIInfo();
        uiInfo_.setType("-1");
        //返回第一列
        Element element_ = new Element();
        element_.setTitle("返回第一列");
        element_.setSubTitle("返回第一列");
        element_.setLink("");
        element_.setProductId("");
        element_.setAuthDevice("");
        element_.setActionType("");
        element_.setImageId("");
        uiInfo_.setElements(new ArrayList<>());
        uiInfo_.getElements().add(element_);
        //方案
        boolean notSubscribed = true;
        if (LeftMenu.leftMenuBeans!=null) {
            for (int i = 0; i < LeftMenu.leftMenuBeans.length; i++) {
                if (LeftMenu.leftMenuBeans[i].subscribed && LeftMenu.leftMenuBeans[i].name.equals(menuName)) {
                    notSubscribed = false;
                    break;
                }
            }
        }
        if (notSubscribed) {
            Element element_2 = new Element();
            element_2.setTitle(menuName + "方案");
            element_2.setSubTitle(menuName + "方案");
            element_2.setLink("");
            element_2.setProductId(productId);
            element_2.setAuthDevice("");
            element_2.setActionType("");
            element_2.setImageId("");
            uiInfo_.getElements().add(element_2);
        }

        LinearLayout a_linear =(LinearLayout) act.getLayoutInflater().inflate(R.layout.unit_card_group,null);

        // The adapter is created before the group is recorded, so its prePosition equals the
        // group's index in contentList.
        RightAdapter adapter_=addAdapter(a_linear,uiInfo_,contentList.size());

        contentList.add(a_linear);
        linear.addView(a_linear);
        return adapter_;
    }
    /**
     * Creates one RightBean per element with ids (prePosition+2)*1000+j. For example, prePosition
     * 0 with 3 elements gives 2000, 2001 and 2002, and 2000 is the default exitId2 that
     * rePlayCountent looks for. Returns the adapter; the caller sets up prev/next links.
     */
    public RightAdapter addAdapter(LinearLayout a_linear,UIInfo uiInfo_,int prePosition){
        Log.e(TAG, "addAdapter type="+uiInfo_.getType());

        List<RightBean> cardList = new ArrayList<RightBean>();


        RecyclerView recyclerView = a_linear.findViewById(R.id.recyclerView1);

        int size = uiInfo_.getElements().size();
        int id0 = (prePosition + 2) * 1000;
        for (int j = 0; j < size; j++) {
            cardList.add(new RightBean(act, uiInfo_, uiInfo_.getElements().get(j), id0 + j, j));
        }

        RightAdapter adapter_ = new RightAdapter(act, RightBean.itemCallback, recyclerView,uiInfo_.getType(),prePosition, uiInfo_.getTitle(),this);

        adapter_.submitList(cardList);
        recyclerView.setAdapter(adapter_);

        // Type "1002" becomes a grid with at least 2 columns. The width is cols*(item+gap) plus
        // the small menu and 0.04, all times the screen width. For example, width 1000, 2 columns,
        // item+gap 0.2 and small menu 0.06 give 400 + 100 = 500 px.
        if (uiInfo_.getType().equals("1002")){
            int numOfColumn = Tool.getNumOfColumn(size);
            if (numOfColumn==1){
                numOfColumn = numOfColumn + 1;
            }
            recyclerView.setLayoutManager(new GridLayoutManager(act, numOfColumn));
            LinearLayout.LayoutParams recyclerViewParams =(LinearLayout.LayoutParams)recyclerView.getLayoutParams();
            recyclerViewParams.width=(int)(Const.dm.widthPixels*numOfColumn * (Const.TYPE_1002_WIDTH_RATIO + Const.TYPE_1002_INTER_HORIZONTAL_RATIO)+Const.dm.widthPixels*(Const.SMALLMENU_WIDTH_RATIO+0.04));//N個專輯的寬度
            recyclerViewParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerViewParams.rightMargin=(int)(Const.dm.widthPixels*Const.TYPE_1002_INTER_HORIZONTAL_RATIO);
            recyclerView.setLayoutParams(recyclerViewParams);
        }

        // Left padding clears the small menu. The right padding grows by 35 px on each call, and
        // each call here gets a freshly inflated group.
        recyclerView.setPadding((int)(Const.dm.widthPixels*Const.SMALLMENU_WIDTH_RATIO),recyclerView.getPaddingTop(),recyclerView.getPaddingRight()+35,recyclerView.getPaddingBottom());

        return adapter_;

    }

    /**
     * Scrolls scroll00 to the top when isFrist is set. Otherwise it scrolls to the top of row
     * adapterIndex: the header height (banner if visible, else topArea) plus the heights of rows
     * 0..adapterIndex-1. For example, banner 400 and rows 300 and 250 with index 2 give 950. An
     * index of 0, or one past the end, adds every row except the last. type is only logged.
     */
    public void smoothScroll(boolean isFrist,int adapterIndex,int type){

        Log.e(TAG, "smoothScroll isFrist="+isFrist +" adapterIndex="+adapterIndex+" type="+type);
        if (scroll00!=null){
            if (isFrist){
                scroll00.smoothScrollTo(0, 0);
                Log.e(TAG, "smoothScrollTo 0");
            }else {
                int pixel=0;
                if (Banner.bannerB.getVisibility()==View.VISIBLE){
                    pixel=Banner.bannerB.getHeight();
                }else if (topArea!=null){
                    pixel=topArea.getHeight();
                }
                for(int k=1;k<contentList.size();k++){
                    pixel=pixel+contentList.get(k-1).getHeight();
                    if (k==adapterIndex) {
                        break;
                    }
                }
                scroll00.smoothScrollTo(0, pixel);
                Log.e(TAG, "smoothScrollTo " + pixel);
            }
        }

    }

    /**
     * Full opacity for the adapter's row and half for its direct neighbours. Rows further away
     * keep whatever alpha they last had.
     */
    public void setMask(RightAdapter adapter){
        Log.e(TAG, "setMask");
        LinearLayout linear=(LinearLayout)adapter.recyclerView.getParent();
        linear.setAlpha(1f);
        if (adapter.prevAdapter!=null){
            linear=(LinearLayout)adapter.prevAdapter.recyclerView.getParent();
            linear.setAlpha(0.5f);
        }
        if (adapter.nextAdapter!=null){
            linear=(LinearLayout)adapter.nextAdapter.recyclerView.getParent();
            linear.setAlpha(0.5f);
        }
    }
    /**
     * Banner mode: show the banner and the main video view, point the shared player at video_view
     * and use rightLinear as the container. Api.mPlayer must exist here because its view field is
     * set.
     */
    public void initTV(){
        Banner.bannerB.setVisibility(View.VISIBLE);
        scroll00 = act.findViewById(R.id.scroll00);
        act.findViewById(R.id.video_view_t).setVisibility(View.INVISIBLE);
        act.findViewById(R.id.video_view).setVisibility(View.VISIBLE);
        Api.mPlayer.videoView = act.findViewById(R.id.video_view);
        act.findViewById(R.id.scroll0Linear).setVisibility(View.VISIBLE);
        linear = act.findViewById(R.id.rightLinear);


        RelativeLayout topAreaView=act.findViewById(R.id.topArea);
        if (topAreaView!=null){
            topAreaView.setVisibility(View.INVISIBLE);
        }

        act.findViewById(R.id.nonLiveRelative).setVisibility(View.INVISIBLE);
        act.findViewById(R.id.authorizationRelative).setVisibility(View.INVISIBLE);
        act.findViewById(R.id.blackScreen).setVisibility(View.INVISIBLE);
    }
    /**
     * SP mode: the player uses video_view_t and the container is rightLinearSp. The unauthorized,
     * ad-cover and message views are sized from the screen width. When topArea exists, the message
     * cards, their flip animators and focus handling are also set up. This binding must happen
     * before setTimerType32 or runType32 run.
     */
    public void initSP(){
        act.findViewById(R.id.video_view_t).setVisibility(View.VISIBLE);
        VideoView video_view=act.findViewById(R.id.video_view);
        if (video_view!=null){
            video_view.setVisibility(View.INVISIBLE);
        }else{
            // A layout without video_view gets no final row.
            addLast=false;
        }
        Api.mPlayer.videoView = act.findViewById(R.id.video_view_t);

        LinearLayout scroll0Linear=act.findViewById(R.id.scroll0Linear);
        if (scroll0Linear!=null){
            scroll0Linear.setVisibility(View.INVISIBLE);
        }

        act.findViewById(R.id.areaSp1).setVisibility(View.VISIBLE);
        linear = act.findViewById(R.id.rightLinearSp);
        act.findViewById(R.id.topAreaUpIcon).setVisibility(View.INVISIBLE);

        TextView unauthorized = act.findViewById(R.id.unauthorized);
        RelativeLayout.LayoutParams unauthorizedParams = (RelativeLayout.LayoutParams) unauthorized.getLayoutParams();
        unauthorizedParams.topMargin = (int)(Const.dm.widthPixels * Const.OLYMPICS_UNAUTHORIZED_TOP_RATIO);
        unauthorized.setLayoutParams(unauthorizedParams);
        unauthorized.setTextSize(Const.dm.widthPixels * Const.OLYMPICS_UNAUTHORIZED_RATIO / Const.dm.density);
        TextView unauthorizedHint = act.findViewById(R.id.unauthorizedHint);
        RelativeLayout.LayoutParams unauthorizedHintParams = (RelativeLayout.LayoutParams) unauthorizedHint.getLayoutParams();
        unauthorizedHintParams.topMargin = (int)(Const.dm.widthPixels * Const.OLYMPICS_UNAUTHORIZED_HINT_TOP_RATIO);
        unauthorizedHint.setLayoutParams(unauthorizedHintParams);
        unauthorizedHint.setTextSize(Const.dm.widthPixels * Const.OLYMPICS_UNAUTHORIZED_HINT_RATIO / Const.dm.density);
        unauthorizedHint.setLetterSpacing(0.07f);
        TextView nonLiveHint = act.findViewById(R.id.nonLiveHint);
        RelativeLayout.LayoutParams nonLiveHintParams = (RelativeLayout.LayoutParams) nonLiveHint.getLayoutParams();
        nonLiveHintParams.topMargin = (int)(Const.dm.widthPixels * Const.OLYMPICS_UNAUTHORIZED_TOP_RATIO);
        nonLiveHint.setLayoutParams(nonLiveHintParams);
        nonLiveHint.setTextSize(Const.dm.widthPixels * Const.OLYMPICS_UNAUTHORIZED_RATIO / Const.dm.density);

        Api.isLogin(act);
        act.findViewById(R.id.blackScreen).setVisibility(View.VISIBLE);

        adFullCover = act.findViewById(R.id.adFullCover);
        ImageView imagePhoto = adFullCover.findViewById(R.id.imagePhoto);
        RelativeLayout.LayoutParams imagePhotoParams = (RelativeLayout.LayoutParams) imagePhoto.getLayoutParams();
        imagePhotoParams.width = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_WIDTH_RATIO);
        imagePhotoParams.height = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_HEIGHT_RATIO);
        imagePhotoParams.leftMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_LEFT_MARGIN_RATIO);
        imagePhotoParams.topMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_TOP_MARGIN_RATIO);
        imagePhoto.setLayoutParams(imagePhotoParams);
        TextView textView = adFullCover.findViewById(R.id.nameTextview);
        RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        textViewParams.width = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_WIDTH_RATIO);
        textViewParams.height = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_HEIGHT_RATIO);
        textViewParams.leftMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_LEFT_MARGIN_RATIO);
        textViewParams.topMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_TOP_MARGIN_RATIO);
        textView.setLayoutParams(textViewParams);
        textView.setTextSize(Const.dm.widthPixels * Const.AD_FULL_TEXT_RATIO / Const.dm.density);


        scroll00 = act.findViewById(R.id.scroll0);
        topArea=act.findViewById(R.id.topArea);
        if (topArea!=null){
            topArea.setVisibility(View.INVISIBLE);
            topArea.setPadding((int)(Const.dm.widthPixels*Const.PLAYER_SP_SCROLL_LEFT_MARGIN_RATIO),0,0,0);
            LinearLayout.LayoutParams TopAreaParam=(LinearLayout.LayoutParams) topArea.getLayoutParams();
            TopAreaParam.height=(int)(Const.dm.widthPixels*Const.SP_TOP_AREA_HEIGHT_RATIO);
            topArea.setLayoutParams(TopAreaParam);

            topAreaUpIcon = act.findViewById(R.id.topAreaUpIcon);
            RelativeLayout.LayoutParams topAreaUpIconParam=(RelativeLayout.LayoutParams)topAreaUpIcon.getLayoutParams();
            topAreaUpIconParam.width=(int)(Const.dm.widthPixels*Const.PLAYER_ALLDAY_ICON_TALL_SIDE_RATIO);
            topAreaUpIconParam.height=(int)(Const.dm.widthPixels*Const.PLAYER_ALLDAY_ICON_SHORT_SIDE_RATIO);
            topAreaUpIconParam.bottomMargin=0;
            topAreaUpIconParam.topMargin=(int)(Const.dm.widthPixels*Const.SP_TOP_AREA_HEIGHT_RATIO_2);
            topAreaUpIcon.setLayoutParams(topAreaUpIconParam);

            // Up, left and right focus searches stay on topArea. The key listener moves focus to
            // the left menu itself.
            topArea.setNextFocusUpId(topArea.getId());
            topArea.setNextFocusLeftId(topArea.getId());
            topArea.setNextFocusRightId(topArea.getId());
            topArea.setOnFocusChangeListener(onFocusChangeListener);
            topArea.setOnKeyListener(onKeyListener);

            // initFront and initBack bind the two faces before loadAnimations and
            // changeCameraDistance use them. initBack2 binds the static card.
            initFront();
            initBack();
            loadAnimations();
            changeCameraDistance();

            myMessageRelative.setVisibility(View.INVISIBLE);
            myMessageRelative2.setVisibility(View.INVISIBLE);

            initBack2();

             allMessage = act.findViewById(R.id.allMessage);
            RelativeLayout.LayoutParams allMessageParams = (RelativeLayout.LayoutParams) allMessage.getLayoutParams();
            allMessageParams.width = (int)Const.SCREEN_WIDTH_REF;
            allMessage.setLayoutParams(allMessageParams);
            allMessageScroll = act.findViewById(R.id.allMessageScroll);
            RelativeLayout.LayoutParams allMessageScrollParams = (RelativeLayout.LayoutParams) allMessageScroll.getLayoutParams();
            allMessageScrollParams.width = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_SCROLL_WIDTH_RATIO);
            allMessageScrollParams.leftMargin = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_SCROLL_LEFT_RATIO);
            allMessageScroll.setLayoutParams(allMessageScrollParams);
            allMessageScroll.setScrollbarFadingEnabled(false);
        }else{
            Log.e(TAG, "torArea is null");
        }

        // The full-message list and its return button are looked up even when topArea is missing,
        // so these views must exist in every SP layout.
        recyclerViewMessage = act.findViewById(R.id.recyclerViewMessage);
        RelativeLayout.LayoutParams recyclerViewMessageParams = (RelativeLayout.LayoutParams) recyclerViewMessage.getLayoutParams();
        recyclerViewMessageParams.width = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_SCROLL_WIDTH_RATIO);
        recyclerViewMessageParams.leftMargin = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_SCROLL_LEFT_RATIO);
        recyclerViewMessage.setLayoutParams(recyclerViewMessageParams);
        LinearLayout returnLinear = act.findViewById(R.id.returnLinear);
        RelativeLayout.LayoutParams returnLinearParams = (RelativeLayout.LayoutParams) returnLinear.getLayoutParams();
        returnLinearParams.width = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_LINEAR_WIDTH_RATIO);
        returnLinearParams.height = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_LINEAR_HEIGHT_RATIO);
        returnLinearParams.topMargin = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_LINEAR_TOP_MARGIN_RATIO);
        returnLinearParams.rightMargin = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_LINEAR_RIGHT_MARGIN_RATIO);
        returnLinear.setLayoutParams(returnLinearParams);
        ImageView returnIcon = act.findViewById(R.id.returnIcon);
        LinearLayout.LayoutParams returnIconParams = (LinearLayout.LayoutParams) returnIcon.getLayoutParams();
        returnIconParams.width = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_IMAGE_WIDTH_RATIO);
        returnIconParams.height = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_IMAGE_HEIGHT_RATIO);
        returnIcon.setLayoutParams(returnIconParams);
        TextView returnText = act.findViewById(R.id.returnText);
        LinearLayout.LayoutParams returnTextParams = (LinearLayout.LayoutParams) returnText.getLayoutParams();
        returnTextParams.width = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_TEXT_WIDTH_RATIO);
        returnTextParams.height = (int)(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_TEXT_HEIGHT_RATIO);
        returnText.setLayoutParams(returnTextParams);

        returnText.setTextSize(Const.dm.widthPixels * Const.SP_MESSAGE_RETURN_TEXT_RATIO / Const.dm.density);
        returnText.setTypeface(null, Typeface.BOLD);
    }
    /**
     * Replays the card the user left from. It reads "exitId2" (default 2000, the first card of the
     * first row) and scans only the first row for that id. Each scanned card rebinds the player
     * view by its type. A match with a bound view restarts playback: type "1" only while the
     * banner is visible, type "1001" only while topArea exists.
     */
    public void rePlayCountent(Handler handler){
        int exitId2=act.getIntent().getIntExtra("exitId2",2000);
        Api.mContentId=null;
        Log.e(TAG, "onResume exitId2="+exitId2+" "+contentList);
        if(contentList !=null&& contentList.size()>0){
            LinearLayout linearLayout=contentList.get(0);
            if (linearLayout!=null) {
                RecyclerView recyclerView = linearLayout.findViewById(R.id.recyclerView1);
                if (recyclerView != null) {
                    RightAdapter adapter = (RightAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        List<RightBean> cardList = adapter.getCurrentList();
                        for (int i = 0; i < cardList.size(); i++) {
                            RightBean rightCard = cardList.get(i);
                            if (rightCard != null) {
                                if (rightCard.thatType.equals("1")) {
                                    Api.mPlayer.videoView = act.findViewById(R.id.video_view);
                                } else if (rightCard.thatType.equals("1001")) {
                                    Api.mPlayer.videoView = act.findViewById(R.id.video_view_t);
                                }
                                if (rightCard.id == exitId2) {

                                    if (rightCard.view != null) {

                                        // The program status computed from the card's element is
                                        // passed to Banner and the player for type "1". Type
                                        // "1001" always passes 1.
                                        int status0 = Tool.programStatus(rightCard.element);

                                        if(rightCard.thatType.equals("1")){
                                            if (Banner.bannerB.getVisibility()==View.VISIBLE) {
                                                Banner.setStatus(status0, rightCard);
                                                Banner.setBannerTitle(rightCard, handler);
                                                Api.isPlay = true;
                                                Api.bannerPlay(act, rightCard, status0, recyclerView,1);
                                                Log.e(TAG, "Banner fource exitId2=" + exitId2);
                                            }
                                        }else if(rightCard.thatType.equals("1001")){
                                            if (topArea!=null) {
                                                Api.isPlay = true;
                                                Api.bannerPlay(act, rightCard, 1, recyclerView,2);
                                                Log.e(TAG, "topArea fource exitId2=" + exitId2);
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }
    }
    /**
     * A long camera distance keeps the Y-axis flip from distorting in perspective. At density 2 it
     * is 16000.
     */
    private void changeCameraDistance(){
        float scale = act.getResources().getDisplayMetrics().density * 8000;
        myMessageRelative.setCameraDistance(scale);
        myMessageRelative2.setCameraDistance(scale);
    }
    /**
     * Loaded from animator resources; flipCard assigns their targets before each start.
     */
    private void loadAnimations(){
        mSetUpOut = (AnimatorSet) AnimatorInflater.loadAnimator(act, R.animator.out_animation_2);
        mSetDownOut = (AnimatorSet) AnimatorInflater.loadAnimator(act, R.animator.in_animation_2);
    }
    /**
     * Lays out the back face from screen-width ratios. The body is looked up in topArea, so
     * topArea must be non-null. setSelected(true) is needed for the MARQUEE ellipsis to scroll,
     * because TextView only runs a marquee while selected or focused.
     */
    private void initBack(){
        myMessageRelative2 = act.findViewById(R.id.myMessageRelative2);
        myMessageBack2 = act.findViewById(R.id.myMessageBack2);
        RelativeLayout.LayoutParams myMessageBack2Params = (RelativeLayout.LayoutParams) myMessageBack2.getLayoutParams();
        myMessageBack2Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_WIDTH_RATIO);
        myMessageBack2Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_HEIGHT_RATIO);
        myMessageBack2Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_TOP_MARGIN_RATIO);
        myMessageBack2.setLayoutParams(myMessageBack2Params);
        myMessageLogo2 = act.findViewById(R.id.myMessageLogo2);
        RelativeLayout.LayoutParams myMessageLogo2Params = (RelativeLayout.LayoutParams) myMessageLogo2.getLayoutParams();
        myMessageLogo2Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_WIDTH_RATIO);
        myMessageLogo2Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_HEIGHT_RATIO);
        myMessageLogo2Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_TOP_MARGIN_RATIO);
        // The logo's left margin uses twice the ratio, the same as on the other two cards.
        myMessageLogo2Params.leftMargin = (int)(Const.dm.widthPixels * 2 * Const.SP_TOP_AREA_MESSAGE_LOGO_LEFT_MARGIN_RATIO);
        myMessageLogo2.setLayoutParams(myMessageLogo2Params);
        myMessageTitle2 = act.findViewById(R.id.myMessageTitle2);
        RelativeLayout.LayoutParams myMessageTitle2Params = (RelativeLayout.LayoutParams) myMessageTitle2.getLayoutParams();
        myMessageTitle2Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_WIDTH_RATIO);
        myMessageTitle2Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_HEIGHT_RATIO);
        myMessageTitle2Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_TOP_MARGIN_RATIO);
        myMessageTitle2Params.leftMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_LEFT_MARGIN_RATIO);
        myMessageTitle2.setLayoutParams(myMessageTitle2Params);
        myMessageTitle2.setTextSize(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_RATIO / Const.dm.density);
        myMessageTitle2.setTypeface(null, Typeface.BOLD_ITALIC);
        myMessageBody2 = topArea.findViewById(R.id.myMessageBody2);
        RelativeLayout.LayoutParams myMessageBody2Params = (RelativeLayout.LayoutParams) myMessageBody2.getLayoutParams();
        myMessageBody2Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_WIDTH_RATIO);
        myMessageBody2Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_HEIGHT_RATIO);
        myMessageBody2Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_TOP_MARGIN_RATIO);
        myMessageBody2Params.leftMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_LEFT_MARGIN_RATIO);
        myMessageBody2.setLayoutParams(myMessageBody2Params);
        myMessageBody2.setTextSize(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_RATIO / Const.dm.density);
        myMessageBody2.setLetterSpacing(0.057f);
        myMessageBody2.setSelected(true);
        myMessageBody2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
    /**
     * Lays out the front face with the same ratios as the back face. It does not set the title
     * height, so that view keeps its layout height.
     */
    private void initFront(){
        myMessageRelative = topArea.findViewById(R.id.myMessageRelative);
        myMessageBack = topArea.findViewById(R.id.myMessageBack);
        RelativeLayout.LayoutParams myMessageBackParams = (RelativeLayout.LayoutParams) myMessageBack.getLayoutParams();
        myMessageBackParams.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_WIDTH_RATIO);
        myMessageBackParams.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_HEIGHT_RATIO);
        myMessageBackParams.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_TOP_MARGIN_RATIO);
        myMessageBack.setLayoutParams(myMessageBackParams);
        myMessageLogo = topArea.findViewById(R.id.myMessageLogo);
        RelativeLayout.LayoutParams myMessageLogoParams = (RelativeLayout.LayoutParams) myMessageLogo.getLayoutParams();
        myMessageLogoParams.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_WIDTH_RATIO);
        myMessageLogoParams.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_HEIGHT_RATIO);
        myMessageLogoParams.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_TOP_MARGIN_RATIO);
        myMessageLogoParams.leftMargin = (int)(Const.dm.widthPixels * 2 * Const.SP_TOP_AREA_MESSAGE_LOGO_LEFT_MARGIN_RATIO);
        myMessageLogo.setLayoutParams(myMessageLogoParams);
        myMessageTitle = topArea.findViewById(R.id.myMessageTitle);
        RelativeLayout.LayoutParams myMessageTitleParams = (RelativeLayout.LayoutParams) myMessageTitle.getLayoutParams();
        myMessageTitleParams.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_WIDTH_RATIO);
        myMessageTitleParams.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_TOP_MARGIN_RATIO);
        myMessageTitleParams.leftMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_LEFT_MARGIN_RATIO);
        myMessageTitle.setLayoutParams(myMessageTitleParams);
        myMessageTitle.setTextSize(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_RATIO / Const.dm.density);
        myMessageTitle.setTypeface(null, Typeface.BOLD_ITALIC);
        myMessageBody = topArea.findViewById(R.id.myMessageBody);
        RelativeLayout.LayoutParams myMessageBodyParams = (RelativeLayout.LayoutParams) myMessageBody.getLayoutParams();
        myMessageBodyParams.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_WIDTH_RATIO);
        myMessageBodyParams.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_HEIGHT_RATIO);
        myMessageBodyParams.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_TOP_MARGIN_RATIO);
        myMessageBodyParams.leftMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_LEFT_MARGIN_RATIO);
        myMessageBody.setLayoutParams(myMessageBodyParams);
        myMessageBody.setTextSize(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_RATIO / Const.dm.density);
        myMessageBody.setLetterSpacing(0.057f);
        myMessageBody.setSelected(true);
        myMessageBody.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
    /**
     * Lays out the static third card and Back4. The body is looked up in topArea, so topArea must
     * be non-null.
     */
    private void initBack2(){
        myMessageRelative3 = act.findViewById(R.id.myMessageRelative3);
        myMessageBack3 = act.findViewById(R.id.myMessageBack3);
        RelativeLayout.LayoutParams myMessageBack3Params = (RelativeLayout.LayoutParams) myMessageBack3.getLayoutParams();
        myMessageBack3Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_WIDTH_RATIO);
        myMessageBack3Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_HEIGHT_RATIO);
        myMessageBack3Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BACK_TOP_MARGIN_RATIO);
        myMessageBack3.setLayoutParams(myMessageBack3Params);
        myMessageBack4 = act.findViewById(R.id.myMessageBack4);
        RelativeLayout.LayoutParams myMessageBack4Params = (RelativeLayout.LayoutParams) myMessageBack4.getLayoutParams();
        // Fixed fractions of the width. At 1920 px they give a top margin of 19 px and a left
        // margin of 82 px.
        myMessageBack4Params.topMargin = (int)(Const.dm.widthPixels * 0.01);
        myMessageBack4Params.leftMargin = (int)(Const.dm.widthPixels * 0.043);
        myMessageBack4.setLayoutParams(myMessageBack4Params);
        myMessageLogo3 = act.findViewById(R.id.myMessageLogo3);
        RelativeLayout.LayoutParams myMessageLogo3Params = (RelativeLayout.LayoutParams) myMessageLogo3.getLayoutParams();
        myMessageLogo3Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_WIDTH_RATIO);
        myMessageLogo3Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_HEIGHT_RATIO);
        myMessageLogo3Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_LOGO_TOP_MARGIN_RATIO);
        myMessageLogo3Params.leftMargin = (int)(Const.dm.widthPixels * 2 * Const.SP_TOP_AREA_MESSAGE_LOGO_LEFT_MARGIN_RATIO);
        myMessageLogo3.setLayoutParams(myMessageLogo3Params);
        myMessageTitle3 = act.findViewById(R.id.myMessageTitle3);
        RelativeLayout.LayoutParams myMessageTitle3Params = (RelativeLayout.LayoutParams) myMessageTitle3.getLayoutParams();
        myMessageTitle3Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_WIDTH_RATIO);
        myMessageTitle3Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_HEIGHT_RATIO);
        myMessageTitle3Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_TOP_MARGIN_RATIO);
        myMessageTitle3Params.leftMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_LEFT_MARGIN_RATIO);
        myMessageTitle3.setLayoutParams(myMessageTitle3Params);
        myMessageTitle3.setTextSize(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_TITLE_RATIO / Const.dm.density);
        myMessageTitle3.setTypeface(null, Typeface.BOLD_ITALIC);
        myMessageBody3 = topArea.findViewById(R.id.myMessageBody3);
        RelativeLayout.LayoutParams myMessageBody3Params = (RelativeLayout.LayoutParams) myMessageBody3.getLayoutParams();
        myMessageBody3Params.width = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_WIDTH_RATIO);
        myMessageBody3Params.height = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_HEIGHT_RATIO);
        myMessageBody3Params.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_TOP_MARGIN_RATIO);
        myMessageBody3Params.leftMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_LEFT_MARGIN_RATIO);
        myMessageBody3.setLayoutParams(myMessageBody3Params);
        myMessageBody3.setTextSize(Const.dm.widthPixels * Const.SP_TOP_AREA_MESSAGE_BODY_RATIO / Const.dm.density);
        myMessageBody3.setLetterSpacing(0.057f);
        myMessageBody3.setSelected(true);
        myMessageBody3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * Sizes and places the clock container under topArea from width ratios.
     */
    private void initNowTime(){
        long time = System.currentTimeMillis();
        Date dateT = new Date(time);
        SimpleDateFormat dFormat = new SimpleDateFormat("HH:mm");
        String now = dFormat.format(dateT);
        LinearLayout nowLinear = (LinearLayout) topArea.findViewById(R.id.nowLinear);
        RelativeLayout.LayoutParams nowLinearParams = (RelativeLayout.LayoutParams) nowLinear.getLayoutParams();
        nowLinearParams.width = (int)(Const.dm.widthPixels * Const.PLAYER_NOW_WIDTH_RATIO);
        nowLinearParams.height = (int)(Const.dm.widthPixels * Const.PLAYER_NOW_HEIGHT_RATIO);
        nowLinearParams.topMargin = (int)(Const.dm.widthPixels * Const.SP_TOP_AREA_TIME_TOP_MARGIN_RATIO);
        nowLinear.setLayoutParams(nowLinearParams);
    }
    /**
     * Starts or restarts the message rotation. Pending steps are removed first, because each step
     * re-posts itself and an extra post would run two chains at double the rate. With no messages
     * nothing is shown or posted. topArea must be non-null whenever messages exist.
     */
    public void setTimerType32() {
        Log.e(TAG, "Paul0520d, setTimerType32, HamiActivity");

    mHandler.removeCallbacks(runType32);
    if(messageList !=null&&messageList.size()>0) {
        topArea.setVisibility(View.VISIBLE);

        if (topAreaUpIcon!=null){
            topAreaUpIcon.setVisibility(View.VISIBLE);
        }
        initNowTime();
        mHandler.post(runType32);
        }
    }

    /**
     * Alternates the targets: the face that just came in goes out on the next call. Both animators
     * start together.
     */
    public void flipCard() {
        if (!mIsBackVisible) {
            mSetUpOut.setTarget(myMessageRelative);
            mSetDownOut.setTarget(myMessageRelative2);
            mSetUpOut.start();
            mSetDownOut.start();
            mIsBackVisible = true;
        } else {
            mSetUpOut.setTarget(myMessageRelative2);
            mSetDownOut.setTarget(myMessageRelative);
            mSetUpOut.start();
            mSetDownOut.start();
            mIsBackVisible = false;
        }
    }

    /**
     * Refills rows whose adapter type matches thatType. For "18" and "11", obj must be a list of
     * FavoriteProduct or PlayingRecord. New cards get ids (i+2)*1000+j, matching addAdapter. The
     * list is resubmitted only if its length or any product id differs at the same position. For
     * "1002", the favorite id set toggles each bound card's heart.
     */
    public void updateAdapter(Object obj,String thatType) {

        Log.e(TAG, "updateAdapter thatType="+thatType);

        if (contentList !=null&& contentList.size()>0){
            for(int i=0;i<contentList.size();i++) {
                LinearLayout linearLayout=contentList.get(i);
                if (linearLayout!=null) {
                    RecyclerView recyclerView = linearLayout.findViewById(R.id.recyclerView1);
                    if (recyclerView != null) {
                        RightAdapter adapter = (RightAdapter) recyclerView.getAdapter();
                        if(adapter!=null&&adapter.thatType.equals(thatType)) {
                            if (adapter.thatType.equals("18")) {
                                if (obj!=null) {
                                    List<FavoriteProduct> productList = (List) obj;
                                    List<RightBean> cardListNew = new ArrayList<>();
                                    for (int j = 0; j < productList.size(); j++) {
                                        FavoriteProduct favoriteProduct = productList.get(j);
                                        Product product = favoriteProduct.getProduct();
                                        RightBean a_card = new RightBean(act, adapter.thatType, new Element(), product.getName(), product.getName(), product.getContentId(), product.getId(), product.getAuthDevice(), "6", product.getImageId(),(i + 2) * 1000 + j, j,"我的收藏");
                                        cardListNew.add(a_card);
                                        // EPG requests start for every new card before the
                                        // comparison, staggered by j*10.
                                        Api.getEpgLite(act, a_card, j * 10);
                                    }
                                    boolean isTheSame = false;
                                    List<RightBean> cardListOld = adapter.getCurrentList();
                                    // Pairs where either card is null count as equal. For example,
                                    // old [A,B] against new [A,C] differs at index 1, so the new
                                    // list is submitted.
                                    if (cardListOld != null && cardListOld.size() == cardListNew.size()) {
                                        isTheSame = true;
                                        for (int j = 0; j < cardListNew.size(); j++) {
                                            RightBean rightCard1 = cardListOld.get(j);
                                            RightBean rightCard2 = cardListNew.get(j);
                                            if (rightCard1 != null && rightCard2 != null) {
                                                if (!rightCard1.thatProductID.equals(rightCard2.thatProductID)) {
                                                    isTheSame = false;
                                                }
                                            }
                                        }
                                    }
                                    if (!isTheSame) {
                                        adapter.submitList(cardListNew);
                                        // After a change, a favorites row with at most two cards
                                        // asks for focus on its first card.
                                        if (cardListNew.size()<=2) {
                                            Tool.requestFocus3(recyclerView, 0, 0);
                                        }
                                    }
                                }
                            }else if (adapter.thatType.equals("11")) {
                                if (obj!=null) {
                                    List<PlayingRecord> rowJSONObjectList = (List) obj;
                                    List<RightBean> cardListNew = new ArrayList<>();
                                    for (int j = 0; j < rowJSONObjectList.size(); j++) {
                                        PlayingRecord playingRecord = rowJSONObjectList.get(j);
                                        Product product = playingRecord.getProduct();
                                        RightBean a_card = new RightBean(act, adapter.thatType, new Element(), product.getName(), product.getName(), product.getContentId(), product.getId(), product.getAuthDevice(), "6", product.getImageId(), (i + 2) * 1000 + j, j,"最近看過頻道");
                                        cardListNew.add(a_card);
                                        Api.getEpgLite(act, a_card, j * 10);
                                    }
                                    boolean isTheSame = false;
                                    List<RightBean> cardListOld = adapter.getCurrentList();
                                    if (cardListOld != null && cardListOld.size() == cardListNew.size()) {
                                        isTheSame = true;
                                        for (int j = 0; j < cardListNew.size(); j++) {
                                            RightBean rightCard1 = cardListOld.get(j);
                                            RightBean rightCard2 = cardListNew.get(j);
                                            if (rightCard1 != null && rightCard2 != null) {
                                                if (!rightCard1.thatProductID.equals(rightCard2.thatProductID)) {
                                                    isTheSame = false;
                                                }
                                            }
                                        }
                                    }

                                    if (!isTheSame) {
                                        adapter.submitList(cardListNew);
                                    }
                                }
                            }else if (adapter.thatType.equals("1002")) {
                                if (obj!=null) {
                                    List<FavoriteProduct> productList = (List) obj;
                                    // Used as a set of favorite product ids. Cards with no bound
                                    // view are skipped and keep their previous isFavorite.
                                    Map<String, String> productHashMap = new LinkedHashMap<>();
                                    for (int j = 0; j < productList.size(); j++) {
                                        Product product = productList.get(j).getProduct();
                                        String productID = product.getId();
                                        productHashMap.put(productID,productID);
                                    }
                                    List<RightBean> cardList = adapter.getCurrentList();
                                    for (int j = 0; j < cardList.size(); j++) {
                                        RightBean card = cardList.get(j);
                                        if (card!=null && card.view!=null) {
                                            ImageView imageHeart = card.view.findViewById(R.id.imageHeart);
                                            if (productHashMap.get(card.thatProductID) != null) {
                                                card.isFavorite = true;
                                                imageHeart.setVisibility(View.VISIBLE);
                                            } else {
                                                card.isFavorite = false;
                                                imageHeart.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Detaches from their parent every group whose adapter has this type. The groups stay in
     * contentList, so indices and card ids of the other rows do not shift.
     */
    public void removeAdapter(String thatType){

        Log.e(TAG, "updateAdapter thatType="+thatType);

        if (contentList !=null&& contentList.size()>0){
            for(int i=0;i<contentList.size();i++) {
                LinearLayout linearLayout=contentList.get(i);
                if (linearLayout!=null) {
                    RecyclerView recyclerView = linearLayout.findViewById(R.id.recyclerView1);
                    if (recyclerView != null) {
                        RightAdapter adapter = (RightAdapter) recyclerView.getAdapter();
                        if(adapter!=null&&adapter.thatType.equals(thatType)) {
                            LinearLayout parentView=(LinearLayout) linearLayout.getParent();
                            parentView.removeView(linearLayout);
                        }
                    }
                }
            }
        }
    }
    /**
     * Turns each Ads entry into an AdBean, using the parent Ad's update date, show type and apply
     * user and an empty string for a missing menu id. Only the first call creates adAdapter and
     * prepares its database. When a database is available, it saves the beans and waits for the
     * left menu before handing ad to getAd.
     */
    public void updateAd(Ad ad){
        Log.e(TAG, "updateAd, ad.getAdsList().size() = "+(ad.getAdsList()==null ? "null" : ad.getAdsList().size()));
        List<AdBean> adBeanList=new ArrayList<>();
        List<Ads> adsList=ad.getAdsList();
        if (adsList!=null){
            int size=adsList.size();
            String updateDate=ad.getUpdateDate();
            String showType=ad.getShowType();
            String applyUser=ad.getApplyUser();
            for(int i=0;i<size;i++){
                String seriesNo=adsList.get(i).getSeriesNo();
                String childShowType=adsList.get(i).getChildShowType();
                String childApplyUser=adsList.get(i).getChildApplyUser();
                String menuId=adsList.get(i).getMenuId();
                if (menuId==null) menuId="";
                String theTitle=adsList.get(i).getTitle();
                String image=adsList.get(i).getImage();
                String actionType=adsList.get(i).getActionType();
                String link=adsList.get(i).getLink();
                AdBean a_card=new AdBean(seriesNo,childShowType,childApplyUser,menuId,theTitle,image,actionType,link,updateDate,showType,applyUser);
                adBeanList.add(a_card);
                Log.e(TAG, i+", updateAd, card.toString() = "+a_card.toString());
            }
        }
        if (adAdapter==null) {
            adAdapter = new AdAdapter(act,adBeanList,this);
            boolean hasDB = adAdapter.prepareDB(act);
            adAdapter.showDB(act);
            if (hasDB) {
                adAdapter.saveDB(act, adBeanList);
                adAdapter.showDB(act);

                // wait for the left menu to load, retrying up to 50 times
                mHandler.postDelayed(new Runnable() {
                    // The counter belongs to this Runnable instance, so re-posting the same
                    // instance keeps the count.
                    int i=0;
                    @Override
                    public void run() {

                        if (LeftMenu.leftMenuBeans==null) {
                            i++;
                            Log.e(TAG, "LeftMenu.leftMenuBeans==null");
                            if (i<50){
                                mHandler.postDelayed(this, 100);
                            }
                        }else {
                            adAdapter.getAd(act, ad);
                        }
                    }
                }, 100);
            }
        }
    }
}
