package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;
import com.google.zxing.WriterException;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One object serves many callback interfaces. Each method casts target to the type it expects, and
 * switch methods branch on kind, so a target of the wrong type fails only when that method is
 * called.
 */
public final class MultiTargetHandler implements ResultCallback4, ActionListener, ViewPositionHelper, CursorSource, SegmentIndex, MenuCallback, ModelLoaderProvider, UriResolver, TaskContinuation, ResultCallback5, Loadable {
   public final int kind;
   public Object target;

   public MultiTargetHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Rejects null input. Every string the iterator yields is collected in order into a read-only
    * list.
    */
   public List splitSequence(CharSequence input) {
      Objects.requireNonNull(input);
      ActionDispatcher dispatcher = (ActionDispatcher)this.target;
      com.google.common.base.b iterator = new com.google.common.base.b(dispatcher, this, input);
      ArrayList parts = new ArrayList();

      while(iterator.hasNext()) {
         parts.add((String)iterator.next());
      }

      return Collections.unmodifiableList(parts);
   }

   private final void releaseHold(Object value) {
   }

   /**
    * Describes exactly one segment: it starts at 0, has time 0, and lasts the whole period.
    */
   @Override
   public long getSegmentCount(long periodDuration) {
      return 1L;
   }

   private final void releaseLock(Object value) {
   }

   @Override
   public long getAvailableSegmentCount(long periodDuration, long now) {
      return 1L;
   }

   private final void releaseRef(Object value) {
   }

   @Override
   public void onEvent(Object value) {
      PlayerActivityVod activity = (PlayerActivityVod)this.target;
      activity.scheduleAutoPlayPreview();
      RatingFeedback.showRatingIfEligible(activity);
   }

   /**
    * A null cursor or zero rows gives an immutable empty map. Column 0 is the key and column 1 the
    * value, and a duplicate key keeps the last row.
    */
   public Object queryAsMap() {
      ContentState state = (ContentState)this.target;
      Cursor cursor = state.resolver.query(state.uri, ContentState.COLUMNS, (String)null, (String[])null, (String)null);
      if(cursor == null) {
         return Collections.emptyMap();
      }

      Map map;
      try {
         int count = cursor.getCount();
         if(count == 0) {
            return Collections.emptyMap();
         }

         // Small results use the compact map
         if(count <= 256) {
            map = new ArrayMap2(count);
         } else {
            // Capacity count with load factor 1.0 fits all rows without a resize. For example, 300
            // rows need 512 buckets and a threshold of 512.
            map = new HashMap(count, 1.0F);
         }

         while(cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getString(1));
         }
      } finally {
         // Closed in finally, so the cursor is released even if reading a row throws.
         cursor.close();
      }

