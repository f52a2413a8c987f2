package unnamed;

/**
 * ActionDispatcher's app branches that nothing in the tree reaches and that need classes the first commit does not hold: 2 (a card's favourite removed: ShowRunnable), 5 (the brand TV promotion's dialog listener, SonyTvProjectMainFragment.dialogListener, which nothing calls: DelayedCallback), 9 (StatusFragment), 10 (LongValueHolder). Not built, kept as they stood (fragments).
 */
final class ActionDispatcherUnreached {
      case 5:
        ((SonyTvProjectMainFragment) this.target).state.eventReceived = true;
        ((SonyTvProjectMainFragment) this.target).state.handler.postDelayed(new DelayedCallback(this, 1), 1000L);
        break;
      case 9:
        StatusFragment.handleEvent(((StatusFragment) this.target));
        break;
      case 2:
        ((ShowRunnable) this.target).holder.badgeImage.setVisibility(View.INVISIBLE);
        ((ShowRunnable) this.target).holder.iconImage.setVisibility(View.VISIBLE);
        // The background follows the current focus so the unfavorited card still matches its
        // focused or unfocused look.
        if (!((ShowRunnable) this.target).holder.contentLayout.isFocused()) {
          ((ShowRunnable) this.target)
              .holder.contentLayout.setBackgroundResource(
                  R.drawable.card_203_bottom_area_favorite_unfocused_background);
        } else {
          ((ShowRunnable) this.target)
              .holder.contentLayout.setBackgroundResource(
                  R.drawable.card_203_bottom_area_favorite_focus_background);
        }
        ((ShowRunnable) this.target).holder.hidden = false;
        ToastHelper.makeText(
                0,
                ((ShowRunnable) this.target).holder.activity,
                ((ShowRunnable) this.target).holder.listener.title + " 取消成功")
            .show();
        ((ShowRunnable) this.target).holder.stopRequested = false;
        break;
      case 5:
        ((SonyTvProjectMainFragment) this.target).state.handler.postDelayed(new DelayedCallback(this, 0), 1000L);
        break;
      case 9:
        // Server status is reloaded only for unsubscribed users; proceed runs in both cases.
        if (!HamiActivity.isSubscribed) {
          HamiApi.loadServerStatus(((StatusFragment) this.target).getContext(), HamiActivity.defaultRequest);
        }
        StatusFragment.proceed(((StatusFragment) this.target));
        break;
      case 10:
        ((LongValueHolder) this.target).value = (Long) result;
        break;
}
