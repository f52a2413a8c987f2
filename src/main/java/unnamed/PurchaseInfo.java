package unnamed;

/**
 * What the VOD page's purchase popups say about the title being bought.
 */
public final class PurchaseInfo {
    public String episodeTitle;
    public String contentId;
    public String contentKind;
    public String hdrFlag;
    public String subtitleFlag;
    public boolean authorized;
}
