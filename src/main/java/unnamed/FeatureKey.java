/*
 * An immutable pairing of a ServiceKey and an Element2 that can serve as a hash key. equals
 * compares both fields through FieldComparator.equal, and hashCode hashes the same two fields,
 * which keeps the two methods consistent.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {

    public final ServiceKey key;
    public final Element2 feature;


    public FeatureKey(ServiceKey key, Element2 feature) {
        this.key = key;
        this.feature = feature;
    }


    @Override
    public final boolean equals(Object other) {
        // Null and objects of any other class are both unequal.
        if (other == null || !(other instanceof FeatureKey)) {
            return false;
        }
        FeatureKey that = (FeatureKey) other;
        return FieldComparator.equal(this.key, that.key)
                && FieldComparator.equal(this.feature, that.feature);
    }


    @Override
    public final int hashCode() {
        // Arrays.hashCode counts a null field as 0, so pairs with missing parts still hash.
        return Arrays.hashCode(new Object[] {key, feature});
    }


    @Override
    public final String toString() {
        FieldStringBuilder builder = new FieldStringBuilder(this);
        builder.add(key, "key");
        builder.add(feature, "feature");
        return builder.toString();
    }

}
