/*
 * Native probes for CPU features and the player core version.
 */
package cht.tl852.tlplayerg2lib;

public class TLDeviceCap {
	 public static native int  HaveVFP();
	 public static native int  HaveNEON();
	 public static native long TLPlayerGetCoreVersion();
}
