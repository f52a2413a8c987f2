/*
 * Read-only RandomAccess list view over a d0 protobuf list. Size and indexed reads go through d0
 * itself, while getItemAt and toPlainList read its field i directly. Iteration uses ProtoIterator
 * and ProtoListIterator bound to this view.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgs;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ProtoBackedList extends AbstractList implements RandomAccess, ExtendedList {
   public final com.google.android.gms.internal.measurement.d0 protoList;

   public ProtoBackedList(com.google.android.gms.internal.measurement.d0 list) {
      this.protoList = list;
   }

   @Override
   public final ExtendedList copy() {
      // Returns this view itself rather than a copy.
      return this;
   }

   @Override
   public final Object get(int index) {
      return this.protoList.get(index);
   }

   @Override
   public final Object getItemAt(int index) {
      return this.protoList.i.get(index);
   }

   @Override
   public final Iterator iterator() {
      return new ProtoIterator(this);
   }

   @Override
   public final ListIterator listIterator(int index) {
      return new ProtoListIterator(this, index);
   }

   @Override
   public final int size() {
      return this.protoList.size();
   }

   @Override
   public final List toPlainList() {
      // Unmodifiable wrapper over i, so later changes to i stay visible through it.
      return Collections.unmodifiableList(this.protoList.i);
   }

   @Override
   public final void addItem(zzgs item) {
      // Adding is always rejected with UnsupportedOperationException.
      throw new UnsupportedOperationException();
   }
}
