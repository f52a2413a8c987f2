/*
 * Shows the member's viewing-history records as a three-column grid of focusable cards driven by a
 * remote's D-pad. onCreateViewHolder inflates each card and attaches the shared focus, key and
 * long-click listeners. onBindViewHolder stores the RecordBean in the view's tag and sets the view
 * id from the record, so those listeners can read the record back. Focusing a card scales it up
 * and raises it. Releasing D-pad center opens PlayerActivityCh for the record, and a long press
 * deletes the record through Api. The bPressed flag links the two: a long press sets it, and the
 * next center release clears it instead of opening the player.
 */
package com.galvonex.hamivideo.membersetting;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RecordBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MemberAdapterRecord extends ListAdapter<RecordBean,MemberAdapterRecord.MovieViewHolder> {
    private static final String TAG = "MemberAdapterRecord";
    private MemberActivity act;
    /**
     * Set by a long press and cleared by the next D-pad center release, so the release that ends a
     * long press does not also start playback.
     */
    public boolean bPressed;
    private int layoutId;
    MovieViewHolder movieViewHolder;
    /**
     * Id of the card whose focus last changed, written by the focus listener; it holds 2000 until
     * the first focus change.
     */
    public int exitId;
    private RecyclerView recyclerView;
    /**
     * Column count of the grid; the key listener's edge checks divide record positions by it.
     */
    private int col = 3;

    public MemberAdapterRecord(MemberActivity act, DiffUtil.ItemCallback<RecordBean> diffCallback, int layoutId, RecyclerView recyclerView) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        exitId = 2000;
        this.recyclerView = recyclerView;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Clipping is turned off so a focused card, scaled to 1.1x and raised in Z, can draw past
        // its parent's bounds instead of being cut off.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);

        setFocusListener(view);
        setKeyListener(view);


        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.e(TAG,"onLongClick");
                // A long press that repeats while the key is still held is consumed without
                // calling the delete again.
                if (bPressed) return true;
                bPressed = true;

                RecordBean bm = (RecordBean) v.getTag();
                // The delete is skipped for a null or empty productId, but bPressed stays set
                // either way, so the next center release only clears it.
                if (bm.productIdRecord!=null && !bm.productIdRecord.equals("")) {

                    Api.deleteMyPlayingRecord(act,"",bm.productIdRecord,bm.contentTitleRecord
                            );

                }



                // Returning true consumes the long click.
                return true;
            }
        });

        MovieViewHolder viewHolder = new MovieViewHolder(view);
        // Keeps only the most recently created holder; earlier holders are still referenced by
        // RecyclerView.
        movieViewHolder = viewHolder;
        return viewHolder;
    }

    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener( onFocusChangeListener  );
    }

    /**
     * Shared by every card. On focus it scales the card to 1.1x over 300 ms and lifts it in Z. The
     * background and the imageDump overlay are changed 100 ms later through a Runnable posted on
     * the RecyclerView.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            Log.e(TAG,"onFocusChange id="+id+" hasFocus="+hasFocus);
            if (hasFocus ) {

                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackgroundResource(R.drawable.back_member_record);
                        v.findViewById(R.id.imageDump).setVisibility(View.VISIBLE);
                    }
                },100);
                ((View) v.getParent().getParent()).setTranslationZ(100);
                ((View) v.getParent()).setTranslationZ(100);
                // The parent and grandparent were raised to Z 100 just above, so the whole branch
                // draws above sibling rows while the enlarged card overlaps them.
                v.setTranslationZ(100);
                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
            } else {

                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackground(null);
                        v.findViewById(R.id.imageDump).setVisibility(View.INVISIBLE);
                    }
                },100);
                // Only the card's own Z is reset here; its parent and grandparent keep the raised
                // value set on focus.
                v.setTranslationZ(0);

                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            }

            // Runs for both gaining and losing focus, so a card that loses focus also overwrites
            // the id until the next card gains it.
            exitId = id;
        }
    };




    protected void setKeyListener(View view) {
        view.setOnKeyListener ( onKeyListener   );
    }
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey keyCode=" + keyCode+" getAction="+event.getAction()+ " getId="+v.getId());
            int action = event.getAction();
            int heldDownCount = event.getRepeatCount();
            // While a key is held, only every third repeat passes. Repeat counts 1 and 2 are
            // consumed, 3 is handled, 4 and 5 are consumed, and 6 is handled, which slows
            // auto-scrolling through the grid.
            if (heldDownCount > 0) { // if we're holding down the button...
                if (heldDownCount % 3 != 0) // only handle every third repeat
                    return true;
            }

            v.getId();
            // Action 1 is KeyEvent.ACTION_UP, so playback starts on release of the center key
            // rather than on press.
            if (action == 1 ) {

                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // If a long press set bPressed, this release only resets the flag, so a
                    // deleting long press does not also open the player.
                    if (!bPressed) {



                        RecordBean rb = (RecordBean) v.getTag();

                        // Logs the card click to Firebase Analytics with the history event name,
                        // using the record's two titles joined as the label.
                        Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_HISTORY, "觀看歷史",Const.EVENTACTION_CARD_CLICK, rb.title1Record+rb.contentTitleRecord);


                        Intent intent = new Intent(act, PlayerActivityCh.class);
                        intent.putExtra("productId",rb.productIdRecord);
                        intent.putExtra("contentId",rb.contentIdRecord);
                        intent.putExtra("from",act.getClass().getSimpleName());
                        intent.putExtra("type","");
                        intent.putExtra("categoryId","");
                        intent.putExtra("menuId","");
                        intent.putExtra("typeTitle", "最近觀看");
                        intent.putExtra("title1", rb.contentTitleRecord);
                        // Request code 1 sends the player's result back to MemberActivity's
                        // onActivityResult.
                        act.startActivityForResult(intent, 1 );
                    } else {
                        bPressed = false;
                    }
                }
            } else {
                // Key-down events and passing repeats land here. Returning true blocks focus from
                // leaving the grid at an edge; returning false lets the default focus search run.
                RecordBean rb = (RecordBean) v.getTag();
                int pos = rb.pos;

                // With col 3, positions 0 to 2 are the top row and Up is swallowed there. For 7
                // items at pos 4, Down is blocked because 7 <= 3+4, with no item at position 7. At
                // pos 3, 7 <= 6 fails, so Down moves to position 6. Right is blocked at pos 2 and
                // 5, the last column, or when only one item exists.
                if ( col > pos && keyCode == 19 ) { // up
                    return true;
                } else  if (getItemCount() <= col+pos && keyCode == 20 ) { // down
                    return true;
                } else  if ( ( pos % col == col-1 || getItemCount() == 1 )  && keyCode == 22) { // right
                    return true;
                } else  if ( pos % col == 0 && keyCode == 21) { // left
                    // The left-column card points its left focus at the activity's exitId, and the
                    // false return lets the framework follow that id.
                    v.setNextFocusLeftId(act.exitId);
                } else if ( keyCode == 4 && act.findViewById(act.exitId)!=null) { // return
                    act.findViewById(act.exitId).requestFocus();
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        RecordBean record = getItem(position);

        holder.bind(record);

        View view = holder.itemView;
        // The tag carries the record to the long-click and key listeners, which cast getTag() back
        // to RecordBean.
        view.setTag(record);
        // The card's view id becomes the record id, so the ids that focus changes store in exitId
        // identify records.
        view.setId(record.id );
        // Gives the record a back-reference to the view now showing it; a recycled view can later
        // be bound to another record.
        record.view = view;
    }

    // ViewHolder
    class MovieViewHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "MemberLMAdapter.Holder";
        private TextView timePeriod;
        private View itemView;
        private ImageView imagePhoto;
        private TextView nameTextView;

        // 透過每個 itemView find出 所需屬性
        public MovieViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextview);
            imagePhoto = (ImageView) itemView.findViewById(R.id.imagePhoto);


            // Card size and padding scale with screen width, with truncation by the int cast. For
            // example, a 1920-pixel screen and a ratio of 0.1 give 192 pixels.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_CH_WIDTH_RATIO);
            params.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_CH_HEIGHT_RATIO);

            itemView.setLayoutParams(params);
            itemView.setPadding((int)(Const.TYPE_2_PADDING_RATIO * Const.dm.widthPixels),
                    (int)(Const.TYPE_2_PADDING_RATIO * Const.dm.widthPixels),
                    (int)(Const.TYPE_2_PADDING_RATIO * Const.dm.widthPixels),
                    (int)(Const.TYPE_2_PADDING_RATIO * Const.dm.widthPixels));

            ImageView imageDump = (ImageView) itemView.findViewById(R.id.imageDump);
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) imageDump.getLayoutParams();
            params3.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_DUMP_WIDTH_RATIO);
            params3.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_DUMP_HEIGHT_RATIO);
            params3.rightMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_DUMP_RIGHT_RATIO);
            params3.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_DUMP_TOP_RATIO);
            imageDump.setLayoutParams(params3);

        }

        // 為每個ViewHolder綁定資料
        public void bind(RecordBean mu) { // 開始配置

            // productTypeRecord must not be null, since equals is called on it. Types 1 and 2 use
            // the imagePhotoVod layout and hide the photo, clock and time. Types 3 and 4 show
            // imagePhoto, the clock and the time. Any other value matches neither branch, so the
            // recycled view's earlier visibility and layout remain.
            if(mu.productTypeRecord.equals("1") || mu.productTypeRecord.equals("2")){
                ImageView imagePhotoVod = (ImageView) itemView.findViewById(R.id.imagePhotoVod);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) imagePhotoVod.getLayoutParams();
                params2.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_VOD_IMAGE_WIDTH_RATIO);
                params2.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_VOD_IMAGE_HEIGHT_RATIO);
                imagePhotoVod.setLayoutParams(params2);
                imagePhotoVod.setVisibility(View.VISIBLE);
                imagePhoto.setVisibility(View.INVISIBLE);

                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
                params4.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_NAME_WIDTH_RATIO);
                params4.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_NAME_HEIGHT_RATIO);
                params4.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_NAME_LEFT_RATIO);
                params4.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_VOD_NAME_TOP_RATIO);
                nameTextView.setLayoutParams(params4);
                // setTextSize takes scaled-pixel units, so the pixel size from the width ratio is
                // divided by density. For example, width 1920, ratio 0.01 and density 2 give 19.2
                // / 2 = 9.6.
                nameTextView.setTextSize( Const.MEMBER_RECORD_NAME_RATIO*Const.dm.widthPixels / Const.dm.density);
                nameTextView.setLetterSpacing(0.06f);

                ImageView imageClock = (ImageView) itemView.findViewById(R.id.imageClock);
                imageClock.setVisibility(View.INVISIBLE);
                TextView timePeriod = (TextView) itemView.findViewById(R.id.timePeriod);
                timePeriod.setVisibility(View.INVISIBLE);

            } else if (mu.productTypeRecord.equals("3") || mu.productTypeRecord.equals("4")){


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imagePhoto.getLayoutParams();
                params.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_IMAGE_WIDTH_RATIO);
                params.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_IMAGE_HEIGHT_RATIO);
                params.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_IMAGE_LEFT_RATIO);
                params.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_IMAGE_TOP_RATIO);
                imagePhoto.setLayoutParams(params);
                imagePhoto.setVisibility(View.VISIBLE);
                ImageView imagePhotoVod = (ImageView) itemView.findViewById(R.id.imagePhotoVod);
                imagePhotoVod.setVisibility(View.INVISIBLE);

                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
                params3.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_NAME_WIDTH_RATIO);
                params3.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_NAME_HEIGHT_RATIO);
                params3.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_NAME_LEFT_RATIO);
                params3.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_NAME_TOP_RATIO);
                nameTextView.setLayoutParams(params3);
                nameTextView.setTextSize( Const.MEMBER_RECORD_NAME_RATIO*Const.dm.widthPixels / Const.dm.density);
                nameTextView.setLetterSpacing(0.06f);


                ImageView imageClock = (ImageView) itemView.findViewById(R.id.imageClock);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) imageClock.getLayoutParams();
                params2.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_CLOCK_WIDTH_RATIO);
                params2.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_CLOCK_HEIGHT_RATIO);
                params2.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_CLOCK_LEFT_RATIO);
                params2.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_CLOCK_TOP_RATIO);
                imageClock.setLayoutParams(params2);
                imageClock.setVisibility(View.VISIBLE);

                timePeriod = (TextView) itemView.findViewById(R.id.timePeriod);
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) timePeriod.getLayoutParams();
                params4.width = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_TIME_WIDTH_RATIO);
                params4.height = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_TIME_HEIGHT_RATIO);
                params4.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_TIME_LEFT_RATIO);
                params4.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_RECORD_TIME_TOP_RATIO);
                timePeriod.setLayoutParams(params4);
                timePeriod.setTextSize( Const.MEMBER_RECORD_TIME_RATIO*Const.dm.widthPixels / Const.dm.density);
                timePeriod.setLetterSpacing(0.143f);
                timePeriod.setVisibility(View.VISIBLE);


                // When playingTimeRecord is null, the time text is not set, and the recycled
                // view's earlier text stays.
                if (mu.playingTimeRecord!=null) { //直播
                    String start = mu.playingTimeRecord;

                    timePeriod.setText(Tool.timeFormatMember(start));
                }

            }

            // A null title leaves the recycled view's earlier text in place; a null image URL
            // clears the image.
            if (mu.contentTitleRecord!=null) {
                nameTextView.setText(mu.contentTitleRecord);
            }

            // The image goes into whichever view the type branch made visible: imagePhotoVod for
            // types 1 and 2, otherwise imagePhoto.
            ImageView target = (mu.productTypeRecord.equals("1") || mu.productTypeRecord.equals("2"))
                    ? (ImageView) itemView.findViewById(R.id.imagePhotoVod) : imagePhoto;
            if (mu.imageUrlRecord!=null) {
                // Tool.imageCacheTime is the Glide signature, so Glide's cache key for this URL is
                // tied to that value.
                Glide.with(act)
                        .load(mu.imageUrlRecord)
                        .signature(Tool.imageCacheTime)
                        .centerCrop()
                        .into(target);
            } else {
                Glide.with(act).clear(target);
                target.setImageDrawable(null);
            }
        }
    }

}
