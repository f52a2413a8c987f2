/*
 * Caches the first result of a wrapped provider so that every later get returns that same object,
 * using double-checked locking on volatile fields.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider
{
	public static final Object UNINITIALIZED = new Object();
	
	public volatile Object instance;
	
	public volatile InstanceProvider delegate;
	
	/**
	 * An existing ScopedProvider is returned as is, so caching is never layered twice.
	 */
	public static InstanceProvider of(InstanceProvider delegate)
	{
		if(delegate instanceof ScopedProvider)
		{
			return delegate;
		}
		
		ScopedProvider provider = new ScopedProvider();
		provider.instance = UNINITIALIZED;
		provider.delegate = delegate;
		
		return provider;
	}
	
	@Override
	public final Object get()
	{
		Object localInstance = instance;
		
		if(localInstance == UNINITIALIZED)
		{
			synchronized(this)
			{
				localInstance = instance;
				
				if(localInstance == UNINITIALIZED)
				{
					localInstance = delegate.get();
					
					Object previousInstance = instance;
					// A recursive get from the delegate on the same thread re-enters the lock and
					// may already have stored a value; finding a different value here means the
					// two results conflict.
					if(previousInstance != UNINITIALIZED && previousInstance != localInstance)
					{
						throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previousInstance + " & " + localInstance + ". This is likely due to a circular dependency.");
					}
					
					instance = localInstance;
					
					delegate = null;
				}
			}
		}
		
		return localInstance;
	}
}
