/*
 * Gives an app one object for driving playback: InitTLPlayer loads the native components, attaches
 * a new TLVideoRender to the GL view or reuses the one it already has, hands the stream settings
 * to it, and forwards its events to the listener given to setOnEventListener. Content type and
 * maximum stream index are read inside InitTLPlayer, so their setters must be called before it.
 * Almost every other method delegates to the render and does nothing, or returns 0, when
 * InitTLPlayer has not created one. TLUnInstallPlayer only drops the render reference.
 */
package cht.tl852.tlplayerg2lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TLPlayer {
	/**
	 * The constructor casts its Context to Activity, so passing any other Context type throws
	 * ClassCastException.
	 */
	private Activity mContext = null;
	private TLVideoRender tl_video_render = null;
	private String TL_Device_UUID = null;
	private int PlayerState;
	private int ContentType = CONTENT_TYPE_NORMAL;
	private TLPlayerEvent mEventListener;

	/**
	 * Starts at 10 and is passed to the render on init, after clamping by
	 * TLPlayerSetMaxStreamIndex.
	 */
	private int maxStreamIndex = MAX_HLS_STREAM_SUPPORT;

	public static String AppName = "TL Player G2 Library";
	
	public static final int TLPlayerLib_OK = 0;
	public static final int TLPlayerLib_PARA_ERR = -1;
	public static final int TLPlayerLib_STATE_ERR = -2;
	public static final int TLPlayerLib_UNKNOW_DEVICE_ERR = -3;
	
	public static final int ERROR_INIT_PLAYER = 10;
	public static final int ERROR_INIT_PLAYER_VRWEBCLIENT = 11;
	public static final int ERROR_NETWORK = 20;
	
	public static final int STATE_PLAYER_IDLE = 0;
	public static final int STATE_PLAYER_READY = 1;
	public static final int STATE_PLAYER_PREPARED = 2;
	public static final int STATE_PLAYER_PLAYING = 3;
	public static final int STATE_PLAYER_PAUSED = 4;
	public static final int STATE_PLAYER_STOPED = 5;
	public static final int STATE_PLAYER_EXIT = 6;

	public static final int ASPECT_RATIO_NOCHANGE = 0;
	public static final int ASPECT_RATIO_4_3 = 1;
	public static final int ASPECT_RATIO_16_9 = 2;
	public static final int ASPECT_RATIO_FULLSCREEN = 3;
	
	public static final int NETWORK_RCV_DATA = 0;
	public static final int NETWORK_NO_DATA = 1;
	
	public static final int STREAM_EOS = 0x01234;
	
	public static final int EVENT_PLAYER_ERROR = -1; 
	public static final int EVENT_PLAYER_IDLE = 0;
	public static final int EVENT_PLAYER_PREPARED = 1;
	public static final int EVENT_PLAYER_PLAYING = 2;
	public static final int EVENT_PLAYER_PAUSED = 3;
	public static final int EVENT_PLAYER_STOPED = 4;
	public static final int EVENT_PLAYER_EOS = 5;
	public static final int EVENT_PLAYER_EXIT = 6;
	public static final int EVENT_BITRATE_CHANGE = 10;
	public static final int EVENT_VIDEOSIZE_CHANGE = 11; 

	public static final int ERROR_LIBRARY_MODIFIED = 1000; 
	public static final int ERROR_LIBRARY_AUTH_FAIL = 1001; 
	public static final int ERROR_LIBRARY_LOADFAIL = 1002; 
	public static final int ERROR_LIBRARY_LICENSEFAIL = 1003; 
	public static final int ERROR_LIBRARY_LICENSEEXPIRED = 1004; 
	public static final int ERROR_LIBRARY_DEVICEUUID_FAIL = 1005; 

	public static final int MAX_HLS_STREAM_SUPPORT = 10;
	public static final int AUTO_CHANGE_STREAM_IDX = 255;
	
	public static final int CONTENT_TYPE_NORMAL   = 0;
	public static final int CONTENT_TYPE_LOCAL_PVR = 1;
	
	/**
	 * Parameter meaning depends on event_id; the render's own event is passed through unchanged.
	 */
	public interface TLPlayerEvent {
		public abstract void onEvent(int event_id, int param1, int param2, int param3, int param4);
	}

	public TLPlayer(Context context)
	{
		mContext = (Activity)context;
	}

	public void setOnEventListener(TLPlayerEvent l) {
		mEventListener = l;
	}
	
	/**
	 * Checks run in order: missing context gives STATE_ERR, failed library load gives
	 * UNKNOW_DEVICE_ERR, then null strings, a negative audio track or a negative expiry date give
	 * PARA_ERR. The view itself is used without a null check.
	 */
	public int InitTLPlayer(String url, int audio_track, int seek_pos, String u, String p, String multicast_uuid, long expired_date,GLSurfaceView_SDL view)
	{
		if (mContext == null)
			return TLPlayerLib_STATE_ERR;
		if (!TLLoadComponent.LoadComponent())
			return TLPlayerLib_UNKNOW_DEVICE_ERR;
		if ((url == null) || (mContext == null) || (u == null) || (p == null) || (multicast_uuid== null) || (audio_track < 0) || (expired_date < 0))
			return TLPlayerLib_PARA_ERR;
		String cacheDir = mContext.getCacheDir().toString();
		String packageResPath = mContext.getApplicationInfo().dataDir;
		int isLocalPVR = (ContentType == CONTENT_TYPE_LOCAL_PVR) ? 1 : 0;
		Log.d("TLDev","HasRender:" + view.HasRender());
		// A view that already has a renderer keeps it, and it is cast back to TLVideoRender, so
		// repeated init on the same view reuses one render.
		if (!view.HasRender()) {
			tl_video_render = new TLVideoRender(mContext);
		    view.setRenderer(tl_video_render);
		} else {
			tl_video_render = (TLVideoRender)view.GetRender();
		}
		if (!tl_video_render.TLVideoRenderSetParameters(url, u, p, multicast_uuid, audio_track, maxStreamIndex, expired_date, seek_pos, isLocalPVR))
			return TLPlayerLib_PARA_ERR;
		
		// The listener field is read when each event arrives, so setOnEventListener can also be
		// called after init.
		tl_video_render.setOnEventListener(new TLVideoRender.TLPlayerRenderEventListener() {
			public void onEvent(final  int event_id, final int param1, final int param2, final int param3, final int param4) {
				mEventListener.onEvent(event_id, param1, param2, param3, param4);
			}
		});
		
		return TLPlayerLib_OK;
	}
	
	public void TLPlayerSetContentType(int type)
	{
		// Any value other than CONTENT_TYPE_LOCAL_PVR, e.g. 5, selects normal content.
		if (type == CONTENT_TYPE_LOCAL_PVR)
			ContentType = CONTENT_TYPE_LOCAL_PVR;
		else
			ContentType = CONTENT_TYPE_NORMAL;
	}
	
	public void TLPlayerSetMaxStreamIndex(int max_index)
	{
		// Negative values are ignored; values above 10 are clamped, so 15 becomes 10 while 3 stays
		// 3.
		if (max_index < 0)
			return;
		if (max_index > MAX_HLS_STREAM_SUPPORT)
			maxStreamIndex = MAX_HLS_STREAM_SUPPORT;
		else
		    this.maxStreamIndex = max_index;
	}
	
	public void TLPlayerPlay()
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerPlay();
	}
	
	public void TLPlayerPlayerPause()
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerPlayerPause();
	}
	
	public void TLPlayerClearScreen()
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerClearScreen();
	}
	
	/**
	 * These getters return 0 when there is no render, which matches a real zero from the render.
	 */
	public long TLPlayerGetCurPos()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerGetCurPos();
		return 0;
	}
	
	public long TLPlayerTotalDuration()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerTotalDuration();
		return 0;
	}
	
	public int TLPlayerIsLocalFile()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerIsLocalFile();
		return 0;		
	}
	
	public long TLPlayerGetCurBitRate()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerGetCurBitRate();
		return 0;
	}
	
	public int TLPlayerGetCurBitRateIndex()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerGetCurBitRateIndex();
		return 0;
	}
	
	public long TLPlayerIsPlaying()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerIsPlaying();
		return 0;
	}
	
	public int TLPlayerGetMaxStreamIndex()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerGetMaxStreamIndex();
		return 0;
	}
	
	public long TLPlayerGetMaxResoSupport()
	{
		if (tl_video_render != null)
			return tl_video_render.TLPlayerGetMaxResoSupport();
		return 0;
	}
	
	/**
	 * Does the same as TLPlayerChangeStream.
	 */
	public void TLPlayerChooseRate(int stream_choose) 
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerChangeStream(stream_choose);
		return;
	}
	
	public void TLPlayerChangeStream(int stream_choose) 
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerChangeStream(stream_choose);
		return;
	}
	
	/**
	 * The render's answer is not passed on; this method always returns 0.
	 */
	public int TLPlayerGetRateInfo(int stream_choose) 
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerGetRateInfo(stream_choose);
		return 0;
	}
	
	public int TLPlayerIsVOD() 
	{
		// -1 marks the no-render case, apart from any value the render reports.
		int video_on_demand = -1;
		if (tl_video_render != null)
			video_on_demand = tl_video_render.TLPlayerIsVOD();
		return video_on_demand;
	}
	
	public long TLPlayerGetCoreVersion()
	{
		long core_version = 0;
		if (tl_video_render != null)
			core_version = tl_video_render.TLPlayerGetCoreVersion();
		return core_version;
	}
	
	public void TLPlayerSeekPos(long seek_pos)
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerSeekPos(seek_pos);
	}
	
	public void TLPlayerSetAspectRatio(int aspect)
	{
		if (tl_video_render != null)
			tl_video_render.TLPlayerSetAspectRatio(aspect);
	}
	
	public int TLPlayerGetState()
	{
		// Without a render this returns 0, the same value as STATE_PLAYER_IDLE.
		if (tl_video_render != null)
		    return tl_video_render.TLPlayerGetState();
		return 0;
	}
	
	public String TLPlayerGetDeviceUUID()
	{
		// No shown code assigns the cached field, so each call loads the components and queries a
		// fresh throwaway render.
		if (TL_Device_UUID != null)
			return TL_Device_UUID;
		TLLoadComponent.LoadComponent();
		return new TLVideoRender(mContext).TLGetDeviceUUID();
	}
	
	public void TLPlayerQuit()
	{
		if (tl_video_render != null)
		    tl_video_render.TLPlayerRendeQuit();
	}
	
	public void TLPlayerWaitQuit()
	{
		if (tl_video_render != null)
		    tl_video_render.TLPlayerRendeWaitQuitFinish();
	}
	
	/**
	 * Only the reference is cleared; the render is not told to quit, so TLPlayerQuit and
	 * TLPlayerWaitQuit must come first.
	 */
	public void TLUnInstallPlayer()
	{
		tl_video_render = null;
	}
}
