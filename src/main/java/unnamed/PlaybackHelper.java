/*
 * Creates a PlaybackRenderer for the given context on construction. The handler, listener, enabled
 * flag, state and start time start at Java defaults (null, false, 0).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class PlaybackHelper {

  public final Context context;

  public PlaybackRenderer renderer;
  public Handler handler;
  public SurfaceCallbackAdapter listener;

  public boolean enabled;
  public int state;
  public long startTime;

  public PlaybackHelper(Context context) {
    this.context = context;
    renderer = new PlaybackRenderer(context, 0);
  }


}
