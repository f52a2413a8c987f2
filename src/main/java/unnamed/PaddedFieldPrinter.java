/*
 * Prints one date-time field as an integer passed to FormatUtils.appendPaddedInteger with
 * minDigits as the width, for either an instant under a chronology or a LocalDate. When the field
 * cannot be read, the same width is handed to PrintUtils.appendPlaceholder instead.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class PaddedFieldPrinter extends NumberFormatter {

    public final int minDigits;

    public PaddedFieldPrinter(DateTimeFieldType type, int maxParsedDigits, boolean signed,
                              int minDigits)
    {
        super(type, maxParsedDigits, signed);
        this.minDigits = minDigits;
    }

    @Override
    public final void printTo(Appendable buf, long instant, Chronology chrono, int displayOffset,
                              DateTimeZone displayZone, Locale locale) throws IOException
    {
        final int l = minDigits;
        try {
            final int value = fieldType.getField(chrono).get(instant);
            FormatUtils.appendPaddedInteger(buf, value, l);
        } catch (RuntimeException e) {
            PrintUtils.appendPlaceholder(buf, l);
        }
    }

    @Override
    public final void printTo(StringBuilder buf, LocalDate partial, Locale locale)
        throws IOException
    {
        final DateTimeFieldType type = this.fieldType;
        final int l = minDigits;
        // A LocalDate lacking this field type gets the placeholder without any attempt to read it.
        if (partial.isSupported(type)) {
            try {
                FormatUtils.appendPaddedInteger(buf, partial.get(type), l);
            } catch (RuntimeException e) {
                PrintUtils.appendPlaceholder(buf, l);
            }
        } else {
            PrintUtils.appendPlaceholder(buf, l);
        }
    }

    @Override
    public final int estimateLength() {
        // Reports maxParsedDigits, not minDigits, as the expected length.
        return maxParsedDigits;
    }
}
