package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One tile of the profile picker (userprofile_user_item): the focusable frame with the avatar and
 * its add, edit, lock and child-mode marks, and the name below it.
 */
public final class SearchViewHolder extends ViewHolderBase {
    public View frameLayout;
    public ImageView avatarImageView;
    public ImageView addImageView;
    public ImageView editImageView;
    public ImageView lockImageView;
    public ImageView childModeImageView;
    public TextView nameTextView;

    public SearchViewHolder(View itemView) {
        super(itemView);
    }
}
