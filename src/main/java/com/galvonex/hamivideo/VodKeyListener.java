/*
 * Routes key events from the VOD player screen's views to actions on the PlayerActivityVod it
 * holds. Each decision depends on which view got the key, the key code, and whether the event is a
 * press or a release. Three layers are tried in order. While the end-of-content layout
 * (noMoreChannelLayout) is visible, it takes every press and release and offers only Back and
 * start-from-beginning. Otherwise, digit keys fill a number-entry buffer. Otherwise, releases run
 * actions and presses move focus or feed seeking. Outcomes depend on activity fields such as
 * paused, initFlagB, backHandled and resumeHandled, and on HamiApi.player. Returning true consumes
 * the key; false leaves it to default handling.
 */
package com.galvonex.hamivideo;

import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import hami.androidtv.R;

import java.util.Iterator;

import unnamed.AppUtils;
import unnamed.ContentInfo2;
import unnamed.Dimens;
import unnamed.FocusHighlighter;
import unnamed.HamiVideoPlayer;
import unnamed.HotPointAdapter;
import unnamed.HotPointInfo;
import unnamed.ResolutionKeyListener;
import unnamed.StringUtils;
import unnamed.SwitchRunnable;

public final class VodKeyListener implements View.OnKeyListener {
    public final PlayerActivityVod activity;

