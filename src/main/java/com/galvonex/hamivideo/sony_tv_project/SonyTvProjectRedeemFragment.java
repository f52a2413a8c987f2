/*
 * Sony TV redeem confirmation screen: a title image from the shared launcher state, a scrollable
 * text block, and redeem and cancel buttons. onCreate fetches the launcher from Dimens.
 * onCreateView sizes the icon, title, scroll area and buttons from screen-width ratios, scales the
 * body text the same way, and attaches the click, key and focus listeners. onCreate must come
 * first because the title bitmap is read from state.
 */
package com.galvonex.hamivideo.sony_tv_project;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import hami.androidtv.R;

import unnamed.BaseFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.Dimens;
import unnamed.FocusBackgroundListener;
import unnamed.KeyListenerDispatcher;
import unnamed.PressDispatcher;
import unnamed.ScrollStepper;
import unnamed.SonyTvHamiLauncher;

public class SonyTvProjectRedeemFragment extends BaseFragment {

    public SonyTvHamiLauncher state;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = Dimens.getLauncher();
    }

    /**
     * Declared before the listener fields so that, with source-order initialization, they receive
     * this fragment rather than null.
     */
    public final SonyTvProjectRedeemFragment self = this;

    public ImageView iconImageView;
    public ImageView titleImageView;

    public NestedScrollView contentScrollView;
    public TextView scrollViewTextView;

    public Button redeemButton;
    public Button cancelButton;

    @Override public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sony_tv_project_redeem_fragment, container, false);

        iconImageView = view.findViewById(R.id.sony_tv_project_redeem_fragment_icon_image_view);
        titleImageView = view.findViewById(R.id.sony_tv_project_redeem_fragment_title_image_view);

        contentScrollView = view.findViewById(R.id.sony_tv_project_redeem_fragment_content_scroll_view);
        scrollViewTextView = view.findViewById(R.id.sony_tv_project_redeem_fragment_scroll_view_text_view);

        redeemButton = view.findViewById(R.id.sony_tv_project_redeem_fragment_redeem_button);
        cancelButton = view.findViewById(R.id.sony_tv_project_redeem_fragment_cancel_button);

        ConstraintLayout.LayoutParams params;

        // All sizes and margins are the screen width times a Dimens ratio, heights included. The
        // params objects are edited in place before the first layout.
        params = (ConstraintLayout.LayoutParams) iconImageView.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.iconHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.iconWidthRatio);
        params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.iconTopMargin);
        params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.iconLeftMargin);

        params = (ConstraintLayout.LayoutParams) titleImageView.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.titleHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.titleWidthRatio);
        params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.titleTopMargin);

        params = (ConstraintLayout.LayoutParams) contentScrollView.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.contentHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.contentWidthRatio);
        params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.contentTopMargin);

        params = (ConstraintLayout.LayoutParams) redeemButton.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.redeemButtonHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.redeemButtonWidthRatio);
        params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.redeemButtonLeftMargin);
        params.bottomMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.redeemButtonBottomMargin);

        params = (ConstraintLayout.LayoutParams) cancelButton.getLayoutParams();
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.cancelHeightRatio);
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.cancelWidthRatio);
        params.rightMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.cancelRightMargin);
        params.bottomMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.cancelBottomMargin);

        // 字級依螢幕寬度換算成 sp
        scrollViewTextView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.textSizeRatio / Dimens.displayMetrics.density);

        // Needs state from onCreate; the bitmap comes from the launcher's cachedBitmap.
        titleImageView.setImageBitmap(state.cachedBitmap);

        // Redeem and cancel get separate PressDispatchers but share the key and focus listeners.
        redeemButton.setOnClickListener(redeemClickListener);
        cancelButton.setOnClickListener(cancelClickListener);

        redeemButton.setOnKeyListener(keyListener);
        cancelButton.setOnKeyListener(keyListener);

        redeemButton.setOnFocusChangeListener(focusChangeListener);
        cancelButton.setOnFocusChangeListener(focusChangeListener);
        // Redeem starts focused so remote navigation begins on it.
        redeemButton.requestFocus();

        return view;
    }

    public final PressDispatcher redeemClickListener = new PressDispatcher(self, 0);

    public final PressDispatcher cancelClickListener = new PressDispatcher(self, 1);

    public final KeyListenerDispatcher keyListener = new KeyListenerDispatcher(self, 4);

    public final ScrollStepper scrollUpListener = new ScrollStepper(self, 0);

    public final ScrollStepper scrollDownListener = new ScrollStepper(self, 1);

    public final FocusBackgroundListener focusChangeListener = new FocusBackgroundListener(11);

}
