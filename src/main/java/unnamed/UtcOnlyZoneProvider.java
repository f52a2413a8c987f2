/*
 * A Joda-Time zone provider that knows only UTC: getZone matches UTC in any letter case and
 * returns null for anything else, and the available ids form a one-element immutable set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcOnlyZoneProvider implements ZoneProvider {

    public static final Set availableIds = Collections.singleton("UTC");

    @Override
    public final DateTimeZone getZone(String timezoneId) {
        if ("UTC".equalsIgnoreCase(timezoneId)) {
            return DateTimeZone.UTC;
        }
        return null;
    }

    @Override
    public final Set getAvailableIds() {
        return availableIds;
    }
}
