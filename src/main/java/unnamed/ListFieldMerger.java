/*
 * Works on a List held in an object field at a raw memory offset, read and written through
 * UnsafeUtil. putObject freezes that list, and copyObjectField appends one object's list to
 * another's. When the target list cannot take new elements, copyObjectField first swaps in a
 * growable copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends MemoryAccessor3 {
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    // Makes the list stored at the given offset unmodifiable.
    @Override
    public final void putObject(long offset, Object target) {
        List checkObserver2;
        // An ExtendedList is replaced by its copy, and an already unmodifiable list is left alone.
        // A list that is both ListMarker and IndexedList is frozen in place by clearing isMutable,
        // with no field write. Any other list is wrapped by Collections.unmodifiableList.
        List list_target = (List) UnsafeUtil.getObject(offset, target);
        if (list_target instanceof ExtendedList) {
            checkObserver2 = ((ExtendedList) list_target).copy();
        } else {
            if (unmodifiableListClass.isAssignableFrom(list_target.getClass())) {
                return;
            } else if (list_target instanceof ListMarker && list_target instanceof IndexedList) {
                ProtoList pl = (ProtoList) (IndexedList) list_target;
                if (pl.isMutable) {
                    pl.isMutable = false;
                }
                return;
            } else {
                checkObserver2 = Collections.unmodifiableList(list_target);
            }
        }
        UnsafeUtil.setObject(offset, target, checkObserver2);
    }

    // Appends the source's list at the given offset to the target's list.
    @Override
    public final void copyObjectField(com.google.android.gms.internal.measurement.c0 target, Object source, long offset) {
        Object obj;
        // Example: target [a, b] and source [c] leave the target field holding [a, b, c]; an empty
        // target field ends up pointing at the source list instance itself.
        List list_source = (List) UnsafeUtil.getObject(offset, source);
        int size_source = list_source.size();
        List targetList = (List) UnsafeUtil.getObject(offset, target);
        List list_target;
        // An empty target is first replaced with a fresh list sized for the source. Its size is
        // then 0, so the append below is skipped and the field is finally set to the source list.
        if (targetList.isEmpty()) {
            if (targetList instanceof ExtendedList) {
                list_target = new com.google.android.gms.internal.measurement.d0(size_source);
            } else {
                if ((targetList instanceof ListMarker && targetList instanceof IndexedList)) {
                    list_target = ((IndexedList) targetList).slice(size_source);
                } else {
                    list_target = new ArrayList(size_source);
                }
            }
            UnsafeUtil.setObject(offset, target, list_target);
        } else {
            // An unmodifiable target cannot be appended to, so its elements are copied into an
            // ArrayList with room for both lists, and that list is written back before the append.
            if (unmodifiableListClass.isAssignableFrom(targetList.getClass())) {
                ArrayList arrayList = new ArrayList(targetList.size() + size_source);
                arrayList.addAll(targetList);
                UnsafeUtil.setObject(offset, target, arrayList);
                targetList = arrayList;
            } else {
                // ProtoBackedList contents are copied into a new d0 sized for both lists. A frozen
                // ListMarker/IndexedList target is replaced by a larger slice, while a mutable one
                // is appended to in place.
                if (targetList instanceof ProtoBackedList) {
                    ProtoBackedList protoBackedList = (ProtoBackedList) targetList;
                    obj = new com.google.android.gms.internal.measurement.d0(protoBackedList.protoList.size() + size_source);
                    ((com.google.android.gms.internal.measurement.d0) obj).addAll(((com.google.android.gms.internal.measurement.d0) obj).i.size(), protoBackedList);
                    targetList = (List) obj;
                    UnsafeUtil.setObject(offset, target, targetList);
                } else {
                    if ((targetList instanceof ListMarker && targetList instanceof IndexedList)) {
                        obj = (IndexedList) targetList;
                        if (!(((ProtoList) obj).isMutable)) {
                            targetList = ((IndexedList) targetList).slice(targetList.size() + size_source);
                            UnsafeUtil.setObject(offset, target, targetList);
                        }
                    }
                }
            }
            list_target = targetList;
        }
        int size_target = list_target.size();
        int size = list_source.size();
        // Nothing is appended when either list is empty.
        if (size_target > 0 && size > 0) {
            list_target.addAll(list_source);
        }
        if (size_target > 0) {
            list_source = list_target;
        }
        UnsafeUtil.setObject(offset, target, list_source);
    }
}
