/*
 * Exposes a clip's ClipData, a flags int, a ContentInfo and a source int.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipContent {
    ClipData getClipData();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
