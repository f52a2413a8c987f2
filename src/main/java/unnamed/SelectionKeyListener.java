package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * One key listener serves three popups, chosen by mode: 0 and 1 pick an audio track in the channel
 * and VOD players, and 2 drives a five-star rating row. The six fields are slots whose meaning
 * depends on mode. In the track modes they hold the activity, the focused row, the NameCount list,
 * the popup and the player; in star mode they hold the five star TextViews. The track modes act on
 * key-up of Enter or D-pad center, while star mode acts on key-down of left or right.
 */
public final class SelectionKeyListener implements View.OnKeyListener
{
	/**
	 * Picks the branch in onKey. Any value other than 0 or 1 takes the star branch.
	 */
	public final int mode;
	public final KeyEvent.Callback target;
	public final View layout;
	public final Object data, popup, callback;

	// Star rating row: the first star stays filled, the others follow the left and right keys
	public SelectionKeyListener(TextView first, TextView second, TextView third, TextView fourth, TextView fifth)
	{
		mode = 2;
		target = first;
		layout = second;
		data = third;
		popup = fourth;
		callback = fifth;
	}

	/**
	 * mode must be 0 with a PlayerActivityCh or 1 with a PlayerActivityVod, because onKey casts
	 * target to that class.
	 */
	public SelectionKeyListener(HamiVideoPlayer player, BaseActivity activity, RelativeLayout layout, ArrayList list, PopupWindow window, int mode)
	{
		this.mode = mode;
		target = activity;
		this.layout = layout;
		data = list;
		popup = window;
		callback = player;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event)
	{
		boolean handled;
		switch (mode)
		{
			case 0:
			{
				handled = false;
				ArrayList nameCounts = (ArrayList)data;
				PlayerActivityCh activity = (PlayerActivityCh)target;
				// Only key-up counts. Every key-up, whatever the key, restarts the hide timer
				// before the confirm keys are checked.
				if (event.getAction() == KeyEvent.ACTION_UP)
				{
					activity.resetHideTimer();
					if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
					{
						// The row's tag is its index into the NameCount list. Its name becomes the
						// shared selected track, and its count is what selectAudioTrack receives.
						int idx = (int)((RelativeLayout)layout).getTag();
						HamiVideoPlayer.selectedAudioTrack = ((NameCount)nameCounts.get(idx)).name;
						TextView channelName = activity.findViewById(R.id.dpahint_channelname);
						TextView programName = activity.findViewById(R.id.dpahint_programname);
						// The tracking label joins the on-screen channel and program names with
						// "|", e.g. News|Evening.
						HamiApi.postDelayedTracking(activity, "audio_track_selected",
							HamiVideoPlayer.selectedAudioTrack, "manual",
							channelName.getText() + "|" + programName.getText());
						((HamiVideoPlayer)callback).selectAudioTrack(((NameCount)nameCounts.get(idx)).count);
						((PopupWindow)popup).dismiss();
						handled = true;
					}
				}
				// The result is true only for a confirmed selection, so other keys fall through to
				// the view's default handling.
				return handled;
			}
			case 1:
			{
				handled = false;
				ArrayList nameCounts = (ArrayList)data;
				PlayerController controller = (HamiVideoPlayer)callback;
				PlayerActivityVod activity = (PlayerActivityVod)target;
				if (event.getAction() == KeyEvent.ACTION_UP)
				{
					activity.scheduleHideControls();
					if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
					{
						int idx = (int)((RelativeLayout)layout).getTag();
						// Picking a track other than the current one marks a paused VOD as playing
						// again: the paused flag clears and the button shows the pause icon.
						if (idx != controller.selectedTrackIndex && activity.paused)
						{
							activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
							activity.paused = false;
						}
						HamiVideoPlayer.selectedAudioTrack = ((NameCount)nameCounts.get(idx)).name;
						HamiApi.postDelayedTracking(activity, "audio_track_selected",
							HamiVideoPlayer.selectedAudioTrack, "manual", activity.programName);
						controller.selectAudioTrack(((NameCount)nameCounts.get(idx)).count);
						((PopupWindow)popup).dismiss();
						handled = true;
					}
				}
				return handled;
			}
			default:
			{
				handled = false;
				TextView star1 = (TextView)target;
				TextView star5 = (TextView)callback;
				TextView star4 = (TextView)popup;
				TextView star3 = (TextView)data;
				TextView star2 = (TextView)layout;
				// Star mode consumes every left or right key-down, even when no star changes;
				// other keys and key-up return false.
				if (event.getAction() == KeyEvent.ACTION_DOWN)
				{
					switch (keyCode)
					{
						case KeyEvent.KEYCODE_DPAD_LEFT:
							// Left empties the highest filled star, e.g. ★★★☆☆ becomes ★★☆☆☆. The
							// first star never empties, so one star stays one star.
							if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "☆") && StringUtils.hasText(star3, "☆") && StringUtils.hasText(star4, "☆") && StringUtils.hasText(star5, "☆"))
							{
							}
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "☆") && StringUtils.hasText(star4, "☆") && StringUtils.hasText(star5, "☆"))
								star2.setText("☆");
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "★") && StringUtils.hasText(star4, "☆") && StringUtils.hasText(star5, "☆"))
								star3.setText("☆");
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "★") && StringUtils.hasText(star4, "★") && StringUtils.hasText(star5, "☆"))
								star4.setText("☆");
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "★") && StringUtils.hasText(star4, "★") && StringUtils.hasText(star5, "★"))
								star5.setText("☆");
							handled = true;
							break;
						case KeyEvent.KEYCODE_DPAD_RIGHT:
							// Right fills the next empty star, e.g. ★★☆☆☆ becomes ★★★☆☆. With all
							// five filled, nothing changes. A row that is not a filled run from
							// the first star matches no branch and is left alone.
							if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "☆") && StringUtils.hasText(star3, "☆") && StringUtils.hasText(star4, "☆") && StringUtils.hasText(star5, "☆"))
								star2.setText("★");
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "☆") && StringUtils.hasText(star4, "☆") && StringUtils.hasText(star5, "☆"))
								star3.setText("★");
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "★") && StringUtils.hasText(star4, "☆") && StringUtils.hasText(star5, "☆"))
								star4.setText("★");
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "★") && StringUtils.hasText(star4, "★") && StringUtils.hasText(star5, "☆"))
								star5.setText("★");
							else if (StringUtils.hasText(star1, "★") && StringUtils.hasText(star2, "★") && StringUtils.hasText(star3, "★") && StringUtils.hasText(star4, "★"))
							{
								if (star5.getText().toString().equals("★"))
									;
							}
							handled = true;
							break;
					}
				}
				return handled;
			}
		}
	}
}
