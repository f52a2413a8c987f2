/*
 * Callback interface whose only method receives a MenuBuilder.
 */
package unnamed;
import androidx.appcompat.view.menu.MenuBuilder;

public interface Callback4
{
	void accept(MenuBuilder p);
}
