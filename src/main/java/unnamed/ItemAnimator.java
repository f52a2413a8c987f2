/*
 * Queues item move and change animations and ends them on demand by snapping views back to rest.
 * animateMove and animateChange offset a view's translation, and for changes its alpha, so it
 * still shows at its old place, then record a MoveInfo or ChangeInfo in the pending lists. Pending
 * removals and additions hold holders directly. Entries can also sit in the batch lists, and
 * animating holders sit in the four animation lists; isRunning reads all of these. endAnimation
 * and endAnimations take one holder or everything out of every list, restore alpha 1 and zero
 * translation, and call clearView.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class ItemAnimator extends RecyclerItemAnimator {
   /**
    * Filled on first use by endAnimation2 from a new ValueAnimator; static, so every instance
    * shares it.
    */
   public static TimeInterpolator defaultInterpolator;
   public boolean changed;
   /**
    * Removals and additions hold holders; pendingMoves holds MoveInfo and pendingChanges holds
    * ChangeInfo.
    */
   public ArrayList pendingRemovals = new ArrayList();
   public ArrayList pendingAdditions = new ArrayList();
   public ArrayList pendingMoves = new ArrayList();
   public ArrayList pendingChanges = new ArrayList();
   /**
    * Each batch list holds inner ArrayLists of the same element kind as the matching pending list;
    * an inner list is dropped once it is emptied.
    */
   public ArrayList additionsBatches = new ArrayList();
   public ArrayList movesBatches = new ArrayList();
   public ArrayList changesBatches = new ArrayList();
   /**
    * Holders whose views may be animating; endAnimation removes a holder from all four, while
    * cancelAll only stops their view animations.
    */
   public ArrayList addAnimations = new ArrayList();
   public ArrayList moveAnimations = new ArrayList();
   public ArrayList removeAnimations = new ArrayList();
   public ArrayList changeAnimations = new ArrayList();

   /**
    * Cancels the view animation of each holder, walking from the end; the list itself is left
    * unchanged.
    */
   public static void cancelAll(ArrayList holders) {
      for (int index = holders.size() - 1; index >= 0; index--) {
         ((ViewHolderBase) holders.get(index)).itemView.animate().cancel();
      }

   }

   /**
    * Records a change from oldHolder to newHolder and returns true; when both are the same holder
    * it becomes a plain move instead.
    */
   @Override
   public final boolean animateChange(ViewHolderBase oldHolder, ViewHolderBase newHolder, ItemState preInfo, ItemState postInfo) {
      int fromLeft = preInfo.left;
      int fromTop = preInfo.top;
      int toTop;
      int toLeft;
      // When newHolder.isIgnored() is true the target equals the start, so the change adds no
      // displacement.
      if (newHolder.isIgnored()) {
         toLeft = preInfo.left;
         toTop = preInfo.top;
      } else {
         toLeft = postInfo.left;
         toTop = postInfo.top;
      }

      // The same holder on both sides is handled as a move, which returns false when the position
      // does not change.
      if (oldHolder == newHolder) {
         return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
      }

      View oldView = oldHolder.itemView;
      // endAnimation2 resets the old view, so its translation and alpha are read first and
      // restored afterwards, keeping it where it currently shows.
      float translationX = oldView.getTranslationX();
      float translationY = oldView.getTranslationY();
      float alpha = oldView.getAlpha();
      endAnimation2(oldHolder);
      oldView.setTranslationX(translationX);
      oldView.setTranslationY(translationY);
      oldView.setAlpha(alpha);
      View newView = newHolder.itemView;
      endAnimation2(newHolder);
      // Places the new view over the old one's visible spot: fromLeft 10, toLeft 40, old
      // translationX 5 gives -(40-10-5) = -25, so it shows at 40-25 = 15 = 10+5.
      newView.setTranslationX(-(int) (toLeft - fromLeft - translationX));
      newView.setTranslationY(-(int) (toTop - fromTop - translationY));
      // The new view starts invisible.
      newView.setAlpha(0.0F);
      ChangeInfo change = new ChangeInfo();
      change.oldHolder = oldHolder;
      change.newHolder = newHolder;
      change.fromX = fromLeft;
      change.fromY = fromTop;
      change.toX = toLeft;
      change.toY = toTop;
      pendingChanges.add(change);
      return true;
   }

   /**
    * Ends every queued or running effect of one holder: cancels its view animation, drops its
    * entries from the pending and batch lists while restoring zero translation and alpha 1,
    * removes it from the four animation lists, then checks whether all work is done.
    */
   @Override
   public final void endAnimation(ViewHolderBase holder) {
      ArrayList additions = additionsBatches;
      ArrayList moves = movesBatches;
      ArrayList changes = changesBatches;
      View view = holder.itemView;
      view.animate().cancel();
      ArrayList pending = pendingMoves;

      int index;
      // Walks backwards so that removing an entry does not shift indexes still to be visited.
      for (index = pending.size() - 1; index >= 0; --index) {
         if (((MoveInfo) pending.get(index)).holder == holder) {
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            clearView(holder);
            pending.remove(index);
         }
      }

      // A ChangeInfo leaves the list only once both of its holders are cleared.
      endChangesFor(pendingChanges, holder);
      if (pendingRemovals.remove(holder)) {
         view.setAlpha(1.0F);
         clearView(holder);
      }

      if (pendingAdditions.remove(holder)) {
         view.setAlpha(1.0F);
         clearView(holder);
      }

      int inner;
      for (index = changes.size() - 1; index >= 0; --index) {
         ArrayList batch = (ArrayList) changes.get(index);
         endChangesFor(batch, holder);
         // A change batch is dropped once endChangesFor has emptied it.
         if (batch.isEmpty()) {
            changes.remove(index);
         }
      }

      for (index = moves.size() - 1; index >= 0; --index) {
         ArrayList batch = (ArrayList) moves.get(index);

         // Stops at the first match, so at most one MoveInfo per batch is ended for this holder.
         for (inner = batch.size() - 1; inner >= 0; --inner) {
            if (((MoveInfo) batch.get(inner)).holder == holder) {
               view.setTranslationY(0.0F);
               view.setTranslationX(0.0F);
               clearView(holder);
               batch.remove(inner);
               if (batch.isEmpty()) {
                  moves.remove(index);
               }
               break;
            }
         }
      }

      for (index = additions.size() - 1; index >= 0; --index) {
         ArrayList batch = (ArrayList) additions.get(index);
         if (batch.remove(holder)) {
            view.setAlpha(1.0F);
            clearView(holder);
            if (batch.isEmpty()) {
               additions.remove(index);
            }
         }
      }

      removeAnimations.remove(holder);
      addAnimations.remove(holder);
      changeAnimations.remove(holder);
      moveAnimations.remove(holder);
      // Runs last, so it sees the lists after this holder is gone.
      dispatchFinishedWhenDone();
   }

   /**
    * Pending lists are always emptied; batch lists and running view animations are handled only
    * when isRunning still reports work after that.
    */
   @Override
   public final void endAnimations() {
      for (int index = pendingMoves.size() - 1; index >= 0; --index) {
         MoveInfo move = (MoveInfo) pendingMoves.get(index);
         View view = move.holder.itemView;
         view.setTranslationY(0.0F);
         view.setTranslationX(0.0F);
         clearView(move.holder);
         pendingMoves.remove(index);
      }

      for (int index = pendingRemovals.size() - 1; index >= 0; --index) {
         clearView((ViewHolderBase) pendingRemovals.get(index));
         pendingRemovals.remove(index);
      }

      for (int index = pendingAdditions.size() - 1; index >= 0; --index) {
         ViewHolderBase holder = (ViewHolderBase) pendingAdditions.get(index);
         holder.itemView.setAlpha(1.0F);
         clearView(holder);
         pendingAdditions.remove(index);
      }

      for (int index = pendingChanges.size() - 1; index >= 0; --index) {
         ChangeInfo change = (ChangeInfo) pendingChanges.get(index);
         ViewHolderBase oldHolder = change.oldHolder;
         if (oldHolder != null) {
            endChangeFor(change, oldHolder);
         }

         ViewHolderBase newHolder = change.newHolder;
         if (newHolder != null) {
            endChangeFor(change, newHolder);
         }
      }

      // endChangeFor only nulls holder slots and never removes entries, so the list is cleared
      // after the loop.
      pendingChanges.clear();
      // If the pending lists were the only work, nothing is left and the rest is skipped.
      if (!isRunning()) {
         return;
      }

      for (int index = movesBatches.size() - 1; index >= 0; --index) {
         ArrayList batch = (ArrayList) movesBatches.get(index);

         for (int inner = batch.size() - 1; inner >= 0; --inner) {
            MoveInfo move = (MoveInfo) batch.get(inner);
            View view = move.holder.itemView;
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            clearView(move.holder);
            batch.remove(inner);
            if (batch.isEmpty()) {
               movesBatches.remove(batch);
            }
         }
      }

      for (int index = additionsBatches.size() - 1; index >= 0; --index) {
         ArrayList batch = (ArrayList) additionsBatches.get(index);

         for (int inner = batch.size() - 1; inner >= 0; --inner) {
            ViewHolderBase holder = (ViewHolderBase) batch.get(inner);
            holder.itemView.setAlpha(1.0F);
            clearView(holder);
            batch.remove(inner);
            if (batch.isEmpty()) {
               additionsBatches.remove(batch);
            }
         }
      }

      for (int index = changesBatches.size() - 1; index >= 0; --index) {
         ArrayList batch = (ArrayList) changesBatches.get(index);

         for (int inner = batch.size() - 1; inner >= 0; --inner) {
            ChangeInfo change = (ChangeInfo) batch.get(inner);
            ViewHolderBase oldHolder = change.oldHolder;
            if (oldHolder != null) {
               endChangeFor(change, oldHolder);
            }

            ViewHolderBase newHolder = change.newHolder;
            if (newHolder != null) {
               endChangeFor(change, newHolder);
            }

            if (batch.isEmpty()) {
               changesBatches.remove(batch);
            }
         }
      }

      // View animations are cancelled last, after the batched views were already reset.
      cancelAll(removeAnimations);
      cancelAll(moveAnimations);
      cancelAll(addAnimations);
      cancelAll(changeAnimations);
      ArrayList listeners = this.listeners;
      if (listeners.size() <= 0) {
         listeners.clear();
         return;
      }
      listeners.get(0).getClass();
      ClassCastHelper.fail();
   }

   /**
    * True while any of the eleven lists, pending, batched or animating, still holds an entry.
    */
   @Override
   public final boolean isRunning() {
      return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty() || !addAnimations.isEmpty() || !changeAnimations.isEmpty() || !movesBatches.isEmpty() || !additionsBatches.isEmpty() || !changesBatches.isEmpty();
   }

   /**
    * Queues a move and returns true. Example: fromX 10 with translationX 5 gives startX 15; toX 40
    * gives deltaX 25, so translationX becomes -25 and the view at 40 still shows at 15.
    */
   public final boolean animateMove(ViewHolderBase holder, int fromX, int fromY, int toX, int toY) {
      View view = holder.itemView;
      int startX = fromX + (int) view.getTranslationX();
      int startY = fromY + (int) holder.itemView.getTranslationY();
      endAnimation2(holder);
      int deltaX = toX - startX;
      int deltaY = toY - startY;
      // No displacement: the view is released and false says no animation was queued.
      if (deltaX == 0 && deltaY == 0) {
         clearView(holder);
         return false;
      } else {
         if (deltaX != 0) {
            view.setTranslationX(-deltaX);
         }

         if (deltaY != 0) {
            view.setTranslationY(-deltaY);
         }

         MoveInfo move = new MoveInfo();
         move.holder = holder;
         move.fromX = startX;
         move.fromY = startY;
         move.toX = toX;
         move.toY = toY;
         pendingMoves.add(move);
         return true;
      }
   }

   /**
    * Acts only once isRunning is false; with an empty listeners list it just clears it and
    * returns.
    */
   public final void dispatchFinishedWhenDone() {
      if (!isRunning()) {
         ArrayList listeners = this.listeners;
         if (listeners.size() <= 0) {
            listeners.clear();
            return;
         }
         listeners.get(0).getClass();
         ClassCastHelper.fail();
      }
   }

   /**
    * Ends holder's part in each ChangeInfo and removes an entry only when neither holder remains,
    * so a change whose other holder is still set stays queued.
    */
   public final void endChangesFor(ArrayList changes, ViewHolderBase holder) {
      for (int index = changes.size() - 1; index >= 0; --index) {
         ChangeInfo change = (ChangeInfo) changes.get(index);
         if (endChangeFor(change, holder) && change.oldHolder == null && change.newHolder == null) {
            changes.remove(change);
         }
      }
   }

   /**
    * Matches newHolder first, then oldHolder; on a match it nulls that slot, restores alpha 1 and
    * zero translation, calls clearView and returns true; otherwise nothing changes and it returns
    * false.
    */
   public final boolean endChangeFor(ChangeInfo change, ViewHolderBase holder) {
      if (change.newHolder == holder) {
         change.newHolder = null;
      } else {
         if (change.oldHolder != holder) {
            return false;
         }

         change.oldHolder = null;
      }

      holder.itemView.setAlpha(1.0F);
      holder.itemView.setTranslationX(0.0F);
      holder.itemView.setTranslationY(0.0F);
      clearView(holder);
      return true;
   }

   /**
    * Sets the shared default interpolator on the view's animator, then ends the holder's
    * animations through endAnimation; animateMove and animateChange call this before setting new
    * offsets.
    */
   public final void endAnimation2(ViewHolderBase viewHolder) {
      if (defaultInterpolator == null) {
         defaultInterpolator = (new ValueAnimator()).getInterpolator();
      }

      viewHolder.itemView.animate().setInterpolator(defaultInterpolator);
      endAnimation(viewHolder);
   }
}
