/*
 * A ReadableSource that also reports details, a label, a size and an enabled flag.
 */
package unnamed;

public interface Titled extends ReadableSource {
    SourceDetails getDetails();
    String getLabel();
    int getSize();
    boolean isEnabled();
}
