/*
 * Abstract ComponentBase subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseMediaComponent extends ComponentBase
{
}
