/*
 * Updates an activity's overlays and playback for one content item. The activity comes from
 * firstArg, the item from secondArg, the controller from thirdArg and extra arguments from target.
 * It settles the not-live overlay and hides the authorization and black-screen overlays. It then
 * either starts the item's preview URL in the shared player (action types "2" and "3") or asks
 * HamiApi to switch channel. When the controller is a HomePageController, the banner matching the
 * item's type then gets its preview view bound to the player and made visible. All steps sit in
 * one try whose catch discards any exception, so a failure silently skips the later steps.
 */
package unnamed;

/**
 * DispatchRunnable2's app branch 1, which nothing in the tree constructs: a card preview's start with the not-live hint (ProgramIcon, StateHolder.localize, which the first commit does not hold); HamiApi's schedulePreview starts previews through PreviewRunnable. Not built, kept as it stood (fragment).
 */
final class DispatchRunnable2Unreached {
            case 1: {
                // target holds an Object[] whose first element, when present, is the banner index
                // used for type "1902" items.
                Object[] staticObjs = (Object[]) this.target;
                Object mainObj = this.thirdArg;
                LifecycleActivity activity = (LifecycleActivity) this.firstArg;
                ContentBean contentItem = (ContentBean) this.secondArg;
                try {
                    // Removes any pending post of this same runnable, so a run that was scheduled
                    // more than once does not repeat.
                    HamiApi.mainHandler.removeCallbacks(this);
                    RelativeLayout nonLiveRl = (RelativeLayout) activity.findViewById(R.id.nonLiveRelative);
                    // Only type "1001" items get the live check; for every other type the overlay
                    // is hidden further down.
                    if ("1001".equals(contentItem.thatType)) {
                        // Clears any animation left from an earlier item, so an old fade cannot
                        // act on the overlay that is shown or hidden here.
                        nonLiveRl.setAnimation(null);
                        TextView nonLiveHint = (TextView) nonLiveRl.findViewById(R.id.nonLiveHint);
                        if (contentItem.currentProgram != null && contentItem.currentProgram.getProgramIcons() != null) {
                            String liveIcon = activity.getResources().getString(R.string.liveIcon_name);
                            Iterator<ProgramIcon> itor = contentItem.currentProgram.getProgramIcons().iterator();
                            boolean isLive = false;
                            while (itor.hasNext()) {
                                // The program counts as live when any of its icons has an image
                                // equal to the liveIcon_name string resource. The loop stops at
                                // the first match.
                                if (liveIcon.equals(itor.next().getImg())) {
                                    isLive = true;
                                    break;
                                }
                            }
                            // hide non live screen if it is live
                            if (isLive) {
                                nonLiveRl.setVisibility(View.INVISIBLE);
                            } else {
                                //display 尚未直播 screen
                                nonLiveRl.setVisibility(View.VISIBLE);
                                nonLiveRl.setBackground(null);
                                //set text to 尚未直播
                                String y = activity.getResources().getString(R.string.not_live);
                                nonLiveHint.setText(StateHolder.localize(activity, "not_live", y));
                                //fade out, then hide
                                Animation animation = new AlphaAnimation(1, 0);
                                // The alpha runs from 1 to 0 over 6000 ms. HideOnAnimationEnd is
                                // given the overlay itself.
                                animation.setDuration(6000);
                                animation.setAnimationListener(new HideOnAnimationEnd(nonLiveRl));
                                nonLiveRl.setAnimation(animation);
                            }
                        } else {
                            // With no current program or no icon list, the overlay is hidden
                            // rather than showing the hint.
                            nonLiveRl.setVisibility(View.INVISIBLE);
                        }
                    }
                    // These overlays are set INVISIBLE for every content item, after the
                    // type-specific handling above, which alone decides the not-live overlay for type 1001.
                    if (!"1001".equals(contentItem.thatType)) {
                        activity.findViewById(R.id.nonLiveRelative).setVisibility(View.INVISIBLE);
                    }
                    activity.findViewById(R.id.authorizationRelative).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.blackScreen).setVisibility(View.INVISIBLE);
                    // Read once here; the channel branch below compares it with the item's content
                    // id.
                    String curChannelId = HamiApi.currentChannelId;
                    // Action types "2" and "3" take the preview path. A null thatActionType throws
                    // here, and the outer catch then ends the run.
                    if ((contentItem.thatActionType.equals("2") || contentItem.thatActionType.equals("3"))) {
                        if (mainObj instanceof HomePageController) {

                            if (contentItem.thatType.equals("1")) {
                                // Type "1" binds its banner here. The labeled block below can bind
                                // type "3" or "1902" instead, and since the type values exclude
                                // each other at most one binding applies.
                                HamiApi.player.videoView = ((HomePageController) mainObj).typeOneBanner.previewVideo;
                            }
                            here:
                            {
                                if (contentItem.thatType.equals("3")) {
                                    HamiApi.player.videoView = ((HomePageController) mainObj).typeThreeBanner.previewVideo;
                                } else if (contentItem.thatType.equals("1902") && staticObjs.length > 0) {
                                    // staticObjs[0] unboxes to the banner index. A missing index
                                    // or a holder of another class lands in the catch, which
                                    // leaves player.videoView as it was, and the preview below
                                    // still starts.
                                    int index = (Integer) staticObjs[0];
                                    try {
                                        HamiApi.player.videoView = ((ProgramCardHolder2) ((HomePageController) mainObj).bannerHolders.get(index)).previewVideo;
                                    } catch (Exception e) {
                                        break here;
                                    }
                                }
                            }
                            // A null or empty previewUrl skips playback; the view binding above
                            // still stands.
                            if (contentItem.previewUrl != null && contentItem.previewUrl.length() > 0) {

                                ContentUrl contentUrl = new ContentUrl();
                                contentUrl.setEncryptType("ae");
                                contentUrl.setUrl(contentItem.previewUrl);
                                HamiApi.playbackStarted = true;
                                // Only a player in state 5 is stopped before playMedia; any other
                                // state goes straight to playMedia with start position 0.
                                if (HamiApi.player.getState() == 5) {
                                    HamiApi.player.stopPlayback();
                                }
                                HamiApi.playMedia(0L, contentUrl);
                            }
                        }
                    } else {
                        String nextContentId = contentItem.thatContentId;
                        // With no current channel, an item with a content id is switched to only
                        // if its view has focus. Because focused starts true, a view lookup that
                        // throws counts as focused.
                        if (curChannelId == null && nextContentId != null) {
                            boolean focused = true;
                            try {
                                focused = contentItem.view.hasFocus();
                            } catch (Exception ignored) {
                            }
                            if (focused) {
                                HamiApi.switchChannel(activity, nextContentId, 0, contentItem);
                                AppUtils.setPendingContext(activity, nextContentId, contentItem.thatTitle1, contentItem.thatTitle1);
                                // After the switch, the worker task is re-armed. Removing it first
                                // leaves a single pending post, which then runs 28,800,000 ms
                                // (eight hours) later.
                                Handler h = AppUtils.uiHandler;
                                BackgroundTask r = AppUtils.workerPool;
                                h.removeCallbacks(r);
                                h.postDelayed(r, 28800000L);
                            }
                        } else if (curChannelId != null && nextContentId != null) {
                            // With a current channel, focus is not checked. Switching happens only
                            // when the ids differ, so picking the channel already playing does
                            // nothing.
                            if (!curChannelId.equals(nextContentId)) {
                                HamiApi.switchChannel(activity, nextContentId, 0, contentItem);
                                AppUtils.setPendingContext(activity, nextContentId, contentItem.thatTitle1, contentItem.thatTitle1);
                                Handler h = AppUtils.uiHandler;
                                BackgroundTask r = AppUtils.workerPool;
                                h.removeCallbacks(r);
                                h.postDelayed(r, 28800000L);
                            }
                        }
                    }

                    // Runs after both branches: the banner for the item's type is bound to the
                    // player and made visible, even when no preview was started above.
                    if (mainObj instanceof HomePageController) {

                        if (contentItem.thatType.equals("1")) {
                            HamiApi.player.videoView = ((HomePageController) mainObj).typeOneBanner.previewVideo;
                            ((HomePageController) mainObj).typeOneBanner.previewVideo.setVisibility(View.VISIBLE);
                        }

                        if (contentItem.thatType.equals("3")) {
                            HamiApi.player.videoView = ((HomePageController) mainObj).typeThreeBanner.previewVideo;
                            ((HomePageController) mainObj).typeThreeBanner.previewVideo.setVisibility(View.VISIBLE);
                        } else if (contentItem.thatType.equals("1902") && staticObjs.length > 0) {
                            // As in the first lookup, a bad index or holder class is swallowed;
                            // the player binding and visibility are then left unchanged.
                            int index = (Integer) staticObjs[0];
                            try {
                                HamiApi.player.videoView = ((ProgramCardHolder2) ((HomePageController) mainObj).bannerHolders.get(index)).previewVideo;
                                ((ProgramCardHolder2) ((HomePageController) mainObj).bannerHolders.get(index)).previewVideo.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                            }
                        }
                    }


                } catch (Exception ex) {
                }
                return;
            }
}
