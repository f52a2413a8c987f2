package unnamed;

/**
 * KeyListenerDispatcher's app branches that nothing in the tree constructs and that need classes the first commit does not hold: 6 (a top menu tab's keys on TopMenuHolder/SpanInfo; TopMenuAdapter's tabs use GridKeyListener 2). Not built, kept as they stood (fragments).
 */
final class KeyListenerDispatcherUnreached {
            case 6: {
                int tabbedOffsetListenerGroupId = ((TopMenuHolder)this.target).groupIndex;
                ActivityHost activityHost = ((TopMenuHolder)this.target).host;
                int repeatCount = keyEvent.getRepeatCount();
                if (repeatCount <= 0 || repeatCount % 3 == 0) {
                    int id = keyView.getId();
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        // A tab click resets the shared pageState and gives it a new, empty
                        // entries list before loading. If there is no default menu, nothing is
                        // loaded. The click then returns false.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            ((TopMenuHolder)this.target).focusedId = keyView.getId();
                            ((TopMenuHolder)this.target).pageState = HamiActivity.instance.pageState;
                            ((TopMenuHolder)this.target).pageState.reset();
                            ((TopMenuHolder)this.target).pageState.entries = new ArrayList<>();
                            SpanInfo spanInfo = (SpanInfo) keyView.getTag();
                            RemindItem defaultMenu = LeftMenuController.getDefaultMenu();
                            if(defaultMenu != null)
                                HamiApi.loadVodStream(HamiActivity.instance, spanInfo.subMenuId, defaultMenu.menuId, defaultMenu.menuType, HamiActivity.instance.pageState);
                            else {
                                HamiVideoPlayer player = HamiApi.player;
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        keyView.setNextFocusUpId(keyView.getId());
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Down goes to the page's saved focus view if it exists, and is consumed
                        // either way.
                        if(activityHost.findViewById(((TopMenuHolder) this.target).pageState.focusViewId) != null)
                            activityHost.findViewById(((TopMenuHolder) this.target).pageState.focusViewId).requestFocus();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // Tab ids are groupIndex * 1000 + index. With groupIndex 2 and 5 tabs, the
                        // last tab is 2004 and the first is 2000.
                        if(id == tabbedOffsetListenerGroupId * 1000 + (((TopMenuHolder)this.target).getItemCount() - 1))
                            keyView.setNextFocusRightId(keyView.getId());
                        else {
                            activityHost.findViewById(keyView.getId() + 1);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if(id == tabbedOffsetListenerGroupId * 1000) {
                            try {
                                // On the first tab, left is sent to the left menu's base id. The
                                // method returns false so the framework performs that move.
                                keyView.setNextFocusLeftId(LeftMenuAdapter.resolveBaseId());
                            } catch(Exception ex) {
                                HamiVideoPlayer player = HamiApi.player;
                            }
                        } else {
                            activityHost.findViewById(keyView.getId() - 1);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back returns focus to the left menu button when that view exists; the
                        // key is consumed either way.
                        View menuButtonView = activityHost.findViewById(LeftMenuAdapter.resolveBaseId());
                        if (menuButtonView != null) {
                            menuButtonView.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
}
