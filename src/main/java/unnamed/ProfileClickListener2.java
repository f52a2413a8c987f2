package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * Kind 0: the retry of a card row's list (loadCategoryList) after the session was renewed ("-003",
 * HamiRequestObserver mode 1): the row at position is asked again. Kind 1: the profile PIN dialog
 * of DelayedTask2 kind 6 (no caller builds that kind) was answered right: the locked view gets the focus back.
 */
public final class ProfileClickListener2 implements ActionListener {
    public final Context context;
    public final CardAdapter3 adapter;
    public final int position;
    public final int kind;
    public final DelayedTask2 task;
    public final android.view.View anchorView;

    public ProfileClickListener2(Context context, CardAdapter3 adapter, int position, int kind) {
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
        this.task = null;
        this.anchorView = null;
    }

    public ProfileClickListener2(int position, DelayedTask2 task, android.view.View anchorView) {
        this.context = anchorView.getContext();
        this.adapter = null;
        this.position = position;
        this.kind = 1;
        this.task = task;
        this.anchorView = anchorView;
    }

    @Override
    public final void onAction(Object session) {
        if (kind == 1) {
            anchorView.requestFocus();
            return;
        }
        HamiApi.loadCategoryList(context, adapter, position);
    }
}
