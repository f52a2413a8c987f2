/*
 * Exposes one shared UTF-8 Charset, looked up once when the class initializes.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
}
