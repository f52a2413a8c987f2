/*
 * Collects three offload flags and checks them. build rejects a set secondary flag when the
 * primary format flag is false, logging and returning null. isOffloadSupported needs the primary
 * flag and at least one secondary flag.
 */
package unnamed;

public final class OffloadCapabilities {

    public boolean primaryFormatSupported;
    public boolean secondaryOffloadC;
    public boolean secondaryOffloadB;

    public OffloadInfo build() {
        // For example, all flags false gives an OffloadInfo, while primary false with
        // secondaryOffloadB true gives null.
        if (primaryFormatSupported || !(secondaryOffloadB || secondaryOffloadC)) {
            return new OffloadInfo(this);
        }
        Diagnostics.log("Secondary offload attribute fields are true but primary isFormatSupported is false");
        return null;
    }

    public boolean isOffloadSupported() {
        return (secondaryOffloadC || secondaryOffloadB) && primaryFormatSupported;
    }
}
