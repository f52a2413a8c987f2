/*
 * Handles focus changes for TV list items; the type code given at construction chooses one of six
 * behaviours and the class the owner is cast to. Codes 0 to 2 track the focused row in search
 * result lists and scroll the search scroll view past the sections above. Codes 3 and 4 restyle
 * left and top menu entries, recolouring every attached entry by its selected id when focus
 * leaves. Any other code handles content cards: it adjusts row padding, pauses or resumes the
 * shared player by scroll position, dims neighbouring rows and swaps highlight styles.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

/**
 * The owner must be a ListHolder for 0, NowEpgHolder for 1, SearchProgramAdapter for 2,
 * ChannelCardHolder for 3, TopMenuHolder for 4 and CardAdapter otherwise, or the first focus
 * change fails with ClassCastException.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
   public final int type;
   public final ListAdapterBase owner;

   public FocusDispatcher(ListAdapterBase owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.type) {
            case 0:
         ListHolder listHolder = (ListHolder)this.owner;
      try {
         // Throws NullPointerException when recyclerView is null, and the catch below absorbs it before
         // any view is touched.
         listHolder.recyclerView.getClass();
         // The position is read before any styling and saved in focusedPosition on both gain and
         // loss, so it names the row whose focus changed last. If any lookup throws, the catch
         // ends the case and focusedPosition stays unchanged.
         int position = listHolder.recyclerView.getChildAdapterPosition(view);
         if (hasFocus) {
            // Gaining focus scrolls the search scroll view to its top, while losing it only clears
            // the highlight background.
            listHolder.searchPanel.activity.findViewById(R.id.searchProgNestedScrollView).scrollTo(0, 0);
            view.findViewById(R.id.epg_nowFrameLayout).setBackgroundResource(R.drawable.back);
         } else {
            view.findViewById(R.id.epg_nowFrameLayout).setBackground(null);
         }

         listHolder.focusedPosition = position;
      } catch (Exception e) {
      }
        return;
         case 1:
         NowEpgHolder nowEpgHolder = (NowEpgHolder)this.owner;
         SearchPanel nowPanel = nowEpgHolder.searchPanel;

         try {
            nowEpgHolder.recyclerView.getClass();
            int position = nowEpgHolder.recyclerView.getChildAdapterPosition(view);
            // Runs on both gain and loss. The view scrolls past the now-section title and list
            // when that list has children, or else to the top; a 60 px title and a 400 px list
            // give y = 460.
            RecyclerView nowRecycler = (RecyclerView)nowPanel.activity.findViewById(R.id.epg_nowRecyclerView);
            if (nowRecycler.getChildCount() > 0) {
               View titleView = nowPanel.activity.findViewById(R.id.epg_now_titleTextView);
               int titleHeight = titleView.getHeight();
               nowPanel.activity.findViewById(R.id.searchProgNestedScrollView).scrollTo(0, titleHeight + nowRecycler.getHeight());
            } else {
               nowPanel.activity.findViewById(R.id.searchProgNestedScrollView).scrollTo(0, 0);
            }

            nowEpgHolder.focusedPosition = position;
         } catch (Exception e) {
         }

         return;
         case 2:
         SearchProgramAdapter programAdapter = (SearchProgramAdapter)this.owner;
         SearchPanel searchPanel = programAdapter.host;

         try {
            if (hasFocus) {
               programAdapter.recyclerView.getClass();
               // Only the item at adapter position 0 scrolls, and only on focus gain; every item
               // swaps its background.
               if (programAdapter.recyclerView.getChildAdapterPosition(view) == 0) {
                  RecyclerView nowRecycler = (RecyclerView)searchPanel.activity.findViewById(R.id.epg_nowRecyclerView);
                  RecyclerView tsidRecycler = (RecyclerView)searchPanel.activity.findViewById(R.id.epg_tsidRecyclerView);
                  int nowTitleHeight = searchPanel.activity.findViewById(R.id.epg_now_titleTextView).getHeight();
                  int tsidTitleHeight = searchPanel.activity.findViewById(R.id.epg_tsid_titleTextView).getHeight();
                  if (nowRecycler.getChildCount() > 0 && tsidRecycler.getChildCount() > 0) {
                     // Adds the heights of each section that has children. With a 60 px now title,
                     // 400 px now list, 50 px tsid title and 300 px tsid list this is 810. With
                     // the now list empty it is 350, with the tsid list empty 460, and with both
                     // empty the view goes to 0.
                     int scrollY = tsidTitleHeight + nowTitleHeight + tsidRecycler.getHeight() + nowRecycler.getHeight();
                     searchPanel.activity.findViewById(R.id.searchProgNestedScrollView).scrollTo(0, scrollY);
                  } else if (tsidRecycler.getChildCount() > 0 && nowRecycler.getChildCount() == 0) {
                     searchPanel.activity.findViewById(R.id.searchProgNestedScrollView).scrollTo(0, tsidTitleHeight + tsidRecycler.getHeight());
                  } else if (tsidRecycler.getChildCount() == 0 && nowRecycler.getChildCount() > 0) {
                     searchPanel.activity.findViewById(R.id.searchProgNestedScrollView).scrollTo(0, nowTitleHeight + nowRecycler.getHeight());
                  } else {
                     searchPanel.activity.findViewById(R.id.searchProgNestedScrollView).scrollTo(0, 0);
                  }
               }

               // Runs after the scroll, so a failed lookup above also skips the focused
               // background.
               view.findViewById(R.id.unshowRelativeLayout).setBackgroundResource(R.drawable.back_search_epg_focused);
            } else {
               view.findViewById(R.id.unshowRelativeLayout).setBackgroundResource(R.drawable.back_search_epg_unfocused);
            }
         } catch (Exception e) {
         }

         return;
         case 3:
         ChannelCardHolder channelCardHolder = (ChannelCardHolder)this.owner;
         LeftMenuController controller = channelCardHolder.leftMenuController;
         if (hasFocus) {
            // Focus gain records the view id and shows dark text on the green oval with the photo
            // hidden.
            channelCardHolder.focusedId = view.getId();
            ((TextView)view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(24, 24, 24));
            view.setBackgroundResource(R.drawable.back_green_oval);
            view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
         } else {
            view.setBackground(null);

            // Restore the selected/unselected look of every menu entry
            for(int i = 0; i < ((RecyclerView) controller.menuRecycler).getChildCount(); ++i) {
               view = ((RecyclerView) controller.menuRecycler).getChildAt(i);
               TextView nameView = (TextView)((RecyclerView) controller.menuRecycler).getChildAt(i).findViewById(R.id.nameTextview);
               ImageView photoView = (ImageView)((RecyclerView) controller.menuRecycler).getChildAt(i).findViewById(R.id.imagePhoto);
               if (channelCardHolder.selectedId == view.getId()) {
                  nameView.setTextColor(Color.rgb(80, 227, 194));
                  photoView.setVisibility(View.VISIBLE);
               } else {
                  nameView.setTextColor(Color.rgb(170, 170, 170));
                  photoView.setVisibility(View.INVISIBLE);
               }
            }
         }

         return;
         case 4:
         TopMenuHolder topMenuHolder = (TopMenuHolder)this.owner;
         View checkView = topMenuHolder.checkView;
         ImageView subscribedIcon = (ImageView)view.findViewById(R.id.topMenuSubscribed);
         if (hasFocus) {
            // Stop the preview player while it is ready or buffering
            if (com.galvonex.hamivideo.HamiApi.player != null && (com.galvonex.hamivideo.HamiApi.player.getPlaybackState() == 3 || com.galvonex.hamivideo.HamiApi.player.getPlaybackState() == 2)) {
               com.galvonex.hamivideo.HamiApi.player.stopPreview();
               // Also cancels HamiApi.previewTask, so it never runs after this stop.
               com.galvonex.hamivideo.HamiApi.mainHandler.removeCallbacks(com.galvonex.hamivideo.HamiApi.previewTask);
            }

            // Kept in focusedId, while the focus-loss loop compares children with selectedId
            // instead.
            topMenuHolder.focusedId = view.getId();
            ((TextView)view.findViewById(R.id.nameTextview)).setTextColor(Color.parseColor("#181818"));
            view.setBackgroundResource(R.drawable.back_green_oval);
            view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
            // Two scale requests go to the same animator: an immediate 0.8 and a 300 ms grow to
            // 1.1. Focus loss resets the scale to 1.0 with no animation.
            view.animate().scaleX(0.8F).scaleY(0.8F).setDuration(0L).start();
            view.animate().scaleX(1.1F).scaleY(1.1F).setDuration(300L).start();
            // checkView and the subscribed icon follow focus: visible with the black check on
            // gain, hidden with the normal check on loss.
            checkView.setVisibility(View.VISIBLE);
            subscribedIcon.setImageResource(R.drawable.login_ok_check_black);

         } else {
            view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
            view.setBackground(null);

            // Walks owner.recycler's attached children. The entry matching selectedId gets the
            // accent colour and a visible photo, and the rest get white text with the photo
            // hidden.
            for(int i = 0; i < topMenuHolder.owner.recycler.getChildCount(); ++i) {
               View child = topMenuHolder.owner.recycler.getChildAt(i);
               TextView nameView = (TextView)topMenuHolder.owner.recycler.getChildAt(i).findViewById(R.id.nameTextview);
               ImageView photoView = (ImageView)topMenuHolder.owner.recycler.getChildAt(i).findViewById(R.id.imagePhoto);
               if (topMenuHolder.selectedId == child.getId()) {
                  nameView.setTextColor(Color.parseColor("#00FFC4"));
                  photoView.setVisibility(View.VISIBLE);
               } else {
                  nameView.setTextColor(Color.parseColor("#FFFFFF"));
                  photoView.setVisibility(View.INVISIBLE);
               }
            }

            subscribedIcon.setImageResource(R.drawable.login_ok_check);
            checkView.setVisibility(View.INVISIBLE);
         }

         return;
      default:
         // The tag must be a ContentBean, and its pos drives the padding rules below.
         ContentBean contentBean = (ContentBean)view.getTag();
         CardAdapter cardAdapter = (CardAdapter)this.owner;
         String cardType = cardAdapter.cardType;
         VodInfo2 contentInfo = cardAdapter.contentInfo;
         VodInfoArea detailHost = cardAdapter.detailHost;
         if (hasFocus) {
            // Focus gain stores the view id in focusedId and focus loss stores it in lostFocusId.
            // The gained id is also written to the activity intent as exitId2.
            cardAdapter.focusedId = view.getId();
            cardAdapter.activity.getIntent().putExtra("exitId2", cardAdapter.focusedId);
            int position = contentBean.pos;
            float scale = Dimens.scale;
            // With scale 1.0 and a first child 320 px wide this gives 1920 / 320 = 6.0. It is
            // compared with getCardCount() to decide whether position 1 drops the left padding.
            float widthRatio = 1920.0F * scale / (float)cardAdapter.recyclerView.getChildAt(0).getWidth();
            RecyclerView recyclerView;
            // Position 0 restores the left padding to widthPixels times leftPaddingRatio, for
            // example 1920 × 0.05 = 96 px, and scrolls to the start. Positions above 1 leave
            // padding as is.
            if (position == 0) {
               recyclerView = cardAdapter.recyclerView;
               int paddingLeft = (int)(Dimens.displayMetrics.widthPixels * Dimens.leftPaddingRatio);
               recyclerView.setPadding(paddingLeft, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
               recyclerView.scrollToPosition(position);
            } else if (cardAdapter.getCardCount() > widthRatio && position == 1) {
               recyclerView = cardAdapter.recyclerView;
               recyclerView.setPadding(0, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }

            int rowIndex = cardAdapter.rowIndex;
            if (rowIndex == 0) {
               detailHost.scrollToCard(rowIndex, true);
            } else {
               detailHost.scrollToCard(rowIndex, false);
            }

            // notified records a pause caused by scrolling. The player pauses once when the scroll
            // view leaves y 0 and plays once on return, each only while ready is set; otherwise
            // nothing is called and notified keeps its value.
            if (!detailHost.notified && detailHost.scrollView.getScrollY() != 0) {
               if (detailHost.ready) {
                  com.galvonex.hamivideo.HamiApi.player.pause();
                  detailHost.notified = true;
               }
            } else if (detailHost.notified && detailHost.scrollView.getScrollY() == 0 && detailHost.ready) {
               com.galvonex.hamivideo.HamiApi.player.play();
               detailHost.notified = false;
            }

            // Highlight the focused row and dim its neighbours
            CardAdapter centerAdapter = cardAdapter.centerAdapter;
            detailHost.getClass();
            ((LinearLayout)centerAdapter.recyclerView.getParent()).setAlpha(1.0F);
            CardAdapter sideAdapter = centerAdapter.leftAdapter;
            if (sideAdapter != null) {
               ((LinearLayout)sideAdapter.recyclerView.getParent()).setAlpha(0.5F);
            }

            sideAdapter = centerAdapter.rightAdapter;
            if (sideAdapter != null) {
               ((LinearLayout)sideAdapter.recyclerView.getParent()).setAlpha(0.5F);
            }

            // getClass() throws NullPointerException for a null cardType before equals runs.
            cardType.getClass();
            // Type -2 cards use the name label and tag photo layout; all other types use
            // nameProgram with a background frame.
            if (!cardType.equals("-2")) {
               TextView nameProgram = (TextView)view.findViewById(R.id.nameProgram);
               if (nameProgram != null) {
                  // A selected TextView with MARQUEE ellipsize scrolls an overflowing title while
                  // focused; focus loss switches back to END.
                  nameProgram.setSelected(true);
                  nameProgram.setEllipsize(TextUtils.TruncateAt.MARQUEE);
               }

               if (contentInfo != null) {
                  // Rent status "1" on a single-view product picks the rent frame, and any other
                  // case, including null contentInfo, picks the normal one. rentStatus must be
                  // non-null here.
                  if (contentInfo.rentStatus.equals("1") && AppUtils.isSingleViewProduct(contentInfo)) {
                     view.setBackgroundResource(R.drawable.back_rent);
                  } else {
                     view.setBackgroundResource(R.drawable.back);
                  }
               } else {
                  view.setBackgroundResource(R.drawable.back);
               }
            } else {
               ViewGroup group = (ViewGroup)view;

               TextView nameText = (TextView)group.findViewById(R.id.nameTextview);
               if (contentInfo != null) {
                  // The same rent test picks the rent label colours; otherwise the label gets the
                  // accent colours.
                  if (contentInfo.rentStatus.equals("1") && AppUtils.isSingleViewProduct(contentInfo)) {
                     nameText.setTextColor(Color.rgb(17, 17, 17));
                     nameText.setBackgroundColor(Color.rgb(255, 225, 148));
                  } else {
                     nameText.setTextColor(Color.rgb(15, 15, 15));
                     nameText.setBackgroundColor(Color.rgb(80, 227, 194));
                  }
               } else {
                  nameText.setTextColor(Color.rgb(15, 15, 15));
                  nameText.setBackgroundColor(Color.rgb(80, 227, 194));
               }

               ImageView tagPhoto = (ImageView)group.findViewById(R.id.imagePhoto);
               // The current drawable is kept in the view's own tag under the imagePhoto id before
               // being replaced, so focus loss can put it back.
               tagPhoto.setTag(R.id.imagePhoto, tagPhoto.getDrawable());
               tagPhoto.setImageResource(R.drawable.director_tag_focused);
            }
         } else {
            // Loss records the id in lostFocusId and clears the background first, for both card
            // layouts.
            cardAdapter.lostFocusId = view.getId();
            view.setBackground(null);
            cardType.getClass();
            if (!cardType.equals("-2")) {
               TextView nameProgram = (TextView)view.findViewById(R.id.nameProgram);
               if (nameProgram != null) {
                  nameProgram.setSelected(false);
                  nameProgram.setEllipsize(TextUtils.TruncateAt.END);
               }

               view.setBackground(null);
            } else {
               TextView nameText = (TextView)((ViewGroup)view).findViewById(R.id.nameTextview);
               nameText.setTextColor(Color.rgb(255, 255, 255));
               nameText.setBackgroundColor(Color.rgb(40, 40, 40));
               ImageView tagPhoto = (ImageView)((ViewGroup)view).findViewById(R.id.imagePhoto);
               Object savedPhoto = tagPhoto.getTag(R.id.imagePhoto);
               // If nothing was saved, for example the card never gained focus, the image is left
               // as it is.
               if (savedPhoto != null) {
                  tagPhoto.setImageDrawable((Drawable)savedPhoto);
               }
            }
         }
      }

   }
}
