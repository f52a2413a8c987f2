/*
 * Shows one settings group of the member page as rows. filterItems copies the beans in items whose
 * row equals filterType into visibleItems, numbers them contiguously, and inserts reset and
 * forget-password rows after an enabled restricted-password row. In onBindViewHolder, each bean's
 * data array gives a preference key at index 0, the title at index 2 and optional detail text at
 * index 3; stored preferences decide its check or radio mark. Set items, filterType and activity
 * before calling filterItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;

public final class MemberListAdapter extends ItemAdapter {

    /**
     * Every setting bean of the page; filterItems only reads this list.
     */
    public ArrayList items;
    /**
     * The rows now shown; this is null until filterItems first runs.
     */
    public ArrayList visibleItems;
    public RecyclerView recyclerView;
    public MemberActivity activity;
    /**
     * The focus and key listeners are attached to every row as it is bound.
     */
    public FocusChangeHandler focusListener;
    public FocusKeyListener keyListener;
    public int pendingIndex;
    /**
     * The row group to show; only beans whose row equals this value are kept.
     */
    public int filterType;
    public boolean selectionEnabled;

    @Override
    public final int countItems() {
        ArrayList arrayList = this.visibleItems;
        // Before filterItems has run there is no list, so the count is 0.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holderBase, int position) {
        MemberItemHolder memberItemHolder = (MemberItemHolder) holderBase;
        MemberActivity memberActivity = this.activity;
        // Any failure while binding, such as a data array with fewer than three entries, is
        // printed and leaves the row partly bound.
        try {
            MemberSettingBean memberSettingBean = (MemberSettingBean) this.visibleItems.get(position);
            View view = memberItemHolder.row;
            TextView textView = memberItemHolder.detail;
            ImageView imageView = memberItemHolder.check;
            view.setOnKeyListener(this.keyListener);
            view.setOnFocusChangeListener(this.focusListener);
            // The tag lets the row listeners reach the bean, and the view ID is the bean ID plus
            // one, so bean 0 gets view ID 1.
            view.setTag(memberSettingBean);
            view.setId(memberSettingBean.id + 1);
            String[] data = memberSettingBean.data;
            // Disabled beans show no mark at all.
            if (memberSettingBean.enabled) {
                imageView.setVisibility(View.VISIBLE);
                int type = memberSettingBean.type;
                // Type 0 is a check box whose state is the stored boolean named by data[0].
                if (type == 0) {
                    if (StateHolder.getBoolean(memberActivity, data[0])) {
                        imageView.setImageResource(R.drawable.check);
                    } else {
                        imageView.setImageResource(R.drawable.uncheck);
                    }
                } else if (type == 1) {
                    String preference = "my_frontpage";
                    if (preference.equals(data[0])) {
                        // The front-page option is checked when the menu ID found for its title
                        // equals the stored "my_frontpage" value, or "" when nothing is stored.
                        String menuId = LeftMenuController.getMenuIdByName(data[2]);
                        String storedMenuId = StateHolder.getString(memberActivity, preference, "");
                        if (menuId.equals(storedMenuId)) {
                            imageView.setImageResource(R.drawable.radio_checked);
                        } else {
                            imageView.setImageResource(R.drawable.radio_unchecked);
                        }
                    }
                    if ("low_latency".equals(data[0])) {
                        // The stored int is -1 when no choice was saved. A value of 0 checks the
                        // "不開啟" row and a value of 1 checks the "開啟" row.
                        int intPref = StateHolder.getPreferences(memberActivity).getInt("low_latency", -1);
                        if (intPref == 0) {
                            if (data[2].equals("不開啟")) {
                                imageView.setImageResource(R.drawable.radio_checked);
                            } else if (data[2].equals("開啟")) {
                                imageView.setImageResource(R.drawable.radio_unchecked);
                            }
                        } else if (intPref == 1) {
                            if (data[2].equals("開啟")) {
                                imageView.setImageResource(R.drawable.radio_checked);
                            } else if (data[2].equals("不開啟")) {
                                imageView.setImageResource(R.drawable.radio_unchecked);
                            }
                        } else {
                            // With no saved choice, a true AppConfig.llHlsDefaultEnabled checks
                            // the "開啟" row, and a false value checks "不開啟".
                            boolean lowLatencyEnabled = AppConfig.llHlsDefaultEnabled;
                            if (data[2].equals("開啟")) {
                                if (lowLatencyEnabled) {
                                    imageView.setImageResource(R.drawable.radio_checked);
                                } else {
                                    imageView.setImageResource(R.drawable.radio_unchecked);
                                }
                            } else if (data[2].equals("不開啟")) {
                                if (lowLatencyEnabled) {
                                    imageView.setImageResource(R.drawable.radio_unchecked);
                                } else {
                                    imageView.setImageResource(R.drawable.radio_checked);
                                }
                            }
                        }
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
            memberItemHolder.title.setText(data[2]);
            // The detail line shows only when data has exactly four entries and the fourth is not
            // empty; hiding it otherwise keeps a reused view from showing old text.
            if (data.length == 4) {
                if (data[3].isEmpty()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(data[3]);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        // Passing attachToRoot as false uses the parent only for layout parameters, since the list
        // adds the row view itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.member_setting_content, viewGroup, false);
        MemberItemHolder memberItemHolder = new MemberItemHolder(inflate);
        memberItemHolder.row = (RelativeLayout) inflate.findViewById(R.id.contentRelative);
        memberItemHolder.check = (ImageView) inflate.findViewById(R.id.contentCheck);
        memberItemHolder.title = (TextView) inflate.findViewById(R.id.contentTitle);
        memberItemHolder.detail = (TextView) inflate.findViewById(R.id.contentDetail);
        return memberItemHolder;
    }

    /**
     * Rebuilds visibleItems from items for the current filterType. For example, items A (row 1), B
     * (row 2, "restricted_password" stored true) and C (row 2) with filterType 2 give B with ID 0,
     * reset with ID 1, forget with ID 2 and C with ID 3.
     */
    public final void filterItems() {
        Context context = this.activity;
        ArrayList arrayList = new ArrayList();
        ArrayList items = this.items;
        int size = items.size();
        int nextId = 0;
        int index = 0;
        while (index < size) {
            MemberSettingBean memberSettingBean = (MemberSettingBean) items.get(index);
            index++;
            int row = memberSettingBean.row;
            String[] data = memberSettingBean.data;
            int filterType = this.filterType;
            if (row == filterType) {
                // The new bean takes the running position nextId as its id, so ids stay contiguous
                // across the inserted rows.
                arrayList.add(new MemberSettingBean(data, filterType, nextId, memberSettingBean.type));
                int followingId = nextId + 1;
                // The password row is followed by its reset and forget entries when it is enabled
                if (data[0].equals("restricted_password") && StateHolder.getBoolean(context, "restricted_password")) {
                    // The two inserted rows are type 0 and take the next two IDs, so nextId moves
                    // past all three.
                    String[] stringArray = context.getResources().getStringArray(R.array.setting_reset_password);
                    arrayList.add(new MemberSettingBean(stringArray, this.filterType, followingId, 0));
                    String[] stringArray2 = context.getResources().getStringArray(R.array.setting_forget_password);
                    arrayList.add(new MemberSettingBean(stringArray2, this.filterType, nextId + 2, 0));
                    nextId += 3;
                    continue;
                }
                nextId = followingId;
            }
        }
        // The list is replaced as a whole, and notifyDataChanged then redraws every row.
        this.visibleItems = arrayList;
        notifyDataChanged();
    }

    /** The option row that has focus (FocusChangeHandler 17). */
    public int focusedId;
}
