/*
 * Binds CategoryTag items into member_left_menu rows of the member screen's side menu, and moves
 * focus from a chosen menu item into the matching content panel of MemberActivity.
 * createViewHolder inflates each row and attaches the shared focus and key listeners.
 * onBindViewHolder sets the row's title and icon, stores the tag on the row, uses tag.id as the
 * row's view id and keeps the row in tag.view. moveFocusTo chooses a branch by item id; most
 * branches set activity.currentTab and then either scroll a content list back to its start or
 * focus a fallback view. Some branches return without changing anything when no target exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.List;

public final class LeftMenuAdapter2 extends ListAdapterBase {


    /**
     * Must be set before moveFocusTo runs, because it is dereferenced there without a null check.
     */
    public MemberActivity activity;

    public RelativeLayout recordLayout;
    public RelativeLayout favoriteLayout;
    public RelativeLayout orderLayout;
    public RelativeLayout messageLayout;
    public RelativeLayout couponLayout;
    public RelativeLayout voucherLayout;
    public RelativeLayout orderMoreLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout settingLayout;
    public RelativeLayout commonProblemLayout;
    public RelativeLayout infoLayout;

    /**
     * Both listeners are read when each row is created, so rows created before these fields are
     * assigned keep the earlier values.
     */
    public FocusChangeHandler focusListener;
    public FocusKeyListener keyListener;

    public LeftMenuAdapter2(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ImageItemViewHolder mHolder = (ImageItemViewHolder)holder;
        final CategoryTag tag = (CategoryTag)this.getItem(position);
        ImageView photoView = mHolder.photoView;
        mHolder.nameText.setText(tag.title);
        int type = tag.id;

        // Only id 10 rows end up with a visible icon; id 9 loads the message drawable but keeps it
        // hidden, and every other id hides the image.
        if (type == 10) {
            photoView.setImageResource(R.drawable.gift);
            photoView.setVisibility(View.VISIBLE);
        } else {
            if(type == 9) {
                photoView.setImageResource(R.drawable.message);
                photoView.setVisibility(View.GONE);
            } else {
                photoView.setVisibility(View.GONE);
            }
        }
        // tag.view is assigned only at the end of this method, so a tag's first bind never posts;
        // a rebind posts a TaskRunnable3 with code 24 to run on a later pass of leftMenuView's
        // message queue.
        if (tag.view != null) {
            mHolder.adapter.activity.leftMenuView.postDelayed(new TaskRunnable3(24, mHolder, tag, false), 0L);
        }
        
        View rootView = mHolder.rootView;
        rootView.setTag(tag);
        // Using the tag id as the view id lets findViewById locate the row by its menu id.
        rootView.setId(type);
        tag.view = rootView;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.member_left_menu;
        View item = inflater.inflate(layoutId, parent, false);
        // Turning off clipping on the parent lets rows draw outside their own bounds and the
        // parent's padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        item.setOnFocusChangeListener(this.focusListener);
        item.setOnKeyListener(this.keyListener);
        return new ImageItemViewHolder(this, item);

    }

    public final void moveFocusTo(int itemId) {
        MemberActivity act = this.activity;
        RecyclerView liteView;
        RecyclerView childRv;
        View childView;
        // For id 10, a non-empty coupon list is scrolled to position 0; if the adapter is missing
        // or the list is empty, the redeem code field takes focus instead, and each path sets
        // currentTab.
        if(10 == itemId) {
            if(act.couponAdapter != null) {
                if(act.couponAdapter.differ.getCurrentList().size() > 0) {
                    act.currentTab = itemId;
                    AppUtils.scheduleRecyclerScroll(act.couponView, 0, 0);
                    return;
                } else {
                    act.currentTab = itemId;
                    act.redeemCodeEdit.requestFocus();
                    return;
                }
            } else {
                act.currentTab = itemId;
                act.redeemCodeEdit.requestFocus();
                return;
            }
        } else if(2 == itemId) {
            act.currentTab = 2;
            AppUtils.scheduleRecyclerScroll(act.recordView, 0, 0);
            return;
        } else if(5 == itemId) {
            // With no favorite categories, id 5 falls through, leaving currentTab and the focus
            // unchanged.
            List list = act.favoriteCategories;
            if(list != null && list.size() > 0) {
                act.currentTab = itemId;
                AppUtils.scheduleRecyclerScroll(act.favoriteCategoryView, 0, 0);
                return;
            }
        } else if(9 == itemId) {
            View headerView = act.findViewById(R.id.header_relative1);
            headerView.requestFocus();
            return;
        } else if(7 == itemId) {
            // In menu mode this tries the first attached child of the parental list, then the
            // third child (index 2) of the left menu; currentTab becomes 7 even when neither view
            // exists.
            if(HamiActivity.isMenuMode) {
                act.currentTab = itemId;
                childRv = act.findViewById(R.id.memberMyParental).findViewById(R.id.memberMyParentalRecyclerView);
                View firstChild = childRv.getChildAt(0);
                if(firstChild != null) {
                    firstChild.requestFocus();
                    return;
                }

                liteView = act.findViewById(R.id.leftRecyclerView);
                childView = liteView.getChildAt(2);
                if(childView != null) {
                    childView.requestFocus();
                    return;
                }
            } else if(act.monthlyOrderAdapter != null) {
                if(act.monthlyOrderAdapter.differ.getCurrentList().size() > 0) {
                    act.currentTab = itemId;
                    AppUtils.scheduleRecyclerScroll(act.monthlyOrderView, 0, 0);
                    return;
                }

                childView = act.findViewById(6000);
                if(childView != null) {
                    act.currentTab = itemId;
                    childView.requestFocus();
                    return;
                }
            } else {
                childView = act.findViewById(6000);
                if(childView != null) {
                    act.currentTab = itemId;
                    childView.requestFocus();
                    return;
                }
            }
        } else if(11 == itemId) {
            liteView = act.findViewById(R.id.recyclerViewInfo);
            // previousPosition is used as an index into the attached children, so it may yield null.
            // currentTab is updated either way.
            childView = liteView.getChildAt(act.previousPosition);
            if(childView != null) {
                childView.requestFocus();
            }

            act.currentTab = itemId;
            return;
        } else if(19 == itemId) {
            // Follows the same order as id 7 outside menu mode, using unused vouchers and the view
            // with id 18000.
            if(act.unusedVoucherAdapter != null) {
                if(act.unusedVoucherAdapter.differ.getCurrentList().size() > 0) {
                    act.currentTab = itemId;
                    AppUtils.scheduleRecyclerScroll(act.unusedVoucherView, 0, 0);
                    return;
                }

                childView = act.findViewById(18000);
                if(childView != null) {
                    act.currentTab = itemId;
                    childView.requestFocus();
                    return;
                }
            } else {
                childView = act.findViewById(18000);
                if(childView != null) {
                    act.currentTab = itemId;
                    childView.requestFocus();
                    return;
                }
            }
        } else if(12 == itemId && act.settingMenuAdapter.countItems() > 0) {
            childView = act.findViewById(act.settingMenuAdapter.selectedId);
            if(childView != null) {
                act.currentTab = itemId;
                childView.requestFocus();
                return;
            }
        }

    }
}
