package unnamed;

/**
 * The front page's state: childFrontPage is set while the kids' menu is the front page, which
 * keeps previews from playing on it.
 */
public final class FrontPageState {
    public static boolean childFrontPage;

    private FrontPageState() {
    }
}
