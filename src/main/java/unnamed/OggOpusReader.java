/*
 * Reads Opus audio carried in Ogg pages. The identification header yields the output format, and
 * the first comment header adds its metadata to that format. Later packets are timed by converting
 * each packet's duration into samples. The format lives in the callback's state, which readHeaders
 * replaces rather than edits, and commentsRead limits comment parsing to once until reset(true)
 * clears it.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

public final class OggOpusReader extends OggStreamReader {
    public static final byte[] HEAD_SIGNATURE = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] TAGS_SIGNATURE = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean commentsRead;

    /**
     * Peeks without consuming: the position is restored after the read. A buffer holding fewer
     * bytes than the signature returns false before anything is read.
     */
    public static boolean matchesSignature(ByteBuffer2 byteBuffer2, byte[] signature) {
        if (byteBuffer2.bytesLeft() < signature.length) {
            return false;
        }
        int start = byteBuffer2.position;
        byte[] actual = new byte[signature.length];
        byteBuffer2.readBytes(0, actual, signature.length);
        byteBuffer2.setPosition(start);
        return Arrays.equals(actual, signature);
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        if (z) {
            this.commentsRead = false;
        }
    }

    @Override
    public final long preparePayload(ByteBuffer2 byteBuffer2) {
        byte[] rawData = byteBuffer2.data;
        // A one-byte packet passes 0 as the second byte. The microsecond duration is then scaled
        // to samples, so 20000 us at a sampleRate of 48000 gives 20000 * 48000 / 1000000 = 960.
        long durationUs = OpusHelper.getPacketDurationUs(rawData[0], rawData.length > 1 ? rawData[1] : 0);
        return ((durationUs * this.sampleRate) / 1000000);
    }

    @Override
    public final boolean readHeaders(ByteBuffer2 byteBuffer2, long positionUs, ProxyCallback proxyCallback) throws ParserException {
        if (matchesSignature(byteBuffer2, HEAD_SIGNATURE)) {
            byte[] copy = Arrays.copyOf(byteBuffer2.data, byteBuffer2.limit);
            // Byte 9 of the identification header is the channel count; the mask reads it as 0 to
            // 255 instead of a signed byte.
            int channelCount = copy[9] & 255;
            ArrayList headers = OpusHelper.buildInitializationData(copy);
            // The format is built only when none exists yet. A repeated identification header
            // leaves the existing format alone and still returns true.
            if (((DecoderFactory) proxyCallback.state) == null) {
                DecoderConfig builder = new DecoderConfig();
                builder.containerMimeType = MimeTypeUtil.normalize("audio/ogg");
                builder.sampleMimeType = MimeTypeUtil.normalize("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = headers;
                proxyCallback.state = new DecoderFactory(builder);
                return true;
            }
        } else {
            boolean matchesSignature = matchesSignature(byteBuffer2, TAGS_SIGNATURE);
            DecoderFactory format = (DecoderFactory) proxyCallback.state;
            // A packet matching neither signature is the only case that returns false, and it
            // requires that a format was already built.
            if (!matchesSignature) {
                Checks.checkNotNull(format);
                return false;
            }
            Checks.checkNotNull(format);
            if (!this.commentsRead) {
                this.commentsRead = true;
                // Skips the eight signature bytes so the comment parser starts at the comment
                // data.
                byteBuffer2.skipBytes(8);
                EntryList metadata = ClockSource.parseComments(ImmutableList.copyOf((String[]) ClockSource.readCommentHeader(byteBuffer2, false, false).comments));
                if (metadata != null) {
                    DecoderConfig updated = ((DecoderFactory) proxyCallback.state).buildUpon();
                    // Comment metadata is combined with whatever metadata the current format
                    // already had, and a rebuilt format replaces the old one in the callback
                    // state.
                    updated.metadata = metadata.copyWithAppendedEntriesFrom(((DecoderFactory) proxyCallback.state).metadata);
                    proxyCallback.state = new DecoderFactory(updated);
                    return true;
                }
            }
        }
        return true;
    }
}
