/*
 * Handles the getMyPlayingRecord reply using only the first record of the first category. That
 * record is either played through ChannelNavigator or placed as the front card of a CardAdapter,
 * depending on target. If the category has no records, content is loaded for the channel code
 * instead. On a ResponseException, a -003 code starts a session check that carries this request's
 * category, flag, code and target, and -007 or -010 shows the profile dialog.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.ArrayList;
import java.util.List;

public final class PlayingRecordCallback2 extends ApiCallback
{
	public final String code, category;
	public final Object target;
	public final boolean flag;
	public final LifecycleActivity activity;

	public PlayingRecordCallback2(Context context, List dialogs, Object target, boolean flag, LifecycleActivity activity, String code, String category)
	{
		super(context, "getMyPlayingRecord", dialogs);
		this.target = target;
		this.flag = flag;
		this.activity = activity;
		this.code = code;
		this.category = category;
	}

	@Override
	public void onSuccess(Object object)
	{
		List list = (List)object;
		List<PlayingRecord> records;
		LifecycleActivity a = activity;
		Object target = this.target;
		String code = this.code;
		Object player = HamiApi.player;
		// Any exception thrown while handling the reply is caught and ignored, so the caller never
		// sees a failure.
		try
		{
			// An empty outer list does nothing at all.
			if (list.size() > 0)
			{
				records = ((PlayingRecordCategory)list.get(0)).getPlayingRecords();
				if (records.size() > 0)
				{
					PlayingRecord f = records.get(0);
					Product product = f.getProduct();
					// target is either the string "gotochannel" or a CardAdapter to refresh.
					if (target.equals("gotochannel"))
					{
						// With flag set, the record plays directly only if its product exists and
						// is free. Otherwise the code picks what to load: 99 loads "143", 128
						// loads "128sportTV", and anything else loads the code itself. Without
						// flag, the record always plays.
						if (flag)
						{
							if (product != null && product.isFree()) ChannelNavigator.launchPlayer(a, f);
							else if (code.equals("99"))
								HamiApi.loadNewContent(a, "143", target);
							else if (code.equals("128"))
								HamiApi.loadNewContent(a, "128sportTV", target);
							else
								HamiApi.loadNewContent(a, code, target);
						}
						else ChannelNavigator.launchPlayer(a, f);
					}
					else if (target instanceof CardAdapter)
					{
						CardAdapter adapter = (CardAdapter)target;
						// The newest record becomes a card with id 2000. When a subcategory
						// exists, it is prefixed to the title, e.g. subcategory News turns title X
						// into (News) X.
						ContentBean bean = new ContentBean(product, 2000, 0);
						bean.thatType = "1";
						String subcategory = product.getSubcategory();
						if (subcategory != null)
							bean.thatTitle1 = '(' + subcategory + ')' + " " + bean.thatTitle1;
						bean.thatSubTitle = bean.thatTitle1;
						bean.programCount = 1;
						List old = adapter.differ.getCurrentList();
						ArrayList items = new ArrayList();
						items.add(bean);
						// Only old items with programCount 0 are kept, so a card this method added
						// before, with programCount 1, is dropped. The kept items are renumbered
						// after the new card: ids 2001, 2002 and positions 1, 2 and onward.
						for (int i = 0, im = 1, l = old.size();i < l;i++)
						{
							ContentBean item = (ContentBean)old.get(i);
							if (item.programCount == 0)
							{
								item.id = 2000 + im;
								item.pos = im;
								im++;
								items.add(item);
							}
						}
						adapter.submitList(items);
						HamiApi.postDelayedAction(a, bean, -1);
						// The record also auto-plays when the saved front page is -98, hints are
						// enabled and the user is not subscribed.
						if (StateHolder.getString(a, "my_frontpage", "").equals("-98") && ChannelNavigator.hintsEnabled && !HamiActivity.isSubscribed)
							ChannelNavigator.launchPlayer(a, f);
					}
				}
				else if (code.equals("99"))
					HamiApi.loadNewContent(a, "143", target);
				else if (code.equals("128"))
					HamiApi.loadNewContent(a, "128sportTV", target);
				else
					HamiApi.loadNewContent(a, code, target);
			}
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onError(Throwable e)
	{
		super.onError(e);
		HamiVideoPlayer player = HamiApi.player;
		if (e instanceof ResponseException)
		{
			// Codes are matched as substrings. Errors that are not a ResponseException, and codes
			// matching none of these, get only the base handling.
			String errorCode = ((ResponseException)e).code;
			if (errorCode != null)
			{
				if (errorCode.contains("-003"))
				{
					LifecycleActivity activity = this.activity;
					HamiApi.checkSessionStatus(activity, new LoadErrorEvent(activity, category, flag, code, target));
				}
				else if (errorCode.contains("-007") || errorCode.contains("-010"))
					HamiApi.showUserProfileMsgDialog(activity);
				else if (errorCode.contains("-997"))
				{
				}
			}
		}
	}
}
