/*
 * A ResultCallback4 whose behavior depends on kind. For kind 2, a successful UserProfile result
 * replaces the AvatarAdapter's URLs, notifies the adapter and adds a scroll listener to the owning
 * RecyclerView. Every other success does nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ProxyCallback implements ResultCallback4 {

    public final int kind;

    public Object state;

    public Object owner;

    /**
     * Failures are ignored.
     */
    @Override
    public final void onError(Object error) {
        switch (this.kind) {
            case 4: {
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 2: {
                try {
                    // Any exception, such as a failed cast, is printed and swallowed.
                    String[] icons = ((UserProfile)result).getUserProfileIcon();
                    AvatarAdapter avatarAdapter = (AvatarAdapter)this.state;
                    avatarAdapter.avatarUrls = icons;
                    avatarAdapter.notifyDataChanged();
                    ((RecyclerView)this.owner).addOnScrollListener(new FocusFirstChildListener(2));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }

    public ProxyCallback(int kind, Object state, Object owner) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }

    /**
     * Takes owner before state; the boolean only picks this overload.
     */
    public ProxyCallback(int kind, Object owner, Object state, boolean swapped) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }
}
