/*
 * Sony TV landing screen showing the launcher's thumbnail behind redeem, skip and redeem-finished
 * buttons, plus a failed-dialog image. onCreate fetches the shared launcher state from Dimens, and
 * if that state is marked paused it clears the mark and relaunches through SonyTvHamiLauncher.
 * onCreateView sizes every button and image from screen-width ratios and wires the click, key and
 * focus listeners. The thumbnail is read from state, so onCreate must run before onCreateView, as
 * the fragment lifecycle ensures.
 */
package com.galvonex.hamivideo.sony_tv_project;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import hami.androidtv.R;

import unnamed.ActionDispatcher;
import unnamed.BaseFragment;
import unnamed.PressDispatcher;
import unnamed.Dimens;
import unnamed.FocusBackgroundListener;
import unnamed.KeyListenerDispatcher;
import unnamed.LifecycleActivity;
import unnamed.SonyTvHamiLauncher;

public class SonyTvProjectMainFragment extends BaseFragment {

    public SonyTvHamiLauncher state;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView later reads this same launcher object for its thumbnail.
        state = Dimens.getLauncher();
        // paused is cleared before launching, so a recreated fragment does not relaunch unless
        // paused is set again. The host activity must be a LifecycleActivity for the cast.
        if(state.paused) {
            state.paused = false;
            SonyTvHamiLauncher.launched = true;
            SonyTvHamiLauncher.launchHamiFromSonyTv((LifecycleActivity) self.getActivity());
        }
    }

    /**
     * Instance fields initialize in source order, so self is set before the listener fields
     * further down receive it. Moving those fields above this line would pass them null.
     */
    public final SonyTvProjectMainFragment self = this;

    public ConstraintLayout buttonAreaLayout;

    public Button redeemButton;
    public Button skipButton;
    public Button redeemFinishedButton;

    public ConstraintLayout failedDialogLayout;
    public ImageView backgroundImageView;
    public ImageView failedDialogImageView;

    @Override public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sony_tv_project_main_fragment, container, false);

        ConstraintLayout fragmentMainLayout = view.findViewById(R.id.sony_tv_project_main_fragment_layout);
        backgroundImageView = view.findViewById(R.id.sony_tv_project_main_fragment_background_image_view);
        buttonAreaLayout = view.findViewById(R.id.sony_tv_project_main_fragment_button_area_layout);
        redeemButton = view.findViewById(R.id.sony_tv_project_main_fragment_redeem_button);
        skipButton = view.findViewById(R.id.sony_tv_project_main_fragment_skip_button);
        redeemFinishedButton = view.findViewById(R.id.sony_tv_project_main_fragment_redeem_finished_button);
        failedDialogLayout = view.findViewById(R.id.sony_tv_project_main_fragment_failed_dialog);
        failedDialogImageView = view.findViewById(R.id.sony_tv_project_main_fragment_failed_dialog_image_view);

        ConstraintLayout.LayoutParams params;

        params = (ConstraintLayout.LayoutParams) buttonAreaLayout.getLayoutParams();
        // Every dimension, heights included, is the screen width times a Dimens ratio, so the
        // layout scales with width alone. The params are edited in place before the view is
        // attached, so the first layout uses them without a setLayoutParams call.
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainButtonAreaHeightRatio);

        params = (ConstraintLayout.LayoutParams) redeemButton.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainButtonHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainRedeemWidthRatio);
        params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainRedeemLeftMargin);
        params.rightMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainRedeemRightMargin);

        params = (ConstraintLayout.LayoutParams) skipButton.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainButtonHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainSkipWidthRatio);
        params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainSkipLeftMargin);
        params.rightMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainSkipRightMargin);

        params = (ConstraintLayout.LayoutParams) redeemFinishedButton.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainButtonHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainFinishedWidthRatio);
        params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainFinishedLeftMargin);
        params.rightMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainFinishedRightMargin);

        params = (ConstraintLayout.LayoutParams) failedDialogImageView.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainFailedHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.mainFailedWidthRatio);

        backgroundImageView.setImageBitmap(state.thumbnail);

        // Each button gets its own PressDispatcher, built with a distinct code, while all three
        // share one key listener and one focus listener.
        redeemButton.setOnClickListener(redeemClickListener);
        skipButton.setOnClickListener(skipClickListener);
        redeemFinishedButton.setOnClickListener(redeemFinishedClickListener);

        redeemButton.setOnKeyListener(keyListener);
        skipButton.setOnKeyListener(keyListener);
        redeemFinishedButton.setOnKeyListener(keyListener);

        redeemButton.setOnFocusChangeListener(focusChangeListener);
        skipButton.setOnFocusChangeListener(focusChangeListener);
        redeemFinishedButton.setOnFocusChangeListener(focusChangeListener);
        // Redeem starts focused, giving D-pad navigation a starting point.
        redeemButton.requestFocus();

        return view;
    }

    /**
     * Each dispatcher receives this fragment and its own code; the codes keep the presses apart.
     */
    public final PressDispatcher redeemClickListener = new PressDispatcher(self, 2);

    public final ActionDispatcher dialogListener = new ActionDispatcher(self, 5);

    public final PressDispatcher skipClickListener = new PressDispatcher(self, 3);

    public final PressDispatcher redeemFinishedClickListener = new PressDispatcher(self, 4);

    public final KeyListenerDispatcher keyListener = new KeyListenerDispatcher(self, 3);

    public final FocusBackgroundListener focusChangeListener = new FocusBackgroundListener(10);

}
