package unnamed;

import android.content.Context;
import android.view.View;

/**
 * kind selects the casts. onAction handles kind 0 as page loading, kind 2 as parental delete, and
 * any other kind as PIN check. onApply assumes two Entry values and getValue assumes a controller
 * and a request, so calling a method that does not match the stored objects throws
 * ClassCastException.
 */
public final class MultiActionListener implements ActionListener, ClickHandler, ValueSupplier {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;

    public MultiActionListener(int index, Entry first, Entry second) {
        super();
        this.kind = 1;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public MultiActionListener(int index, DelayedTask2 target, View view) {
        super();
        this.kind = 2;
        this.first = target;
        this.index = index;
        this.second = view;
    }

    @Override
    public void onAction(Object value) {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                int categoryIndex = index;
                CardAdapter3 adapter = (CardAdapter3) second;
                com.galvonex.hamivideo.HamiApi.loadNewVodPage(context, adapter, categoryIndex);
                break;
            }
            case 2: {
                DelayedTask2 task = (DelayedTask2) first;
                View view = (View) second;
                // value must be non-null, because its text becomes the delete message.
                String message = value.toString();
                int listIndex = index;

                // The product is looked up by index when the action fires, so index must still be
                // within the adapter's current items.
                String productId = ((SubscribedProduct) ((ParentalAdapter) ((GridKeyListener) task.arg).target).items.get(listIndex)).getProductId();

                Context ctx = view.getContext();
                com.galvonex.hamivideo.HamiApi.deleteParentalProduct(ctx, productId, message, new BufferPool(listIndex, task, view));
                break;
            }
            default: {
                UserProfileAdapter adapter = (UserProfileAdapter) first;
                SearchViewHolder holder = (SearchViewHolder) second;
                int position = index;
                String userProfileId = ((UserProfile3) adapter.items.get(position)).getUserProfileId();
                adapter.verifyPin(holder.frameLayout, userProfileId);
                break;
            }
        }
    }

    @Override
    public void onApply(Object action) {
        Entry first = (Entry) this.first;
        Entry second = (Entry) this.second;
        ((EntryReceiver) action).apply(index, first, second);
    }

    @Override
    public Object getValue() {
        LeftMenuController controller = (LeftMenuController) first;
        SyncRequest request = (SyncRequest) second;
        int index = this.index;
        TaggedHolder tagged = (TaggedHolder) controller.menuRecycler;
        // Schedules position index + 1, not index itself.
        tagged.scheduleUpload(request, index + 1, false);
        return null;
    }

    /**
     * This constructor sets kind directly, so it can choose any branch, including kind 0, which
     * the other constructors never set.
     */
    public MultiActionListener(Object first, Object second, int index, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
