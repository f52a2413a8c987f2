package unnamed;

import android.os.Looper;

/**
 * Creates sessions for formats. DEFAULT is a single shared instance.
 */
public interface SessionFactory {

    /**
     * Shared default instance.
     */
    UnsupportedSessionFactory DEFAULT = new UnsupportedSessionFactory();

    /**
     * Returns the extent to which this factory supports the given format.
     *
     * @param format The format to check.
     */
    int getSupportedFormat(DecoderFactory format);

    /**
     * Creates a {@link DownloadResult} for the given format.
     *
     * @param mediaItem Media item for which a session is required.
     * @param format The format for which a session is required.
     */
    DownloadResult createSession(ListenerDispatcher mediaItem, DecoderFactory format);

    /**
     * Passes the {@link Looper} and {@link PlayerIdHolder} to the factory.
     */
    void prepare(Looper resolution, PlayerIdHolder frameworkMediaCrypto);

    /**
     * release and reset default to no-ops, so implementers override only what they hold.
     */
    default void release() {}

    /**
     * Returns the default {@link RatingCallback} for the given media item and format.
     */
    default RatingCallback createDefaultResult(ListenerDispatcher mediaItem, DecoderFactory format) {
        // Returns the shared EMPTY result rather than null.
        return RatingCallback.EMPTY;
    }

    default void reset() {}
}
