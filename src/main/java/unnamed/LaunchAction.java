package unnamed;

import android.content.Intent;

import com.galvonex.hamivideo.PlayerActivityVod;

import java.util.List;

/**
 * Opens the VOD player on a "continue" card once the authorization of the title's related
 * products is known (HamiApi.prepareProducts, kind 4): an authorized product marks the title
 * purchased. A failed query opens the player all the same; it asks the server itself.
 */
public final class LaunchAction implements ResultCallback4 {
    public final VodInfo2 vodInfo;
    public final ContentBean content;
    public final LifecycleActivity activity;
    public final Intent intent;
    public final int kind;

    public LaunchAction(VodInfo2 vodInfo, ContentBean content, LifecycleActivity activity, Intent intent, int kind) {
        this.vodInfo = vodInfo;
        this.content = content;
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (this.vodInfo != null && result instanceof List && !((List) result).isEmpty()) {
            this.vodInfo.purchased = true;
        }
        launch();
    }

    @Override
    public void onError(Object error) {
        launch();
    }

    private void launch() {
        this.activity.startActivityForResult(this.intent, 1);
        if (this.activity instanceof PlayerActivityVod) {
            this.activity.finish();
        }
    }
}
