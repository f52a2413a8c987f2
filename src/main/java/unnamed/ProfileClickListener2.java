package unnamed;

import android.content.Context;
import android.view.View;

/**
 * kind selects the casts. onAction handles kind 0 as page loading, kind 2 as parental delete, and
 * any other kind as PIN check. The library parts that R8 had merged in (kind 1's onApply on two
 * Entry values, getValue on a controller and a request) stand in
 * ProfileClickListener2Library.java (not built).
 */
public final class ProfileClickListener2 implements ActionListener {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;

    public ProfileClickListener2(int index, DelayedTask2 target, View view) {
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
                ParentalRecordAdapter adapter = (ParentalRecordAdapter) ((GridKeyListener) task.arg).target;
                String productId = ((ParentalProduct) adapter.items.get(listIndex)).getProductId();

                Context ctx = view.getContext();
                // Once the title is off the list, the list is asked for again.
                com.galvonex.hamivideo.HamiApi.deleteParentalProduct(ctx, productId, message, new ResultCallback4() {
                    @Override
                    public void onSuccess(Object result) {
                        com.galvonex.hamivideo.HamiApi.loadParentalProducts(ctx, new TypedWrapper(adapter, 29));
                    }

                    @Override
                    public void onError(Object error) {
                    }
                });
                break;
            }
            default: {
                UserProfileAdapter adapter = (UserProfileAdapter) first;
                SearchViewHolder holder = (SearchViewHolder) second;
                int position = index;
                String userProfileId = ((UserProfile3) adapter.items.get(position)).getUserProfileId();
                adapter.selectProfile(holder.frameLayout, userProfileId);
                break;
            }
        }
    }

    /**
     * This constructor sets kind directly, so it can choose any branch, including kind 0, which
     * the other constructors never set.
     */
    public ProfileClickListener2(Object first, Object second, int index, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
