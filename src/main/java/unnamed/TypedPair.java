/*
 * Holds an int type and two strings; toString gives "first, second" only when type is 1 and
 * otherwise falls back to Object's default.
 */
package unnamed;

public final class TypedPair {
    public final int type;
    public final String first;
    public final String second;

    public TypedPair(int type, String first, String second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        switch (type) {
            case 1: return first + ", " + second;
            default: return super.toString();
        }
    }
}
