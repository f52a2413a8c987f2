/*
 * Immutable named configuration value, either numeric or textual, with the type code telling
 * which. The text constructor takes any type code but, for TEXT, demands a 0x or 0X prefix; the
 * numeric constructor fixes the type to NUMBER with null text. Equality and hashing cover all four
 * fields.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import java.util.Objects;

public final class ConfigValue {
    public final int type;
    public final String name;
    public final double number;
    public final String text;

    public ConfigValue(int type, String name, String text) {
        // Fails with IllegalArgumentException when type is TEXT and text lacks the prefix; a null
        // text with TEXT throws NullPointerException.
        Assertions.checkArgument(type != TEXT || text.startsWith("0x") || text.startsWith("0X"));
        this.name = name;
        this.type = type;
        this.text = text;
        this.number = 0;
    }

    public ConfigValue(String name, double number) {
        this.name = name;
        type = NUMBER;
        this.number = number;
        text = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ConfigValue) {
            ConfigValue that = (ConfigValue) o;
            return type == that.type && Double.compare(number, that.number) == 0 && name.equals(that.name) && Objects.equals(text, that.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, type, number, text);
    }

    public static final int NUMBER = 2;
    public static final int TEXT = 1;
}
