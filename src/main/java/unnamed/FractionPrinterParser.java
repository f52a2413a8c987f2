/*
 * Prints and parses the fractional part of a datetime field as a run of decimal digits, such as
 * the digits after a seconds point. Both print paths end in printFraction. It takes the field's
 * remainder within its unit, scales it to at most maxDigits digits, pads it with leading zeros and
 * trims trailing zeros down to minDigits. parseInto reads up to maxDigits digits, turns them into
 * milliseconds of the field's unit and stores that value in a bucket saved on the parse context.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.BaseChronology;
import org.joda.time.field.MillisDurationField;

/**
 * Handles fraction values of a datetime field.
 * <p>
 * FractionPrinterParser is immutable.
 */
public final class FractionPrinterParser implements FieldPrinter, FieldParser {

    public final DateTimeFieldType fieldType;
    public final int minDigits;
    public final int maxDigits;

    public FractionPrinterParser(final DateTimeFieldType fieldType,
                                 int minDigits, int maxDigits) {
        super();
        this.fieldType = fieldType;
        // Capped at 18 because the widest power of ten printFraction scales by is 10^18, the
        // largest that fits in a long.
        if (maxDigits > 18) {
            maxDigits = 18;
        }
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
    }

    @Override
    public final int estimatePrintedLength() {
        return maxDigits;
    }

    @Override
    public final void printTo(Appendable buf, long instant, CalendarSystem chrono,
                              int displayOffset, DateTimeZone displayZone, Locale locale)
            throws IOException {
        printFraction(buf, instant, chrono);
    }

    @Override
    public final void printTo(StringBuilder buf, LocalDate date, Locale locale)
            throws IOException {
        CalendarSystem chrono = date.i;
        BaseChronology baseChrono = (BaseChronology) chrono;
        // Applies three field values taken from the date, in turn, to an instant that starts at
        // zero, so only those fields shape the millis handed to printFraction.
        long instant = 0;
        for (int i = 0; i < 3; i++) {
            instant = date.a(i).b(baseChrono).set(date.c(i), instant);
        }
        printFraction(buf, instant, chrono);
    }

    public final void printFraction(Appendable buf, long millis, CalendarSystem chrono)
            throws IOException {
        TimeField field = fieldType.b(chrono);
        int minDigits = this.minDigits;
        long millisFrac;

        // A field that cannot compute a remainder for this instant yields the unknown marker of
        // minDigits width instead of digits.
        try {
            millisFrac = field.remainder(millis);
        } catch (RuntimeException e) {
            FormatHelper.appendUnknown(buf, minDigits);
            return;
        }
        // A zero remainder skips scaling and falls through to printing minDigits zeros, which is
        // nothing when minDigits is 0.
        if (millisFrac != 0) {
            long fractionBase = field.getDurationField().getUnitMillis();
            int maxDigits = this.maxDigits;

            // Each pass tries 10^maxDigits and retries with one digit fewer if that times the unit
            // length would overflow; a maxDigits outside 1..18 gives a scalar of 1, which always
            // passes.
            while (true) {
                long scalar;
                switch (maxDigits) {
                    case 1:
                        scalar = 10L;
                        break;
                    case 2:
                        scalar = 100L;
                        break;
                    case 3:
                        scalar = 1000L;
                        break;
                    case 4:
                        scalar = 10000L;
                        break;
                    case 5:
                        scalar = 100000L;
                        break;
                    case 6:
                        scalar = 1000000L;
                        break;
                    case 7:
                        scalar = 10000000L;
                        break;
                    case 8:
                        scalar = 100000000L;
                        break;
                    case 9:
                        scalar = 1000000000L;
                        break;
                    case 10:
                        scalar = 10000000000L;
                        break;
                    case 11:
                        scalar = 100000000000L;
                        break;
                    case 12:
                        scalar = 1000000000000L;
                        break;
                    case 13:
                        scalar = 10000000000000L;
                        break;
                    case 14:
                        scalar = 100000000000000L;
                        break;
                    case 15:
                        scalar = 1000000000000000L;
                        break;
                    case 16:
                        scalar = 10000000000000000L;
                        break;
                    case 17:
                        scalar = 100000000000000000L;
                        break;
                    case 18:
                        scalar = 1000000000000000000L;
                        break;
                    default:
                        scalar = 1L;
                        break;
                }
                // Use the largest precision whose scaling does not overflow
                if (fractionBase * scalar / scalar == fractionBase) {
                    // Example: unit 1000 ms, remainder 50 ms and maxDigits 3 give 50 * 1000 / 1000
                    // = 50, the digits of 0.050 without the leading zero.
                    long fractionData = millisFrac * scalar / fractionBase;
                    String str = (fractionData & 0x7fffffffL) == fractionData
                            ? Integer.toString((int) fractionData)
                            : Long.toString(fractionData);

                    int length = str.length();

                    // length never changes here, so this writes maxDigits minus length leading
                    // zeros while shrinking both limits to match; in the example one '0' is
                    // written and maxDigits drops to 2.
                    while (length < maxDigits) {
                        buf.append('0');
                        minDigits--;
                        maxDigits--;
                    }
                    // Trailing zeros are dropped only while more digits remain than minDigits
                    // needs and at least one digit is left; with minDigits 1, the example's "50"
                    // becomes "5" and the output is "05".
                    if (minDigits < maxDigits) {
                        // Chop off as many trailing zero digits as necessary.
                        while (minDigits < maxDigits) {
                            if (length <= 1 || str.charAt(length - 1) != '0') {
                                break;
                            }
                            maxDigits--;
                            length--;
                        }
                        if (length < str.length()) {
                            for (int i = 0; i < length; i++) {
                                buf.append(str.charAt(i));
                            }
                            return;
                        }
                    }
                    buf.append(str);
                    return;
                }
                maxDigits--;
            }
        }
        while (--minDigits >= 0) {
            buf.append('0');
        }
    }

    @Override
    public final int estimateParsedLength() {
        return maxDigits;
    }

    @Override
    public final int parseInto(final ParseContext context, final CharSequence text, int position) {
        int limit;
        final TimeField field = fieldType.b(context.chronology);
        int length = text.length() - position;
        if (length > maxDigits) {
            limit = maxDigits;
        } else {
            limit = length;
        }

        long result = 0;
        // Each digit divides upperLimit by ten before adding, so it is weighted by its decimal
        // place; the extra factor of ten, removed after the loop, carries one more digit through
        // the integer divisions. Example: unit 1000 ms and text "25" give 2000 + 500 = 2500, then
        // 250 ms.
        long upperLimit = field.getDurationField().getUnitMillis() * 10;
        int i = 0;
        while (i < limit) {
            char c = text.charAt(position + i);
            if (c < '0' || c > '9') {
                break;
            }
            i++;
            upperLimit /= 10;
            result += (c - '0') * upperLimit;
        }
        result /= 10;

        // Failure returns the bitwise complement of the start position, a negative value, instead
        // of an advanced position.
        if (i == 0) {
            return ~position;
        }

        if (result > Integer.MAX_VALUE) {
            return ~position;
        }

        // The value is stored in milliseconds under a precise field built over the parsed field's
        // own duration unit; text and locale stay null because the value is numeric.
        PreciseField parseField = new PreciseField(
                DateTimeFieldType.E, MillisDurationField.h, field.getDurationField());
        ParseBucket bucket = context.saveField();
        bucket.field = parseField;
        bucket.value = (int) result;
        bucket.text = null;
        bucket.locale = null;
        return position + i;
    }
}
