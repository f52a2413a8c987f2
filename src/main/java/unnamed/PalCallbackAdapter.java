/*
 * Passes the given g message to AbstractMessageBuilder's constructor and adds nothing else.
 */
package unnamed;

import com.google.android.gms.internal.pal.g;

public final class PalCallbackAdapter extends AbstractMessageBuilder
{
    public PalCallbackAdapter(g internalMessage)
    {
        super(internalMessage);
    }
}
