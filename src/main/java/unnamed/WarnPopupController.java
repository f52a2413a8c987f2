/*
 * Builds and shows a full-screen warning popup from one inflated view tree that holds a title, a
 * hint, a hidden timer row and two buttons. init inflates the tree once and caches its child
 * views, and the text setters store four strings that bindTexts copies into those views. showPopup
 * resizes the same views for one of ten layout indexes, sizing everything as a fraction of the
 * display width. It then wraps the tree in a new WarnPopupWindow, attaches dismiss handling chosen
 * by the popup type, wires focus and key handling, and shows the window centred. The views are
 * reused, so a size, visibility or gravity that one call changes stays in place for later calls
 * unless that layout sets it again.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Each instance owns one inflated view tree. showPopup may be called again on the same instance,
 * and each call builds a fresh WarnPopupWindow around that same tree.
 */
public final class WarnPopupController {

    /**
     * Used to inflate the layout and to supply resources. It is also passed to the dismiss
     * listeners for types 1000 and 8000, and gives the fallback anchor when showing at the
     * caller's anchor throws.
     */
    public LifecycleActivity activity;
    /**
     * Null until the first showPopup and replaced on every later call. dismiss needs it to be set,
     * and the two text setters use it as their "already shown" test.
     */
    public WarnPopupWindow popup;

    /**
     * Cached from the activity in init. Only setTextsFromResources reads it, to turn string ids
     * into text.
     */
    public Resources resources;

    /**
     * Root of warn_18_popup, inflated with no parent. Every layout method looks up its children
     * inside it, and showPopup hands it to the popup window as the window's content.
     */
    public RelativeLayout rootView;

    /**
     * Cached in init from warnTitle. Layouts 1, 5 and 7 make it INVISIBLE, and no code here makes
     * it visible again.
     */
    public TextView titleText;

    /**
     * Cached from warnHint. Every layout index from 0 to 9 resets its width, margins or text size,
     * and popup type 8000 re-centres it after the layout step.
     */
    public TextView hintText;

    /**
     * Cached from remindContinue. It is always kept visible, and it takes the initial focus only
     * when focusOnContinue is true.
     */
    public TextView continueButton;

    /**
     * Cached from remindClose. Layouts 3, 4 and 8 set it to GONE, and nothing here restores it, so
     * a reused controller keeps it hidden.
     */
    public TextView closeButton;

    /**
     * Holds the four strings titleText, hintText, continueText and closeText. init fills it with
     * empty strings, and the setters replace the whole object instead of editing its fields.
     */
    public ProfileImageCallback messages;

    /**
     * Set at the start of each showPopup. Only 1000, 5000, 8000 and 9000 attach dismiss handling;
     * any other value leaves the window without a listener or action from this class.
     */
    public int popupType;

    /**
     * Chooses which button gets focus when the popup opens. It stays false unless the two-argument
     * constructor passes true, in which case the continue button is focused instead of close.
     */
    public boolean focusOnContinue;

    /**
     * Stores the flag before calling init. init never reads or resets the flag, so either order
     * would work.
     */
    public WarnPopupController(LifecycleActivity activity, boolean focusOnContinue) {
        this.focusOnContinue = focusOnContinue;
        init(activity);
    }

    /**
     * Leaves focusOnContinue at its default of false, so showPopup gives the initial focus to the
     * close button.
     */
    public WarnPopupController(LifecycleActivity activity) {
        init(activity);
    }

