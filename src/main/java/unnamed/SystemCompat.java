/*
 * Static wrappers around platform calls added in newer Android API levels, so callers must check
 * the device level first. They cover receiver registration with flags, a billing receiver limited
 * to senders holding a permission, the preferred color space for bitmap decoding, and audio focus
 * requested through an AudioFocusRequest.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class SystemCompat
{
	public static Intent registerReceiverFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags)
	{
		// With no permission and no handler, any sender may broadcast to the receiver and
		// onReceive runs on the main thread. The returned Intent is the current sticky match, if
		// any.
		return context.registerReceiver(receiver, filter, null, null, flags);
	}

	public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags)
	{
		// Only senders holding the Play billing broadcast permission can reach this receiver.
		context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
	}

	public static void setColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace)
	{
		options.inPreferredColorSpace = inPreferredColorSpace;
	}

	public static void requestFocus(AudioManager manager, AudioFocusRequest request)
	{
		// The grant result is discarded, so callers cannot tell whether focus was granted.
		manager.requestAudioFocus(request);
	}
}
