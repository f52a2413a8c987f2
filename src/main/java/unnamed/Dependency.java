/*
 * Value object for a dependency key made of an interface class and two int codes. Equality and
 * hashing use all three fields. toString turns the codes into words.
 */
package unnamed;

public final class Dependency {
    public final Class anInterface;
    public final int type;
    public final int injection;

    public Dependency(Class anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Dependency) {
            Dependency other = (Dependency) o;
            // Classes are compared by identity, so the same class loaded by two different loaders
            // is not equal.
            return anInterface == other.anInterface && type == other.type && injection == other.injection;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplication wraps on int overflow. Because type and injection are mixed in at
        // different multiplication steps, swapping their values usually changes the hash.
        return ((anInterface.hashCode() ^ 1000003) * 1000003 ^ type) * 1000003
                ^ injection;
    }

    @Override
    public final String toString() {
        // This local shadows the field, so the builder below appends the word, not the code.
        String type;
        if (this.type == 1) {
            type = "required";
        } else {
            // Type 1 is "required", 0 is "optional", and every other value is "set".
            type = this.type == 0 ? "optional" : "set";
        }
        String injection;
        switch (this.injection) {
            case 0:
                injection = "direct";
                break;
            case 1:
                injection = "provider";
                break;
            case 2:
                injection = "deferred";
                break;
            default:
                // Only injection codes 0 to 2 are named; any other value reports a failure and
                // returns null.
                Diagnostics.fail(StringUtils.concat(this.injection, "Unsupported injection: "));
                return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Dependency{anInterface=");
        builder.append(anInterface);
        builder.append(", type=");
        builder.append(type);
        builder.append(", injection=");
        builder.append(injection);
        builder.append("}");
        return builder.toString();
    }
}
