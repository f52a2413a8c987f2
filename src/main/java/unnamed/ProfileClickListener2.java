package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * The retry of a card row's list (loadCategoryList) after the session was renewed ("-003",
 * HamiRequestObserver mode 1): the row at position is asked again.
 */
public final class ProfileClickListener2 implements ActionListener {
    public final Context context;
    public final CardAdapter3 adapter;
    public final int position;
    public final int kind;

    public ProfileClickListener2(Context context, CardAdapter3 adapter, int position, int kind) {
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onAction(Object session) {
        HamiApi.loadCategoryList(context, adapter, position);
    }
}
