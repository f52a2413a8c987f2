package unnamed;

/**
 * The answer of a request or dialog handed back to its caller: onSuccess with the result, or
 * onError with the error or the failed answer.
 */
public interface ResultCallback4 {

    void onSuccess(Object result);

    void onError(Object error);
}