    /**
     * Work is done in this order: bind the texts, apply the layout for layoutIndex, build the
     * window, attach dismiss handling for type, set the listeners and focus, then show. anchor
     * only has to give showAtLocation a window to attach to. If showing throws, the activity's
     * root view is tried once more, and a second failure is swallowed, so the caller is never told
     * the popup did not appear.
     */
    public final void showPopup(View anchor, int type, int layoutIndex) {
        // Ratios shared by several layout variants
        float buttonTopSmall   = LayoutRatios.buttonTopRatioSmall;
        // These locals only shorten the expressions below. Each is a fraction of the display width
        // that becomes pixels by multiplying by widthPixels and truncating with an int cast; a
        // ratio of 0.25 on a 1920-pixel-wide screen gives 480.
        float altRight         = LayoutRatios.altRightRatio;
        float altWidth         = LayoutRatios.altWidthRatio;
        float altBoxHeight     = LayoutRatios.altBoxHeightRatio;
        float altBoxWidth      = LayoutRatios.altBoxWidthRatio;
        float closeRight       = LayoutRatios.closeRightRatio;
        float hintWidth        = LayoutRatios.hintWidthRatio;
        float closeHeight      = LayoutRatios.closeHeightRatio;
        float closeWidth       = LayoutRatios.closeWidthRatio;
        float hintTop          = LayoutRatios.hintTopRatio;
        float hintLeft         = LayoutRatios.hintLeftRatio;
        float boxWidth         = LayoutRatios.boxWidthRatio;
        // Text sizes are computed as widthPixels * ratio / density. With a width of 1920, a ratio
        // of 0.02 and a density of 2, that is 38.4 / 2 = 19.2, which setTextSize(float) takes in
        // scaled pixels. At a font scale of 1 this draws as 38.4 physical pixels, the same share
        // of screen width on any density.
        float continueTextSize = LayoutRatios.continueTextSizeRatio;
        float closeTextSize    = LayoutRatios.closeTextSizeRatio;
        float hintTextSize     = LayoutRatios.hintTextSizeRatio;

        // Stored before the window is built because the dismiss switch further down reads this
        // field, not the parameter.
        popupType = type;
        // Pushes whatever messages holds at this moment. Texts set before the first showPopup were
        // stored without being bound, because popup was null, and they appear here.
        bindTexts();

        // Declared once and reused by the case blocks; each case reloads them from the views
        // before changing anything.
        RelativeLayout innerLayout;
        LinearLayout timerLayout;
        RelativeLayout buttonsLayout;
        RelativeLayout.LayoutParams boxParams;
        RelativeLayout.LayoutParams titleParams;
        RelativeLayout.LayoutParams messageParams;
        RelativeLayout.LayoutParams buttonsParams;
        RelativeLayout.LayoutParams primaryBtnParams;
        RelativeLayout.LayoutParams secondaryBtnParams;

        // Indexes 0 and 2 apply the shared compact and expanded layouts. Indexes 3 and 4 start
        // from one of these and adjust it, and the other cases set every size themselves. Heights
        // and vertical margins also scale by widthPixels, not heightPixels, so the box keeps its
        // aspect ratio on any screen shape.
        switch (layoutIndex) {
            case 0:
                layoutCompact();
                break;

            case 1: {
                // === Variant A: compact box with two action buttons (close/continue) ===
                innerLayout = rootView.findViewById(R.id.warnRelative);
                // The cast requires warnRelative's parent in the layout to be a RelativeLayout.
                // Changing fields on the params object does not trigger a relayout by itself; the
                // setLayoutParams call after the changes is what does.
                boxParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
                boxParams.width  = (int) (Dimens.displayMetrics.widthPixels * boxWidth);
                boxParams.height = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxHeightRatio);
                innerLayout.setLayoutParams(boxParams);

                // INVISIBLE hides the title but keeps its space in the layout, so views positioned
                // relative to it do not move.
                titleText.setVisibility(View.INVISIBLE);

                messageParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                messageParams.width      = (int) (Dimens.displayMetrics.widthPixels * hintWidth);
                messageParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * hintLeft);
                messageParams.topMargin  = (int) (Dimens.displayMetrics.widthPixels * hintTop);
                hintText.setLayoutParams(messageParams);
                hintText.setTextSize(Dimens.displayMetrics.widthPixels * hintTextSize / Dimens.displayMetrics.density);
                // Caps the hint at four lines inside the fixed-height box; longer text is cut off
                // instead of pushing the buttons down.
                hintText.setMaxLines(4);

                timerLayout = rootView.findViewById(R.id.remindTimerLinear);
                // Every index from 0 to 9 hides the timer row, either directly or through
                // layoutCompact or layoutExpanded. Only an unknown index leaves it as inflated.
                timerLayout.setVisibility(View.INVISIBLE);

                buttonsLayout = rootView.findViewById(R.id.buttonLayout);
                buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                // The button row is placed by its top margin alone, using the same small-box ratio
                // as case 5.
                buttonsParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * buttonTopSmall);
                buttonsLayout.setLayoutParams(buttonsParams);

                // Primary close button
                primaryBtnParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                primaryBtnParams.width  = (int) (Dimens.displayMetrics.widthPixels * closeWidth);
                primaryBtnParams.height = (int) (Dimens.displayMetrics.widthPixels * closeHeight);
                primaryBtnParams.rightMargin = (int) (Dimens.displayMetrics.widthPixels * closeRight);
                closeButton.setLayoutParams(primaryBtnParams);
                // Both buttons are reset to the same unfocused background on each call, before
                // focus is requested further down.
                closeButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                closeButton.setTextSize(Dimens.displayMetrics.widthPixels * closeTextSize / Dimens.displayMetrics.density);

