/*
 * Builds a fixed array of category name strings once, when the class loads, by collecting the
 * names into a set and copying the set into an array.
 */
package unnamed;

import java.util.HashSet;

public abstract class CategoryNames {
    /**
     * CATEGORIES holds every known category name, so callers iterating it see all entries.
     */
    public static final String[] CATEGORIES;

    static {
        // A HashSet drops duplicate names, and toArray returns them in hash order rather than the
        // order they are added here, so an index into CATEGORIES does not follow this listing.
        HashSet set = new HashSet<>();
        set.add("FAMILY_KIDS");
        set.add("SPORTS");
        set.add("SHOPPING");
        set.add("MOVIES");
        set.add("COMEDY");
        set.add("TRAVEL");
        set.add("DRAMA");
        set.add("EDUCATION");
        set.add("ANIMAL_WILDLIFE");
        set.add("NEWS");
        set.add("GAMING");
        set.add("ARTS");
        set.add("ENTERTAINMENT");
        set.add("LIFE_STYLE");
        set.add("MUSIC");
        set.add("PREMIER");
        set.add("TECH_SCIENCE");
        CATEGORIES = (String[]) set.toArray(new String[0]);
    }
}
