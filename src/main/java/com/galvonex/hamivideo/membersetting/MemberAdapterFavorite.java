/*
 * Shows favorite items as a grid of cards, three per row, with focus zoom, D-pad navigation
 * between the grid, the category tabs and the activity's side menu, deletion by long press, and
 * playback on a center-key release. A bound card's view carries its FavoriteBean as tag and
 * `bean.id` as view id, and the listeners read both back. `bPressed` ties the long-click handler
 * to the next key-up, and `exitId` keeps the id of the card whose focus last changed, so the tabs
 * adapter can send focus back into this grid.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.FavoriteBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MemberAdapterFavorite extends ListAdapter<FavoriteBean, MemberAdapterFavorite.MovieViewHolder> {

    private final String TAG = "MemberAdapterFavorite";
    MovieViewHolder movieViewHolder;
    private MemberActivity act;
    /**
     * `col` is the number of columns the key handler assumes, with a card's column taken as `pos %
     * col`.
     */
    private int layoutId, mainId, col = 3;
    /**
     * Starts as `mainId * 1000`, so `mainId` 3 gives 3000, then becomes the id of whichever card
     * last gained or lost focus.
     */
    public int exitId;
    public String categoryId;
    private RecyclerView recyclerView;
    /**
     * Set by a long press and cleared by the next center-key up, so releasing the key after a long
     * press does not also open the player.
     */
    public boolean bPressed;

    public MemberAdapterFavorite(MemberActivity act, DiffUtil.ItemCallback<FavoriteBean> diffCallback, int layoutId, int mainId, String categoryId, RecyclerView recyclerView) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        this.mainId = mainId;
        this.exitId = mainId * 1000;
        this.categoryId = categoryId;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        // Turning off clipping lets a card scaled to 1.1x draw past the parent's bounds.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);

        setFocusListener(view);
        setKeyListener(view);

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A second long click before the key-up clears the flag sends no second delete
                // request.
                if (!bPressed) {
                    bPressed = true;
                    FavoriteBean bean = (FavoriteBean) v.getTag();
                    // The bean comes from the tag set in onBindViewHolder, so this only works on a
                    // view that has been bound.
                    Api.setMyFavorite(act, bean.productIdFavorite, bean.title1Favorite, "delete", null);
                }
                return true;
            }
        });

        // Only the most recently created holder is kept in this field.
        return movieViewHolder = new MovieViewHolder(view);
    }

    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            int viewId = v.getId();
            Log.e(TAG, "onFocusChange id=" + viewId + " hasFocus=" + hasFocus);
            if (hasFocus) {
                // The background swap runs 100 ms later through the RecyclerView's message queue,
                // while the scale animation starts at once.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackgroundResource(R.drawable.back_member_record);
                    }
                }, 100);

                ((View)v.getParent().getParent()).setTranslationZ(100);
                ((View)v.getParent()).setTranslationZ(100);
                v.setTranslationZ(100);
                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
            } else {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackground(null);
                    }
                }, 100);
                v.setTranslationZ(0);
                v.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
            }

            // Runs on both gain and loss, so after moving from card A to card B it ends with B's
            // id, because B's gain follows A's loss.
            exitId = viewId;
        }
    };

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {

        FavoriteBean bean = getItem(position);
        holder.bind(bean);

        View view = holder.itemView;
        view.setTag(bean);
        // Using `bean.id` as the view id lets other views name this card as a next-focus target
        // and find it with findViewById.
        view.setId(bean.id);
        // The bean keeps a reference to its current view, which changes when the view is recycled
        // for another item.
        bean.view = view;
    }

    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey keyCode=" + keyCode + " getAction=" + event.getAction() + " getId=" + v.getId());

            // while a key is held, only every third repeat is handled
            int cnt = event.getRepeatCount();
            // The first press has a count of 0 and always passes; of the repeats, counts 1 and 2
            // are consumed, 3 passes, 4 and 5 are consumed, and so on.
            if (cnt > 0) {
                if (cnt % 3 != 0)
                    return true;
            }

            int viewId = v.getId();
            // Opening a card waits for the key-up, while movement is decided on every other
            // action.
            if(event.getAction() == KeyEvent.ACTION_UP){
                switch (keyCode){
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (!bPressed) {
                            FavoriteBean bean = (FavoriteBean) v.getTag();
                            // A card with no content id ignores the center key, and nothing is
                            // logged for it.
                            if (bean.contentIdFavorite != null) {
                                    Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_MYFAVORITE, bean.subCategoryFavorite, Const.EVENTACTION_CARD_CLICK, bean.title1Favorite);
                                Intent intent = new Intent(act, PlayerActivityCh.class);
                                intent.putExtra("productId", bean.productIdFavorite);
                                intent.putExtra("contentId", bean.contentIdFavorite);
                                intent.putExtra("from", act.getClass().getSimpleName());
                                intent.putExtra("type", "18");
                                intent.putExtra("categoryId", categoryId);
                                intent.putExtra("menuId", "");
                                intent.putExtra("typeTitle", "收藏");
                                intent.putExtra("title1", bean.title1Favorite);
                                // Request code 1 sends the player's result back to the activity,
                                // not to this adapter.
                                act.startActivityForResult(intent, 1);
                            }
                        } else {
                            bPressed = false;
                        }
                        break;
                }
            } else {

                // For example, with 7 cards: pos 0 to 2 go up to the tabs, pos 4 is blocked going
                // down because 7 <= 3 + 4, and pos 3 may go down to pos 6.
                FavoriteBean bean = (FavoriteBean) v.getTag();
                int pos = bean.pos;
                if (col > pos && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Setting the target and returning false lets the framework's focus search
                    // move to the selected tab.
                    v.setNextFocusUpId(act.memberAdapterFavoriteCate.exitId);
                } else {
                    // Moving down is blocked when no card sits directly below, even if a shorter
                    // last row has cards further left.
                    if (getItemCount() <= col + pos && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return true;
                    }
                    // Moving right is blocked at the last column, or when the grid holds one card.
                    if (((pos % col == col - 1) || getItemCount() == 1) && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return true;
                    }

                    if (pos % col == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // From the first column, left goes to the activity's own exit view.
                        v.setNextFocusLeftId(act.exitId);
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        View view = act.findViewById(act.exitId);
                        view.requestFocus();
                        return true;
                    }
                }

            }

            return false;
        }
    };

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "MemberLMAdapter.Holder";
        private TextView nameTextView;
        private ImageView imagePhoto;
        private View itemView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTextView = itemView.findViewById(R.id.nameTextview);
            imagePhoto = itemView.findViewById(R.id.imagePhoto);

            // Sizes are fixed fractions of the screen width, so cards keep their proportions on
            // any display; the cast assumes the item sits in a RecyclerView.
            ViewGroup.LayoutParams param0 = itemView.getLayoutParams();
            ((RecyclerView.LayoutParams)param0).width = (int)(Const.dm.widthPixels * Const.MEMBER_RECORD_CH_WIDTH_RATIO);
            ((RecyclerView.LayoutParams)param0).height = (int)(Const.dm.widthPixels * Const.MEMBER_RECORD_CH_HEIGHT_RATIO);
            itemView.setLayoutParams(param0);
            itemView.setPadding((int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO), (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO), (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO), (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO));

            // The heart views are sized once per holder, while the photo and title are resized on
            // every bind.
            ViewGroup.LayoutParams param = itemView.findViewById(R.id.imageHeartBack).getLayoutParams();
            ((RelativeLayout.LayoutParams)param).width = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_HEART_BACK_WIDTH_RATIO);
            ((RelativeLayout.LayoutParams)param).height = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_HEART_BACK_HEIGHT_RATIO);
            ((RelativeLayout.LayoutParams)param).rightMargin = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_HEART_BACK_RIGHT_RATIO);
            itemView.findViewById(R.id.imageHeartBack).setLayoutParams(param);

            ViewGroup.LayoutParams param2 = itemView.findViewById(R.id.imageHeart).getLayoutParams();
            ((RelativeLayout.LayoutParams)param2).width = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_HEART_WIDTH_RATIO);
            ((RelativeLayout.LayoutParams)param2).height = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_HEART_HEIGHT_RATIO);
            itemView.findViewById(R.id.imageHeart).setLayoutParams(param2);
        }

        public void bind(FavoriteBean bean) {

            ViewGroup.LayoutParams param3 = imagePhoto.getLayoutParams();
            ((RelativeLayout.LayoutParams)param3).width = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_IMAGE_WIDTH_RATIO);
            ((RelativeLayout.LayoutParams)param3).height = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_IMAGE_HEIGHT_RATIO);
            ((RelativeLayout.LayoutParams)param3).leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_IMAGE_LEFT_RATIO);
            ((RelativeLayout.LayoutParams)param3).topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_IMAGE_TOP_RATIO);
            imagePhoto.setLayoutParams(param3);
            imagePhoto.setVisibility(View.VISIBLE);
            // The alternate photo view is hidden, so only the standard photo is shown.
            itemView.findViewById(R.id.imagePhotoVod).setVisibility(View.INVISIBLE);

            ViewGroup.LayoutParams param4 = nameTextView.getLayoutParams();
            ((RelativeLayout.LayoutParams)param4).width = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_NAME_WIDTH_RATIO);
            ((RelativeLayout.LayoutParams)param4).height = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_NAME_HEIGHT_RATIO);
            ((RelativeLayout.LayoutParams)param4).leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_NAME_LEFT_RATIO);
            ((RelativeLayout.LayoutParams)param4).topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_NAME_TOP_RATIO);
            nameTextView.setLayoutParams(param4);
            // Dividing a pixel size by the density gives the unit that setTextSize(float) expects,
            // so text height also follows the screen width.
            nameTextView.setTextSize(Const.dm.widthPixels * Const.MEMBER_FAVORITE_NAME_RATIO / Const.dm.density);
            nameTextView.setLetterSpacing(0.06f);

            // A null title clears the text, so a recycled view does not keep the previous item's
            // title.
            if (bean.title1Favorite != null)
                nameTextView.setText(bean.title1Favorite);
            else
                nameTextView.setText("");

            // The signature ties Glide's cache entry to `Tool.imageCacheTime`, so changing that
            // value forces a reload.
            if (bean.imageUrlFavorite != null)
                Glide.with(act)
                        .load(bean.imageUrlFavorite)
                        .signature(Tool.imageCacheTime)
                        .centerCrop()
                        .into(imagePhoto);
            else {
                // Clearing cancels any load still pending for a recycled view, so an earlier
                // item's image cannot arrive later and replace the cleared one.
                Glide.with(act).clear(imagePhoto);
                imagePhoto.setImageDrawable(null);
            }
        }
    }
}
