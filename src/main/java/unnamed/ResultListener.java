/*
 * Callback that receives a media source together with its timeline data.
 */
package unnamed;

public interface ResultListener {
    void onResult(MediaSourceBase mediaSource, TimelineData timeline);
}
