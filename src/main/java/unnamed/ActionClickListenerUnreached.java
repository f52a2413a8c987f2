package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * ActionClickListener's app branches that nothing in the tree constructs (only variant 3, the profile picker's button, is built) and that need classes the first commit does not hold: the variant 2 constructor with 2 (a member page opened from a PopupDialog, HamiApi.openMemberPage), 0, 1 and the default (a MediaItem opened from a PopupDialog on ItemScreen, ListScreen or DetailScreen through ScreenHolder, HamiApi.openItem). No file holds PopupDialog, MediaItem, ItemScreen, ListScreen, DetailScreen, ScreenHolder or those HamiApi members. Not built, kept as they stood (fragments).
 */
final class ActionClickListenerUnreached {
   /**
    * Always variant 2: target is the dialog, item and extra are the two strings passed on.
    */
   public ActionClickListener(PopupDialog target, MemberActivity owner, String item, String extra) {
      this.variant = 2;
      this.target = target;
      this.owner = owner;
      this.item = item;
      this.extra = extra;
   }

      case 0: {
         MultiTypeHandler2 handler = (MultiTypeHandler2) owner;
         MediaItem mediaItem = (MediaItem) item;
         PopupDialog dialog = (PopupDialog) target;
         HamiApi.openItem(((ItemScreen) handler.target).owner, mediaItem, extra);
         // The dialog is dismissed only after the item is opened; variant 2 dismisses first.
         dialog.dismiss();
         return;
      }
      case 1: {
         ScreenHolder holder = (ScreenHolder) owner;
         MediaItem mediaItem = (MediaItem) item;
         PopupDialog dialog = (PopupDialog) target;
         HamiApi.openItem(((ListScreen) holder.target).owner, mediaItem, extra);
         dialog.dismiss();
         return;
      }
      case 2: {
         PopupDialog dialog = (PopupDialog) target;
         MemberActivity activity = (MemberActivity) owner;
         String first = (String) item;
         String second = (String) extra;
         dialog.dismiss();
         HamiApi.openMemberPage(activity, first, second);
         return;
      }
      // Every variant other than 0 to 3 takes this path and expects a ScreenHolder whose target is
      // a DetailScreen.
      default: {
         ScreenHolder holder = (ScreenHolder) owner;
         MediaItem mediaItem = (MediaItem) item;
         PopupDialog dialog = (PopupDialog) target;
         HamiApi.openItem(((DetailScreen) holder.target).owner, mediaItem, extra);
         dialog.dismiss();
         return;
      }
}
