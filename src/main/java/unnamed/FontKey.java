/*
 * Value key made of a Typeface, a name and a style; equals and hashCode cover all three fields
 * with null-safe comparison, so it works as a hash map key.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

public final class FontKey {

  public final Typeface typeface;
  public final String name;
  public final int style;

  public FontKey(Typeface typeface, String name, int style) {
    this.typeface = typeface;
    this.name = name;
    this.style = style;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof FontKey)) {
      return false;
    }
    FontKey ot = (FontKey) obj;
    return style == ot.style && Objects.equals(typeface, ot.typeface) && Objects.equals(name, ot.name);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(typeface, name, style);
  }
}
