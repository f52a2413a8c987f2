/*
 * Binds RemindItem entries into card_left_menu views, giving every created view the adapter's
 * single focus listener and key listener. Binding colours the name by focus state and entry name,
 * then picks an icon. With no icon URL, built-in drawables are chosen by position and login state;
 * otherwise Glide loads the image with a placeholder. resolveBaseId yields 30990 plus the
 * front-page index until baseId itself has reached 30990.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

public final class LeftMenuAdapter extends ListAdapterBase {
    /**
     * Static, so it is shared by all adapters; resolveBaseId returns it only once it is 30990 or
     * more.
     */
    public static int baseId;
    public final LifecycleActivity host;
    public long timestamp;
    public final FocusStyleListener focusListener;
    public final FocusKeyListener keyListener;

    public LeftMenuAdapter(LifecycleActivity activity) {
        super(null);
        focusListener = new FocusStyleListener(4);
        keyListener = new FocusKeyListener(this, 8);
        host = activity;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.card_left_menu, parent, false);

        // The same two listener instances, created in the constructor, are attached to every view
        // this adapter creates.
        rootView.setOnFocusChangeListener(focusListener);
        rootView.setOnKeyListener(keyListener);

        // The holder fields set here are the ones onBindViewHolder reads back.
        ItemViewHolder2 holder = new ItemViewHolder2(rootView);
        holder.rootView = rootView;
        holder.nameView = (TextView) rootView.findViewById(R.id.nameTextview);
        holder.iconView = (ImageView) rootView.findViewById(R.id.icon);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {

        ItemViewHolder2 holder = (ItemViewHolder2) viewHolder;
        TextView nameView = holder.nameView;

        RemindItem menu;
        boolean isFocused;
        String name;
        // A null item or one that is not a RemindItem skips binding, and the view keeps whatever it
        // showed before.
        try {
            menu = (RemindItem) getItem(position);
            isFocused = menu.focused;
            name = menu.name;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            // A focused entry gets a highlight colour, with a different one for the entry named
            // 單次付費. Any unfocused entry is shown in white.
            if (isFocused) {
                // 單次付費
                if (name.equals("單次付費")) {
                    nameView.setTextColor(Color.parseColor("#FFE194"));
                } else {
                    nameView.setTextColor(Color.parseColor("#00FFC4"));
                }

            } else {
                nameView.setTextColor(Color.WHITE);
            }

            View rootView = holder.rootView;
            ImageView imageView = holder.iconView;
            nameView.setText(name);
            String imgUrl = menu.getIconUrl();
            LifecycleActivity activity = host;

            // Without an icon URL, a logged-in user sees the member icon at position 0 and the
            // search icon at position 1. A logged-out user sees the search icon at position 0.
            // Each icon has a focused and an unfocused drawable, and any other position keeps
            // whatever image the view already had.
            if (imgUrl == null) {
                if (HamiApi.isLoggedIn(activity)) {
                    if (position == 0) {
                        if (menu.focused) {
                            imageView.setImageResource(R.drawable.left_icon_member_focus);
                        } else {
                            imageView.setImageResource(R.drawable.left_icon_member_nufocus);
                        }
                    } else if (position == 1) {
                        if (menu.focused) {
                            imageView.setImageResource(R.drawable.search_active);
                        } else {
                            imageView.setImageResource(R.drawable.search_focus);
                        }
                    }
                } else {
                    if (position == 0) {
                        if (menu.focused) {
                            imageView.setImageResource(R.drawable.search_active);
                        } else {
                            imageView.setImageResource(R.drawable.search_focus);
                        }
                    }
                }
            } else {
                // The ObjectKey signature adds AppUtils.startTime to Glide's cache key, so a
                // cached image is reused only while startTime keeps the same value.
                String url = ApiRequests.getImageUrl(menu.getIconUrl());
                ((com.bumptech.glide.Glide.with(activity)
                                .load(url)
                                .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)))
                        .placeholder(R.drawable.empty_icon))
                        .into(imageView);
            }
            // The tag, id and view field link item and view both ways, so either can be found from
            // the other.
            rootView.setTag(menu);
            // The view id comes from the item, so the view can be looked up by the menu entry's
            // id.
            rootView.setId(menu.id);
            menu.view = rootView;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static int resolveBaseId() {
        // With baseId still below 30990 and front-page index 2, this returns 30992. Once baseId is
        // 31000, it returns 31000.
        if (baseId < 30990) {
            return 30990 + LeftMenuController.getFrontPageIndex();
        } else {
            return baseId;
        }
    }
}
