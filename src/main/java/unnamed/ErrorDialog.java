package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.GridView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * The smart-reminder dialog of the home page's reminder cards (types "3421" and "38"): the grid of
 * message tags, each checked when the member subscribes to it. Choosing a tag subscribes or
 * unsubscribes it (DropdownItemClickListener); a guest is asked to sign in instead.
 */
public final class ErrorDialog extends Dialog {
    /** Read by the grid's clicks before they act; nothing starts a request with it. */
    public static int requestCode;
    public static int state;
    public final LifecycleActivity activity;
    public TagAdapter adapter;
    public TagAdapter tagAdapter;
    /** Set once a tag of this dialog has been unsubscribed. */
    public boolean tagUnsubscribed;

    public ErrorDialog(LifecycleActivity activity) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartreminder);
        GridView gridView = findViewById(R.id.smartreminder_gv);
        HamiApi.loadMessageTagList(this.activity, "", "", "", new MessageTagListCallback(this, gridView));
    }

    /** Puts the tag grid's adapter in place once and, for a member, asks which tags are subscribed. */
    public void prepareList() {
        if (this.adapter == null) {
            this.adapter = new TagAdapter();
            this.tagAdapter = this.adapter;
            ((GridView) findViewById(R.id.smartreminder_gv)).setAdapter(this.adapter);
        }
        if (HamiApi.isLoggedIn(this.activity)) {
            HamiApi.loadMessageSubscriptions(this.activity, new SubscriptionCallback(this, -1));
        }
    }

    /** Unsubscribes the tag at position; its cell is unchecked when the service agrees. */
    public void unsubscribe(int position) {
        MessageTag tag = (MessageTag) this.adapter.items.get(position);
        HamiApi.deleteMessageSubscription(this.activity, LoginPrefs.getSessionId(this.activity), tag.getMessageTagId(),
                new SubscriptionCallback(this, position, true));
    }

    public void selectIndex(int position) {
        ((GridView) findViewById(R.id.smartreminder_gv)).setSelection(position);
    }

    /** A guest chose a tag: the sign-in dialog opens. */
    public void onNotLoggedIn() {
        new LoginDialog(this.activity).show();
    }
}
