/*
 * Handler callback that recycles the Glide Resource in obj for messages whose what is 1, returning
 * false for any other message.
 */
package unnamed;
import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != 1)
            return false;
        ((Resource) msg.obj).recycle();
        return true;
    }
}
