package unnamed;

import android.view.View;

import hami.androidtv.R;

/**
 * Posted 1 s after a Type26Dialog card opened its purchase dialog (ListItemKeyListener): takes OK
 * again and hides the progress bar. kind is 0 for a card bought by its link, 1 by its product id.
 */
public final class DelayedAdapterTask implements Runnable {
    public final TypeCardWrapper adapter;
    public final int kind;

    public DelayedAdapterTask(TypeCardWrapper adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        adapter.enabled = true;
        adapter.dialog.findViewById(R.id.type26_progressBar).setVisibility(View.GONE);
    }
}
