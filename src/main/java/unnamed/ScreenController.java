/*
 * Contract for a screen: builds a media source from a config and returns a controller tied to a
 * context. Its message, start and stop hooks default to doing nothing.
 */
package unnamed;

public interface ScreenController {
    BaseMediaSource createView(MediaItemConfig sourcePointer);

    ScreenController withContext(ScreenContext param);

    default void onMessage(ScreenMessage message) {}

    default void onStart() {}

    default void onStop() {}
}
