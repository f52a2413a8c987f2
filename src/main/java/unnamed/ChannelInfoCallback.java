package unnamed;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import java.util.ArrayList;
import java.util.List;

public final class ChannelInfoCallback extends ApiCallback {
    public final Object action;
    public final LifecycleActivity context;
    public final String channelCode;

    public ChannelInfoCallback(LifecycleActivity activity, Object action, LifecycleActivity activity1, String channelCode) {
        super();
        this.action = action;
        this.context = activity1;
        this.channelCode = channelCode;
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        HamiVideoPlayer player = HamiApi.player;
    }

    @Override
    public final void onSuccess(Object obj) {
        UiInfo.UiInfoResponse uiInfoResponse = (UiInfo.UiInfoResponse) obj;
        Object obj2 = this.action;
        String str = this.channelCode;
        HamiVideoPlayer player = HamiApi.player;
        boolean equals;
        try {
            // The action "gotochannel" opens the player directly. A null action throws here, and
            // the method returns quietly.
            equals = obj2.equals("gotochannel");
        } catch (Exception e) {
            return;
        }
        LifecycleActivity activity = this.context;
        try {
            if (equals) {
                ChannelNavigator.launchPlayerFromList(activity, uiInfoResponse);
                return;
            }
            // For a CardAdapter3, a header card is built from the first element of the first
            // UiInfo. An empty list throws, and the outer catch swallows it.
            if (obj2 instanceof CardAdapter3) {
                ListAdapterBase listAdapterBase = (CardAdapter3) obj2;
                List<UiInfo> uiInfoList = uiInfoResponse.getUiInfoList();
                UiInfo uiInfo = uiInfoList.get(0);
                List<ProductInfo2> elements = uiInfo.getElements();
                ContentBean contentBean = new ContentBean(uiInfo, elements.get(0), 2000, 0);
                String str2 = null;
                // Known channel codes put a label in parentheses before the title; any other code
                // leaves the title as it is.
                if (str.equals("143")) {
                    str2 = "新聞";
                } else if (str.equals("128sportTV")) {
                    str2 = "直播";
                } else if (str.equals("35")) {
                    str2 = "免費";
                }
                if (str2 != null) {
                    contentBean.thatTitle1 = "(" + str2 + ") " + contentBean.thatTitle1;
                }
                // Title and subtitle are swapped after the prefixing, so the label ends up on the
                // subtitle.
                String string = contentBean.thatTitle1;
                contentBean.thatTitle1 = contentBean.thatSubTitle;
                contentBean.thatSubTitle = string;
                contentBean.thatType = "1";
                contentBean.programCount = 2;
                String thumbnailUrl = contentBean.thatThumbnailImageUrl;
                // The url is replaced only when a thumbnail URL exists.
                if (thumbnailUrl != null) {
                    contentBean.thatUrl = thumbnailUrl;
                }
                ArrayList arrayList = new ArrayList();
                List list = listAdapterBase.differ.getCurrentList();
                arrayList.add(contentBean);
                int position = 1;
                // Keeps only current items with programCount 0, which drops any earlier header
                // card (programCount 2). Kept items are renumbered in order: pos 1, 2, … and id
                // 2001, 2002, …, after the header's 2000.
                for (int i = 0; i < list.size(); i++) {
                    ContentBean contentBean2 = (ContentBean) list.get(i);
                    if (contentBean2.programCount == 0) {
                        contentBean2.id = 2000 + position;
                        contentBean2.pos = position;
                        position++;
                        arrayList.add(contentBean2);
                    }
                }
                listAdapterBase.submitList(arrayList);
                // Also opens the player when the front-page preference is "-98", hints are enabled
                // and the user is not subscribed.
                if (StateHolder.getString(activity, "my_frontpage", "").equals("-98") && ChannelNavigator.hintsEnabled && !HamiActivity.isSubscribed) {
                    ChannelNavigator.launchPlayerFromList(activity, uiInfoResponse);
                }
            }
        } catch (Exception e) {
        }
    }
}
