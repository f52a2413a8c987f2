/*
 * Immutable value holding an execution, optional custom attribute bytes, an optional background
 * flag and a UI orientation, with value-based equality, hashing and text form. equals and hashCode
 * use the same four values and treat the attributes by their bytes rather than by the ByteData
 * wrapper, so two sessions whose separate wrappers hold equal bytes are equal and hash alike.
 */
package unnamed;

public final class ApplicationSession extends SessionBase {
    public final Boolean background;
    public final ByteData customAttributes;
    public final Execution execution;
    public final int uiOrientation;

    public ApplicationSession(Execution execution, ByteData customAttributes, Boolean background, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionBase) {
            ApplicationSession sessionBase = (ApplicationSession) ((SessionBase) obj);
            if (this.execution.equals(sessionBase.execution)) {
                ByteData extension = this.customAttributes;
                // Null attributes equal only null attributes; otherwise the wrapped bytes are
                // compared, so equality does not depend on ByteData's own equals.
                if (extension == null ? sessionBase.customAttributes == null : sessionBase.customAttributes != null && extension.bytes.equals(sessionBase.customAttributes.bytes)) {
                    Boolean bool = this.background;
                    if ((bool != null ? bool.equals(sessionBase.background) : sessionBase.background == null) && this.uiOrientation == sessionBase.uiOrientation) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and multiplied by 1000003, with int overflow
        // wrapping. A null attributes or background value contributes 0, and uiOrientation is
        // XORed in last with no multiply, so changing only the orientation from 1 to 2 flips just
        // the low bits.
        int hashCode = (this.execution.hashCode() ^ 1000003) * 1000003;
        ByteData extension = this.customAttributes;
        int iHashCode = (hashCode ^ (extension == null ? 0 : extension.bytes.hashCode())) * 1000003;
        Boolean bool = this.background;
        return ((iHashCode ^ (bool != null ? bool.hashCode() : 0)) * 1000003) ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        Execution execution = this.execution;
        ByteData extension = this.customAttributes;
        Boolean bool = this.background;
        int i = this.uiOrientation;
        StringBuilder sb = new StringBuilder("Application{execution=");
        sb.append(execution);
        sb.append(", customAttributes=");
        sb.append(extension);
        sb.append(", background=");
        sb.append(bool);
        return StringUtils.format(sb, i, "}");
    }
}
