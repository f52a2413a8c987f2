package unnamed;

/**
 * UiActionTask's app branches that nothing in the tree constructs and that need classes the first commit does not hold: 0 (PanelController/PanelCallback), 4 (a PIN popup's PopupPasswordHolder). Not built, kept as they stood (fragments).
 */
final class UiActionTaskUnreached {
            case 0: {
                ((PanelController) ((PanelCallback) ((CallbackHolder) this.target).callback).panel).view.container.getChildAt(1).requestFocus();
            } break;
            case 4: {
                PopupPasswordHolder holder = (PopupPasswordHolder) this.target;
                // The listener is set before dismiss() so that it fires for this dismissal.
                holder.popupWindow.setOnDismissListener(holder.dismissListener);
                holder.popupWindow.dismiss();
                if (holder.payload instanceof PlayerActivityVod) {
                    PlayerActivityVod playerActivityVod = (PlayerActivityVod) holder.payload;
                    // The follow-up runs 200 ms later on the activity's UI handler.
                    playerActivityVod.uiHandler.postDelayed(new IndexedRunnable(playerActivityVod), 200);
                }
            } break;
}
