package unnamed;

/**
 * The medal table of a function page (type 3409): its rows as FunctionRowsDialog lists them.
 */
public final class dialogActivityMedal34 extends FunctionRowsDialog {
    public dialogActivityMedal34(LifecycleActivity activity, UiInfo.UiInfoResponse response) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.response = response;
    }
}
