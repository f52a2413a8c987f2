/*
 * Handles an ad response by picking the first ad group typed "fullCover", keeping the ads that
 * pass a menu check, a user check and a show-type check, and showing the first kept ad's image in
 * a full-screen translucent dialog. The user check depends on the login state and on whether any
 * left-menu item has isLust "1". The show-type check may read a per-menu date stamp from Prefs.
 * The dialog's show listener receives the full kept list with the context, and its button
 * dismisses the dialog. Any exception in the handler is swallowed, so a malformed response shows
 * nothing.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class FullCoverAdLoader extends ApiCallback {

    /**
     * Context used for the login check, Prefs reads, the dialog and the Glide load.
     */
    public final Context context;

    public FullCoverAdLoader(Context activity, Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(Object value) {
        AdInfo.AdResponse response = (AdInfo.AdResponse) value;
        HamiVideoPlayer player = HamiApi.player;
        try {
            ArrayList<Ad> adInfos = new ArrayList<>();
            AdInfo fullCoverInfo = null;
            // Only the first group typed "fullCover" is taken; later ones are ignored.
            for (int i = 0; i < response.getAdInfoList().size(); i++) {
                AdInfo adInfo = response.getAdInfoList().get(i);
                if (adInfo.getType().equals("fullCover")) {
                    fullCoverInfo = response.getAdInfoList().get(i);
                    break;
                }
            }
            // A missing group, or one with no ads, ends the handler with nothing shown.
            if (fullCoverInfo == null || fullCoverInfo.getAdsList().isEmpty()) {
                return;
            }
            for (int i = 0; i < fullCoverInfo.getAdsList().size(); i++) {
                Ad adInfo = fullCoverInfo.getAdsList().get(i);
                // When menuItems is longer than resolveBaseId() - 30990, that value indexes the
                // current menu item and ads for another menuId are skipped; with a shorter list no
                // menu check is made. E.g. a base of 30992 gives index 2, which is checked only if
                // at least three items exist.
                if (LeftMenuController.menuItems.size() > LeftMenuAdapter.resolveBaseId() - 30990 && !adInfo.getMenuId().equals(LeftMenuController.menuItems.get(LeftMenuAdapter.resolveBaseId() - 30990).menuId)) {
                    continue;
                }
                boolean isLogIn = HamiApi.isLoggedIn(context);
                boolean isLocked = false;
                // isLocked is true only for a logged-in user when at least one menu item has
                // isLust set to "1".
                if (isLogIn) {
                    for (RemindItem menuItem : LeftMenuController.menuItems) {
                        if ("1".equals(menuItem.info.getIsLust())) {
                            isLocked = true;
                            break;
                        }
                    }
                }
                // ChildApplyUser "1" passes every user, "2" passes only when isLocked is false,
                // and any other value rejects the ad.
                boolean isCurrentPass = false;
                if (adInfo.getChildApplyUser().equals("1")) {
                    isCurrentPass = true;
                } else if (adInfo.getChildApplyUser().equals("2")) {
                    isCurrentPass = !isLocked;
                }
                // ChildShowType "1" and "3" always show; "2" shows when no stamp is stored for
                // this menuId or the stored yyyy-MM-dd date is not today; any other value hides
                // the ad.
                boolean isAdShow = false;
                if (adInfo.getChildShowType().equals("1")) {
                    isAdShow = true;
                } else if (adInfo.getChildShowType().equals("2")) {
                    String childShowData = Prefs.getString(context, ("DateStamp" + adInfo.getMenuId()));
                    if (childShowData == null || childShowData.isEmpty()) {
                        isAdShow = true;
                    } else {
                        try {
                            // A stored stamp that fails to parse leaves isAdShow false, which
                            // hides the ad.
                            isAdShow = !new DateTime().toLocalDate().equals(DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(childShowData));
                        } catch (Exception e) {
                        }
                    }
                } else if (adInfo.getChildShowType().equals("3")) {
                    isAdShow = true;
                }
                if (isCurrentPass && isAdShow) {
                    adInfos.add(adInfo);
                }
            }
            if (!adInfos.isEmpty()) {
                Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.ad_full_cover);
                ImageView img = dialog.findViewById(R.id.adFullCoverImageView);
                Button btn = dialog.findViewById(R.id.adFullCoverButton);
                dialog.setOnShowListener(new DateStampShowListener(adInfos, context));
                btn.setOnClickListener(new DialogDismissListener(dialog, 0));
                // Only the first kept ad's image is shown.
                String url = ApiRequests.getImageUrl(adInfos.get(0).getImage());
                // The AppUtils.startTime signature is part of Glide's cache key, so a cached image
                // is reused only while that value stays the same.
                Glide.with(context).load(url).signature(new ObjectKey(AppUtils.startTime)).placeholder(R.drawable.logo_default_lan).into(img);
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        HamiVideoPlayer player = HamiApi.player;
    }

}
