/*
 * Each instance is attached to one row of a player settings popup. Subtitle rows carry their
 * choice as an Integer tag, and speed and resolution rows carry it as the text of textResolution.
 * On every key-up the listener first calls the activity's hide-controls timer method. On confirm
 * it writes the choice into the HamiVideoPlayer, also saves resolutions to AdPreferences, and then
 * dismisses the popup.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;


import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * Mode 0 picks a subtitle, mode 1 a playback speed, and any other value a resolution. Each mode
 * acts only on key-up of DPAD_CENTER or ENTER.
 */
public final class ResolutionKeyListener implements View.OnKeyListener {
    public final HamiVideoPlayer player;
    public final LifecycleActivity context;
    public final RelativeLayout layout;
    public final PopupWindow popup;
    public final int mode;

    public ResolutionKeyListener(HamiVideoPlayer player, LifecycleActivity context, RelativeLayout layout, PopupWindow popup, int mode) {
        this.mode = mode;
        this.context = context;
        this.layout = layout;
        this.popup = popup;
        this.player = player;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int mode = this.mode;
        RelativeLayout layout = this.layout;
        LifecycleActivity context = this.context;
        HamiVideoPlayer player = this.player;
        PopupWindow popup = this.popup;
        switch (mode) {
            case 0: {
                // Key-down events return false and are never consumed.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Subtitle and speed modes assume a PlayerActivityVod context, and any other
                    // activity throws ClassCastException.
                    PlayerActivityVod vod = (PlayerActivityVod) context;
                    vod.scheduleHideControls();
                    // Non-confirm keys return false after the timer call, so DPAD navigation still
                    // moves focus.
                    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false;
                    if (player.subtitleView2 == null) {
                        // With no subtitle view the key is consumed, but the popup stays open.
                        return true;
                    }
                    // The row tag must be an Integer. The index one past the last language hides
                    // the subtitle view. Any other index shows the view and applies the selection.
                    player.selectedSubtitle = (Integer) layout.getTag();
                    int count = player.subtitleLanguages.length;
                    // With three languages, tag 3 hides the view and tags 0 to 2 select a
                    // subtitle.
                    if (player.selectedSubtitle == count) {
                        player.subtitleView2.setVisibility(View.INVISIBLE);
                    } else {
                        player.subtitleView2.setVisibility(View.VISIBLE);
                        player.selectSubtitle();
                    }
                    popup.dismiss();
                    return true;
                }
                return false;
            }
            case 1: {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    PlayerActivityVod vod = (PlayerActivityVod) context;
                    vod.scheduleHideControls();
                    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false;
                    TextView resolutionText = layout.findViewById(R.id.textResolution);
                    int i = 0;
                    while (i < player.speedOptions.length) {
                        // Matching uses exact string equality, so a row reading "1.5" matches only
                        // the option "1.5". A row matching no option falls through and just
                        // dismisses the popup.
                        if (resolutionText.getText().toString().equals(player.speedOptions[i] + "")) {
                            player.speedIndex = i;
                            String[] speedOptions = player.speedOptions;
                            if (speedOptions != null) {
                                // A non-numeric option makes Float.parseFloat throw
                                // NumberFormatException, which escapes onKey.
                                float newSpeed = Float.parseFloat(speedOptions[i]);
                                PlaybackParameters speedParams = new PlaybackParameters(newSpeed);
                                ExoPlayer exoPlayer = player.exoPlayer;
                                // Without an ExoPlayer, speedIndex still changes but no speed is
                                // applied.
                                if (exoPlayer != null) {
                                    exoPlayer.setPlaybackParameters(speedParams);
                                }
                            }
                            popup.dismiss();
                            return true;
                        }
                        ++i;
                    }
                    popup.dismiss();
                    return true;
                }
                return false;
            }
            default: {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Resolution mode accepts either activity type. Only a VOD context can have
                    // its paused state changed below.
                    boolean isVod = context instanceof PlayerActivityVod;
                    if (isVod) {
                        PlayerActivityVod vod = (PlayerActivityVod) context;
                        vod.scheduleHideControls();
                    } else if (context instanceof PlayerActivityCh) {
                        ((PlayerActivityCh) context).resetHideTimer();
                    }
                    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false;
                    TextView resolutionText = layout.findViewById(R.id.textResolution);
                    if (player.resolutionHeights != null) {
                        for (int i = 0; i < player.resolutionHeights.length; ++i) {
                            String text = resolutionText.getText().toString();
                            // The last character of the row text is dropped before comparing, so
                            // "720p" compares as "720". Empty text makes substring throw
                            // StringIndexOutOfBoundsException.
                            String heightText = text.substring(0, text.length() - 1);
                            if (heightText.equals(player.resolutionHeights[i] + "")) {
                                String saved = AdPreferences.getString(context, "resolution");
                                // Only in VOD, and only when a stored value exists and differs
                                // from the chosen height, is a paused player marked unpaused and
                                // given the pause icon.
                                if (saved != null && !saved.equals(String.valueOf(player.resolutionHeights[i])) && isVod) {
                                    PlayerActivityVod fullViewVod = (PlayerActivityVod) context;
                                    if (fullViewVod.paused) {
                                        fullViewVod.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                                        fullViewVod.paused = false;
                                    }
                                }
                                // The chosen height is stored before resetAndSelect is called with
                                // the matching index.
                                AdPreferences.putInt(context, "resolution", player.resolutionHeights[i]);
                                player.resetAndSelect(i);
                                popup.dismiss();
                                return true;
                            }
                        }
                        // This is reached only when no height matches the row text. It stores -1
                        // and selects index 255, with the same paused-state rule compared against
                        // "-1".
                        String saved = AdPreferences.getString(context, "resolution");
                        if (saved != null && !saved.equals(String.valueOf(-1)) && isVod) {
                            PlayerActivityVod fullViewVod = (PlayerActivityVod) context;
                            if (fullViewVod.paused) {
                                fullViewVod.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                                fullViewVod.paused = false;
                            }
                        }
                        AdPreferences.putInt(context, "resolution", -1);
                        player.resetAndSelect(255);
                    }
                    // When resolutionHeights is null, nothing is stored, but the popup is still
                    // dismissed and the key consumed.
                    popup.dismiss();
                    return true;
                }
                return false;
            }
        }
    }
}
