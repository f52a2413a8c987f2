/*
 * Parses an npt range string into start and end times in milliseconds, with C.TIME_UNSET meaning
 * no end. For example, "npt=10.5-20" gives start 10500 and end 20000. "npt:now-" gives start 0 and
 * an unset end. Seconds are parsed as float and scaled by 1000 with truncation. Text that does not
 * match the whole pattern, or whose end precedes its start, raises a ParserException for a
 * malformed manifest.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NptTimeRange {

    public static final Pattern NPT_PATTERN;
    public static final NptTimeRange ZERO_RANGE;
    public final long endMs;

    public final long startMs;

    static {
        // An open range from time zero with no end.
        ZERO_RANGE = new NptTimeRange(0L, C.TIME_UNSET);
        // Group 1 is a decimal start or "now"; group 2, the optional end, is absent for forms like
        // "npt=5-".
        NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    }

    public NptTimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static NptTimeRange parse(String rangeAttribute) throws ParserException {
        Matcher matcher = NPT_PATTERN.matcher(rangeAttribute);
        if (matcher.matches()) {
            String startGroup = matcher.group(1);
            if (startGroup == null) {
                throw ParserException.createForMalformedManifest(rangeAttribute, null);
            }
            // "now" is taken as 0 ms.
            long startMs = startGroup.equals("now") ? 0L : (long) (Float.parseFloat(startGroup) * 1000.0f);
            long endMs = C.TIME_UNSET;
            String endGroup = matcher.group(2);
            if (endGroup != null) {
                try {
                    endMs = (long) (Float.parseFloat(endGroup) * 1000.0f);
                    // An end equal to the start is accepted; only a strictly earlier end is
                    // rejected.
                    if (endMs < startMs) {
                        throw ParserException.createForMalformedManifest(rangeAttribute, null);
                    }
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest(endGroup, e);
                }
            }
            return new NptTimeRange(startMs, endMs);
        }
        throw ParserException.createForMalformedManifest(rangeAttribute, null);
    }
}
