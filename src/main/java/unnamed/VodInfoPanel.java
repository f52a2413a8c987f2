package unnamed;

/**
 * A VOD title's info panel on the home page: its play state ("0" not started) and its controls.
 */
public final class VodInfoPanel {
    public VodControls controls;
    public String playState;

    public void setPlayState(String playState) {
        this.playState = playState;
    }
}
