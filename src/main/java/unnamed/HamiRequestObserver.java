/*
 * Serves as the ApiCallback for three kinds of request, chosen by which constructor set mode. Mode
 * 0 fills a ContentBean or ContentRef from a VlResponse and updates its card view. Mode 1 turns a
 * favourites product list into ContentBeans for a CardAdapter3 row. Mode 2 refreshes owned
 * products, the menu and the login flow. onError uses the same mode to mark targets as loaded, to
 * check the session, or to show dialogs and toasts, depending on ResponseException codes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class HamiRequestObserver extends ApiCallback {
    /**
     * 0 for program info lookups, 1 for the favourites row, 2 for the owned-products refresh.
     * onResponse and onError both branch on it.
     */
    public final int mode;
    public final int position;
    /**
     * A ContentBean or ContentRef in mode 0, a CardAdapter3 in mode 1, and a ResultListener2
     * (possibly null) in mode 2.
     */
    public final Object target;
    public final Context context;

    /**
     * The stored context is the activity argument, which onResponse later casts to
     * LifecycleActivity for Glide and preview scheduling.
     */
    public HamiRequestObserver(Context context, int position, Object target, LifecycleActivity activity) {
        super();
        this.mode = 0;
        this.position = position;
        this.target = target;
        this.context = activity;
    }

    /**
     * Only this constructor passes a context, a request name and the list to the base class. The
     * other two call the no-argument super().
     */
    public HamiRequestObserver(Context applicationContext, List list, CardAdapter3 row, int position, Context context) {
        super(applicationContext, "getMyRecommend", list);
        this.mode = 1;
        this.target = row;
        this.position = position;
        this.context = context;
    }

    /**
     * The stored context is the second argument, and mode 2 casts it back to LifecycleActivity.
     */
    public HamiRequestObserver(LifecycleActivity activity, LifecycleActivity context, ResultListener2 callback, int position) {
        super();
        this.mode = 2;
        this.position = position;
        this.target = callback;
        this.context = context;
    }

    @Override
    public final void onResponse(Object data) {
        int mode = this.mode;
        // Stays null when the first element has no thumbnail id, so the bean's thumbnail URL and
        // URL are then set to null.
        String imageUrl = null;
        int openMyFrontpage = 0;
        Object target = this.target;
        Context context = this.context;
        int position = this.position;
        switch (mode) {
            case 0: {
                VlResponse response = (VlResponse) data;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    // Any exception from here on, such as a failing cast or view lookup, is caught
                    // by the outer catch. That catch also skips the loaded flags set at the end of
                    // each branch.
                    List elements = response.getUiInfo().getElements();
                    if (target instanceof ContentBean) {
                        ContentBean contentBean = (ContentBean) target;
                        // Only the first element and its first program are used, and both lists
                        // must be non-empty before any field is written.
                        if (elements.size() > 0 && ((ProductInfo2) elements.get(0)).getProgramInfo().size() > 0) {
                            String programName = ((Program) ((ProductInfo2) elements.get(0)).getProgramInfo().get(0))
                                    .getProgramName();
                            String thumbnailImageId = ((ProductInfo2) elements.get(0)).getThumbnailImageId();
                            if (thumbnailImageId != null) {
                                imageUrl = ApiRequests.getImageUrl(thumbnailImageId);
                            }
                            contentBean.thatSubTitle = programName;
                            contentBean.thatThumbnailImageUrl = imageUrl;
                            contentBean.thatUrl = imageUrl;
                            // element has to be set before computeDisplayTimes runs, and
                            // contentBean.time is read after that call to fill the time view.
                            contentBean.element = response.getElement(contentBean.thatContentId);
                            contentBean.computeDisplayTimes();
                            // A bean without a bound view still gets its data, and only the view
                            // updates are skipped.
                            if (contentBean.view != null) {
                                TextView programNameView = (TextView) contentBean.view.findViewById(R.id.nameProgram);
                                ImageView photoView = (ImageView) contentBean.view.findViewById(R.id.imagePhoto);
                                if (programNameView != null) {
                                    programNameView.setText(contentBean.thatSubTitle);
                                }
                                if (photoView != null) {
                                    // 2131231000: placeholder drawable
                                    com.bumptech.glide.Glide.with(((LifecycleActivity) context).getApplicationContext()).load(imageUrl).signature(AppUtils.startTime).centerCrop().placeholder(2131231000).into(photoView);
                                }
                                if (contentBean.time != null) {
                                    TextView timeView = (TextView) contentBean.view.findViewById(R.id.timePeriod);
                                    if (timeView != null) {
                                        timeView.setText(contentBean.time);
                                        timeView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // Position -1 marks the banner item. Its title and subtitle are swapped,
                        // and it is pushed into the type-one banner with a preview scheduled on
                        // focus.
                        if (position == -1) {
                            String tmpName = contentBean.thatTitle1;
                            contentBean.thatTitle1 = contentBean.thatSubTitle;
                            contentBean.thatSubTitle = tmpName;
                            try {
                                int programStatus = AppUtils.getProgramStatus(contentBean.element);
                                HomePageController pageState = HamiActivity.instance.pageState;
                                pageState.typeOneBanner.bindStartLabel(contentBean, HamiApi.mainHandler);
                                HamiActivity.instance.pageState.typeOneBanner.bindItem(contentBean);
                                RecyclerView recyclerView = (RecyclerView) HamiActivity.instance.pageState.type1Linear.findViewById(R.id.recyclerView1);
                                HamiApi.bannerUpdated = true;
                                // Any failure while binding the banner is swallowed here, so the
                                // titles stay swapped and epgUpdated is still set below.
                                HamiApi.schedulePreviewOnFocus((LifecycleActivity) context, contentBean, programStatus, 1, HamiActivity.instance.pageState);
                            } catch (Exception e) {
                                HamiVideoPlayer errorLogger = HamiApi.player;
                            }
                        }
                        // Set even when the response had no usable program, so the bean is not
                        // treated as pending again. It is not reached if an earlier step threw.
                        contentBean.epgUpdated = true;
                    } else if (target instanceof ContentRef) {
                        ContentRef contentRef = (ContentRef) target;
                        if (elements.size() > 0 && ((ProductInfo2) elements.get(0)).getProgramInfo().size() > 0) {
                            String thumbnailImageId = ((ProductInfo2) elements.get(0)).getThumbnailImageId();
                            if (thumbnailImageId != null) {
                                ApiRequests.getImageUrl(thumbnailImageId);
                            }
                            contentRef.programName = ((Program) ((ProductInfo2) elements.get(0)).getProgramInfo().get(0)).getProgramName();
                            contentRef.bindElement(response.getElement(contentRef.contentId));
                            long currentTimeMillis = System.currentTimeMillis();
                            try {
                                // Playback is flagged only for a non-empty tsId and a start time,
                                // parsed as epoch milliseconds, that is already in the past. A
                                // non-numeric start time throws and leaves hasPlayback unchanged.
                                if (!"".equals(((Program) ((ProductInfo2) elements.get(0)).getProgramInfo().get(0)).getTsId())
                                        && currentTimeMillis > Long.parseLong(((Program) ((ProductInfo2) elements.get(0))
                                        .getProgramInfo().get(0)).getStartTime())) {
                                    contentRef.hasPlayback = true;
                                    contentRef.view.findViewById(R.id.channel_has_playback_video_image).setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ignored) {
                            }
                            if (contentRef.view != null) {
                                TextView programNameView = (TextView) contentRef.view.findViewById(R.id.program_name);
                                TextView programTimeView = (TextView) contentRef.view.findViewById(R.id.program_time);
                                if (programNameView != null) {
                                    programNameView.setText(contentRef.programName);
                                }
                                if (programTimeView != null) {
                                    programTimeView.setText(contentRef.timeText);
                                }
                            }
                        }
                        // Set whether or not program data was found, which mirrors epgUpdated for
                        // ContentBean.
                        contentRef.loaded = true;
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                List products = (List) data;
                CardAdapter3 row = (CardAdapter3) target;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    // An empty list hides the group layout at this observer's position instead of
                    // binding an empty row.
                    if (products.size() > 0) {
                        ArrayList beans = new ArrayList<>();
                        for (int index = 0; index < products.size(); index++) {
                            // Each product gets its own try, so one bad entry is dropped and the
                            // rest are still added.
                            try {
                                Product product = (Product) products.get(index);
                                String name = product.getName();
                                String subName = product.getName();
                                String contentId = product.getContentId();
                                String id = product.getId();
                                String authDevice = product.getAuthDevice();
                                String imageId = product.getImageId();
                                Object sentinel = ContentBean.sentinel;
                                ProductInfo2 info = new ProductInfo2();
                                // Ids are unique per row: row.index 1 and index 5 give (1 + 2) *
                                // 1000 + 5 = 3005, so indices above 999 would collide with the
                                // next row.
                                int itemId = (row.index + 2) * 1000 + index;
                                try {
                                    // Every bean gets the same fixed group title string, is
                                    // flagged as a favourite below, and starts with epgUpdated
                                    // false.
                                    ContentBean bean = new ContentBean("30", info, name, subName, contentId, id, authDevice, "2",
                                            imageId, itemId, index, "我的收藏");
                                    bean.thatUrl = ApiRequests.getImageUrl(imageId);
                                    bean.product = product;
                                    bean.seriesClientUpdate = product.getSeriesClientUpdate();
                                    bean.isFavorite = true;
                                    bean.epgUpdated = false;
                                    bean.imdbRating = product.getImdbRating();
                                    bean.tagImageId = product.getTagImageId();
                                    bean.productType = product.getType();
                                    bean.seriesDone = product.getSeriesDone();
                                    bean.displaySeries = product.getDisplaySeries();
                                    bean.contentCount = product.getContentCount();
                                    bean.additionalTag = product.getAdditionalTag();
                                    bean.freeProduct = product.getFreeProduct();
                                    beans.add(bean);
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Replaces the row's items with the beans that were built, which may be
                        // fewer than the products received.
                        row.setItems(beans);
                    } else {
                        ((LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(position)).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
                return;
            }
            default: {
                List rawProductList = (List) data;
                LifecycleActivity activity = (LifecycleActivity) context;
                try {
                    // Owned products are stored first, so the profile refresh and the menu render
                    // that follow see the new set.
                    HamiApi.updateOwnedProducts(activity, rawProductList);
                    LeftMenuController.refreshUserProfile(activity);
                    // Finishing a profile screen also sets login state 3.
                    if (activity instanceof UserProfileBaseActivity) {
                        activity.finish();
                        LeftMenuController.updateLoginState(3);
                    }
                    HomePageController pageState2 = HamiActivity.instance.pageState;
                    if (pageState2 != null) {
                        pageState2.renderMenu(pageState2.menuItems, true);
                    }
                    ResultListener2 resultListener2 = (ResultListener2) target;
                    // When a listener was given, it is notified and the shared callback slot is
                    // cleared, and the rest of the launch flow is skipped.
                    if (resultListener2 != null) {
                        resultListener2.onComplete();
                        TaggedHolder.currentCallback = null;
                    } else {
                        HamiApi.loadMyMessages(activity, "1,2", null, null);
                        // Only position 0 with a logged-in user reaches the front-page and
                        // subscription checks.
                        if (HamiApi.isLoggedIn(activity) && position == 0) {
                            // The saved front page must equal "-98" and hints must be on for the
                            // menu switch below.
                            if (StateHolder.getString(activity, "my_frontpage", "").equals("-98") && ChannelNavigator.hintsEnabled) {
                                openMyFrontpage = 1;
                            }
                            // A subscription dispatches the billing action and returns before the
                            // front-page switch or the launch intent can run.
                            if (HamiActivity.isSubscribed) {
                                HamiActivity.billingHelper.dispatchAction();
                                return;
                            }
                            if (openMyFrontpage != 0) {
                                AppUtils.selectMenuItemByKey("99");
                                return;
                            }
                            HamiApi.isLoggedIn(activity);
                            HamiApi.loadWidgetAd(activity);
                        }
                        // Position 3 posts TaskRunnable2 to a Handler on the current thread's
                        // looper. Position 1 does nothing more, and all other positions, including
                        // 0 when no early return fired, handle the launch intent.
                        if (position == 3) {
                            new Handler().post(new TaskRunnable2(2));
                        } else if (position != 1) {
                            AppUtils.handleLaunchIntent(activity);
                        }
                    }
                } catch (Exception e6) {
                }
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        int mode = this.mode;
        Context context = this.context;
        Object target = this.target;
        switch (mode) {
            case 0: {
                super.onError(th);
                HamiVideoPlayer player = HamiApi.player;
                // The same loaded flags as a successful response are set, so a failed lookup is
                // not retried as pending.
                if (target instanceof ContentBean) {
                    ((ContentBean) target).epgUpdated = true;
                }
                if (target instanceof ContentRef) {
                    ((ContentRef) target).loaded = true;
                }
                return;
            }
            case 1: {
                CardAdapter3 row = (CardAdapter3) target;
                super.onError(th);
                HamiVideoPlayer player = HamiApi.player;
                // Codes are matched by substring in this order, so the first code fragment found
                // wins. A ResponseException with a null code and any other throwable do nothing
                // more here.
                if (th instanceof ResponseException) {
                    String exceptionId = ((ResponseException) th).code;
                    if (exceptionId != null) {
                        int position = this.position;
                        if (exceptionId.contains("-003")) {
                            // On -003 the session is checked with a listener built from the same
                            // row and position.
                            HamiApi.checkSessionStatus(context, new ProfileClickListener2(context, row, position, 0));
                        } else if (exceptionId.contains("-997")) {
                            // On -997 a PostTask2 with the same row and position is posted to run
                            // 5000 ms later.
                            new Handler().postDelayed(new PostTask2(context, row, position, 1), 5000L);
                        } else if (exceptionId.contains("-007")) {
                            HamiApi.showUserProfileMsgDialog(context);
                        } else if (exceptionId.contains("-010")) {
                            HamiApi.showUserProfileMsgDialog(context);
                        }
                    }
                }
                return;
            }
            default: {
                LifecycleActivity activity = (LifecycleActivity) context;
                super.onError(th);
                HamiVideoPlayer logger = HamiApi.player;
                // Every outcome except -003, -007 and -010 resets the menu selection with
                // selectMenuItem(-1), including non-ResponseException errors. A ResponseException
                // with a null code does nothing.
                if (th instanceof ResponseException) {
                    String exceptionId2 = ((ResponseException) th).code;
                    if (exceptionId2 != null) {
                        if (exceptionId2.contains("-003")) {
                            // The session check gets a Callback carrying the original listener,
                            // which may be null.
                            HamiApi.checkSessionStatus(activity, new Callback(5, activity, (ResultListener2) target));
                        } else if (exceptionId2.contains("-007")) {
                            HamiApi.showUserProfileMsgDialog(activity);
                        } else if (exceptionId2.contains("-010")) {
                            HamiApi.showUserProfileMsgDialog(activity);
                        } else if (exceptionId2.contains("-997")) {
                            AppUtils.selectMenuItem(-1);
                        } else {
                            // Only unmatched codes show the exception message as a toast.
                            AppUtils.selectMenuItem(-1);
                            ToastHelper.makeText(1, activity, th.getMessage()).show();
                        }
                    }
                } else {
                    AppUtils.selectMenuItem(-1);
                }
                return;
            }
        }
    }
}
