package unnamed;

/**
 * The four texts of a WarnPopupController popup: title, hint, and the continue and close buttons.
 */
public final class ProfileImageCallback {
    public Object titleText;
    public Object hintText;
    public Object continueText;
    public Object closeText;

    public ProfileImageCallback(String titleText, String hintText, String continueText, String closeText) {
        this.titleText = titleText;
        this.hintText = hintText;
        this.continueText = continueText;
        this.closeText = closeText;
    }

    /** kind 24: a popup's texts before any are set, all empty. */
    public ProfileImageCallback(int kind, boolean unused) {
        this("", "", "", "");
    }
}
