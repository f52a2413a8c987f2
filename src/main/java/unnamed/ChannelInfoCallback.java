/*
 * Handles a channel-info reply either by opening the player directly or by inserting a header card
 * into a card list. The action object picks the path: the string "gotochannel" launches the
 * player, a CardAdapter3 gets a rebuilt list, and anything else is ignored. Every failure is
 * swallowed.
 */
package unnamed;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import java.util.ArrayList;
import java.util.List;

public final class ChannelInfoCallback extends ApiCallback {
    public final Object action;
    public final LifecycleActivity context;
    public final String channelCode;

    public ChannelInfoCallback(LifecycleActivity activity, Object action, LifecycleActivity host, String channelCode) {
        super();
        this.action = action;
        this.context = host;
        this.channelCode = channelCode;
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        HamiVideoPlayer player = HamiApi.player;
    }

    @Override
    public final void onSuccess(Object result) {
        UiInfo.UiInfoResponse uiInfoResponse = (UiInfo.UiInfoResponse) result;
        Object action = this.action;
        String channelCode = this.channelCode;
        HamiVideoPlayer player = HamiApi.player;
        boolean opensPlayer;
        // A null action throws here, and the reply is dropped.
        try {
            opensPlayer = action.equals("gotochannel");
        } catch (Exception e) {
            return;
        }
        LifecycleActivity activity = this.context;
        try {
            if (opensPlayer) {
                ChannelNavigator.launchPlayerFromList(activity, uiInfoResponse);
                return;
            }
            if (action instanceof CardAdapter3) {
                ListAdapterBase listAdapterBase = (CardAdapter3) action;
                List<UiInfo> uiInfoList = uiInfoResponse.getUiInfoList();
                UiInfo uiInfo = uiInfoList.get(0);
                List<ProductInfo2> elements = uiInfo.getElements();
                // The header is built from the first element of the first UiInfo, with id 2000 and
                // position 0. An empty list throws, and the catch below swallows it.
                ContentBean contentBean = new ContentBean(uiInfo, elements.get(0), 2000, 0);
                String channelLabel = null;
                // Three channel codes get a bracketed label in front of the title, so title T on
                // channel 143 becomes "(label) T".
                if (channelCode.equals("143")) {
                    channelLabel = "新聞";
                } else if (channelCode.equals("128sportTV")) {
                    channelLabel = "直播";
                } else if (channelCode.equals("35")) {
                    channelLabel = "免費";
                }
                if (channelLabel != null) {
                    contentBean.thatTitle1 = "(" + channelLabel + ") " + contentBean.thatTitle1;
                }
                // Title and subtitle are then swapped, so the labelled text ends up as the
                // subtitle.
                String labelledTitle = contentBean.thatTitle1;
                contentBean.thatTitle1 = contentBean.thatSubTitle;
                contentBean.thatSubTitle = labelledTitle;
                contentBean.thatType = "1";
                contentBean.programCount = 2;
                String thumbnailUrl = contentBean.thatThumbnailImageUrl;
                if (thumbnailUrl != null) {
                    contentBean.thatUrl = thumbnailUrl;
                }
                // The new list starts with the header and keeps only existing items whose
                // programCount is 0, renumbering them from 1. Items with any other programCount
                // are dropped, including an older header whose programCount is 2. For example,
                // [old header, A, B] becomes [new header id 2000, A id 2001 pos 1, B id 2002 pos
                // 2].
                ArrayList items = new ArrayList();
                List list = listAdapterBase.differ.getCurrentList();
                items.add(contentBean);
                int position = 1;
                for (int i = 0; i < list.size(); i++) {
                    ContentBean item = (ContentBean) list.get(i);
                    if (item.programCount == 0) {
                        item.id = 2000 + position;
                        item.pos = position;
                        position++;
                        items.add(item);
                    }
                }
                listAdapterBase.submitList(items);
                // After the list is submitted, the player also opens when the stored front page is
                // "-98", hints are on and the user is not subscribed.
                if (StateHolder.getString(activity, "my_frontpage", "").equals("-98") && ChannelNavigator.hintsEnabled && !HamiActivity.isSubscribed) {
                    ChannelNavigator.launchPlayerFromList(activity, uiInfoResponse);
                }
            }
        } catch (Exception e) {
        }
    }
}
