/*
 * Contract for reading child views, their positions and the first visible position.
 */
package unnamed;

import android.view.View;

public interface ViewPositionHelper {
    int getPositionForView(View view);

    int getChildCount();

    int getFirstVisiblePosition();

    View getChildAt(int arg);

    int getPositionOf(View view);
}
