/*
 * Accepts or rejects matched text segments and then yields a result.
 */
package unnamed;

public interface SegmentFilter {

    public boolean isSegmentValid(CharSequence str, int patternSegment, int startIndex, SegmentSpan segment);

    public Object getResult();
}
