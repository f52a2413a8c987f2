package unnamed;

import android.widget.GridView;

import com.galvonex.hamivideo.HamiApi;

import java.util.List;

/**
 * Callback of the message tag list fetch request
 */
public final class MessageTagListCallback implements ResultCallback4 {

    public final ErrorDialog owner;
    /**
     * Grid that shows the tags and receives focus once they arrive.
     */
    public final GridView gridView;

    public MessageTagListCallback(ErrorDialog dialog, GridView gridView) {
        this.gridView = gridView;
        this.owner = dialog;
    }

    /**
     * Casts the value to MessageTag.Result, prepares the owner's list and gives the tags to its
     * adapter, then selects the first cell, focuses the grid and attaches click, key and selection
     * listeners.
     */
    @Override
    public void onSuccess(Object value) {
        try {
            MessageTagListCallback callback = this;
            ErrorDialog owner = callback.owner;
            GridView gridView = callback.gridView;
            MessageTag.Result result = (MessageTag.Result) value;
            owner.prepareList();
            TagAdapter adapter = owner.adapter;
            List<MessageTag> messageTags = result.getMessageTagList();
            adapter.items = messageTags;
            // Only a non-empty list triggers notifyDataSetChanged; a null or empty list is stored
            // without a refresh.
            if (messageTags != null && messageTags.size() > 0) {
                adapter.notifyDataSetChanged();
            }

            gridView.setSelection(0);
            gridView.requestFocus();
            gridView.setOnItemClickListener(new DropdownItemClickListener(callback, 2));
            gridView.setOnKeyListener(new TopMenuKeyListener(gridView));
            gridView.setOnItemSelectedListener(new GridItemSelectedListener(gridView, 1));
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    @Override
    public void onError(Object error) {
        HamiVideoPlayer player = HamiApi.player;
    }
}
