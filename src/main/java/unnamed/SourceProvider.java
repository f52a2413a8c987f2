package unnamed;

/**
 * 提供 ReleaseGuard 來源的介面。
 */
public interface SourceProvider {
    /**
     * Returns the ReleaseGuard this provider supplies.
     */
    ReleaseGuard getSource();
}
