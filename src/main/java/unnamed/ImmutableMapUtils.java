/*
 * Static helpers for zzir maps: one throws when a non-empty map is checked with no second
 * argument, the other merges a source map into a target, building a new map unless the target's h
 * flag is set.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzir;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapUtils {
   public static final void checkEmptyOrThrow(Object map, Object other) {
      zzir source = (zzir)map;
      if(other == null) {
         if(!source.isEmpty()) {
            Iterator iterator = source.entrySet().iterator();
            if(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               entry.getKey();
               entry.getValue();
               // Throwing null raises a NullPointerException, so any entry in the map makes this
               // check fail.
               throw null;
            }
         }

      } else {
         MultiTypeHandler.throwClassCastException();
      }
   }

   public static final zzir mergeMaps(Object target, Object source) {
      zzir result = (zzir)target;
      zzir additions = (zzir)source;
      // An empty source returns the target object itself, with nothing built or changed.
      if(!additions.isEmpty()) {
         zzir merged = result;
         // A map that is not mutable is copied before merging
         if(!result.h) {
            if(result.isEmpty()) {
               merged = new zzir();
            } else {
               // A non-empty target with h unset gets its additions in a new zzir built from it,
               // which is then marked with h set.
               merged = new zzir(result);
               merged.h = true;
            }
         }

         merged.b();
         if(!additions.isEmpty()) {
            merged.putAll(additions);
         }

         result = merged;
      }

      return result;
   }
}
