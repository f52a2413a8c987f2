/*
 * Animation listener whose start and end behaviour is picked by kind, and whose target type
 * depends on it. Kinds 0 and 1 show a view when the animation starts and, when it ends, restore
 * full alpha and detach the holder's animator. Any other kind does nothing on start, and on end
 * hides the view, closes its popup or refreshes insets, and releases the animator.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ViewAnimationAction extends AnimationListenerBase {
    public final int kind;
    public final Object target;

    public ViewAnimationAction(Object obj, int i) {
        super(13);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onStart() {
        // Kind 1 also requests insets on the parent when the parent is a View.
        switch (kind) {
            case 1 -> {
                AnimatedViewHolder holder = (AnimatedViewHolder) target;
                holder.view.setVisibility(View.VISIBLE);
                if (holder.view.getParent() instanceof View) {
                    View view = (View) holder.view.getParent();
                    WeakHashMap weakHashMap = ViewRegistry.TAGS;
                    ViewInsetsHelper.requestInsets(view);
                }
            }
            case 0 -> {
                ViewHolder viewHolder = (ViewHolder) target;
                viewHolder.holder.view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onEnd() {
        // Arrow cases never fall through, so listing default first still reaches it only for kinds
        // other than 0 and 1.
        switch (kind) {
            default -> {
                ContentClickCallback callback = (ContentClickCallback) target;
                AnimatedViewHolder holder = (AnimatedViewHolder) callback.holder;
                holder.view.setVisibility(View.GONE);
                PopupWindow popupWindow = holder.popupWindow;
                // A popup window is dismissed; without one, the parent View gets new insets
                // instead. The root group's insets are requested in both cases.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (holder.view.getParent() instanceof View) {
                    View view = (View) holder.view.getParent();
                    WeakHashMap weakHashMap = ViewRegistry.TAGS;
                    ViewInsetsHelper.requestInsets(view);
                }
                holder.view.clear();
                holder.animator.setListener(null);
                holder.animator = null;
                ViewGroup rootGroup = holder.rootGroup;
                WeakHashMap weakHashMap2 = ViewRegistry.TAGS;
                ViewInsetsHelper.requestInsets(rootGroup);
            }
            case 1 -> {
                AnimatedViewHolder holder = (AnimatedViewHolder) target;
                holder.view.setAlpha(1.0f);
                holder.animator.setListener(null);
                holder.animator = null;
            }
            case 0 -> {
                ViewHolder viewHolder = (ViewHolder) target;
                viewHolder.holder.view.setAlpha(1f);
                viewHolder.holder.animator.setListener(null);
                viewHolder.holder.animator = null;
            }
        }
    }
}