      return map;
   }

   @Override
   public void onSuccess(Object result) {
      // Branches on kind. onFailure must stay in step for kinds 3, 9, 12 and 17.
      switch (this.kind) {
         case 3: {
            ObjectTriple holder = ((GlProgram) this.target).controller;
            try {
               QrTokenInfo tokenInfo = (QrTokenInfo)result;
               Handler handler = new Handler();
               String emptyLabel = "";

               String accountLabel;
               try {
                  // If the account label cannot be looked up, the URL is built with an empty
                  // label.
                  accountLabel = AppConfig.authLoginTypeWording.getString(LoginPrefs.getLoginAccountType((PlayerActivityVod) holder.tertiary));
               } catch (Exception e) {
                  accountLabel = emptyLabel;
               }

               String sessionId = LoginPrefs.getSessionId((PlayerActivityVod) holder.tertiary);
               VodInfo2 info = ((PlayerActivityVod) holder.tertiary).vodInfo;
               String subscribeUrl = ApiRequests.getSubscribeUrl(sessionId, info.contentId, info.productId, info.contentType, info.source, "", tokenInfo.getQRToken(), LoginPrefs.getLoginToken((PlayerActivityVod) holder.tertiary), accountLabel);
               // The retry period arrives in seconds, so "30" becomes 30000 ms. Non-numeric text
               // throws, the outer catch takes it, and no dialog is shown.
               int retryPeriodMillis = Integer.parseInt(tokenInfo.getRetryPeriod()) * 1000;
               long expireTime = Long.parseLong(tokenInfo.getExpireTime());
               Dialog dialog = new Dialog((PlayerActivityVod) holder.tertiary, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
               dialog.setContentView(R.layout.dialog_subscription_qrcode);
               TextView titleView = (TextView)dialog.findViewById(R.id.subscription_title_textView);
               TextView authDeviceDescView = (TextView)dialog.findViewById(R.id.subscription_authDeviceDesc_textView);
               TextView deviceControlDescView = (TextView)dialog.findViewById(R.id.subscription_deviceControlDesc_textView);
               TextView timeView = (TextView)dialog.findViewById(R.id.subscription_qrcode_time_textView);
               titleView.setText("訂閱" + "「" + ((PlayerActivityVod) holder.tertiary).vodInfo.title + "」");
               authDeviceDescView.setText(((PlayerActivityVod) holder.tertiary).vodInfo.authDeviceDesc);
               // The device control text is shown only when the flag is exactly "1".
               if (((PlayerActivityVod) holder.tertiary).vodInfo.deviceControlFlag.equals("1")) {
                  deviceControlDescView.setText(((PlayerActivityVod) holder.tertiary).vodInfo.deviceControlDesc);
               }

               ImageView qrCodeView = (ImageView)dialog.findViewById(R.id.subscription_qrcode_imageView);
               try {
                  // If QR encoding fails, it is logged and the dialog still appears without an
                  // image.
                  qrCodeView.setImageBitmap(AppUtils.createQrBitmap(subscribeUrl));
               } catch (WriterException e) {
                  e.printStackTrace();
               }

               // Both listeners are set before show(), so the show callback is not missed.
               dialog.setOnDismissListener(new HandlerCleanupListener(handler, 1));
               dialog.setOnShowListener(new DialogShowListener(this, handler, expireTime, timeView, tokenInfo, dialog, retryPeriodMillis, 1));
               dialog.show();
            } catch (Exception e) {
               HamiVideoPlayer player = HamiApi.player;
            }
            return;
         }
         case 9: {
            ((ShowRunnable)this.target).card.badgeImage.setVisibility(View.VISIBLE);
            ((ShowRunnable)this.target).card.iconImage.setVisibility(View.INVISIBLE);
            if (((ShowRunnable)this.target).card.contentLayout.isFocused()) {
               ((ShowRunnable)this.target).card.contentLayout.setBackgroundResource(R.drawable.card_203_bottom_area_favorite_focus_background);
            } else {
               ((ShowRunnable)this.target).card.contentLayout.setBackgroundResource(R.drawable.card_203_bottom_area_favorite_unfocused_background);
            }

            ((ShowRunnable)this.target).card.hidden = true;
            // The toast is built from the card's listener text.
            ToastHelper.makeText( 0, ((ShowRunnable)this.target).card.activity, ((ShowRunnable)this.target).card.listener.self + " 新增成功").show();
            ((ShowRunnable)this.target).card.stopRequested = false;
            return;
         }
         case 12: {
            String couponCode;
            boolean emptyCode;
            try {
               // Uses the first coupon only. An empty list, a null entry or a wrong type throws
               // and shows the failure dialog.
               couponCode = ((CouponInfo)((List)result).get(0)).getCouponCode();
               emptyCode = "".equals(couponCode);
            } catch (Exception e) {
               ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
               return;
            }

            SonyTvProjectTermsOfServiceFragment fragment = (SonyTvProjectTermsOfServiceFragment)this.target;
            try {
               // An empty code is treated like a failed request: the same three fields are set as
               // in onFailure.
               if (emptyCode) {
                  fragment.loadingProgressBar.setVisibility(View.INVISIBLE);
                  ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
                  ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
                  return;
               }
               fragment.presenter.getClass();
               HamiApi.loadMessageData((LifecycleActivity) fragment.owner.getActivity(), couponCode, fragment.touchListener);
               return;
            } catch (Exception e) {
               ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
               return;
            }
         }
         case 17: {
            AppDialog dialog = (AppDialog)this.target;
            // Server status is reloaded only when the user is not subscribed. The dialog is
            // dismissed in both cases.
            if (!HamiActivity.isSubscribed) {
               HamiApi.loadServerStatus(dialog.getContext(), HamiActivity.defaultRequest);
            }

            dialog.dismiss();
            return;
         }
         default:
            try {
               // Replaces the adapter's items before refresh. A wrong result type is only logged.
               LikeVodAdapter adapter = (LikeVodAdapter)this.target;
               adapter.items = ((RecommendVodProfiles)result).getRecommendVodUserProfile();
               adapter.notifyDataChanged();
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
      }
   }

   @Override
   public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
      return false;
   }

   @Override
   public long getTimeUs(long segmentNum) {
      return 0L;
   }

   @Override
   public long getDurationUs(long segmentNum, long periodDuration) {
      return periodDuration;
   }

   /**
    * For example, top 100, decoration inset 8 and margin 4 give 88.
    */
   @Override
   public int getChildStart(View view) {
      ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
      return view.getTop() - ((ItemLayoutParams)view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
   }

   @Override
   public int getParentStart() {
      return ((ViewHolderCompat)this.target).paddingTop();
   }

   @Override
   public long getSegmentNum(long timeUs, long periodDuration) {
      return 0L;
   }

   /**
    * The receiver gets the response code, with null extras when no Intent came back. The activity
    * always finishes.
    */
   @Override
   public void onActivityResult(Object value) {
      ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.target;
      ActivityResultRecord result = (ActivityResultRecord)value;

      Intent data = result.data;
      int responseCode = com.google.android.gms.internal.play_billing.a.e(data, "ProxyBillingActivityV2").a_2;
      ResultReceiver receiver = activity.E;
      if (receiver != null) {
         Bundle extras;
         if (data == null) {
            extras = null;
         } else {
            extras = data.getExtras();
         }

         receiver.send(responseCode, extras);
      }

      int resultCode = result.resultCode;
      // Any outcome other than RESULT_OK with response code 0 is logged.
      if (resultCode != -1 || responseCode != 0) {
         com.google.android.gms.internal.play_billing.a.i("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
      }

      activity.finish();
   }

   @Override
   public long getNextSegmentAvailableTimeUs(long periodDuration, long now) {
      // Returns Long.MIN_VALUE + 1 for every input.
      return -9223372036854775807L;
   }

   @Override
   public SegmentRange getSegmentRange(long segmentNum) {
      return (SegmentRange)this.target;
   }

   /**
    * Kinds 3 and 9 ignore failures, 12 shows the failure dialog, and 17 only dismisses.
    */
   @Override
   public void onFailure(Object error) {
      switch (this.kind) {
         case 3:
         case 9:
            break;
         case 12:
            ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
            ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
            ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
            break;
         case 17:
            ((AppDialog)this.target).dismiss();
            return;
         default:
            return;
      }
   }

   @Override
   public int getParentEnd() {
      ViewHolderCompat manager = (ViewHolderCompat)this.target;
      // For example, height 1080 and bottom padding 40 give 1040.
      return manager.height - manager.paddingBottom();
   }

   @Override
   public ContentFetcher buildFetcher(Uri uri) {
      return new ContentUriFetcher(1, uri, (ContentResolver)this.target);
   }

   @Override
   public View getChildAt(int index) {
      return ((ViewHolderCompat)this.target).childAt(index);
   }

   @Override
   public void onMenuModeChange(MenuModel menu) {
      Toolbar toolbar = (Toolbar)this.target;
      // Menu providers are not asked to prepare while the overflow menu is showing.
      OverflowPresenter presenter = toolbar.h.A;
      if (presenter != null && presenter.isOverflowMenuShowing()) {
         return;
      }

      // CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during the
      // loop do not break it.
      for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.N.k) {
         entry.host.onPrepareMenu(menu);
      }
   }

   @Override
   public void onConnected(Bundle bundle) {
      ((ConnectionHandler)this.target).handleConnected();
   }

   @Override
   public void onConnectionSuspended(int cause) {
      ((ConnectionHandler)this.target).onConnectionSuspended(cause);
   }

   /**
    * For example, bottom 200, decoration inset 8 and margin 4 give 212.
    */
   @Override
   public int getChildEnd(View view) {
      ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
      return view.getBottom() + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
   }

   @Override
   public long getFirstAvailableSegmentNum(long periodDuration, long now) {
      return 0L;
   }

   @Override
   public ItemViewFactory build(BackendRequest req) {
      // Kind 8 loads from Resources, and every other kind wraps this handler.
      switch (this.kind) {
         case 8:
            return new AndroidResourceLoader((Resources)this.target, Transformers.DEFAULT);
         default:
            return new LocalUriModelLoader(this);
      }
   }

   @Override
   public void dispatch(ReadyEvent event) {
      ((Handler)this.target).post(new TaskRunnable2(4));
   }

   @Override
   public Object then(Task2 task) {
      ArrayList list = new ArrayList();
      // whenAll gets a fresh list, so later changes to the target collection do not reach it.
      list.addAll((Collection)this.target);
      return ClockSource.whenAll(list);
   }

   @Override
   public boolean isExplicit() {
      return true;
   }

   public void animateAppearance(ViewHolderBase viewHolder, ItemState preLayoutInfo, ItemState postLayoutInfo) {
      RecyclerView recyclerView = (RecyclerView)this.target;
      // Kept from recycling while the animation runs.
      viewHolder.setRecyclable(false);
      ListItemAnimator animator = (ListItemAnimator)recyclerView.R_2;
      boolean started;
      // Moves when the position changed, otherwise fades the item in
      if (preLayoutInfo != null && (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)) {
         started = animator.animateMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top);
      } else {
         animator.endAnimation2(viewHolder);
         viewHolder.itemView.setAlpha(0.0F);
         animator.pendingAdditions.add(viewHolder);
         started = true;
      }

      // recyclerView.W() is called only when an animation was queued.
      if (started) {
         recyclerView.W();
      }

   }

   @Override
   public long getFirstSegmentNum() {
      return 0L;
   }

   public void animateMoveWithLayout(ViewHolderBase viewHolder, ItemState preLayoutInfo, ItemState postLayoutInfo) {
      RecyclerView recyclerView = (RecyclerView)this.target;
      recyclerView.i.j(viewHolder);
      recyclerView.f(viewHolder);
      viewHolder.setRecyclable(false);
      ListItemAnimator animator = (ListItemAnimator)recyclerView.R_2;
      animator.getClass();
      int oldLeft = preLayoutInfo.left;
      int oldTop = preLayoutInfo.top;
      boolean started = false;
      View itemView = viewHolder.itemView;
      int newLeft;
      // Without post-layout info the view's current position is used as the destination.
      if (postLayoutInfo == null) {
         newLeft = itemView.getLeft();
      } else {
         newLeft = postLayoutInfo.left;
      }

      int newTop;
      if (postLayoutInfo == null) {
         newTop = itemView.getTop();
      } else {
         newTop = postLayoutInfo.top;
      }

      boolean removed = viewHolder.isRemoved();
      if (!removed && (oldLeft != newLeft || oldTop != newTop)) {
         // The view is laid out at its new position before the move animation starts from the old
         // one.
         itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
         started = animator.animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop);
      } else {
         animator.endAnimation2(viewHolder);
         animator.pendingRemovals.add(viewHolder);
         started = true;
      }

      if (started) {
         recyclerView.W();
      }

   }

   @Override
   public void release() {
      ((ClosableSource)this.target).close();
   }

   public MultiTargetHandler(int kind) {
      this.kind = kind;
   }
}
