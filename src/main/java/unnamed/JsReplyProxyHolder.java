/*
 * Reply proxy that carries a Chromium support-library JS reply boundary interface in a mutable
 * field.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder extends ReplyProxy {
    public JsReplyProxyBoundaryInterface boundaryInterface;
}
