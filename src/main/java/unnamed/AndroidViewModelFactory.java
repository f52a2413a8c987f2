/*
 * Creates view models, passing an Application to any class assignable to ApplicationViewModel and
 * handing every other class to the superclass factory. The Application comes from the constructor
 * when one was given, otherwise from the creation registry under MultiFactory.KIND_18. A factory
 * built with a null application can therefore only work through the two-argument create.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ModelFactory {

    /**
     * When non-null, this takes precedence over any application found in the registry.
     */
    public final Application application;

    public static AndroidViewModelFactory sInstance;

    public AndroidViewModelFactory(Application application) {
        super(4);
        this.application = application;
    }

    @Override
    public final ViewModelBase create(Class cls, KeyedRegistry keyedRegistry) {
        if (this.application != null) {
            return create(cls);
        }
        Application app = (Application) ((MutableKeyedRegistry) keyedRegistry).map.get(MultiFactory.KIND_18);
        if (app != null) {
            return k(cls, app);
        }
        if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return super.create(cls);
        }
        ThrowHelper.throwIllegalArgument("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    /**
     * Reflectively calls the class's public one-argument constructor that takes an Application.
     * Each reflection failure is passed to Diagnostics.logCreateFailure, and null is returned if
     * that call comes back.
     */
    public final ViewModelBase k(Class cls, Application app) {
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            try {
                ViewModelBase viewModel = (ViewModelBase) cls.getConstructor(new Class[]{Application.class}).newInstance(new Object[]{app});
                viewModel.getClass();
                return viewModel;
            } catch (NoSuchMethodException e) {
                Diagnostics.logCreateFailure("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e) {
                Diagnostics.logCreateFailure("Cannot create an instance of ", cls, e);
                return null;
            } catch (InstantiationException e) {
                Diagnostics.logCreateFailure("Cannot create an instance of ", cls, e);
                return null;
            } catch (InvocationTargetException e) {
                Diagnostics.logCreateFailure("Cannot create an instance of ", cls, e);
                return null;
            }
        } else {
            return super.create(cls);
        }
    }

    @Override
    public final ViewModelBase create(Class cls) {
        // Dereferences cls so that a null class fails here.
        cls.getClass();
        Application app = this.application;
        if (app != null) {
            return k(cls, app);
        }
        Diagnostics.reportError("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

}
