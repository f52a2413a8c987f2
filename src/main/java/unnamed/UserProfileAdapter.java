/*
 * Lists the user profiles, plus one trailing add tile while maxProfiles exceeds the list size, in
 * SearchViewHolder rows. countItems and onBindViewHolder both treat position items.size() as that
 * tile. Profile rows take avatar, name, lock and child-mode icons from their UserProfile3 entry,
 * and the edit icon from the fragment's edit mode. selectProfile shows a progress bar and asks
 * HamiApi to set the device profile.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.List;

public final class UserProfileAdapter extends ItemAdapter
{
    public final UserProfileSelectionFragment callback;
    /**
     * While null, the list shows no rows.
     */
    public List items;
    /**
     * Starts at 0, so no add tile appears until a larger limit is set.
     */
    public int maxProfiles;
    
    public UserProfileAdapter(final UserProfileSelectionFragment callback) {
        this.maxProfiles = 0;
        this.callback = callback;
    }
    
    @Override
    public void onBindViewHolder(final ViewHolderBase viewHolderBase, final int position) {
        // The cast needs holders made by createViewHolder.
        final SearchViewHolder viewHolder = (SearchViewHolder)viewHolderBase;
        final TextView nameTextView = viewHolder.nameTextView;
        final ImageView childModeImageView = viewHolder.childModeImageView;
        final ImageView lockImageView = viewHolder.lockImageView;
        final ImageView editImageView = viewHolder.editImageView;
        final ImageView addImageView = viewHolder.addImageView;
        final ImageView avatarImageView = viewHolder.avatarImageView;
        try {
            final List items = this.items;
            // With a null list nothing is bound, not even listeners.
            if (items != null) {
                final int size = items.size();
                // The trailing slot becomes an "add member" tile while more profiles are allowed
                if (this.maxProfiles > size && position == size) {
                    // INVISIBLE keeps each icon's space, so the tile does not reflow between
                    // add and profile slots.
                    avatarImageView.setVisibility(View.INVISIBLE);
                    addImageView.setVisibility(View.VISIBLE);
                    editImageView.setVisibility(View.INVISIBLE);
                    lockImageView.setVisibility(View.INVISIBLE);
                    childModeImageView.setVisibility(View.INVISIBLE);
                    nameTextView.setText("\u65b0\u589e\u6210\u54e1");
                }
                else {
                    avatarImageView.setVisibility(View.VISIBLE);
                    addImageView.setVisibility(View.INVISIBLE);
                    // The icon image id becomes a URL, and Glide shows the placeholder until the
                    // image loads.
                    final String imageUrl = ApiRequests.getImageUrl(((UserProfile3)this.items.get(position)).getUserProfileIconImageId());
                    Glide.with(this.callback.getContext()).load(imageUrl).placeholder(R.drawable.empty_icon).into(avatarImageView);
                    nameTextView.setText(((UserProfile3)this.items.get(position)).getUserProfileName());
                    // A null PIN or child-mode value throws here and is caught below, leaving the
                    // row partly bound.
                    if (((UserProfile3)this.items.get(position)).getUserProfilePin().isEmpty()) {
                        lockImageView.setVisibility(View.INVISIBLE);
                    }
                    else {
                        lockImageView.setVisibility(View.VISIBLE);
                    }
                    // Child mode "1" overrides the PIN check, so a child profile shows the child
                    // icon and not the lock.
                    if (((UserProfile3)this.items.get(position)).getChildMode().equals("1")) {
                        lockImageView.setVisibility(View.INVISIBLE);
                        childModeImageView.setVisibility(View.VISIBLE);
                    }
                    else {
                        childModeImageView.setVisibility(View.INVISIBLE);
                    }
                    // The edit icon follows the fragment's isEditMode as read at bind time.
                    if (!this.callback.isEditMode) {
                        editImageView.setVisibility(View.INVISIBLE);
                    }
                    else {
                        editImageView.setVisibility(View.VISIBLE);
                    }
                }
                // Both branches get these listeners, so the add tile is clickable too. The click
                // listener keeps the bound position.
                viewHolder.itemView.setOnFocusChangeListener(new FocusChangeListener(viewHolder, 0));
                viewHolder.frameLayout.setOnFocusChangeListener(new FocusChangeListener(viewHolder, 1));
                viewHolder.frameLayout.setOnClickListener(new ProfileClickListener(this, position, viewHolder));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public int countItems() {
        final List items = this.items;
        if (items == null) {
            return 0;
        }
        int size = items.size();
        // For example, 3 profiles with maxProfiles 5 give 4 rows, and position 3 is the add tile.
        // With 5 profiles the count stays 5.
        if (this.maxProfiles > size) {
            ++size;
        }
        return size;
    }
    
    @Override
    public ViewHolderBase createViewHolder(final ViewGroup viewGroup) {
        // With attachToRoot false the RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userprofile_user_item, viewGroup, false);
        final SearchViewHolder searchViewHolder = new SearchViewHolder(itemView);
        searchViewHolder.frameLayout = itemView.findViewById(R.id.userprofile_userItem_frameLayout);
        searchViewHolder.avatarImageView = (ImageView)itemView.findViewById(R.id.userprofile_userItem_imageView);
        searchViewHolder.addImageView = (ImageView)itemView.findViewById(R.id.userprofile_userItem_add_imageView);
        searchViewHolder.editImageView = (ImageView)itemView.findViewById(R.id.userprofile_userItem_edit_imageView);
        searchViewHolder.lockImageView = (ImageView)itemView.findViewById(R.id.userprofile_userItem_lock_imageView);
        searchViewHolder.childModeImageView = (ImageView)itemView.findViewById(R.id.userprofile_userItem_childmode_imageView);
        searchViewHolder.nameTextView = (TextView)itemView.findViewById(R.id.userprofile_userItem_name_textView);
        return searchViewHolder;
    }
    
    @Override
    public long getItemId(final int position) {
        // Every row reports the same id 0.
        return 0L;
    }
    
    public void selectProfile(final View view, final String profileId) {
        // Without a click listener, further clicks on this view start no second request.
        view.setOnClickListener(null);
        view.setOnKeyListener(new DpadKeyListener(1));
        // The fragment's view must exist, since its progress bar is looked up directly.
        this.callback.getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.VISIBLE);
        // The DualHolder callback receives this adapter and the clicked view.
        HamiApi.setDeviceUserProfile(this.callback.getContext(), profileId, new DualHolder(this, view));
    }
}
