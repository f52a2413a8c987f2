/*
 * Holds one shared Helper, built with argument 6 when the class is initialized.
 */
package unnamed;

public abstract class Constants2
{
    public static final Helper HELPER = new Helper(6);
}
