/*
 * Turns an array of avatar image references into list items. createViewHolder inflates one item
 * layout and caches its root and image view, countItems reports the array length, and
 * onBindViewHolder attaches a click listener and loads the image with Glide using the host
 * fragment's context. The array is a public field, so callers change the items by replacing it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hami.androidtv.R;

public final class AvatarAdapter extends ItemAdapter {
    /**
     * Starts empty rather than null; countItems also treats a null array as zero items.
     */
    public String[] avatarUrls = new String[0];
    public final UserProfileAvatarFragment host;
    public AvatarAdapter(UserProfileAvatarFragment host) {
        this.host = host;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userprofile_avatar_item, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        imageViewHolder.rootView = view;
        imageViewHolder.imageView = (ImageView) view.findViewById(R.id.userprofile_avatarItem_imageView);
        return imageViewHolder;
    }

    @Override
    public final int countItems() {
        String[] urls = this.avatarUrls;
        if (urls != null && urls.length != 0) {
            return urls.length;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolderBase;
        UserProfileAvatarFragment userProfileAvatarFragment = this.host;
        // Any exception while binding, such as a position past the end of a replaced array, is
        // only printed, so that item keeps whatever image it showed before.
        try {
            imageViewHolder.rootView.setOnClickListener(new ItemClickListener(this, position, 1));
            String imageUrl = ApiRequests.getImageUrl(this.avatarUrls[position]);
            // The empty_icon drawable shows until the download finishes.
            Glide.with(userProfileAvatarFragment.getContext()).load(imageUrl).placeholder(R.drawable.empty_icon).into(imageViewHolder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
