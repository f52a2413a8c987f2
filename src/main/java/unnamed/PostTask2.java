package unnamed;

import com.galvonex.hamivideo.PlayerActivityCh;

/**
 * A posted step of several screens; kind picks the job and what first, second and value hold.
 * Kind 0: the bullet screen shows a chat message. Kind 6: the live player plays the channel that channel up/down reached (first the
 * PlayerActivityCh, second findAdjacentChannel's data, value the programme's progress).
 */
public final class PostTask2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object value;
    public final int kind;

    public PostTask2(Object first, Object second, Object value, int kind) {
        this.first = first;
        this.second = second;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                String[] data = (String[]) this.second;
                ((PlayerActivityCh) this.first).playChannel(data[0], data[1], data[2], data[3], data[4], data[5], (Integer) this.value);
                return;
            }
            case 0:
                // A chat message of the bullet screen (DeferredTask): first the controller, second
                // the message, value its colour.
                ((BulletScreenController) this.first).show((ChatMessage) this.second, (Integer) this.value);
                return;
            default:
        }
    }
}
