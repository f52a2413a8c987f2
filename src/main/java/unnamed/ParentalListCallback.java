package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The member page's parental list (child menu mode): the getMyParentalProduct answer
 * (List of ParentalProduct, from ParentalObserver kind 3) fills the adapter; a refused request
 * leaves it empty.
 */
public class ParentalListCallback implements ResultCallback4 {
    public final ParentalRecordAdapter adapter;

    public ParentalListCallback(ParentalRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object result) {
        adapter.items = result instanceof List ? new ArrayList<>((List) result) : new ArrayList<>();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Object error) {
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
    }
}
