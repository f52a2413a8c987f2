/*
 * Fans adapter change events out to every registered AdapterObserver, each tied to one
 * RecyclerView. Insert, remove, change and move events are queued as update records on that
 * RecyclerView's AdapterUpdateHelper, and a type bit is OR-ed into its updateTypes mask.
 * Processing is scheduled through the observer only when the queue goes from empty to one record.
 * A full data change takes a separate path that ends in requestLayout.
 */
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AdapterObservable extends Observable {
    public final boolean hasRegisteredObservers() {
        return !this.mObservers.isEmpty();
    }
    
    public final void dispatchChanged() {
        // Walking from the end means an observer removed at the current index during dispatch does
        // not shift the ones still to be visited.
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            // Every registered observer must be an AdapterObserver; any other type throws
            // ClassCastException here.
            final RecyclerView a = ((AdapterObserver)this.mObservers.get(i)).recyclerView;
            a.i(null);
            a.m0.f = true;
            a.Y(true);
            // Layout is requested directly only when the helper holds no pending updates.
            if (!a.k.hasPendingUpdates()) {
                a.requestLayout();
            }
        }
    }
    
    public final void dispatchItemMoved(int from, int to) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            final AdapterObserver observer = (AdapterObserver)this.mObservers.get(i);
            final RecyclerView a = observer.recyclerView;
            a.i(null);
            final AdapterUpdateHelper k = a.k;
            final ArrayList list = (ArrayList)k.pendingUpdates;
            // A move onto its own position queues nothing and schedules nothing.
            if (from != to) {
                // Type code 8 marks a move, and from and to fill the two slots that other events
                // use for start and count.
                list.add(k.obtainUpdate(null, 8, from, to));
                k.updateTypes |= 0x8;
                // A size of 1 means the queue was empty before this add, so only the first queued
                // event schedules processing and later events join the queue.
                if (list.size() == 1) {
                    observer.schedulePendingUpdates();
                }
            }
        }
    }
    
    public final void dispatchItemRangeChanged(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            final AdapterObserver observer = (AdapterObserver)this.mObservers.get(i);
            final RecyclerView a = observer.recyclerView;
            a.i(null);
            final AdapterUpdateHelper k = a.k;
            final ArrayList list = (ArrayList)k.pendingUpdates;
            // Counts below 1 are dropped, so dispatchItemRangeChanged(3, 0) queues nothing for any
            // observer.
            if (itemCount >= 1) {
                list.add(k.obtainUpdate(null, 4, positionStart, itemCount));
                // Codes 1, 2, 4 and 8 are distinct bits, so the mask records which kinds are
                // queued; for example, an insert followed by a remove leaves 0x3.
                k.updateTypes |= 0x4;
                if (list.size() == 1) {
                    observer.schedulePendingUpdates();
                }
            }
        }
    }
    
    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            final AdapterObserver observer = (AdapterObserver)this.mObservers.get(i);
            final RecyclerView a = observer.recyclerView;
            a.i(null);
            final AdapterUpdateHelper k = a.k;
            final ArrayList list = (ArrayList)k.pendingUpdates;
            if (itemCount >= 1) {
                list.add(k.obtainUpdate(null, 1, positionStart, itemCount));
                k.updateTypes |= 0x1;
                if (list.size() == 1) {
                    observer.schedulePendingUpdates();
                }
            }
        }
    }
    
    public final void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            final AdapterObserver observer = (AdapterObserver)this.mObservers.get(i);
            final RecyclerView a = observer.recyclerView;
            a.i(null);
            final AdapterUpdateHelper k = a.k;
            final ArrayList list = (ArrayList)k.pendingUpdates;
            if (itemCount >= 1) {
                list.add(k.obtainUpdate(null, 2, positionStart, itemCount));
                k.updateTypes |= 0x2;
                if (list.size() == 1) {
                    observer.schedulePendingUpdates();
                }
            }
        }
    }
}
