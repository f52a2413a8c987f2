/*
 * Holds a recurring transition rule: RuleFields for the timing, a name, and an int offset. read
 * builds one from a DataInput in a fixed field order. nextOccurrence and previousOccurrence shift
 * the instant by an offset chosen by the rule's mode. They then step candidates through the
 * ISOChronology fields and the RuleFields adjusters until the candidate is strictly after or
 * strictly before the shifted instant, and remove the shift again. equals and toString use all
 * three fields.
 */
package unnamed;

import java.io.DataInput;
import java.io.IOException;

import org.joda.time.chrono.AssembledChronology;
import org.joda.time.chrono.ISOChronology;

public final class TimeZoneRule
{
    public final int offset;
    public final RuleFields rule;
    public final String name;

    public TimeZoneRule(RuleFields ruleFields, String str, int i) {
        this.rule = ruleFields;
        this.name = str;
        this.offset = i;
    }

    public static TimeZoneRule read(DataInput dataInput) throws IOException {
        // The order of reads must match the writer's order exactly. The fields are four RuleFields
        // bytes and a boolean, a value through org.joda.time.tz.a.b, the name as modified UTF-8,
        // then the offset through the same b call. The first byte is cast to char to give the mode
        // tested against 'w' and 's'.
        return new TimeZoneRule(new RuleFields((char) dataInput.readUnsignedByte(), dataInput.readUnsignedByte(), dataInput.readByte(), dataInput.readUnsignedByte(), dataInput.readBoolean(), (int) org.joda.time.tz.a.b(dataInput)), dataInput.readUTF(), (int) org.joda.time.tz.a.b(dataInput));
    }

    public final long nextOccurrence(int i, long j, int i2)
    {
        RuleFields ruleFields = rule;
        int millisOfDay = ruleFields.millisOfDay;
        int month_of_year = ruleFields.monthOfYear;
        // Mode 'w' adds i2 to i, mode 's' uses i alone, and any other mode shifts by 0. For
        // example, i = 3600000 and i2 = 3600000 in mode 'w' give 7200000.
        switch (ruleFields.mode)
        {
            case 'w':
                i += i2;
                break;
            case 's':
                break;
            default:
                i = 0;
                break;
        }
        // The search runs on the shifted instant, and the final line subtracts the same i, so the
        // result is returned unshifted.
        long l = j + (long) i;
        AssembledChronology assembledChronology = ISOChronology.a0;
        long l2 = assembledChronology.T.z(month_of_year, l);
        long l3 = assembledChronology.D.z(0, l2);
        long l4 = assembledChronology.D.a(millisOfDay, l3);
        long l5 = ruleFields.adjustForward(l4, assembledChronology);
        // With dayOfWeek 0 the candidate must be strictly after l. Otherwise it is moved with
        // U.a(1, ...) and passed through adjustForward again.
        if (ruleFields.dayOfWeek == 0)
        {
            if (l5 <= l)
                l5 = ruleFields.adjustForward(assembledChronology.U.a(1, l5), assembledChronology);
        } else
        {
            // With a day of week set, the candidate is aligned by adjustDayOfWeek. If it is not
            // after l, it is rebuilt from a U.a(1, ...) step, the monthOfYear setting and
            // adjustForward, then aligned again.
            l3 = ruleFields.adjustDayOfWeek(l5, assembledChronology);
            if (l3 <= l)
            {
                long l6 = assembledChronology.U.a(1, l3);
                long l7 = assembledChronology.T.z(month_of_year, l6);
                l4 = ruleFields.adjustForward(l7, assembledChronology);
                l5 = ruleFields.adjustDayOfWeek(l4, assembledChronology);
            } else
            {
                l5 = l3;
            }
        }
        // Reapplies the 0 and millisOfDay steps from the start to the chosen candidate before the
        // shift is removed.
        long l8 = assembledChronology.D.z(0, l5);
        return assembledChronology.D.a(millisOfDay, l8) - (long) i;
    }

    /**
     * Mirror of nextOccurrence. It uses adjustBackward and steps U by -1, and the candidate must
     * end strictly before the shifted instant.
     */
    public final long previousOccurrence(int i, long j, int i2)
    {
        RuleFields ruleFields = rule;
        int millisOfDay = ruleFields.millisOfDay;
        int month_of_year = ruleFields.monthOfYear;
        switch (ruleFields.mode)
        {
            case 'w':
                i += i2;
                break;
            case 's':
                break;
            default:
                i = 0;
                break;
        }
        long l = j + (long) i;
        AssembledChronology assembledChronology = ISOChronology.a0;
        long l2 = assembledChronology.T.z(month_of_year, l);
        long l3 = assembledChronology.D.z(0, l2);
        long l4 = assembledChronology.D.a(millisOfDay, l3);
        long l5 = ruleFields.adjustBackward(l4, assembledChronology);
        if (ruleFields.dayOfWeek == 0)
        {
            // Equality with l also counts as too late, so an instant exactly on a transition
            // yields the one before it.
            if (l5 >= l)
                l5 = ruleFields.adjustBackward(assembledChronology.U.a(-1, l5), assembledChronology);
        } else
        {
            l3 = ruleFields.adjustDayOfWeek(l5, assembledChronology);
            if (l3 >= l)
            {
                long a2 = assembledChronology.U.a(-1, l3);
                long z = assembledChronology.T.z(month_of_year, a2);
                l4 = ruleFields.adjustBackward(z, assembledChronology);
                l5 = ruleFields.adjustDayOfWeek(l4, assembledChronology);
            } else
            {
                l5 = l3;
            }
        }
        long l6 = assembledChronology.D.z(0, l5);
        return assembledChronology.D.a(millisOfDay, l6) - (long) i;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        } else if (obj instanceof TimeZoneRule)
        {
            TimeZoneRule timeZoneRule = (TimeZoneRule) obj;
            // name must be non-null, since equals is called on it.
            return offset == timeZoneRule.offset && name.equals(timeZoneRule.name) && rule.equals(timeZoneRule.rule);
        }
        return false;
    }

    @Override
    public final String toString()
    {
        // Produces the rule's text, then " named ", the name, " at " and the offset.
        StringBuilder append = new StringBuilder().append(rule).append(" named ");
        String str1 = name;
        StringBuilder append1 = append.append(str1).append(" at ");
        int i = offset;
        return append1.append(i).toString();
    }
}
