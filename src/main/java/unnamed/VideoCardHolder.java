/*
 * Represents one home-page card as a node in a chain of CardNode neighbours. It keeps the card's
 * root view, id, type and position, slots for child views that start null, and several runnables
 * and listeners that are given a reference to it. Its focus id comes from the link button in the
 * view when one exists, and otherwise from its position. stopVideo ends an inline preview: it
 * cancels a pending task on the card's handler, hides the video and the player overlay, and resets
 * the playback state kept statically in HamiApi.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;

public final class VideoCardHolder implements CardNode {
    public static int counter;
    public final LifecycleActivity activity;
    /**
     * Not final, because the constructor first derives it from position and then replaces it with
     * the link button's id when the view has one.
     */
    public int focusId;
    public final FocusRunnable2 focusTask;
    public final HomePageController callback;
    public final ShowRunnable hideTask;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the holder must
     * be created on a thread that has one. stopVideo removes callbacks from this same handler.
     */
    public final Handler handler = new Handler();
    public final String cardId;
    public final ShowRunnable showTask;
    public final String cardType;
    public final SwitchRunnable hideVideoTask;
    public final int typeId;
    public final TaskDispatcher3 timeoutTask;
    public final View view;
    public final int position;
    public final FocusKeyListener updateTask;
    public final VideoCardHolder self;
    public boolean hidden;
    public ArrayList items;
    public CardNode nextCard;
    public ImageView posterImage;
    public VideoView videoView;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconImage;
    public ImageView badgeImage;
    public Button linkButton;
    public ConstraintLayout container;
    public boolean playing;
    public ContentBean content;
    public long lastPosition;

    public CardNode prevCard;
    public volatile boolean running;
    public long timerId;

    public VideoCardHolder(LifecycleActivity activity, View view, String cardId, int position, HomePageController callback, String cardType) {
        this.nextCard = null;
        this.prevCard = null;
        this.playing = false;
        this.lastPosition = 0L;
        this.hideTask = new ShowRunnable(this, 0);
        this.showTask = new ShowRunnable(this, 1);
        this.focusTask = new FocusRunnable2(this, 1);
        this.updateTask = new FocusKeyListener(this, 27);
        this.typeId = R.integer.isUpdate_success;
        this.hidden = false;
        this.posterImage = null;
        this.videoView = null;
        this.titleText = null;
        this.subtitleText = null;
        this.linkButton = null;
        this.container = null;
        this.iconImage = null;
        this.badgeImage = null;
        this.hideVideoTask = new SwitchRunnable(this, 28);
        this.timeoutTask = new TaskDispatcher3(this, 6);
        this.activity = activity;
        this.view = view;
        this.cardId = cardId;
        this.position = position;
        // Without a link button the focus id is 1000 + (position + 1) * 1000: position 0 gives 2000.
        this.focusId = 1000 + (position + 1) * 1000;
        this.self = this;
        this.callback = callback;
        this.cardType = cardType;
        // When the view has no link button, findViewById returns null and getId throws. The empty
        // catch absorbs that, so the position-based id stays.
        try {
            this.focusId = view.findViewById(R.id.card_type_203_right_area_bottom_area_link_button).getId();
        } catch (Exception e) {
        }
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void setNext(CardNode nextCard) {
        // Only this side of the link changes; the next card's parent is not set here, so a caller
        // that wants both directions must also call setParent on it.
        this.nextCard = nextCard;
    }

    @Override
    public final CardNode getNext() {
        return this.nextCard;
    }

    @Override
    public final int getFocusId() {
        return this.focusId;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final CardNode getParent() {
        return this.prevCard;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final int hasItems() {
        // Returns 1 when the list has at least one element and 0 when it is null or empty.
        return (this.items == null || this.items.isEmpty()) ? 0 : 1;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getCardId() {
        return this.cardId;
    }

    @Override
    public final void setParent(CardNode prevCard) {
        this.prevCard = prevCard;
    }

    // Stops the inline video preview and clears the shared playback state.
    public final void stopVideo() {
        // If any step throws, for instance because videoView is still null, the remaining steps
        // are skipped and the exception is swallowed.
        try {
            // Removing the pending hideVideoTask first keeps a scheduled run from acting after the
            // preview is closed.
            this.handler.removeCallbacks(this.hideVideoTask);
            this.playing = false;
            // GONE also frees the layout space.
            this.videoView.setVisibility(View.GONE);
            // The overlay and the fields below are static in HamiApi rather than per card, so this
            // resets them for the whole app.
            HamiApi.player.playerOverlay.setVisibility(View.GONE);
            HamiApi.playbackStarted = false;
            HamiApi.player.onPreviewClosed();
            HamiApi.stopPreview();
            HamiApi.currentChannelId = null;
        } catch (Exception e) {
        }
    }
}
