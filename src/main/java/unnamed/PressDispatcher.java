package unnamed;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectMainFragment;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectRedeemFragment;

import hami.androidtv.R;

/**
 * The button clicks of the brand TV promotion. Variants 0 and 1 are the redeem page's redeem and
 * cancel buttons; 2, 3 and 4 the main page's redeem, skip and redeem-finished buttons.
 */
public final class PressDispatcher implements View.OnClickListener {
    public final Object fragment;
    public final int variant;

    public PressDispatcher(Object fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                NavHostFragment.findNavController(((SonyTvProjectRedeemFragment) this.fragment).self)
                        .navigate(R.id.action_SonyTvProjectRedeemFragment_to_SonyTvProjectTermsOfServiceFragment);
                return;
            case 1:
                NavHostFragment.findNavController(((SonyTvProjectRedeemFragment) this.fragment).self)
                        .navigate(R.id.action_SonyTvProjectRedeemFragment_to_SonyTvProjectMainFragment);
                return;
            case 2:
                NavHostFragment.findNavController(((SonyTvProjectMainFragment) this.fragment).self)
                        .navigate(R.id.action_SonyTvProjectMainFragment_to_SonyTvProjectRedeemFragment);
                return;
            case 4: {
                // A finished redemption is remembered under the event's group number, so the
                // promotion does not open again for it.
                SonyTvProjectMainFragment main = (SonyTvProjectMainFragment) this.fragment;
                if (main.state.eventGroupNo != null) {
                    main.getActivity().getSharedPreferences("sony_tv_project", Context.MODE_PRIVATE).edit()
                            .putBoolean(main.state.eventGroupNo, true).apply();
                }
            }
            // fall through: both skip and redeem-finished go on to the home page
            default:
                SonyTvHamiLauncher.launched = true;
                SonyTvHamiLauncher.launchHamiFromSonyTv((LifecycleActivity) ((SonyTvProjectMainFragment) this.fragment).getActivity());
        }
    }
}
