/*
 * Holds one identifier string; equals and hashCode depend on that string alone.
 */
package unnamed;

public final class UserIdentity extends UserBase {
    public final String identifier;

    public UserIdentity(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final String toString() {
        // Printed under the label "User", not under the class name.
        return "User{identifier=" + identifier + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserBase) {
            UserBase that = (UserBase) o;
            if (this.identifier.equals(((UserIdentity) that).identifier)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a single field the result is 1000003 ^ identifier.hashCode(), so "a" (hash 97)
        // gives 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.identifier.hashCode();
        return h;
    }
}
