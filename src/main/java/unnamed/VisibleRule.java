package unnamed;

/**
 * When a VOD tag shows (VodTag.visibleRule): the login type it applies to and the products that
 * must or must not be owned, as LoginProductAuthInfo reads them.
 */
public class VisibleRule extends LoginProductAuthInfo {
}
