/*
 * Declares a producer of a span list from a page size, an input and target ids.
 */
package unnamed;

import java.util.List;

public interface SpanProvider {
    List computeSpans(int pageSize, SpanInput input, int[] targetIds);
}