                // Secondary continue button
                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                secondaryBtnParams.width    = (int) (Dimens.displayMetrics.widthPixels * closeWidth);
                secondaryBtnParams.height   = (int) (Dimens.displayMetrics.widthPixels * closeHeight);
                secondaryBtnParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * closeRight);
                continueButton.setLayoutParams(secondaryBtnParams);
                continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                continueButton.setTextSize(Dimens.displayMetrics.widthPixels * continueTextSize / Dimens.displayMetrics.density);
                break;
            }

            case 2:
                // Applies the expanded layout unchanged: taller box, hint of up to eight
                // top-aligned lines, and both buttons shown.
                layoutExpanded();
                break;

            case 3: {
                // Builds on the expanded layout but leaves only the continue button. GONE also
                // drops close's space, so continue is moved with its own left-margin ratio.
                layoutExpanded();
                closeButton.setVisibility(View.GONE);

                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                secondaryBtnParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.continueLeftRatio);
                continueButton.setLayoutParams(secondaryBtnParams);
                break;
            }

            case 4: {
                // === Compact variant with text emphasis + single button ===
                layoutCompact();

                innerLayout = rootView.findViewById(R.id.warnRelative);
                boxParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();

                // A compound assignment on an int converts the double result back with truncation:
                // 540 * 1.18 = 637.2, which becomes 637.
                boxParams.height *= 1.18;
                innerLayout.setLayoutParams(boxParams);

                messageParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                // The positive check skips WRAP_CONTENT (-2) and MATCH_PARENT (-1). Multiplying
                // those negative values would turn them into other values instead of a real
                // height.
                if (messageParams.height > 0) messageParams.height *= 1.5;
                hintText.setLayoutParams(messageParams);

                // Uses the expanded hint text size inside the compact box and allows five lines,
                // one more than layoutCompact allows.
                hintText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.hintTextSizeRatioExpanded / Dimens.displayMetrics.density);
                hintText.setMaxLines(5);
                hintText.setGravity(Gravity.CENTER_VERTICAL);

                buttonsLayout = rootView.findViewById(R.id.buttonLayout);
                buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                // Pushes the button row down by a quarter, for example from 100 to 125, to match
                // the taller box and hint.
                buttonsParams.topMargin *= 1.25;
                buttonsLayout.setLayoutParams(buttonsParams);

                // Only the continue button remains, and it is centred by the margin computed
                // below.
                closeButton.setVisibility(View.GONE);

                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                // Centres the button in the box. layoutCompact sized the box with the same
                // boxWidth ratio, so a 960-pixel box and a 200-pixel button give 480 - 100 = 380.
                // width / 2 is integer division, so a 201-pixel button also subtracts 100.
                secondaryBtnParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * boxWidth / 2.0f) - secondaryBtnParams.width / 2;
                continueButton.setLayoutParams(secondaryBtnParams);
                break;
            }

            case 5: {
                // === Variant B: alternate box, title hidden, two action buttons ===
                innerLayout = rootView.findViewById(R.id.warnRelative);
                boxParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
                boxParams.width  = (int) (Dimens.displayMetrics.widthPixels * altBoxWidth);
                boxParams.height = (int) (Dimens.displayMetrics.widthPixels * altBoxHeight);
                innerLayout.setLayoutParams(boxParams);

                titleText.setVisibility(View.INVISIBLE);

                messageParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                messageParams.width      = (int) (Dimens.displayMetrics.widthPixels * altWidth);
                messageParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * hintLeft);
                messageParams.topMargin  = (int) (Dimens.displayMetrics.widthPixels * hintTop);
                hintText.setLayoutParams(messageParams);
                hintText.setTextSize(Dimens.displayMetrics.widthPixels * hintTextSize / Dimens.displayMetrics.density);
                hintText.setMaxLines(4);
                // Centres the hint text both ways within its fixed-width area.
                hintText.setGravity(Gravity.CENTER);

                timerLayout = rootView.findViewById(R.id.remindTimerLinear);
                timerLayout.setVisibility(View.INVISIBLE);

                buttonsLayout = rootView.findViewById(R.id.buttonLayout);
                buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                buttonsParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * buttonTopSmall);
                buttonsLayout.setLayoutParams(buttonsParams);

                primaryBtnParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                primaryBtnParams.width       = (int) (Dimens.displayMetrics.widthPixels * closeWidth);
                primaryBtnParams.height      = (int) (Dimens.displayMetrics.widthPixels * closeHeight);
                primaryBtnParams.rightMargin = (int) (Dimens.displayMetrics.widthPixels * altRight);
                closeButton.setLayoutParams(primaryBtnParams);
                closeButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                closeButton.setTextSize(Dimens.displayMetrics.widthPixels * closeTextSize / Dimens.displayMetrics.density);

                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                secondaryBtnParams.width       = (int) (Dimens.displayMetrics.widthPixels * closeWidth);
                secondaryBtnParams.height      = (int) (Dimens.displayMetrics.widthPixels * closeHeight);
                secondaryBtnParams.leftMargin  = (int) (Dimens.displayMetrics.widthPixels * altRight);
                continueButton.setLayoutParams(secondaryBtnParams);
                continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                continueButton.setTextSize(Dimens.displayMetrics.widthPixels * continueTextSize / Dimens.displayMetrics.density);
                break;
            }

            // Like case 5 in size, but keeps the title visible with its own position. The title
            // uses the regular hint text-size ratio, while the hint below it uses the alternate
            // one.
            case 6: {
                // === Wide alternate layout ===
                innerLayout = rootView.findViewById(R.id.warnRelative);
                boxParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
                boxParams.width  = (int) (Dimens.displayMetrics.widthPixels * altBoxWidth);
                boxParams.height = (int) (Dimens.displayMetrics.widthPixels * altBoxHeight);
                innerLayout.setLayoutParams(boxParams);

                titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                titleParams.width      = (int) (Dimens.displayMetrics.widthPixels * altWidth);
                titleParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleLeftRatio);
                titleParams.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleTopRatio);
                titleText.setLayoutParams(titleParams);

                titleText.setTextSize(Dimens.displayMetrics.widthPixels * hintTextSize / Dimens.displayMetrics.density);

                messageParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                messageParams.width      = (int) (Dimens.displayMetrics.widthPixels * altWidth);
                // WRAP_CONTENT lets the hint's height follow its text, up to the four-line cap set
                // below.
                messageParams.height     = ViewGroup.LayoutParams.WRAP_CONTENT;
                messageParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintLeftRatioAlt);
                messageParams.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintTopRatioAlt);
                hintText.setLayoutParams(messageParams);
                hintText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.hintTextSizeRatioAlt / Dimens.displayMetrics.density);
                hintText.setMaxLines(4);
                hintText.setGravity(Gravity.CENTER);

                timerLayout = rootView.findViewById(R.id.remindTimerLinear);
                timerLayout.setVisibility(View.INVISIBLE);

                buttonsLayout = rootView.findViewById(R.id.buttonLayout);
                buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                // Uses the same button-row offset ratio as layoutCompact, not the small ratio used
                // in cases 1 and 5.
                buttonsParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.buttonTopRatio);
                buttonsLayout.setLayoutParams(buttonsParams);

                primaryBtnParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                primaryBtnParams.width       = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioAlt);
                primaryBtnParams.height      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioAlt);
                primaryBtnParams.rightMargin = (int) (Dimens.displayMetrics.widthPixels * altRight);
                closeButton.setLayoutParams(primaryBtnParams);
                closeButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                closeButton.setTextSize(Dimens.displayMetrics.widthPixels * closeTextSize / Dimens.displayMetrics.density);

                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                secondaryBtnParams.width       = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioAlt);
                secondaryBtnParams.height      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioAlt);
                secondaryBtnParams.leftMargin  = (int) (Dimens.displayMetrics.widthPixels * altRight);
                continueButton.setLayoutParams(secondaryBtnParams);
                continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                continueButton.setTextSize(Dimens.displayMetrics.widthPixels * continueTextSize / Dimens.displayMetrics.density);
                break;
            }

            case 7: {
                // === Compact layout with a single-line hint ===
                innerLayout = rootView.findViewById(R.id.warnRelative);
                boxParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
                boxParams.width  = (int) (Dimens.displayMetrics.widthPixels * boxWidth);
                boxParams.height = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxHeightRatioCompact);
                innerLayout.setLayoutParams(boxParams);

                titleText.setVisibility(View.INVISIBLE);

                messageParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                messageParams.width      = (int) (Dimens.displayMetrics.widthPixels * hintWidth);
                messageParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * hintLeft);
                messageParams.topMargin  = (int) (Dimens.displayMetrics.widthPixels * hintTop);
                hintText.setLayoutParams(messageParams);
                hintText.setTextSize(Dimens.displayMetrics.widthPixels * hintTextSize / Dimens.displayMetrics.density);
                // A single line keeps the hint's height fixed regardless of text length, which the
                // shorter box depends on.
                hintText.setMaxLines(1);
                hintText.setGravity(Gravity.CENTER_HORIZONTAL);

                timerLayout = rootView.findViewById(R.id.remindTimerLinear);
                timerLayout.setVisibility(View.INVISIBLE);

                buttonsLayout = rootView.findViewById(R.id.buttonLayout);
                buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                buttonsParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.buttonTopRatioCompact);
                buttonsLayout.setLayoutParams(buttonsParams);

                primaryBtnParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                primaryBtnParams.width       = (int) (Dimens.displayMetrics.widthPixels * closeWidth);
                primaryBtnParams.height      = (int) (Dimens.displayMetrics.widthPixels * closeHeight);
                primaryBtnParams.rightMargin = (int) (Dimens.displayMetrics.widthPixels * closeRight);
                closeButton.setLayoutParams(primaryBtnParams);
                closeButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                closeButton.setTextSize(Dimens.displayMetrics.widthPixels * closeTextSize / Dimens.displayMetrics.density);

                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                secondaryBtnParams.width       = (int) (Dimens.displayMetrics.widthPixels * closeWidth);
                secondaryBtnParams.height      = (int) (Dimens.displayMetrics.widthPixels * closeHeight);
                secondaryBtnParams.leftMargin  = (int) (Dimens.displayMetrics.widthPixels * closeRight);
                continueButton.setLayoutParams(secondaryBtnParams);
                continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                continueButton.setTextSize(Dimens.displayMetrics.widthPixels * continueTextSize / Dimens.displayMetrics.density);
                break;
            }

            case 8: {
                // === Full-width texts with a single button ===
                innerLayout = rootView.findViewById(R.id.warnRelative);
                boxParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
                boxParams.width  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxWidthRatioFull);
                boxParams.height = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxHeightRatioFull);
                innerLayout.setLayoutParams(boxParams);

                titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                titleParams.width      = ViewGroup.LayoutParams.MATCH_PARENT;
                titleParams.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleTopRatioFull);
                titleText.setLayoutParams(titleParams);
                // Title and hint both get sizes from their own ratio set, separate from the other
                // layouts' ratios.
                titleText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.titleTextSizeRatioFull / Dimens.displayMetrics.density);
                titleText.setGravity(Gravity.CENTER_HORIZONTAL);

                messageParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                messageParams.width      = ViewGroup.LayoutParams.MATCH_PARENT;
                messageParams.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintTopRatioFull);
                hintText.setLayoutParams(messageParams);
                hintText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.hintTextSizeRatioFull / Dimens.displayMetrics.density);
                hintText.setGravity(Gravity.CENTER_HORIZONTAL);

                timerLayout = rootView.findViewById(R.id.remindTimerLinear);
                timerLayout.setVisibility(View.INVISIBLE);

                buttonsLayout = rootView.findViewById(R.id.buttonLayout);
                buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                buttonsParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.buttonTopRatioFull);
                buttonsLayout.setLayoutParams(buttonsParams);

                // Only the continue button remains. Its width, height and left margin all come
                // from its own full-layout ratios.
                closeButton.setVisibility(View.GONE);

                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                secondaryBtnParams.width       = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.continueWidthRatioFull);
                secondaryBtnParams.height      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.continueHeightRatioFull);
                secondaryBtnParams.leftMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.continueLeftRatioFull);
                continueButton.setLayoutParams(secondaryBtnParams);
                continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                continueButton.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.continueTextSizeRatioFull / Dimens.displayMetrics.density);
                break;
            }

            case 9: {
                // === Wide variant with a full-width button row ===
                innerLayout = rootView.findViewById(R.id.warnRelative);
                boxParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
                boxParams.width  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxWidthRatioWide);
                boxParams.height = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxHeightRatioWide);
                innerLayout.setLayoutParams(boxParams);

                titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                // Gravity is independent of the layout params, so setting it before the params are
                // applied does not change the result.
                titleText.setGravity(Gravity.CENTER);
                titleParams.width     = ViewGroup.LayoutParams.MATCH_PARENT;
                titleParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleTopRatioWide);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.titleTextSizeRatioWide / Dimens.displayMetrics.density);

                messageParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                hintText.setGravity(Gravity.CENTER);
                messageParams.width     = ViewGroup.LayoutParams.MATCH_PARENT;
                messageParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintTopRatioWide);
                hintText.setLayoutParams(messageParams);
                hintText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.hintTextSizeRatioWide / Dimens.displayMetrics.density);

                timerLayout = rootView.findViewById(R.id.remindTimerLinear);
                timerLayout.setVisibility(View.INVISIBLE);

                buttonsLayout = rootView.findViewById(R.id.buttonLayout);
                buttonsParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                buttonsParams.width     = ViewGroup.LayoutParams.MATCH_PARENT;
                buttonsParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.buttonTopRatioWide);
                buttonsLayout.setLayoutParams(buttonsParams);

                primaryBtnParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                primaryBtnParams.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioWide);
                primaryBtnParams.height     = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioWide);
                // Close gets the wide-layout left and right margins. The continue button below
                // gets the same two values swapped, mirroring it.
                primaryBtnParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeLeftRatioWide);
                primaryBtnParams.rightMargin= (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeRightRatioWide);
                closeButton.setLayoutParams(primaryBtnParams);
                closeButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                closeButton.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.closeTextSizeRatioWide / Dimens.displayMetrics.density);

                secondaryBtnParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
                secondaryBtnParams.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioWide);
                secondaryBtnParams.height     = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioWide);
                secondaryBtnParams.rightMargin= (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeLeftRatioWide);
                secondaryBtnParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeRightRatioWide);
                continueButton.setLayoutParams(secondaryBtnParams);
                continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                // Continue reuses close's text-size ratio here, so both buttons' labels match in
                // this layout.
                continueButton.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.closeTextSizeRatioWide / Dimens.displayMetrics.density);
                break;
            }

            // An unknown index keeps whatever sizes the views already have, either from the XML or
            // from an earlier call. The timer row stays in its current visibility state.
            default:
                break;
        }

        // A new window is built on each call, covering the full display size with rootView as its
        // content. The reference to any earlier window is simply replaced.
        popup = new WarnPopupWindow(rootView,
                Dimens.displayMetrics.widthPixels,
                Dimens.displayMetrics.heightPixels,
                true);

        // Reads the field set at the start of this method. Types not listed here get no dismiss
        // listener or action from this class.
        switch (popupType) {
            case 1000:
                popup.setOnDismissListener(new PopupDismissListener3(activity, 5));
                break;
            case 5000:
                popup.dismissAction = new ThrowHelper(23);
                break;
            case 8000:
                popup.setOnDismissListener(new PopupDismissListener3(activity, 6));
                // This runs after the layout switch, so for type 8000 it overrides whatever
                // gravity the chosen layout gave the hint.
                hintText.setGravity(Gravity.CENTER);
                break;
            case 9000:
                // Type 9000 is the only type that sets both a dismiss listener and a dismiss
                // action, and both receive this controller.
                popup.setOnDismissListener(new DismissListener(this, 5));
                popup.dismissAction = new RestartOrExitAction(this, 1);
                break;
        }

        // A single instance of each handler is shared by both buttons.
        FocusStyleListener focusStyle = new FocusStyleListener(9);
        KeyEventHandler keyHandler = new KeyEventHandler(this, 3);

        // The focus listener is attached only if the view has none yet. A listener set by a caller
        // before showPopup survives, and a repeat call keeps the instance attached by the first
        // call.
        if (continueButton.getOnFocusChangeListener() == null) {
            continueButton.setOnFocusChangeListener(focusStyle);
        }
        if (closeButton.getOnFocusChangeListener() == null) {
            closeButton.setOnFocusChangeListener(focusStyle);
        }

        // Key listeners are replaced on every call, including the null that setContinueListener
        // installs. To keep continue free of this handler, setContinueListener has to be called
        // after showPopup.
        continueButton.setOnKeyListener(keyHandler);
        closeButton.setOnKeyListener(keyHandler);

        // Focus is requested before the window is shown. Layouts 3, 4 and 8 hide the close button,
        // so they rely on the flag to give continue the focus.
        if (focusOnContinue) {
            continueButton.requestFocus();
        } else {
            closeButton.requestFocus();
        }

        try {
            // The popup is centred on the screen with no offset; anchor only supplies the window
            // it attaches to.
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } catch (Exception ignored) {
            HamiVideoPlayer player = HamiApi.player;
            // Retry anchored to the activity's root view
            try {
                // The retry uses the activity's root view as the anchor, for the case where the
                // caller's anchor could not host the popup.
                View root = AppUtils.getRootViewFor(activity);
                popup.showAtLocation(root, Gravity.CENTER, 0, 0);
            } catch (Exception ignored2) {
                HamiVideoPlayer retryPlayer = HamiApi.player;
            }
        }
    }

    /**
     * Valid only after showPopup has built a window; before that, popup is null.
     */
    public final void dismiss() {
        popup.dismiss();
    }

    /**
     * Both constructors run this once. It has to run before anything else because every other
     * method uses the views cached here.
     */
    public final void init(LifecycleActivity activity) {
        this.activity = activity;
        resources = activity.getResources();
        // The four texts start as empty strings, so a showPopup with no setter call shows blank
        // labels instead of binding nulls.
        messages = new ProfileImageCallback(24, false);

        messages.titleText = "";
        messages.hintText = "";
        messages.continueText = "";
        messages.closeText = "";

        // With a null parent, the root's own XML layout params are dropped, but its children still
        // get the RelativeLayout params that the layout methods cast to. The cast on this line
        // requires the layout's root to be a RelativeLayout.
        rootView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.warn_18_popup, null);
        rootView.setBackgroundResource(R.drawable.background2v);

        titleText = rootView.findViewById(R.id.warnTitle);
        hintText = rootView.findViewById(R.id.warnHint);
        closeButton = rootView.findViewById(R.id.remindClose);
        continueButton = rootView.findViewById(R.id.remindContinue);
    }

    /**
     * Shared base for indexes 0 and 4. It sets the size, margins and text size of every view it
     * touches, but never changes visibility, so views hidden by an earlier call stay hidden.
     */
    public final void layoutCompact() {
        RelativeLayout root = rootView.findViewById(R.id.warnRelative);
        RelativeLayout.LayoutParams rootLp = (RelativeLayout.LayoutParams) root.getLayoutParams();
        rootLp.width  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxWidthRatio);
        rootLp.height = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxHeightRatio);
        root.setLayoutParams(rootLp);

        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        titleLp.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleWidthRatio);
        titleLp.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleLeftRatio);
        titleLp.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleTopRatio);
        titleText.setLayoutParams(titleLp);
        titleText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.titleTextSizeRatio / Dimens.displayMetrics.density);

        RelativeLayout.LayoutParams hintLp = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
        // The hint uses the same alternate width, margin and text-size ratios that case 6 uses,
        // with its height set to follow its text.
        hintLp.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintWidthRatioAlt);
        hintLp.height     = ViewGroup.LayoutParams.WRAP_CONTENT;
        hintLp.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintLeftRatioAlt);
        hintLp.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintTopRatioAlt);
        hintText.setLayoutParams(hintLp);
        hintText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.hintTextSizeRatioAlt / Dimens.displayMetrics.density);
        hintText.setMaxLines(4);
        hintText.setGravity(Gravity.CENTER);

        LinearLayout timerLinear = rootView.findViewById(R.id.remindTimerLinear);
        timerLinear.setVisibility(View.INVISIBLE);

        RelativeLayout buttons = rootView.findViewById(R.id.buttonLayout);
        RelativeLayout.LayoutParams buttonsLp = (RelativeLayout.LayoutParams) buttons.getLayoutParams();
        // The button row is placed only by its top margin, using the regular button-offset ratio.
        buttonsLp.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.buttonTopRatio);
        buttons.setLayoutParams(buttonsLp);

        RelativeLayout.LayoutParams closeLp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeLp.width       = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioAlt);
        closeLp.height      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioAlt);
        closeLp.rightMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeRightRatio);
        closeButton.setLayoutParams(closeLp);
        closeButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
        closeButton.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.closeTextSizeRatio / Dimens.displayMetrics.density);

        RelativeLayout.LayoutParams continueLp = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
        continueLp.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioAlt);
        continueLp.height     = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioAlt);
        continueLp.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeRightRatio);
        continueButton.setLayoutParams(continueLp);
        continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
        continueButton.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.continueTextSizeRatio / Dimens.displayMetrics.density);
    }

    /**
     * Shared base for indexes 2 and 3. Unlike the compact layout, it gives the title and hint
     * fixed pixel heights.
     */
    public final void layoutExpanded() {
        RelativeLayout root = rootView.findViewById(R.id.warnRelative);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) root.getLayoutParams();
        lp.width  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxWidthRatioExpanded);
        lp.height = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.boxHeightRatioExpanded);
        root.setLayoutParams(lp);

        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        titleLp.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleWidthRatioExpanded);
        titleLp.height     = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleHeightRatioExpanded);
        titleLp.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleLeftRatioExpanded);
        titleLp.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.titleTopRatioExpanded);
        titleText.setLayoutParams(titleLp);
        titleText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.titleTextSizeRatio / Dimens.displayMetrics.density);

        RelativeLayout.LayoutParams hintLp = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
        hintLp.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintWidthRatioExpanded);
        hintLp.height     = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintHeightRatioExpanded);
        hintLp.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintLeftRatioExpanded);
        hintLp.topMargin  = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.hintTopRatioExpanded);
        hintText.setLayoutParams(hintLp);
        hintText.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.hintTextSizeRatioLarge / Dimens.displayMetrics.density);
        // Up to eight top-aligned lines fill the fixed hint height from the top; longer text is
        // cut off.
        hintText.setMaxLines(8);
        hintText.setGravity(Gravity.TOP);

        LinearLayout timerLinear = rootView.findViewById(R.id.remindTimerLinear);
        timerLinear.setVisibility(View.INVISIBLE);

        RelativeLayout buttons = rootView.findViewById(R.id.buttonLayout);
        RelativeLayout.LayoutParams buttonsLp = (RelativeLayout.LayoutParams) buttons.getLayoutParams();
        buttonsLp.topMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.buttonTopRatioExpanded);
        buttons.setLayoutParams(buttonsLp);

        RelativeLayout.LayoutParams closeLp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeLp.width       = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioExpanded);
        closeLp.height      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioExpanded);
        closeLp.rightMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeRightRatioExpanded);
        closeButton.setLayoutParams(closeLp);
        closeButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
        closeButton.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.closeTextSizeRatioExpanded / Dimens.displayMetrics.density);

        RelativeLayout.LayoutParams continueLp = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
        continueLp.width      = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeWidthRatioExpanded);
        continueLp.height     = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeHeightRatioExpanded);
        continueLp.leftMargin = (int) (Dimens.displayMetrics.widthPixels * LayoutRatios.closeRightRatioExpanded);
        continueButton.setLayoutParams(continueLp);
        continueButton.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
        // Both buttons use the close text-size ratio in this layout.
        continueButton.setTextSize(Dimens.displayMetrics.widthPixels * LayoutRatios.closeTextSizeRatioExpanded / Dimens.displayMetrics.density);
    }

    /**
     * Replaces the continue button's key handling with a click listener. A later showPopup
     * reinstalls the shared key handler, so this should be called after showing.
     */
    public final void setContinueListener(View.OnClickListener listener) {
        continueButton.setOnKeyListener(null);
        continueButton.setOnClickListener(listener);
    }

    /**
     * Each cast requires the stored value to be a String; a non-String value in messages would
     * throw ClassCastException here.
     */
    public final void bindTexts() {
        titleText.setText((String) messages.titleText);
        hintText.setText((String) messages.hintText);
        continueButton.setText((String) messages.continueText);
        closeButton.setText((String) messages.closeText);
    }

    /**
     * All four ids are resolved before messages is replaced. getString throws
     * Resources.NotFoundException for an unknown id, in which case the old texts stay untouched.
     */
    public final void setTextsFromResources(int titleResId, int hintResId, int continueResId, int closeResId) {
        messages = new ProfileImageCallback(
                resources.getString(titleResId),
                resources.getString(hintResId),
                resources.getString(continueResId),
                resources.getString(closeResId)
        );
        // Before the first showPopup only the strings are stored, and showPopup binds them. Once a
        // window exists, even a dismissed one, the views update immediately.
        if (popup != null) bindTexts();
    }

    /**
     * Same flow as setTextsFromResources, taking the strings directly; they are stored as given,
     * without any check.
     */
    public final void setTexts(String title, String hint, String continueText, String closeText) {
        messages = new ProfileImageCallback(title, hint, continueText, closeText);
        if (popup != null) bindTexts();
    }
}
