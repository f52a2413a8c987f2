/*
 * Passes each lifecycle event on to every registered ImageTarget. Targets sit in a set backed by a
 * WeakHashMap, so a target with no other strong reference can drop out on its own. Each event
 * walks the ArrayList that GlideUtils.snapshot returns rather than the weak set itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleSet implements LifecycleAware
{
	public final Set listeners = Collections.newSetFromMap(new WeakHashMap<ImageTarget, Boolean>());

	@Override
	public void onStart()
	{
		ArrayList listeners = GlideUtils.snapshot(this.listeners);
		for (int i = 0, l = listeners.size();i < l;i++)
			((ImageTarget)listeners.get(i)).onStart();
	}

	@Override
	public void onStop()
	{
		ArrayList listeners = GlideUtils.snapshot(this.listeners);
		for (int i = 0, l = listeners.size();i < l;i++)
			((ImageTarget)listeners.get(i)).onStop();
	}

	@Override
	public void onDestroy()
	{
		ArrayList listeners = GlideUtils.snapshot(this.listeners);
		for (int i = 0, l = listeners.size();i < l;i++)
			((ImageTarget)listeners.get(i)).onDestroy();
	}
}
