package unnamed;

/**
 * The library code that R8 had merged into SystemCompat, split out so that SystemCompat keeps the app's members
 * only. Nothing in the app calls it (the served library does this work): not built, kept as it stood
 * (fragments).
 */
final class SystemCompatLibrary {
	public static void registerReceiver(Context context, AppBroadcastReceiver s, IntentFilter intentFilter, int i)
	{
		context.registerReceiver(s, intentFilter, i);
	}
}