    public VodKeyListener(PlayerActivityVod playerActivityVod) {
        this.activity = playerActivityVod;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // This single value is reused by every exit path of the end-of-content layer.
        PlayerActivityVod.BackPressedType backPressedType = PlayerActivityVod.BackPressedType.DESTROY_VOD_ACTIVITY;
        // End-of-content layer. Presses only swap focus between backButton and
        // startFromBeginButton, and every other press is swallowed, so D-pad focus cannot leave
        // the pair. Releases carry out the actions, and any release not listed is still consumed.
        if (this.activity.noMoreChannelLayout.getVisibility() == View.VISIBLE) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && view.equals(this.activity.backButton)) {
                this.activity.startFromBeginButton.requestFocus();
                return true;
            } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && view.equals(this.activity.startFromBeginButton)) {
                this.activity.backButton.requestFocus();
                return true;
            } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            } else {
                // Center and Enter on backButton do the same thing. They cancel the pending
                // auto-hide, set autoPlayMode, and store DESTROY_VOD_ACTIVITY in backPressedType
                // before onBackPressed, so that call already sees it.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DPAD_CENTER && view.equals(this.activity.backButton)) {
                    this.activity.cancelHideControls();
                    this.activity.autoPlayMode = true;
                    this.activity.backPressedType = backPressedType;
                    this.activity.onBackPressed();
                    return true;
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER && view.equals(this.activity.backButton)) {
                    this.activity.cancelHideControls();
                    this.activity.autoPlayMode = true;
                    this.activity.backPressedType = backPressedType;
                    this.activity.onBackPressed();
                    return true;
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DPAD_CENTER && view.equals(this.activity.startFromBeginButton)) {
                    this.activity.selectHotPointAt(0);
                    this.activity.updateSeekBarTime(0);
                    HamiApi.playMedia(0, this.activity.hotPointInfo);
                    this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                    this.activity.paused = false;
                    this.activity.initFlagB = false;
                    this.activity.noMoreChannelLayout.setVisibility(View.INVISIBLE);
                    this.activity.showControls();
                    return true;
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER && view.equals(this.activity.startFromBeginButton)) {
                    this.activity.selectHotPointAt(0);
                    HamiApi.player.seekTo(0);
                    this.activity.updateSeekBarTime(0);
                    this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                    this.activity.paused = false;
                    this.activity.uiHandler.postDelayed(new SwitchRunnable(this, 22), 1000);
                    return true;
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    this.activity.cancelHideControls();
                    this.activity.autoPlayMode = true;
                    this.activity.backPressedType = backPressedType;
                    this.activity.onBackPressed();
                    return true;
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
            }
        }
        // Digit keys 0-9: collect up to three digits and show them on screen
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The first digit opens an entry: it sets digitEntryOpen, clears old digits and posts
            // digitEntryTask 3.5 s later. Later digits do not re-arm the timer, so the window is
            // counted from the first digit.
            if (!this.activity.digitEntryOpen) {
                this.activity.digitEntryOpen = true;
                this.activity.enteredDigits.clear();
                this.activity.uiHandler.postDelayed(this.activity.digitEntryTask, 3500);
            }
            // At most three digits are kept. A fourth digit inside the same window is dropped but
            // still consumed.
            if (this.activity.enteredDigits.size() == 3) {
                return true;
            }
            // Key codes for 0 to 9 are consecutive, so subtracting KEYCODE_0 gives the digit:
            // KEYCODE_7 (14) minus KEYCODE_0 (7) yields "7".
            this.activity.enteredDigits.add(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            // Any toast still shown from an earlier number is cancelled and dropped before the new
            // digits are displayed.
            if (this.activity.numberToast != null) {
                this.activity.numberToast.cancel();
                this.activity.numberToast = null;
            }
            // Digits are joined in the order they were entered: pressing 1 then 2 shows "12".
            String digits = "";
            Iterator it = this.activity.enteredDigits.iterator();
            while (it.hasNext()) {
                digits = StringUtils.concat(digits, (String) it.next());
            }
            this.activity.numberSeekLayout.setVisibility(View.VISIBLE);
            this.activity.numberSeekText.setText(digits);
        }
        // While digitEntryOpen is set, every key event of any kind stops here, so D-pad and media
        // keys do nothing until the flag is cleared. Digit releases are consumed even when no
        // entry is open.
        if (this.activity.digitEntryOpen || (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)) {
            return true;
        }
        // Release layer. Every release first reschedules control auto-hide and resets seekCount.
        // For non-VOD playback it also removes AppUtils.workerPool from AppUtils.uiHandler when
        // that handler exists. The key code then selects the action.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.activity.scheduleHideControls();
            Handler handler = AppUtils.uiHandler;
            if (handler != null && !this.activity.isVod) {
                handler.removeCallbacks(AppUtils.workerPool);
            }
            this.activity.seekCount = 0;
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                // Confirm keys act on the focused view. While initFlagB is set, confirm on the
                // seek bar is ignored and confirm on the video view only shows the controls; the
                // later branches run only when neither case applies.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (this.activity.initFlagB && view.equals(this.activity.seekBar)) {
                        return true;
                    }
                    if (this.activity.initFlagB && view.equals(HamiApi.player.videoView)) {
                        this.activity.showControls();
                        return true;
                    } else if (view.equals(this.activity.resolutionFocus)) {
                        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
                        if (hamiVideoPlayer == null) {
                            return true;
                        }
                        hamiVideoPlayer.showPictureQualityDialog(this.activity);
                        return true;
                    } else if (view.equals(this.activity.speedFocus)) {
                        HamiVideoPlayer player = HamiApi.player;
                        PlayerActivityVod vodActivity = this.activity;
                        try {
                            String[] speedOptions = player.speedOptions;
                            if (speedOptions == null) {
                                return true;
                            }
                            int length = speedOptions.length;
                            View dialogView = (LinearLayout) vodActivity.getLayoutInflater().inflate(R.layout.resolution_dialog, null);
                            // The last argument makes the popup focusable so its rows receive
                            // D-pad keys.
                            PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            player.speedPopup = popupWindow;
                            TextView titleView = dialogView.findViewById(R.id.titleResolution);
                            // An empty options array still opens the popup, with a different title
                            // and no rows.
                            if (length == 0) {
                                titleView.setText("\u8cc7\u6599\u8f09\u5165\u4e2d\n\u8acb\u518d\u8a66\u4e00\u6b21");
                            } else {
                                titleView.setText("\u500d\u6578\u8a2d\u5b9a");
                            }
                            ViewGroup optionGroup = (LinearLayout) dialogView.findViewById(R.id.resolutionLinear);
                            for (int index = 0; index < player.speedOptions.length; index++) {
                                RelativeLayout row = (RelativeLayout) vodActivity.getLayoutInflater().inflate(R.layout.resolution_row1, null);
                                row.setFocusable(true);
                                LinearLayout focusLayout = row.findViewById(R.id.focusResolution);
                                ImageView radioView = row.findViewById(R.id.radioResolution);
                                ((TextView) row.findViewById(R.id.textResolution)).setText(player.speedOptions[index]);
                                optionGroup.addView(row);
                                // The tag holds the row's position in speedOptions: the third row
                                // carries 2, and a speedIndex of 2 focuses that row.
                                row.setTag(Integer.valueOf(index));
                                row.setOnFocusChangeListener(new FocusHighlighter(focusLayout, radioView, 0));
                                row.setOnKeyListener(new ResolutionKeyListener(player, vodActivity, row, popupWindow, 1));
                                if (index == player.speedIndex) {
                                    row.requestFocus();
                                }
                            }
                            // The popup is centered over the activity's root view. Because it is
                            // focusable, D-pad keys go to its rows while it is open.
                            popupWindow.showAtLocation((View) vodActivity.findViewById(R.id.root), Gravity.CENTER, 0, 0);
                            return true;
                        } catch (Exception unused) {
                            HamiVideoPlayer currentPlayer = HamiApi.player;
                            return true;
                        }
                    } else if (view.equals(this.activity.languageFocus)) {
                        HamiApi.player.showAudioSubtitleDialog(this.activity, this.activity.contentId);
                        return true;
                    } else if (view.equals(this.activity.seekBar)) {
                        this.activity.togglePlayPause();
                        return true;
                    } else if (view.equals(this.activity.skipOpeningText)) {
                        this.activity.sendBookmarkFlag = true;
                        int openingEndSec = this.activity.getOpeningEndingSeconds()[1];
                        if (openingEndSec != -1) {
                            ((SeekBar) this.activity.findViewById(R.id.seekBar)).setProgress(openingEndSec * 1000);
                            HamiApi.playbackStarted = true;
                            HamiApi.player.seekTo(((long) openingEndSec) * 1000);
                            this.activity.skipOpeningText.setVisibility(View.INVISIBLE);
                        }
                        this.activity.showControls();
                        return true;
                    } else if (view.equals(this.activity.skipEndingText)) {
                        this.activity.initFlagB = false;
                        this.activity.resumeFromBookmark();
                        return true;
                    } else if (view.equals(HamiApi.player.videoView)) {
                        this.activity.showControls();
                        if (this.activity.controlLayout.getVisibility() == View.VISIBLE) {
                            this.activity.togglePlayPause();
                            return true;
                        }
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_POUND || keyCode == KeyEvent.KEYCODE_LANGUAGE_SWITCH || keyCode == KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK) {
                    HamiApi.player.showAudioSubtitleDialog(this.activity, this.activity.contentId);
                    return true;
                } else if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            this.activity.onBackPressed();
                            return true;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            return false;
                        default:
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_MEDIA_PLAY:
                                    if (this.activity.paused) {
                                        this.activity.showControls();
                                        if (this.activity.controlLayout.getVisibility() == View.VISIBLE) {
                                            this.activity.togglePlayPause();
                                            return true;
                                        }
                                    }
                                    return true;
                                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_CLOSE:
                                case KeyEvent.KEYCODE_MEDIA_EJECT:
                                    return false;
                                default:
                                    return false;
                            }
                    }
                }
                // PLAY_PAUSE and PAUSE toggle playback only when it is not paused, after the
                // controls are shown and confirmed visible. In every case they are consumed.
                if (!this.activity.paused) {
                    this.activity.showControls();
                    if (this.activity.controlLayout.getVisibility() == View.VISIBLE) {
                        this.activity.togglePlayPause();
                        return true;
                    }
                }
                return true;
            } else if (this.activity.initFlagB && this.activity.controlLayout.getVisibility() != View.VISIBLE) {
                this.activity.showControls();
                return true;
            } else if (this.activity.initFlagB && this.activity.controlLayout.getVisibility() == View.VISIBLE) {
                this.activity.autoPlayMode = true;
                this.activity.backHandled = false;
                if (this.activity.skipEndingText != null) {
                    this.activity.skipEndingText.setVisibility(View.INVISIBLE);
                }
                if (this.activity.skipOpeningText != null) {
                    this.activity.skipOpeningText.setVisibility(View.INVISIBLE);
                }
                this.activity.onBackPressed();
                return true;
            } else if (view.equals(this.activity.skipOpeningText)) {
                if (this.activity.controlLayout.getVisibility() == View.VISIBLE) {
                    this.activity.hideControlsAndShowAudioHint();
                    return true;
                }
                this.activity.autoPlayMode = true;
                this.activity.backHandled = false;
                if (this.activity.skipEndingText != null) {
                    this.activity.skipEndingText.setVisibility(View.INVISIBLE);
                }
                if (this.activity.skipOpeningText != null) {
                    this.activity.skipOpeningText.setVisibility(View.INVISIBLE);
                }
                this.activity.onBackPressed();
                return true;
            } else {
                this.activity.cancelHideControls();
                if (view.equals(HamiApi.player.videoView)) {
                    this.activity.autoPlayMode = true;
                    this.activity.backHandled = false;
                    if (this.activity.skipEndingText != null) {
                        this.activity.skipEndingText.setVisibility(View.INVISIBLE);
                    }
                    if (this.activity.skipOpeningText != null) {
                        this.activity.skipOpeningText.setVisibility(View.INVISIBLE);
                    }
                    this.activity.showControls();
                    this.activity.onBackPressed();
                    return true;
                } else if (this.activity.resumeHandled) {
                    this.activity.skipEndingText.setVisibility(View.INVISIBLE);
                    this.activity.backHandled = false;
                    this.activity.onBackPressed();
                    return true;
                } else {
                    HamiApi.player.videoView.requestFocus();
                    this.activity.backHandled = true;
                    if (this.activity.findViewById(R.id.controlRelative).getVisibility() == View.VISIBLE) {
                        this.activity.hideControlsAndShowAudioHint();
                        return true;
                    }
                    return true;
                }
            }
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Press layer. On the video view, Up and Down show the controls, while Left, Right,
            // Rewind and Fast-forward go to onSeekKey; any other press returns false.
            if (view.equals(HamiApi.player.videoView)) {
                if (keyCode != KeyEvent.KEYCODE_MEDIA_REWIND && keyCode != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            this.activity.showControls();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            break;
                        default:
                            return false;
                    }
                }
                this.activity.onSeekKey(keyCode, keyEvent);
                return true;
            } else if (!view.equals(this.activity.resolutionFocus) && !view.equals(this.activity.speedFocus)) {
                // On languageFocus only Down is handled. It goes to the hot-point grid when the
                // grid has children and is visible, else to whichever skip label is visible
                // (opening first), else it shows the controls. Other presses return false.
                if (view.equals(this.activity.languageFocus)) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (this.activity.hotPointGrid.getChildCount() <= 0 || this.activity.hotPointGrid.getVisibility() != View.VISIBLE) {
                            if (this.activity.skipOpeningText.getVisibility() == View.VISIBLE) {
                                this.activity.skipOpeningText.requestFocus();
                                return true;
                            } else if (this.activity.skipEndingText.getVisibility() == View.VISIBLE) {
                                this.activity.skipEndingText.requestFocus();
                                return true;
                            } else {
                                this.activity.showControls();
                                return true;
                            }
                        } else {
                            this.activity.hotPointGrid.requestFocus();
                            return true;
                        }
                    }
                } else if (view.equals(this.activity.hotPointGrid)) {
                    // Down leaves the grid by showing the controls. Up goes to a visible skip
                    // label, opening first, otherwise to resolutionFocus.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        this.activity.showControls();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        if (this.activity.skipOpeningText.getVisibility() == View.VISIBLE) {
                            this.activity.skipOpeningText.requestFocus();
                            return true;
                        } else if (this.activity.skipEndingText.getVisibility() == View.VISIBLE) {
                            this.activity.skipEndingText.requestFocus();
                            return true;
                        } else {
                            this.activity.resolutionFocus.requestFocus();
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // At the grid's edge, Right moves to a visible skip-ending label;
                        // otherwise the grid keeps focus and the key is consumed, so focus does
                        // not escape. The edge is a single item, or the second of two. In any
                        // other case the method returns false and the grid moves its own
                        // selection: with two items and item 0 selected, Right goes to item 1.
                        if (this.activity.hotPointGrid.getChildCount() == 1) {
                            if (this.activity.skipEndingText.getVisibility() == View.VISIBLE) {
                                this.activity.skipEndingText.requestFocus();
                                return true;
                            }
                            this.activity.hotPointGrid.requestFocus();
                            return true;
                        } else if (this.activity.hotPointGrid.getChildCount() == 2 && this.activity.hotPointGrid.getSelectedItemPosition() == 1) {
                            if (this.activity.skipEndingText.getVisibility() == View.VISIBLE) {
                                this.activity.skipEndingText.requestFocus();
                                return true;
                            }
                            this.activity.hotPointGrid.requestFocus();
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Left mirrors Right: the edge is a single item or the first of two, and
                        // the target is the skip-opening label.
                        if (this.activity.hotPointGrid.getChildCount() == 1) {
                            if (this.activity.skipOpeningText.getVisibility() == View.VISIBLE) {
                                this.activity.skipOpeningText.requestFocus();
                                return true;
                            }
                            this.activity.hotPointGrid.requestFocus();
                            return true;
                        } else if (this.activity.hotPointGrid.getChildCount() == 2 && this.activity.hotPointGrid.getSelectedItemPosition() == 0) {
                            if (this.activity.skipOpeningText.getVisibility() == View.VISIBLE) {
                                this.activity.skipOpeningText.requestFocus();
                                return true;
                            }
                            this.activity.hotPointGrid.requestFocus();
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Confirm jumps to the selected hot point. It marks the item in the
                        // adapter, sets the seek bar to the hot point's time, and releases the
                        // player before playMedia restarts at that time. It then records the click
                        // and clears paused. For a hot point at 125000 ms, the progress becomes
                        // 125000 and playMedia receives 125000. With nothing selected (a negative
                        // position), or on any exception, the key is consumed with no further
                        // effect.
                        try {
                            int selectedItemPosition = this.activity.hotPointGrid.getSelectedItemPosition();
                            if (selectedItemPosition >= 0) {
                                HotPointAdapter hotPointAdapter = this.activity.hotPointAdapter;
                                hotPointAdapter.selectedPosition = selectedItemPosition;
                                hotPointAdapter.notifyDataSetChanged();
                                long timeMsAsLong = ((HotPointInfo) this.activity.hotPointAdapter.items.get(selectedItemPosition)).getTimeMsAsLong();
                                this.activity.seekBar.setProgress((int) timeMsAsLong);
                                HamiApi.player.releasePlayer();
                                HamiApi.playbackStarted = true;
                                HamiApi.playMedia(timeMsAsLong, this.activity.hotPointInfo);
                                HamiApi.recordHotpointClick(this.activity, ((HotPointInfo) this.activity.hotPointAdapter.items.get(selectedItemPosition)).getHotPointId());
                                this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                                this.activity.paused = false;
                                return true;
                            }
                            return true;
                        } catch (Exception unused) {
                            HamiVideoPlayer player = HamiApi.player;
                            return true;
                        }
                    }
                } else if (view.equals(this.activity.seekBar)) {
                    // On the seek bar, Left, Right, Rewind and Fast-forward go to onSeekKey and
                    // other unlisted presses return false. Up goes to the grid when it has
                    // children and is visible, else to a visible skip label, else to
                    // resolutionFocus.
                    if (keyCode != KeyEvent.KEYCODE_MEDIA_REWIND && keyCode != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                                if (this.activity.hotPointGrid.getChildCount() <= 0 || this.activity.hotPointGrid.getVisibility() != View.VISIBLE) {
                                    if (this.activity.skipOpeningText.getVisibility() == View.VISIBLE) {
                                        this.activity.skipOpeningText.requestFocus();
                                        return true;
                                    } else if (this.activity.skipEndingText.getVisibility() == View.VISIBLE) {
                                        this.activity.skipEndingText.requestFocus();
                                        return true;
                                    } else {
                                        this.activity.resolutionFocus.requestFocus();
                                        return true;
                                    }
                                } else {
                                    this.activity.hotPointGrid.requestFocus();
                                    return true;
                                }
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                // Down is consumed in every case but only acts when vodInfo.kind
                                // is "2" and volumeSelectLayout is visible.
                                if (this.activity.vodInfo != null && this.activity.vodInfo.kind.equals("2")) {
                                    if (this.activity.volumeSelectLayout.getVisibility() == View.VISIBLE) {
                                        // The volume selector replaces the control panel. Its top
                                        // margin is derived from the screen width: with
                                        // widthPixels 1920 and a volumeTopRatio of 0.1, the margin
                                        // is 192 px.
                                        this.activity.findViewById(R.id.controlRelative).setVisibility(View.GONE);
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.volumeSelectInner.getLayoutParams();
                                        layoutParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.volumeTopRatio);
                                        this.activity.volumeSelectInner.setLayoutParams(layoutParams);
                                        this.activity.findViewById(R.id.volumeSelectRelative).setVisibility(View.VISIBLE);
                                        this.activity.findViewById(R.id.gradientV2).setVisibility(View.VISIBLE);
                                        this.activity.volumeSelectLayout.findViewById(R.id.title).setVisibility(View.VISIBLE);
                                        // The seek bar's tag names the current volume. The first
                                        // entry of vodInfo.volumes whose display volume equals it
                                        // gives the recycler position: a match on the third entry
                                        // scrolls to 2. A null or empty tag, or no match, scrolls
                                        // to 0.
                                        String currentVolume = (String) this.activity.seekBar.getTag();
                                        if (currentVolume == null || currentVolume.equals("")) {
                                            AppUtils.scheduleRecyclerScroll(this.activity.episodeRecycler, 0, 0);
                                        } else {
                                            int volumeIndex = -1;
                                            for (int i = 0; i < this.activity.vodInfo.volumes.size(); i++) {
                                                if (currentVolume.equals(((ContentInfo2) this.activity.vodInfo.volumes.get(i)).getDisplayVolume())) {
                                                    volumeIndex = i;
                                                    break;
                                                }
                                            }
                                            if (volumeIndex != -1) {
                                                AppUtils.scheduleRecyclerScroll(this.activity.episodeRecycler, volumeIndex, 0);
                                            } else {
                                                AppUtils.scheduleRecyclerScroll(this.activity.episodeRecycler, 0, 0);
                                            }
                                        }
                                        return true;
                                    }
                                    return true;
                                }
                                return true;
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                break;
                            default:
                                return false;
                        }
                    }
                    this.activity.onSeekKey(keyCode, keyEvent);
                    return true;
                } else if (view.equals(this.activity.skipOpeningText) || view.equals(this.activity.skipEndingText)) {
                    // Up from a skip label shows the controls and focuses resolutionFocus but
                    // returns false, so default handling still receives the key. Down goes to the
                    // grid when it has children and is visible, otherwise it shows the controls.
                    // Other presses return false.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        this.activity.showControls();
                        this.activity.resolutionFocus.requestFocus();
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (this.activity.hotPointGrid.getChildCount() <= 0 || this.activity.hotPointGrid.getVisibility() != View.VISIBLE) {
                            this.activity.showControls();
                            return true;
                        } else {
                            this.activity.hotPointGrid.requestFocus();
                            return true;
                        }
                    }
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
            } else {
                // Only presses on resolutionFocus or speedFocus arrive here, and only Down is
                // handled. Focus goes to the grid when it has children and is visible, else to a
                // visible skip label (opening first), else the controls are shown. Other keys on
                // these views return false.
                if (this.activity.hotPointGrid.getChildCount() <= 0 || this.activity.hotPointGrid.getVisibility() != View.VISIBLE) {
                    if (this.activity.skipOpeningText.getVisibility() == View.VISIBLE) {
                        this.activity.skipOpeningText.requestFocus();
                        return true;
                    } else if (this.activity.skipEndingText.getVisibility() == View.VISIBLE) {
                        this.activity.skipEndingText.requestFocus();
                        return true;
                    } else {
                        this.activity.showControls();
                        return true;
                    }
                } else {
                    this.activity.hotPointGrid.requestFocus();
                    return true;
                }
            }
        }
        // Presses and releases no branch handled, and events that are neither press nor release,
        // are left to default handling.
        return false;
    }
}
