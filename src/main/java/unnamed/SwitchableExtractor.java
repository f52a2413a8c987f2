/*
 * The constructor that ran fixes the mode, and each Extractor method switches on it. Mode 0 needs
 * the delegate to be a DecoderFactory and answers every call itself. Mode 1 needs an Extractor and
 * forwards each call to it unchanged.
 */
package unnamed;

import java.io.IOException;

// 模式 0：把整個輸入當成單一未知文字軌；模式 1：委派給內部 extractor
public final class SwitchableExtractor implements Extractor {
    /**
     * Holds a DecoderFactory in mode 0 and an Extractor in mode 1; the casts in every method
     * depend on this pairing.
     */
    public final Object delegate;
    public final int mode;

    public SwitchableExtractor(DecoderFactory delegate) {
        mode = 0;
        this.delegate = delegate;
    }

    private void reset(){}

    private void skipTo(long len, long skip) {}


    /**
     * Mode 0 keeps no parse position, so a seek changes nothing.
     */
    @Override public void seek(long position, long timeUs){
        switch (mode) {

            case 0:
                break;
            default:
                ((Extractor) delegate).seek(position, timeUs);
                break;
        }


    }

    @Override public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException{
        switch (mode) {

            case 0:
                // Reads up to Integer.MAX_VALUE bytes and drops them. Returns 0 to keep going, and
                // -1 once that read itself returns -1.
                return input.read(Integer.MAX_VALUE)!=-1 ? 0 : -1;
            default:
              return ((Extractor)delegate).read(input, positionHolder);
        }



    }

    @Override public boolean sniff(ExtractorInput input) {
        switch (mode) {

            case 0:
                // Accepts any input without reading from it.
                return true;
            default:
                return ((Extractor) delegate).sniff(input);
        }
    }


    @Override public void init(Host host) {
        switch (mode) {

            case 0:

                    DecoderFactory config1 = (DecoderFactory) delegate;

                    // Creates the single output in slot 0 with type 3. It then attaches a seek map
                    // that cannot seek, with duration -9223372036854775807 (Long.MIN_VALUE + 1),
                    // and calls reset on the host.
                    TrackOutput trackOutput = host.createSlot(0,  3);

                    host.attach(new UnseekableSeekMap(-9223372036854775807L));
                    host.reset();

                    DecoderConfig config2 = config1.createConfig();

                    // The track format comes from the factory's config. Its MIME type is set to
                    // the normalized text/x-unknown and its language is copied from the factory
                    // before it is applied to the output.
                    config2.sampleMimeType = MimeTypeHelper.normalize("text/x-unknown");
                    config2.language = config1.language;

                    ConcatHelper.applyConfig(config2,trackOutput );
break;
            default:
                ((Extractor)delegate).init(host);
                break;
        }

    }

    @Override public void release() {
        switch (mode) {

            case 0:
                break;
            default:
                ((Extractor) delegate).release();
                break;
        }
    }

    public SwitchableExtractor(int flags) {
        mode = 1;
        // Bit 0 of flags chooses the inner extractor. For example, flags 3 gives the JPEG marker
        // extractor and flags 2 gives the passthrough one.
        if ((flags & 1) != 0) {
            delegate = new MarkerExtractor(0xffd8, 2, "image/jpeg");
        } else {
            delegate = new PassthroughExtractor();

        }
    }
}
