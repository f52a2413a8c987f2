/*
 * Holds one SharedRegistry, created once during class initialisation and shared through a static
 * field.
 */
package unnamed;

public abstract class SharedInstances2
{
    public static final SharedRegistry shared;
    
    static {
        shared = new SharedRegistry();
    }
}
