/*
 * Resolves resource identifiers by name within a given context.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {
   int findResourceId(Context context, String name, boolean flag);

   int getResourceId(Context context, String name);
}
