package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps a message dialog open against the Back key: only its own button closes it.
 */
public final class DialogKeyBlocker implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
