package unnamed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Callback4
{
	void accept(MenuBuilder p);
}
