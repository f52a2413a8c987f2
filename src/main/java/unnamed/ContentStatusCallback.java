/*
 * Converts the ApiCallback result of a content status request into a ResultCallback4 call. A
 * response with code "1" passes on its ContentStatusInfo, and any other code ends in
 * onError(null).
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class ContentStatusCallback extends ApiCallback
{
	public final ResultCallback4 listener;

	public ContentStatusCallback(Context context, ResultCallback4 callback)
	{
		listener = callback;
	}

	@Override
	public void onSuccess(Object object)
	{
		ContentStatusInfo.ContentStatusResponse response = (ContentStatusInfo.ContentStatusResponse)object;
		HamiVideoPlayer player = HamiApi.player;
		if ("1".equals(response.getCode()))
			listener.onSuccess(response.getContentStatusInfo());
		else
			listener.onError(null);
	}

	@Override
	public void onError(Throwable e)
	{
		// The base class receives the real throwable, but the listener gets only null, so it
		// cannot tell a transport failure from a bad response code.
		super.onError(e);
		HamiVideoPlayer player = HamiApi.player;
		listener.onError(null);
	}
}
