package unnamed;

import android.content.Context;
import android.util.Log;

import com.galvonex.hamivideoframework.exception.ResponseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * Base of the request observers. An answer reaches onNext, which hands it to onSuccess and then
 * onResponse, so a subclass overrides whichever of the three it uses. Errors are logged here;
 * showAlert is cleared when the error's code is one of exclusiveError.
 */
public abstract class ApiCallback extends DisposableSubscriber<Object> {
    public Context apiContext;
    public String apiName;
    public List exclusiveError;
    public boolean showAlert = true;

    public ApiCallback() {
    }

    public ApiCallback(Context context, String apiName, List exclusiveError) {
        this.apiContext = context;
        this.apiName = apiName;
        this.exclusiveError = exclusiveError;
    }

    @Override
    public void onNext(Object value) {
        onSuccess(value);
    }

    public void onSuccess(Object value) {
        onResponse(value);
    }

    public void onResponse(Object value) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ApiCallback", apiName + " onError(): " + e.getMessage());
        if (exclusiveError != null && e instanceof ResponseException
                && exclusiveError.contains(((ResponseException) e).code)) {
            showAlert = false;
        }
    }

    @Override
    public void onComplete() {
    }
}
