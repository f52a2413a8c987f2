package unnamed;

/**
 * An answer that BundleUpdateCallback kind 0 hands to its ApiResultListener: the live channel's
 * watermark setting (WatermarkInfo, parsed by WatermarkParser).
 */
public interface ApiResult {
}
