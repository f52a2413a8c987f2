package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class DelayedMemberAdder implements Runnable {
    public final MemberActivity activity;
    public final String code;
    public final String description;
    public final int episodeNo;
    public final String groupId;
    public String groupName;
    public final String imageUrl;
    public final int kindId;
    public final String linkUrl;
    public final String remark;
    public int retryCount;
    public final int seconds;
    public final String subtitle;
    public final List tags;
    public final String title;
    public final int typeId;

    public DelayedMemberAdder(MemberActivity memberActivity, String str, int i, int i2, String str2, String str3, String str4, List list, String str5, String str6, String str7, String str8, int i3, int i4) {
        this.retryCount = 0;
        this.groupName = "";
        this.title = str;
        this.typeId = i;
        this.kindId = i2;
        this.code = str2;
        this.subtitle = str3;
        this.description = str4;
        this.tags = list;
        this.imageUrl = str5;
        this.linkUrl = str6;
        this.remark = str7;
        this.groupId = str8;
        this.seconds = i3;
        this.episodeNo = i4;
        this.activity = memberActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MemberActivity memberActivity = this.activity;
        if (memberActivity.vodOrders.size() == 0) {
            int i = this.retryCount + 1;
            this.retryCount = i;
            if (i < 20) {
                memberActivity.handler.postDelayed(this, 100L);
                return;
            }
            memberActivity.usedVouchers.add(new MemberTag(this.title, this.typeId, this.kindId, this.code, this.subtitle, this.description, this.tags, this.imageUrl, this.linkUrl, this.remark, this.groupId, this.groupName, (this.seconds * 1000) + this.episodeNo, this.episodeNo));
            memberActivity.usedVoucherAdapter.submitList(new ArrayList<>(memberActivity.usedVouchers));
            return;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= memberActivity.vodOrders.size()) {
                break;
            }
            if (this.groupId.equals(((OrderBean) memberActivity.vodOrders.get(i2)).productId)) {
                this.groupName = ((OrderBean) memberActivity.vodOrders.get(i2)).title1Order;
                break;
            }
            i2++;
        }
        memberActivity.usedVouchers.add(new MemberTag(this.title, this.typeId, this.kindId, this.code, this.subtitle, this.description, this.tags, this.imageUrl, this.linkUrl, this.remark, this.groupId, this.groupName, (this.seconds * 1000) + this.episodeNo, this.episodeNo));
        memberActivity.usedVoucherAdapter.submitList(new ArrayList<>(memberActivity.usedVouchers));
        memberActivity.usedVoucherView.setAdapter(memberActivity.usedVoucherAdapter);
        ListAdapterBase listAdapterBase = memberActivity.voucherClassAdapter;
        if (listAdapterBase == null) {
            return;
        }
        List items = listAdapterBase.differ.getCurrentList();
        if (items == null || items.size() <= 1) {
            return;
        }
        CategoryTag categoryTag = (CategoryTag) items.get(1);
        View view = categoryTag.view;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.nameTextview);
            if (textView != null) {
                textView.setText(categoryTag.title + "(" + memberActivity.usedVouchers.size() + ")");
            }
        }
    }
}
