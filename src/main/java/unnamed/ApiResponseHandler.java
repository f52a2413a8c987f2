package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;


import com.galvonex.hamivideo.HamiActivity;


/**
 * Type 11 hands the analytics app-instance id to Crashlytics as the user id; the others go on
 * loading the home page whatever the answer (HamiActivity.continueLoad).
 */
public final class ApiResponseHandler implements ResultCallback4, OnCompleteListener {

    public final int type;

    @Override
    public void onError(Object error) {
        HamiActivity.continueLoad();
    }

    @Override
    public void onComplete(Task task) {
        // Any failure, such as Crashlytics not being set up, is ignored.
        try {
            if (task.isSuccessful()) {
                FirebaseCrashlytics.getInstance().setUserId((String) task.getResult());
            }
        } catch (Exception unused) {
        }
    }

    public ApiResponseHandler(int type) {
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
        HamiActivity.continueLoad();
    }
}
