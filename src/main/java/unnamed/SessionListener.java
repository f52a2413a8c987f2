/*
 * Declares paired onBegin and onEnd callbacks, each receiving a FontCallback.
 */
package unnamed;

public interface SessionListener {
    void onBegin(FontCallback fontCallback);

    void onEnd(FontCallback fontCallback);
}
