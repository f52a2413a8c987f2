package unnamed;

import com.galvonex.hamivideo.PlayerActivityCh;

import java.util.Locale;

/**
 * A listener of several screens; kind says what target is. 26: the live player's position
 * listener, which shows the bandwidth estimate on the controls. Other kinds answer a request for
 * their target: its result and error go on to the target when it takes them (ResultCallback4).
 */
public final class AdapterSpec implements TimedValueListener, ResultCallback4 {
    public final Object target;
    public final int kind;

    public AdapterSpec(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onValue(long positionMs, double mbps) {
        if (this.kind == 26) {
            PlayerActivityCh activity = (PlayerActivityCh) this.target;
            if (activity.bandwidthText != null && activity.bandwidthText.isShown()) {
                activity.bandwidthText.setText(String.format(Locale.getDefault(), "%.2f mbps", mbps));
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.target instanceof ResultCallback4) {
            ((ResultCallback4) this.target).onSuccess(result);
        }
    }

    @Override
    public final void onError(Object error) {
        if (this.target instanceof ResultCallback4) {
            ((ResultCallback4) this.target).onError(error);
        }
    }
}
