/*
 * Serves several unrelated roles from one object, with the int kind and the Object target choosing
 * the role. Most methods cast target to the type their role needs and delegate to it. Those roles
 * are splitting text into a list, turning an HTTP response into an emitted JSON string, reading a
 * two-column cursor into a map, and forwarding a billing proxy activity's result. The remaining
 * roles are measuring RecyclerView children and queueing their animations, preparing toolbar
 * menus, and describing a media index of a single segment that spans the whole period.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.ProxyBillingActivityV2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

/**
 * The library lambdas that R8 had merged into MultiTargetHandler, split out when MultiTargetHandler was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class MultiTargetHandlerLibrary {
   /**
    * Read only by build, where 8 selects the resources loader.
    */
   private final int kind;

   /**
    * Each method casts this to its own expected type, so a target of another type throws
    * ClassCastException at the first cast.
    */
   private Object target;

   /**
    * A null input throws before iteration. The parts are collected in iteration order and returned
    * as a read-only list.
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
    * Together with getFirstSegmentNum, getSegmentNum and getTimeUs returning 0 and getDurationUs
    * returning the whole period, this describes one segment from time 0 to the period's end.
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

   /**
    * The response is emitted as a string, either the body with a Cache-Control field added or the
    * raw body if that fails. An unsuccessful response or a thrown exception goes to onError. In
    * every case the finally block calls onComplete afterwards.
    */
   public void loadCachedResponse(ResponseEmitter emitter) {
      String defaultCacheControl = "";
      try {
         HttpResponse resp = ((FlowableSource)this.target).execute();
         try {
            // A missing Date header is skipped, and a parse failure is only printed, so it never
            // stops the body from being emitted.
            String dateStr = resp.headers.get("Date");
            if (dateStr != null) {
               ServerDate.parse(dateStr);
            }
            boolean debugEnabled = DebugConfig.enabled;
         } catch (Exception e) {
            e.printStackTrace();
         }
         if (resp.isSuccessful()) {
            String json_str = resp.body.string();
            try {
               // The value after "=" in the Cache-Control header is added to the JSON body
               String cache_control = resp.header("Cache-Control", "");
               // For "max-age=300" the value after "=" is "300". A header without "=" gives
               // indexOf -1, so substring(0) keeps the whole header. An empty header gives "".
               String unit = cache_control != null && !TextUtils.isEmpty(cache_control)
                     ? cache_control.substring(cache_control.indexOf("=") + 1)
                     : defaultCacheControl;
               // A body that is not a JSON object throws here, and the unchanged body is emitted.
               JSONObject json = new JSONObject(json_str);
               json.put("Cache-Control", unit);
               json_str = json.toString();
            } catch (Exception e) {
               e.printStackTrace();
            }

            emitter.onNext(json_str);
         } else {
            // The body is closed here because it is not read on this path.
            resp.body.close();
            emitter.onError(new Throwable(resp.message));
         }
      } catch (Throwable thr) {
         emitter.onError(thr);
      } finally {
         emitter.onComplete();
      }
   }

   /**
    * Column 0 becomes the key and column 1 the value. With duplicate keys the later row wins.
    */
   public Object queryAsMap() {
      ContentState state = (ContentState)this.target;
      Cursor cursor = state.resolver.query(state.uri, ContentState.COLUMNS, (String)null, (String[])null, (String)null);
      // A null cursor and an empty result both give an immutable empty map.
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
            // A load factor of 1.0 makes the threshold the rounded-up capacity, which is at least
            // count, so the rows fit without a rehash.
            map = new HashMap(count, 1.0F);
         }

         while(cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getString(1));
         }
      } finally {
         // The cursor is closed on every path, including the early return for zero rows.
         cursor.close();
      }

      return map;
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

   @Override
   public int getChildStart(View view) {
      ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
      // The item's outer top edge includes its decoration and margin. For example, a top of 100
      // with inset 8 and margin 4 gives 88.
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

   @Override
   public void onActivityResult(Object value) {
      // The billing response code comes from the result intent. It reaches the receiver along with
      // the intent's extras, which are null when there is no intent.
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
      // A log entry is written unless the result was RESULT_OK (-1) with response code 0. The
      // activity finishes either way.
      if (resultCode != -1 || responseCode != 0) {
         com.google.android.gms.internal.play_billing.a.i("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
      }

      activity.finish();
   }

   @Override
   public long getNextSegmentAvailableTimeUs(long periodDuration, long now) {
      // Long.MIN_VALUE + 1 is returned rather than a time derived from now.
      return -9223372036854775807L;
   }

   @Override
   public SegmentRange getSegmentRange(long segmentNum) {
      return (SegmentRange)this.target;
   }


   @Override
   public int getParentEnd() {
      ViewHolderCompat manager = (ViewHolderCompat)this.target;
      // The usable bottom edge lies inside the bottom padding. For example, a height of 500 with
      // padding 20 gives 480.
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
      OverflowPresenter presenter = toolbar.h.A;
      // While the overflow menu is showing, the providers are not asked to prepare the menu again.
      if (presenter != null && presenter.isOverflowMenuShowing()) {
         return;
      }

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

   @Override
   public int getChildEnd(View view) {
      ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
      // This mirrors getChildStart, adding the bottom decoration inset and margin below the view's
      // bottom.
      return view.getBottom() + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
   }

   @Override
   public long getFirstAvailableSegmentNum(long periodDuration, long now) {
      return 0L;
   }

   @Override
   public ItemViewFactory build(BackendRequest req) {
      // Kind 8 loads from the Resources held in target. Every other kind wraps this object in a
      // local-URI loader.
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
      // The target collection is copied into a new list, which is the one passed to whenAll.
      ArrayList list = new ArrayList();
      list.addAll((Collection)this.target);
      return ClockSource.whenAll(list);
   }

   @Override
   public boolean isExplicit() {
      return true;
   }

   public void animateAppearance(ViewHolderBase viewHolder, ItemState preLayoutInfo, ItemState postLayoutInfo) {
      RecyclerView recyclerView = (RecyclerView)this.target;
      // The holder is kept from recycling while its animation is pending.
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

      // recyclerView.W() is called only when an animation was queued or started.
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
      // Without post-layout info the view's current left and top are used as its destination.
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
      // A removed item, or one that did not move, is queued as a pending removal instead of a
      // move.
      if (!removed && (oldLeft != newLeft || oldTop != newTop)) {
         // The view is laid out at its destination with its width and height unchanged, and
         // animateMove then animates it there from the old position.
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

   public MultiTargetHandlerLibrary(int kind) {
      this.kind = kind;
   }
}
