/*
 * Builds, once when the class loads, a table that maps seven key classes (this class among them)
 * to each one's singleton handler. It publishes the table as the shared handlerRegistry callback.
 */
package unnamed;

import java.util.HashMap;

public abstract class ClassHandlerRegistry {

	public static final ContentClickCallback handlerRegistry;

	static {
		HashMap classHandlers = new HashMap<>();
		HashMap fieldTypes = new HashMap<>();
		classHandlers.put(ClassHandlerRegistry.class, RegistryHandler.INSTANCE);
		fieldTypes.remove(ClassHandlerRegistry.class);
		classHandlers.put(TextKey.class, TextKeyHandler.INSTANCE);
		fieldTypes.remove(TextKey.class);
		classHandlers.put(NavigationKey.class, NavigationKeyHandler.INSTANCE);
		fieldTypes.remove(NavigationKey.class);
		classHandlers.put(ListKey.class, ListKeyHandler.INSTANCE);
		fieldTypes.remove(ListKey.class);
		classHandlers.put(DetailKey.class, DetailKeyHandler.INSTANCE);
		fieldTypes.remove(DetailKey.class);
		classHandlers.put(PlayerKey.class, PlayerKeyHandler.INSTANCE);
		fieldTypes.remove(PlayerKey.class);
		classHandlers.put(SearchKey.class, SearchKeyHandler.INSTANCE);
		fieldTypes.remove(SearchKey.class);
		// Both maps are copied into new HashMaps before they are passed, so later changes to the
		// local maps would not reach the registry.
		handlerRegistry = new ContentClickCallback(24, new HashMap(classHandlers), new HashMap(fieldTypes), false);
	}
}
