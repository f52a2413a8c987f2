package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Prints and parses a year as two digits, resolving parsed two-digit years
 * against a pivot year.
 */
public final class TwoDigitYearField implements DateTimePrinterPart, DateTimeParserPart {
    /**
     * Parsed two-digit years land in the hundred years from pivotYear - 50 through pivotYear + 49.
     */
    public final int pivotYear;
    /**
     * When set, a sign or a digit run of any length other than two is stored as the literal year
     * instead of going through the pivot.
     */
    public final boolean signed;

    public final DateTimeFieldType fieldType;

    /**
     * Constructor.
     *
     * @param fieldType DateTimeFieldType
     * @param pivotYear the pivot year to use for two-digit year parsing
     * @param signed    whether a signed value or a value of other than two digits may be parsed
     */
    public TwoDigitYearField(DateTimeFieldType fieldType, int pivotYear, boolean signed) {
        super();
        this.fieldType = fieldType;
        this.pivotYear = pivotYear;
        this.signed = signed;
        return;
    }

    @Override
    public int estimateParsedLength() {
        // A signed field may run longer than two characters, so four is the estimate in that mode.
        return signed ? 4 : 2;
    }

    /**
     * {@inheritDoc}
     *
     * @see #printTo(StringBuilder, LocalDate, Locale)
     */
    @Override
    public void printTo(Appendable buf,
            long instant,
            Chronology chrono,
            int displayOffset,
            DateTimeZone displayZone,
            Locale locale)
            throws IOException {
        int twoDigitYear = -1;

        try {
            int year = fieldType.getField(chrono).get(instant);

            // Negative years print by magnitude, so -2023 prints as "23".
            if (year < 0) {
                year = -year;
            }

            // Keeps the last two digits: 1987 gives 87, and 2005 gives 5, which is padded to "05".
            twoDigitYear = year % 100;
        } catch (RuntimeException e) {
            // ignored
        }

        // Still -1 only when reading the year threw.
        if (twoDigitYear < 0) {
            // the year could not be read; print the replacement character twice
            buf.append('\ufffd');
            buf.append('\ufffd');
        } else {
            NumberFormatting.appendPaddedInteger(buf, twoDigitYear, 2);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     * @see #printTo(Appendable, long, Chronology, int, DateTimeZone, Locale)
     */
    @Override
    public void printTo(StringBuilder buf, LocalDate instant, Locale locale) throws IOException {
        int twoDigitYear = -1;

        if (instant.isSupported(fieldType)) {
            try {
                int year = instant.get(fieldType);

                if (year < 0) {
                    year = -year;
                }

                twoDigitYear = year % 100;
            } catch (RuntimeException e) {
                // ignored
            }
        }

        // Still -1 when the field is unsupported or reading it threw.
        if (twoDigitYear < 0) {
            // the year could not be read; print the replacement character twice
            buf.append('\ufffd');
            buf.append('\ufffd');
        } else {
            NumberFormatting.appendPaddedInteger(buf, twoDigitYear, 2);
        }

        return;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int parseInto(ParseBucket parseContext, CharSequence text, int position) {
        Chronology chrono = parseContext.chronology;

        int limit = text.length() - position;

        if (signed) {
            boolean hasSign = false;
            boolean negative = false;

            int offset = 0;

            searchingFieldEnd:
            while (offset < limit) {
                char currentChar = text.charAt(position + offset);

                // A sign is only recognised as the first character of the field.
                if (offset == 0 && (currentChar == '-' || currentChar == '+')) {
                    hasSign = true;

                    // a '-' stays part of the number, a '+' is skipped
                    if ((negative = currentChar == '-')) {
                        ++offset;
                    } else {
                        // Skipping a '+' advances position, so the indices returned below count
                        // from after the sign.
                        ++position;
                        --limit;
                    }

                    continue searchingFieldEnd;
                }

                if (currentChar < '0' || currentChar > '9') {
                    break searchingFieldEnd;
                }

                ++offset;
            }

            // no field consumed
            if (offset == 0) {
                return ~position;
            }

            // signed field or unusual number of digits; parse the whole number
            if (hasSign || offset != 2) {
                int year = 0;
                int endIndex = position + offset;

                // Runs of nine or more characters go through Integer.parseInt; shorter runs hold
                // at most eight digits, which always fit in an int, so they are summed by hand.
                if (offset >= 9) {
                    year =
                            Integer.parseInt(text.subSequence(position, endIndex).toString());
                } else {
                    int currentOffset = position;

                    if (negative) {
                        ++currentOffset;

                        // a '-' with no digit after it is not a number
                        if (currentOffset >= endIndex) {
                            return ~position;
                        }
                    }

                    // A lone '-' with no digit after it has already failed above.
                    try {
                        year = text.charAt(currentOffset++) - '0';
                    } catch (StringIndexOutOfBoundsException e) {
                        return ~position;
                    }

                    while (currentOffset < endIndex) {
                        // (year << 3) + (year << 1) is year * 10.
                        year = ((year << 3) + (year << 1)) + text.charAt(currentOffset++) - '0';
                    }

                    if (negative) {
                        year = -year;
                    }
                }

                SavedField mutableDateTime = parseContext.obtainSavedField();
                mutableDateTime.field = fieldType.getField(chrono);
                mutableDateTime.value = year;
                mutableDateTime.text = null;
                mutableDateTime.locale = null;

                return endIndex;
            }
        } else if (limit < 2) {
            // In unsigned mode exactly two characters must remain.
            return ~position;
        }

        char firstChar = text.charAt(position);

        if (firstChar < '0' || firstChar > '9') {
            return ~position;
        }

        int twoDigitYear = firstChar - '0';

        firstChar = text.charAt(position + 1);

        if (firstChar < '0' || firstChar > '9') {
            return ~position;
        }

        twoDigitYear = (twoDigitYear << 3) + (twoDigitYear << 1) + firstChar - '0';

        // place the two digits within the hundred years around the pivot year
        int pivot = pivotYear - 50;

        int lowerBound;

        // lowerBound is pivot mod 100 kept non-negative; pivotYear 0 gives pivot -50 and
        // lowerBound 50.
        if (pivot >= 0) {
            lowerBound = pivot % 100;
        } else {
            final int i = pivotYear - 49;

            lowerBound = (i % 100) + 99;
        }

        // With pivotYear 2000, pivot is 1950 and lowerBound is 50; "49" gives 2000 + 49 = 2049,
        // and "50" gives 1900 + 50 = 1950.
        final int yearEarly = pivot + ((twoDigitYear < lowerBound) ? 100 : 0) - lowerBound;

        final SavedField mutableDateTime = parseContext.obtainSavedField();
        mutableDateTime.field = fieldType.getField(chrono);
        mutableDateTime.value = twoDigitYear + yearEarly;
        mutableDateTime.text = null;
        mutableDateTime.locale = null;

        // Exactly two characters are consumed; any further digits are left for the next parser.
        return position + 2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int estimatePrintedLength() {
        return 2;
    }
}
