/*
 * Loads the player's native libraries once per process, picking the ARM NEON build only when the
 * CPU reports NEON, and records the core version after each load attempt. Other native calls in
 * the package depend on LoadComponent having returned true.
 */
package cht.tl852.tlplayerg2lib;

import android.os.Build;
import android.util.Log;

public class TLLoadComponent {
	private static long PlayerCoreVersion = 0;
	private static boolean IsLibraryLoad = false;
	
	public static boolean IsSupportARMDev()
	{
		if (TLDeviceCap.HaveNEON() != 0 || TLDeviceCap.HaveVFP() != 0)
			return true;
		return false;
	}
	
	public static boolean IsSupportNEON()
	{
		if (TLDeviceCap.HaveNEON() != 0)
			return true;
		return false;
	}
	
	/**
	 * The MIPS ABI returns false before any library loads. Otherwise libraries load before the
	 * capability checks, because those checks call native methods. IsLibraryLoad is set only on
	 * the NEON path, so devices without NEON repeat the loads on every call and keep getting
	 * false.
	 */
	public static boolean LoadComponent()
	{
		if (IsLibraryLoad)
			return true;
		String cpu_type = Build.CPU_ABI;
		if (cpu_type.equals("mips")) {
			Log.d("TLDev", "This is MIPS device. Not support now!");
			return false;
		} else {
			System.loadLibrary("ViewRightVideoMarkClient");
			System.loadLibrary("check_dev_cap_arm");
			if (IsSupportARMDev()) {
				System.loadLibrary("hw_layer_arm");
				if (IsSupportNEON()) {
					System.loadLibrary("avcodec_neon");
					System.loadLibrary("tlplayerlib_neon");
					Log.d("TLDev", "This is ARM device supporting NEON.");
					IsLibraryLoad = true;
				} else {
					Log.d("TLDev", "This is old ARM device. Not support now!");
				}
			} else {
				Log.d("TLDev", "Unknown device!");
			}
		}
		// Read even when loading failed, so the stored version is not proof of a working load.
		PlayerCoreVersion = TLDeviceCap.TLPlayerGetCoreVersion();
		return IsLibraryLoad;
	}
	
	public static long GetPlayerCoreVersion()
	{
		return PlayerCoreVersion;
	}
}
