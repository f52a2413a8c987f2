package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Abstract class that handles individual changes of ViewHolders.
 */
public abstract class RecyclerItemAnimator
{
  public long addDuration;
  public long removeDuration;
  public long moveDuration;
  public long changeDuration;
  public ArrayList listeners;
  public AdapterSpec host;

  /**
   * Ends any running or pending animation of the given item.
   */
  public abstract void endAnimation(RecyclerHolder item);

  /**
   * Method called when an animation on a view should be ended immediately.
   */
  public abstract void endAnimations();

  /**
   * Method which returns whether there are any item animations currently running.
   */
  public abstract boolean isRunning();

  /**
   * Animates the change of an item from the old holder to the new one.
   */
  public abstract boolean animateChange(RecyclerHolder oldHolder, RecyclerHolder newHolder,
                                        ItemState preInfo, ItemState postInfo);

  public static void recycleIfUnused(RecyclerHolder holder)
  {
    int flags = holder.flags;
    if((!holder.isRecyclable()) && (flags & 4) == 0)
    {
      RecyclerView parent = holder.ownerRecyclerView;
      if(parent != null) parent.G(holder);
    }
  }

  public final void clearView(RecyclerHolder viewHolder)
  {
    final AdapterSpec adapterSpec = this.host;
    if(adapterSpec == null) return;
    final RecyclerView parent = (RecyclerView) adapterSpec.recyclerView;
    boolean removed = true;
    viewHolder.setIsRecyclable(true);
    final View view = viewHolder.itemView;
    if((viewHolder.shadowedHolder != null) && (viewHolder.shadowingHolder == null))
      viewHolder.shadowedHolder = null;
    viewHolder.shadowingHolder = null;

    // holders flagged 0x10 stay attached as children
    if((viewHolder.flags & 0x10) == 0)
    {
      ViewRecycler recycler = parent.mRecycler;
      parent.startInterceptRequestLayout();
      ChildViewHelper childHelper = parent.mChildHelper;
      ChildBucket bucket = (ChildBucket) childHelper.bucket;
      ChildCallback callback = (ChildCallback) childHelper.callback;
      int index = ((RecyclerView) callback.recyclerView).indexOfChild(view);
      if(index == -1)
      {
        childHelper.unhideView(view);
      }
      else if(bucket.get(index))
      {
        bucket.remove(index);
        childHelper.unhideView(view);
        callback.removeViewAt(index);
      }
      else
      {
        removed = false;
      }
      if(removed)
      {
        RecyclerHolder removedHolder = RecyclerView.getChildViewHolderInt(view);
        recycler.unscrapView(removedHolder);
        recycler.recycleViewHolder(removedHolder);
      }
      parent.stopInterceptRequestLayout(!removed);
      if(!removed && viewHolder.isTmpDetached())
      {
        parent.removeDetachedView(view, false);
      }
    }
  }

}
