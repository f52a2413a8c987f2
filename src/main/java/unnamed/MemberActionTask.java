/*
 * Runs a favorites request with a user, session and profile id. Mode 0 deletes a favorite; any
 * other mode fetches favorites for the category in param. The request runs on the calling thread.
 * For each path, a response code of "1" posts one runnable to the UI thread and any other code
 * posts another. Any exception from the request is swallowed, so a failed call posts nothing.
 */
package unnamed;

import com.galvonex.hamivideo.membersetting.MemberActivity;

public final class MemberActionTask implements Runnable {
    public final int mode;
    public final LifecycleActivity target;
    public final String userId;
    public final String sessionId;
    public final String profileId;
    public final String param;
    public final Object extra;

    public MemberActionTask(LifecycleActivity target, String userId, String sessionId, String profileId, String param, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.userId = userId;
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.param = param;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MemberActivity activity = (MemberActivity) this.target;
                String userId = this.userId;
                String sessionId = this.sessionId;
                String profileId = this.profileId;
                // In mode 0 extra must be a String; this cast sits outside the try, so another
                // type throws out of run().
                String extra = (String) this.extra;

                try {
                    OttResponse resp =
                            ApiRequests.deleteMyFavorite(activity, userId, sessionId, profileId);
                    boolean ok = "1".equals(resp.getCode());
                    // In mode 0 param carries the dialog message passed to both UI tasks.
                    String dialogMessage = this.param;
                    if (ok) {
                        activity.runOnUiThread(new TaskRunnable5(2, profileId, activity, dialogMessage));
                    } else {
                        activity.runOnUiThread(new ActionTask(resp, activity, extra, profileId, dialogMessage));
                    }
                } catch (Exception e) {
                }
                // Returning here keeps mode 0 from falling into the fetch path below.
                return;
            }
        }

        LifecycleActivity target = this.target;
        String userId = this.userId;
        String sessionId = this.sessionId;
        String profileId = this.profileId;
        String param = this.param;

        try {
            FavoriteCategory.FavoriteCategoryResponse resp =
                    ApiRequests.getMyFavorite(target, userId, sessionId, profileId, param, "0");
            boolean ok = "1".equals(resp.getCode());
            Object extra = this.extra;
            if (ok) {
                target.runOnUiThread(new ProductLoadTask(resp, profileId, target, extra, param));
            } else {
                // Both branches build a ProductLoadTask, but the differing argument order picks a
                // different constructor for failure.
                target.runOnUiThread(new ProductLoadTask(resp, target, profileId, param, extra));
            }
        } catch (Exception e) {
        }
    }
}
