/*
 * Maps each known transport Priority to a small integer and back. The reverse SparseArray is
 * filled from the forward HashMap in the static block, so both directions always agree. A Priority
 * or value missing from the tables goes to a throwing helper instead of being returned.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // HashMap order is unspecified, so append may receive keys out of order; SparseArray's
        // append still places each value correctly.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer result = valueByPriority.get(priority);
        if (result != null) {
            return result;
        }
        MultiTypeHandler.throwIllegalStateWithDetail(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority toPriority(int value) {
        // For example, 1 yields VERY_LOW, while 5 finds nothing and builds the message from the
        // value.
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        ThrowHelper.throwIllegalArgument(TextUtil.append(value, "Unknown Priority for value "));
        return null;
    }
}
