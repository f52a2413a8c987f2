/*
 * Handles two API results, chosen by mode. In mode 0 it picks a playing record from the first
 * category using an index parsed from argument, retitles that row's group layout with the series
 * name and loads recommendations for the series. In mode 1 it turns product authorizations into
 * ContentBean cards, submits them to the row, stores them as the page's rented items, shows the
 * row's layout and loads more row data. Both modes route errors the same way and differ only in
 * how the RetryAction is built.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class PlayingRecordCallback extends ApiCallback {
    
    public final Context context;
    public final CardAdapter3 row;
    public final String title, argument;
    public final int mode;
    
    /**
     * Mode 1 constructor. The first context argument is unused, and the base class is built with
     * no arguments.
     */
    public PlayingRecordCallback(Context activity, CardAdapter3 row, Context context, String argument, String title) {
        super();
        mode = 1;
        this.row = row;
        this.context = context;
        this.argument = argument;
        this.title = title;
    }
    
    /**
     * Builds a mode 0 callback.
     */
    public PlayingRecordCallback(Context activity, List authTokenList, String argument, CardAdapter3 row, Context context, String title) {
        // Mode 0 constructor. It registers the call name "getMyPlayingRecord" and the auth token
        // list with the base class; the activity is passed only to the base.
        super(activity, "getMyPlayingRecord", authTokenList);
        mode = 0;
        this.argument = argument;
        this.row = row;
        this.context = context;
        this.title = title;
    }
    
    @Override
    public final void onSuccess(Object result) {
        Context context = this.context;
        
        CardAdapter3 row = this.row;
        
        String argument = this.argument;
        switch (mode) {
            case 0: {
                List data = (List) result;
                HamiVideoPlayer player = HamiApi.player;
                // Exceptions from the cast, from data.get(0) on an empty list or from view lookups
                // end processing silently.
                try {
                    
                    // Expects the first result to be a PlayingRecordCategory. Any exception in this
                    // block is swallowed by the empty catch, and nothing is updated.
                    List<PlayingRecord> list = ((PlayingRecordCategory) data.get(0)).getPlayingRecords();
                    // A non-numeric or null argument leaves the index at 0. For argument "2", the
                    // third record is used when there are at least 3; with 2 records nothing
                    // happens.
                    int recordIndex = 0;
                    try {
                        recordIndex = Integer.parseInt(argument);
                    } catch (NumberFormatException e) {
                    }
                    if (list.size() > recordIndex) {
                        PlayingRecord record = list.get(recordIndex);
                        Product product = record.getProduct();
                        String seriesId = product.getId();
                        String seriesName = product.getName();
                        row.getClass();
                        LinearLayout layout = null;
                        HomePageController pageController = HamiActivity.instance.pageState;
                        // The layout is used only when the page state, its layout list and the
                        // entry at row.index all exist.
                        if (pageController != null && pageController.groupLayouts != null && (pageController.groupLayouts.get(row.index) != null)) {
                            layout = (LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(row.index);
                        }
                        if (layout != null) {
                            TextView txtTitle = layout.findViewById(R.id.title);
                            if (txtTitle != null) {
                                // The series name is wrapped in fixed text and set as the row
                                // title.
                                txtTitle.setText("\u56e0\u70ba\u4f60\u770b\u904e\u300c" + seriesName + "\u300d");
                            }
                        }
                        // Recommendations load even when no layout or title was found.
                        HamiApi.loadRecommendations(context, seriesId, row);
                    }
                }
                catch (Exception e) {}
                break;
            }
            case 1: {
                List data = (List) result;
                HamiVideoPlayer player = HamiApi.player;
                // Mode 1 does nothing without a row, and any exception while building the cards is
                // swallowed.
                if (row != null) {
                    try {
                        int index = row.index;
                        if (data.size() > 0) {
                            ArrayList items = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                ProductAuthorization auth = (ProductAuthorization) data.get(i);
                                Product product = auth.getProduct();
                                String name = product.getName();
                                String displayName = product.getName();
                                String contentId = product.getContentId();
                                String productId = auth.getProductId();
                                String authDevice = product.getAuthDevice();
                                String imageId = product.getImageId();
                                // The card ID is (row index + 2) * 1000 + position, so row 3, item
                                // 4 gives 5004. The product name fills both the name and the
                                // display name.
                                ContentBean item = new ContentBean("15", new ProductInfo2(), name, displayName, contentId, productId, authDevice,
                                        "3", imageId, (index + 2) * 1000 + i, i, "\u79df\u671f\u5167\u5f71\u7247");
                                item.thatUrl = ApiRequests.getImageUrl(imageId);
                                item.product = product;
                                item.seriesClientUpdate = product.getSeriesClientUpdate();
                                item.authEndTime = auth.getAuthEndTime();
                                item.tagImageId = product.getTagImageId();
                                items.add(item);
                            }
                            // The same list is submitted to the row and then stored as
                            // rentedItems, so both refer to one list.
                            row.submitList(items);
                            if (items.size() > 0) {
                                HomePageController pageController = HamiActivity.instance.pageState;
                                if (pageController != null) {
                                    pageController.rentedItems = items;
                                    ArrayList layouts = pageController.groupLayouts;
                                    // The row's layout is made visible only if the page's layout
                                    // list has an entry at this index.
                                    if (layouts != null && layouts.get(index) != null) {
                                        ((LinearLayout) pageController.groupLayouts.get(index)).setVisibility(View.VISIBLE);
                                    }
                                }
                                // Further row data for argument loads after the rented cards are
                                // in place.
                                HamiApi.loadRowData(context, argument, row);
                            }
                        }
                    }
                    catch (Exception e) {}
                }
                break;
            }
        }
    }
    
    @Override
    public final void onError(Throwable throwable) {
        CardAdapter3 row = this.row;
        
        Context context = this.context;
        String argument = this.argument;
        String title = this.title;
        switch (mode) {
            case 0:
                // The base error handling runs first in both modes. A non-ResponseException, or
                // one with a null code, stops here.
                super.onError(throwable);
                HamiVideoPlayer player = HamiApi.player;
                if (throwable instanceof ResponseException) {
                    ResponseException responseException = (ResponseException) throwable;
                    String code = responseException.code;
                    if (code == null) {
                        return;
                    }
                    // "-003" checks the session with a RetryAction of context, title, row and
                    // argument. "-007" and "-010" open the profile message dialog, and other codes
                    // are ignored.
                    if (code.contains("-003")) {
                        HamiApi.checkSessionStatus(context, new RetryAction(context, title, row, argument));
                        return;
                    }
                    if (code.contains("-007")) {
                        HamiApi.showUserProfileMsgDialog(context);
                        return;
                    }
                    if (code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog(context);
                        return;
                    }
                }
                break;
            case 1:
                super.onError(throwable);
                player = HamiApi.player;
                if (throwable instanceof ResponseException) {
                    ResponseException responseException = (ResponseException) throwable;
                    String code = responseException.code;
                    if (code == null) {
                        return;
                    }
                    if (code.contains("-003")) {
                        // Mode 1 builds its RetryAction as context, argument, title and row, an
                        // argument order that differs from mode 0.
                        HamiApi.checkSessionStatus(context, new RetryAction(context, argument, title, row));
                        return;
                    }
                    if (code.contains("-007")) {
                        HamiApi.showUserProfileMsgDialog(context);
                        return;
                    }
                    if (code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog(context);
                        return;
                    }
                }
                break;
        }
    }
}
