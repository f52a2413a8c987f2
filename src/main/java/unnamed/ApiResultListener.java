package unnamed;

/**
 * The target of BundleUpdateCallback kind 0: told the answer, or the failure.
 */
public interface ApiResultListener {
    void onResult(ApiResult value);

    void onFailure(Throwable error);
}
