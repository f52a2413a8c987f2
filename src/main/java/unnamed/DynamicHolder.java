/*
 * Callback object whose behaviour is chosen by kind; it acts as both a ResultCallback4 and an
 * ActionListener, and reads payload and size differently for each kind. Kind 1 updates a
 * VodBanner's icon and shows a toast on success. Kind 9 refreshes or refocuses the
 * parental-control screen reached through a BufferPool chain. Other kinds edit an ErrorDialog's
 * tag list, and on two response error codes they start a session check with a new kind-14 holder
 * that wraps this one.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import java.util.ArrayList;


public final class DynamicHolder implements ResultCallback4, ActionListener {

    /**
     * Selects the branch in onError and onSuccess; 1 and 9 are handled specially, and any other
     * value takes the default path.
     */
    public int kind;

    /**
     * Type depends on kind: a FocusKeyListener for 1, a BufferPool for 9, and an ErrorDialog by
     * default; onAction needs another DynamicHolder here.
     */
    public Object payload;

    /**
     * Holds an image resource id for kind 1, an item index into the ErrorDialog adapter by
     * default, and is passed to ActionRunnable for kind 9.
     */
    public int size;

    /**
     * Takes size first; the second constructor takes payload first, so the argument order differs
     * between them.
     */
    public DynamicHolder(int i, Object payload, int kind) {
        this.kind = kind;
        this.size = i;
        this.payload = payload;
    }

    @Override
    public void onError(Object th) {
        switch (kind) {
            case 1: {
                break;
            }
            // On failure, kind 9 only moves focus to the third child of the container's tab bar.
            case 9: {
                ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container
                        .tabBar.getChildAt(2).requestFocus();
                break;
            }
            default: {
                try {
                    // Only the two listed ResponseException codes trigger a session check; any
                    // other error, or a different exception type, is ignored.
                    if(th instanceof ResponseException){
                        String code = ( (ResponseException)th ).code;
                        switch (code){
                            case "09006-002":
                            case "09006-003":
                                // The new holder wraps this one as payload with kind 14, so its
                                // onAction can reach this holder's ErrorDialog and reselect index
                                // size.
                                HamiApi.checkSessionStatus( ((ErrorDialog) payload).getContext(), new DynamicHolder(this, size, 14) );
                                break;
                        }
                    }
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
                break;
            }
        }
    }

    @Override
    public void onAction(Object th) {
        // Requires payload to be a DynamicHolder whose own payload is an ErrorDialog, as with the
        // kind-14 holder built in onError.
        HamiVideoPlayer player = HamiApi.player;
        ((ErrorDialog) ((DynamicHolder) payload).payload).selectIndex(size);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 1: {
                ((VodBanner) ((FocusKeyListener) payload).owner).iconView.setImageResource(size);
                ToastHelper.makeText(0, ((VodBanner) ((FocusKeyListener) payload).owner).activity, ((VodBanner) ((FocusKeyListener) payload).owner).vodInfo.title + " 新增成功").show();
                break;
            }

            case 9: {
                // Reloads both layouts before checking the adapter's items; any exception in this
                // branch falls back to focusing the third tab.
                try {
                    ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.parentalLayout.reload();
                    ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.listLayout.reload();

                    View nonResultView = ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.findViewById(R.id.nonResult);

                    TextView textView = (TextView) nonResultView;

                    // With items, clears the empty message and shows the member list; without,
                    // hides the list, shows a no-data message and returns focus to the tab bar.
                    if (((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).items.size() > 0) {
                        textView.setText("");
                        //顯示我的家長
                        ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.findViewById(R.id.memberMyParental).setVisibility(View.VISIBLE);
                        RecyclerView memberMyParentalRecyclerView = ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.findViewById(R.id.memberMyParental)
                                .findViewById(R.id.memberMyParentalRecyclerView);

                        int size = this.size;
                        Runnable runnable = new ActionRunnable(this, size, memberMyParentalRecyclerView, textView);
                        // Runs ActionRunnable 100 ms later through the RecyclerView instead of at
                        // once.
                        memberMyParentalRecyclerView.postDelayed(runnable, 100);

                    } else {
                        ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.findViewById(R.id.memberMyParental).setVisibility(View.INVISIBLE);
                        textView.setText("無家長管控資料");
                        ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.tabBar.getChildAt(2).requestFocus();
                    }
                } catch (Exception e) {
                    ((ParentalAdapter) ((GridKeyListener) ((DelayedTask2) ((BufferPool) payload).task).arg).target).container.tabBar.getChildAt(2).requestFocus();
                    HamiVideoPlayer player = HamiApi.player;
                }
                break;
            }

            default: {
                int i=0;
                // The dialog is flagged as unsubscribed first, so the flag stays set even if the
                // lookup below fails.
                try {
                    ( (ErrorDialog) payload).tagUnsubscribed = true;
                    TagAdapter adapter = ((ErrorDialog) payload).adapter;
                    int i2 = size;
                    ArrayList<String> selectedItems = adapter.tags;
                    // An out-of-range size or a non-MessageTag item throws here, and the catch
                    // swallows it with the list unchanged.
                    String messageTagId = ((MessageTag) adapter.items.get(i2)).getMessageTagId();

                    // i advances only when nothing is removed, because removal shifts later
                    // entries left; e.g. tags [a, b, a] with id a: removing at 0 gives [b, a], b
                    // moves i to 1, removing gives [b], loop ends.
                    while (i < selectedItems.size()) {
                        String arrayTrackId = selectedItems.get(i);
                        if (messageTagId.equals(arrayTrackId)) {
                            selectedItems.remove(arrayTrackId);
                        } else {
                            i++;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception exception) {
                    HamiVideoPlayer player = HamiApi.player;
                }
                break;
            }
        }
    }

    /**
     * Fills the same fields as the first constructor but with payload first; onError builds its
     * kind-14 holder this way.
     */
    public DynamicHolder(Object payload, int flags, int type) {
        this.kind = type;
        this.payload = payload;
        this.size = flags;
    }
}
