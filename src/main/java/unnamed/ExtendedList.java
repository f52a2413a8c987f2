/*
 * A List that adds copying, zzgs item appending, positional lookup and conversion to a plain List.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgs;

import java.util.List;

public interface ExtendedList extends List {

    ExtendedList copy();

    void addItem(zzgs item);

    Object getItemAt(int pos);

    List toPlainList();
}
