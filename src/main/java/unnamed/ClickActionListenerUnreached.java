package unnamed;

import android.app.Dialog;
import android.os.Handler;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * ClickActionListener's kinds that nothing in the tree constructs (0: the VOD player's monthly
 * plan through AdsController; 1: the EPG list through a PopupHolder; any other: a DialogHolder's
 * EPG list; the first commit holds no PopupHolder, DialogHolder or two-argument loadEpgList): not
 * built, kept as they stood (fragments). Kinds 2 (ProgramViewHolder) and 3 (SearchPanel) stay.
 */
final class ClickActionListenerUnreached {
            case 0:
                try {
                ((Dialog) target).dismiss();
                PlayerActivityVod playerActivityVod = ((PlayerActivityVod) context);
                VodInfo2 vodInfo = (playerActivityVod).vodInfo;
                // Without vodInfo a fixed placeholder BillingInfo is used.
                BillingInfo billingInfo = vodInfo == null
                        ? new BillingInfo("10437", "10437", "", "", "", "", 8)
                        : new BillingInfo(vodInfo.vodId, vodInfo.title, vodInfo.productId, vodInfo.categoryId, "BYMONTH", "", 8);
                AdsController adsController = (AdsController) data;
                HamiApi.loadNotification(adsController.activity, billingInfo, adsController);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                ((Dialog) target).dismiss();
                // Here data is a TaggedHolder whose tertiary field holds the activity, and context
                // is the VodInfo2.
                PlayerActivityVod playerActivityVod = (PlayerActivityVod) ((TaggedHolder) data).tertiary;
                VodInfo2 vodInfo = (VodInfo2) context;
                HamiApi.loadEpgList(playerActivityVod, new PopupHolder(22, this, vodInfo,false));
                break;
            default:
                ((Dialog) target).dismiss();
                Dialog dialog = ((DialogHolder) data).dialog;
                String str = (String) context;
                int i = ErrorDialog.state;
                // An empty string falls back to the fixed id list.
                if (str.isEmpty()) {
                    str = "3159,10437";
                }
                Handler handler = new Handler();
                HamiApi.loadEpgList(dialog.getContext(), new TaggedHolder(dialog, str, handler, 20, false));
                break;
}
