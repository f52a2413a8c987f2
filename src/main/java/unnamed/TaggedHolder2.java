/*
 * One object carries an integer tag and two untyped slots. Both its ActionListener and
 * ResultCallback4 callbacks switch on that tag to decide how to cast the slots and what to run:
 * starting player or purchase activities for a result, branching on a list result, updating the
 * live player's favourite icon, or caching a bitmap and chaining to another listener. Each tag
 * must be paired with slot objects of the types its branch casts to.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.util.List;

public final class TaggedHolder2 implements ActionListener, ResultCallback4 {

    // Selects which behaviour the shared callback methods run.
    public final int tag;

    /**
     * Holds a different type per tag, for example the activity for tag 2 or the content bean for
     * tag 25.
     */
    public Object primary;

    public Object secondary;

    /**
     * Takes secondary before primary, unlike the three-argument constructor; the boolean is not
     * stored.
     */
    public TaggedHolder2(final int tag, final Object secondary, final Object primary, final boolean b) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both slots stay null here and the flag is dropped.
     */
    public TaggedHolder2(final int tag, final boolean b) {
        this.tag = tag;
    }

    public TaggedHolder2(final int tag, final Object primary, final Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onAction(final Object o) {
        switch (this.tag) {
            case 2: {
                final Activity lifecycleActivity = (LifecycleActivity) this.primary;
                // Request code 1 is the code every launch in this class uses.
                lifecycleActivity.startActivityForResult((Intent) this.secondary, 1);
                // A VOD player closes itself once the new activity is started.
                if (lifecycleActivity instanceof PlayerActivityVod) {
                    ((PlayerActivityVod) lifecycleActivity).finish();
                }
                return;
            }
            case 10: {
                // Here secondary is a request whose controller field holds the billing popup
                // controller, and primary holds the intent.
                final BillingPopupController controller = (BillingPopupController) ((BackendRequest) this.secondary).controller;
                ((HamiActivity) controller.activity).startActivityForResult((Intent) this.primary, 1);
                final Object host = controller.activity;
                return;
            }
            case 25: {
                final CardAdapter3 cardAdapter3 = (CardAdapter3) this.secondary;
                final Activity activity = cardAdapter3.activity;
                final Intent intent = new Intent(activity, PlayerActivityVod.class);
                final ContentBean contentBean = (ContentBean) this.primary;
                intent.putExtra("mContentId", contentBean.thatContentId);
                intent.putExtra("programName", contentBean.thatTitle1);
                // The play type is passed as a string extra.
                intent.putExtra("playType", "3");
                activity.startActivityForResult(intent, 1);
                return;
            }
            default: {
                ((CardAdapter3) this.secondary).onCardClick((View) this.primary);
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.tag) {
            case 16: {
                final boolean empty;
                try {
                    // A null or non-list result throws here and the callback returns without
                    // acting.
                    empty = ((List) o).isEmpty();
                } catch (Exception ex) {
                    return;
                }
                final MultiTypeHandler2 handler = ((ProductPurchaseCallback) this.secondary).holder;
                try {
                    // An empty list opens the remaining-time dialog with primary as its text; a
                    // non-empty one schedules init instead.
                    if (empty) {
                        final HamiActivity current = HamiActivity.instance;
                        ((HamiActivity) handler.target).showRemainingTimeDialog((String) this.primary);
                    } else {
                        final HamiActivity current = HamiActivity.instance;
                        ((HamiActivity) handler.target).scheduleInit();
                    }
                } catch (Exception ex) {
                    // failures of the follow-up are ignored
                }
                return;
            }
            case 22: {
                final PlayerActivityCh player = ((PlayerKeyListener) this.secondary).player;
                // The green heart follows a successful add, and the toast appends a success note
                // to the content name.
                player.favoriteImage.setImageResource(R.drawable.heart_green);
                ToastHelper.makeText(0, player, ((ContentRef) this.primary).name + " 新增成功").show();
                return;
            }
            // The live player's favourite was removed.
            case 23: {
                final PlayerActivityCh player = ((PlayerKeyListener) this.secondary).player;
                player.favoriteImage.setImageResource(R.drawable.heart_white);
                ToastHelper.makeText(0, player, ((ContentRef) this.primary).name + " 已取消收藏").show();
                return;
            }
            default: {
                ((SonyTvHamiLauncher) this.secondary)
                        .cachedBitmap = (Bitmap) o;
                ((ActionListener) this.primary).onAction(null);
                return;
            }
        }
    }

    @Override
    public void onError(final Object o) {
        // Errors are ignored for every tag.
        final int tag = this.tag;
    }
}
