/*
 * A single class implementing many small callback and factory interfaces, with each method serving
 * one role. Those roles are parsing a settings payload into a request bundle, creating codecs,
 * reading a flag set from the first line of a stream, writing byte buffers to files, compressing
 * bitmaps to JPEG bytes, summarizing text preferences and forwarding log messages to the player.
 * The two shared instances differ only by the kind value passed in, and no method reads or changes
 * instance state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import com.galvonex.hamivideo.HamiApi;

public final class FallbackHandler implements SelectionListener, FirstArgumentRule, BookmarkCallback2, MessageListener, Serializer, Transformer, LoadCallback, JsonParser, Codec, CodecProvider, JsonParser2, FileCacheStore, ImageTargetCallback, ResultListener, StreamDecoder, InstanceProvider
{
	public static final FallbackHandler first = new FallbackHandler(0);
	
	public static final FallbackHandler second = new FallbackHandler(1);
	
	public static FallbackHandler current;
	
	public final int kind;
	
	public FallbackHandler(int kind)
	{
		this.kind = kind;
	}
	
	@Override
	public boolean onSelect(MenuBuilder menu)
	{
		return false;
	}
	
	@Override
	public void onStateChanged(MenuBuilder menu, boolean open)
	{
	}
	
	@Override
	public void onReset()
	{
	}
	
	@Override
	public RequestBundle parse(ContentListParser parser, JSONObject payload) throws JSONException
	{
		payload.optInt("settings_version", 0);
		// Defaults to 3600 seconds when absent, and is used below only when no explicit expiry is
		// given.
		int cacheDurationSeconds = payload.optInt("cache_duration", 3600);
		
		// The app node's values are read but not kept
		JSONObject appNode = payload.getJSONObject("app");
		// getJSONObject and getString throw JSONException when a key is missing, so these reads
		// still reject a payload that lacks the app, session or features nodes or any of the four
		// app strings.
		appNode.getString("status");
		appNode.getString("url");
		appNode.getString("reports_url");
		appNode.getString("ndk_reports_url");
		appNode.optBoolean("update_required", false);
		
		MediaMapper appDescription = new MediaMapper();
		
		JSONObject sessionNode = payload.getJSONObject("session");
		int maxEvents = sessionNode.optInt("max_custom_exception_events", 8);
		MediaHeader sessionDescription = new MediaHeader(maxEvents, false);
		
		JSONObject featuresNode = payload.getJSONObject("features");
		boolean collectReports = featuresNode.optBoolean("collect_reports", true);
		ConditionVariable2 featureDescription = new ConditionVariable2(1, collectReports);
		
		long expiresAtMillis;
		if(payload.has("expires_at"))
		{
			expiresAtMillis = payload.optLong("expires_at");
		}
		else
		{
			// Casting to long before multiplying keeps large durations from overflowing int; with
			// the 3600 default the expiry is now plus 3,600,000 ms.
			expiresAtMillis = (long)cacheDurationSeconds * 1000L + System.currentTimeMillis();
		}
		
		return new RequestBundle(expiresAtMillis, appDescription, sessionDescription, featureDescription);
	}
	
	@Override
	public void clear()
	{
	}
	
	@Override
	public Codec createEncoder(CodecKey resourceId, CodecOptions encodeOptions)
	{
		return new BasicCodec(resourceId, encodeOptions);
	}
	
	@Override
	public void onBitmapReady(BitmapPool bitmapView, Bitmap bitmap)
	{
	}
	
	@Override
	public Object decode(Uri uri, DataSourceInputStream i) throws IOException
	{
		// Only the first line is read; an empty stream makes readLine return null, which is passed
		// on as is.
		String readLine = new BufferedReader(new InputStreamReader(i)).readLine();
		return FlagRegistry.parse(readLine);
	}
	
	@Override
	public CharSequence getSummary(Preference preference)
	{
		Preference editTextPreference = (EditTextPreference)preference;
		// The stored text is shown when set, otherwise the "not set" text.
		if(!TextUtils.isEmpty(((EditTextPreference)editTextPreference).getText()))
		{
			return ((EditTextPreference)editTextPreference).getText();
		}
		return editTextPreference.h.getString(R.string.not_set);
	}
	
	@Override
	public Object get()
	{
		// Each call builds a new single-thread executor, so every caller gets a distinct instance.
		ExecutorWrapper runtime = new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
		return runtime;
	}
	
	@Override
	public File getCacheFile(CacheKey cacheKey)
	{
		return null;
	}
	
	@Override
	public TaskCompletionSource parse(Object paramsValue)
	{
		Void paramsArr = (Void)paramsValue;
		// The argument is ignored; the returned task is already complete with TRUE.
		TaskCompletionSource task = ClockSource.ofResult(Boolean.TRUE);
		return task;
	}
	
	@Override
	public void logMessage(String msg)
	{
		// Any exception from reporting, including one from a null player reference, is dropped, so
		// logging does not throw to the caller.
		try
		{
			HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
			hamiVideoPlayer.reportError(msg);
		}
		catch(Exception ex)
		{
		}
	}
	
	@Override
	public boolean encodeToFile(Object data, File file, OptionsKey options)
	{
		ByteBuffer byteBufferData = (ByteBuffer)data;
		try
		{
			ByteBuffers.writeToFile(byteBufferData, file);
			return true;
		}
		catch(IOException e)
		{
			// Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
			// for this tag; the caller learns of the failure from the false result.
			if(Log.isLoggable("ByteBufferEncoder", 3))
			{
				Log.d("ByteBufferEncoder", "Failed to write data", e);
			}
			
			return false;
		}
	}
	
	@Override
	public Codec createDecoder()
	{
		return new BasicCodec();
	}
	
	@Override
	public void onSuccess(String founds)
	{
		HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
	}
	
	@Override
	public void store(CacheKey key, BackendRequest value)
	{
	}
	
	@Override
	public void onFailure(String message)
	{
		HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
	}
	
	@Override
	public Resource transform(Resource toWrap, OptionsKey options)
	{
		// The bitmap is compressed at full quality before the source resource is released, so its
		// pixels are read while they are still held.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		((Bitmap)toWrap.get()).compress(Bitmap.CompressFormat.JPEG, 100, stream);
		toWrap.release();
		return new ByteArrayResource(stream.toByteArray());
	}
}
