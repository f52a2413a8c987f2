/*
 * Resolves fragment classes by name through a static cache and creates fragments with
 * Fragment.instantiate using a value taken from the host. loadClass fills the cache on a miss with
 * Class.forName, without initializing the class. loadFragmentClass turns lookup failures into
 * Fragment.InstantiationException with a message naming the class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentLoader {
    public final androidx.fragment.app.q host;
    public static final MapAccessor classCache;

    static {
        classCache = new MapAccessor(0);
    }
    public FragmentLoader(androidx.fragment.app.q host){
        this.host = host;
    }

    /**
     * Keeps one map per class loader, so the same name under two loaders never shares an entry. A
     * failed lookup throws before anything is cached, so the next call tries again.
     */
    public static Class loadClass(ClassLoader classLoader, String name) throws ClassNotFoundException {
        MapAccessor map = FragmentLoader.classCache;
        MapAccessor local_map = (MapAccessor) map.get(classLoader);
        if (local_map == null) {
            local_map = new MapAccessor(0);
            map.put(classLoader, local_map);
        }

        Class cls = (Class) local_map.get(name);
        if (cls == null) {
            cls = Class.forName(name, false, classLoader);
            local_map.put(name, cls);
        }

        return cls;
    }

    /**
     * A ClassCastException is caught as well and reported as the class not being a Fragment
     * subclass.
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String className) {
        try {
            return loadClass(classLoader, className);
        } catch (ClassNotFoundException ex) {
            throw new Fragment.InstantiationException(StringUtils.concat("Unable to instantiate fragment ", className, ": make sure class name exists"), ex);
        } catch (ClassCastException ex2) {
            throw new Fragment.InstantiationException(StringUtils.concat("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), ex2);
        }
    }

    public final Fragment createFragment(String className) {
        androidx.fragment.app.q fragmentHost = this.host;
        return Fragment.instantiate(fragmentHost.v_2.i, className, null);
    }
}
