/*
 * Serves three different API requests from one class, with kind picking how first, second and
 * extra are read. Kind 0 takes a response code and, for "1", refreshes the login and forwards the
 * response. Kind 1 takes playing records and opens the first record, or opens without a record
 * when there is none. Kind 2 takes VOD product info, rebuilds the VodInfo2 held on
 * HamiActivity.instance.pageState, and then opens the product page, launches the player to
 * continue, or opens a purchase flow for a product with no content. onError applies the same kind
 * split to login refresh, session expiry and user messages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.VodPreview;
import com.google.gson.internal.LinkedTreeMap;

import hami.androidtv.R;

import java.util.List;

public final class VodCallback extends ApiCallback {
    // Selects which constructor's request this callback serves (0, 1 or 2).
    public final int kind;
    public final String type;
    public final String where;
    /**
     * Holds the retry string for kind 0, the category for kind 1 and the target activity for kind
     * 2.
     */
    public final Object extra;
    /**
     * Holds the retry context for kind 0, the HomePageController for kind 1 and the ContentBean
     * for kind 2.
     */
    public final Object first;
    /**
     * Holds the ResultCallback4 for kind 0, the target activity for kind 1 and the args array for
     * kind 2.
     */
    public final Object second;

    /**
     * kind 0: first is the retry context, second is the result callback, and extra is the string
     * handed to the retry after a login refresh.
     */
    public VodCallback(Context context, Context retryContext, ResultCallback4 callback, String type, String where, String extra) {
        // The first context parameter is not kept; only retryContext is stored.
        super();
        this.kind = 0;
        this.first = retryContext;
        this.second = callback;
        this.type = type;
        this.where = where;
        this.extra = extra;
    }

    public VodCallback(LifecycleActivity activity, List exclusiveError, HomePageController pageState, LifecycleActivity target, String type, String where, String category) {
        // Only this kind registers the request name and the exclusive error list with the base
        // class.
        super(activity, "getMyPlayingRecord", exclusiveError);
        this.kind = 1;
        this.first = pageState;
        this.second = target;
        this.type = type;
        this.where = where;
        this.extra = category;
    }

    public VodCallback(LifecycleActivity activity, ContentBean product, String[] args, LifecycleActivity target, String type, String where) {
        // args[0] is the source. For a "CONTINUE" source, args[1] is the title to resume and
        // args[2] the content id. The first activity parameter is not kept.
        this.kind = 2;
        this.first = product;
        this.second = args;
        this.extra = target;
        this.type = type;
        this.where = where;
    }

    @Override // unnamed.ApiCallback
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                OttResponse response = (OttResponse) result;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    // Only code "1" has an effect: the login is refreshed without a callback, then
                    // the response is forwarded. Other codes and any exception leave the callback
                    // uncalled.
                    if (response.getCode().equals("1")) {
                        HamiApi.refreshLogin((Context) this.first, null);
                        ((ResultCallback4) this.second).onSuccess(response);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                List list = (List) result;
                HomePageController pageController = (HomePageController) this.first;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    // An empty list does nothing. Otherwise only the first category's first record
                    // is used, and it is saved on the controller's VodInfo2 when both exist.
                    if (list.size() > 0) {
                        List<PlayingRecord> playingRecords = ((PlayingRecordCategory) list.get(0)).getPlayingRecords();
                        if (playingRecords.size() > 0) {
                            PlayingRecord record = playingRecords.get(0);
                            if (pageController != null) {
                                VodInfo2 vodInfo = pageController.vodInfo;
                                if (vodInfo != null) {
                                    vodInfo.playingRecord = record;
                                }
                            }
                            LifecycleActivity activity = (LifecycleActivity) this.second;
                            String contentId = record.getContentId();
                            String productId = record.getProductId();
                            HamiApi.openPlayingRecord(activity, contentId, productId, (HomePageController) this.first, this.type, this.where);
                        } else {
                            HamiApi.openWithoutRecord(pageController, (LifecycleActivity) this.second, this.type, null, this.where);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            default: {
                VodInfo response = (VodInfo) result;
                String[] args = (String[]) this.second;
                ContentBean content = (ContentBean) this.first;
                LifecycleActivity activity = (LifecycleActivity) this.extra;
                HamiVideoPlayer player = HamiApi.player;
                try {
                    String source;
                    // A source is read only when a content bean was given and args is not empty;
                    // otherwise it is null, which takes the product-page path.
                    if (content != null && args.length > 0) {
                        source = args[0];
                    } else {
                        source = null;
                    }
                    if (activity instanceof MemberActivity) {
                        activity.findViewById(R.id.member_progressRelative).setVisibility(View.INVISIBLE);
                    }
                    Product product = response.getProduct();
                    List contentInfo = product.getContentInfo();
                    String audio = "";
                    String language;
                    // If reading the metadata throws, language falls back to empty while audio
                    // keeps any value already read.
                    try {
                        if (contentInfo.size() > 0) {
                            LinkedTreeMap metaData = (LinkedTreeMap) ((ContentInfo2) contentInfo.get(0)).getMetaData();
                            audio = (String) metaData.get("audio");
                            language = (String) metaData.get("language");
                        } else {
                            language = "";
                            audio = "";
                        }
                    } catch (Exception e) {
                        language = "";
                    }
                    // Only products with at least one content entry take the detail path below.
                    if (contentInfo.size() > 0) {
                        String id = product.getId();
                        String name = product.getName();
                        String productType = product.getType();
                        String contentId;
                        ContentInfo2 selected;
                        // When continuing, the entry whose title is args[1] is picked; otherwise the first entry.
                        select: {
                            // With fewer than three args, contentId is empty and nothing is
                            // selected. An unmatched title keeps args[2] as contentId and leaves
                            // selected null. In both cases name becomes args[1] only when three
                            // args exist.
                            if (source != null && source.equals("CONTINUE")) {
                                if (args.length > 2) {
                                    name = args[1];
                                    contentId = args[2];
                                    for (int i = 0; i < contentInfo.size(); i++) {
                                        if (name.equals(((ContentInfo2) contentInfo.get(i)).getTitle())) {
                                            selected = (ContentInfo2) contentInfo.get(i);
                                            break select;
                                        }
                                    }
                                    selected = null;
                                } else {
                                    contentId = "";
                                    selected = null;
                                }
                            } else {
                                selected = (ContentInfo2) contentInfo.get(0);
                                contentId = "";
                            }
                        }
                        String contentType;
                        // The chosen entry's own id replaces args[2].
                        if (selected != null) {
                            contentType = selected.getType();
                            contentId = selected.getId();
                        } else {
                            contentType = "";
                        }
                        String category = product.getCategory();
                        long startTimeLong = product.getStartTimeLong();
                        String description;
                        String seriesNumber;
                        String postImageId;
                        String displayType;
                        List<String> actorsList;
                        List<String> directorList;
                        String quality;
                        String rating;
                        String length;
                        String previewUrl;
                        List<String> screenwriterList;
                        String publishYear;
                        // Full metadata is taken only from a selected entry of type "vod";
                        // anything else gets empty strings and null lists.
                        if ("vod".equals(contentType) && selected != null) {
                            VodMetaData metaDataObject = (VodMetaData) selected.getMetaDataObject();
                            publishYear = metaDataObject.getPublishYear();
                            rating = metaDataObject.getRating();
                            description = metaDataObject.getDescription();
                            directorList = metaDataObject.getDirectorList();
                            actorsList = metaDataObject.getActorsList();
                            screenwriterList = metaDataObject.getScreenwriterList();
                            seriesNumber = metaDataObject.getSeriesNumber();
                            length = metaDataObject.getLength();
                            postImageId = metaDataObject.getPostImageId();
                            quality = metaDataObject.getQuality();
                            List<VodPreview> vodPreviews = metaDataObject.getVodPreviews();
                            displayType = "1";
                            int i = 0;
                            while (true) {
                                if (i >= vodPreviews.size()) {
                                    previewUrl = "";
                                    break;
                                }
                                // The first preview for the "tv" device supplies the URL; with
                                // none, it stays empty.
                                if (vodPreviews.get(i).getDevice().equals("tv")) {
                                    previewUrl = vodPreviews.get(i).getUrl();
                                    break;
                                }
                                i++;
                            }
                        } else {
                            displayType = "1";
                            previewUrl = "";
                            publishYear = "";
                            rating = "";
                            description = "";
                            quality = "";
                            seriesNumber = "";
                            length = "";
                            screenwriterList = null;
                            directorList = null;
                            actorsList = null;
                            postImageId = null;
                        }
                        // The start time is compared in epoch seconds. A product starting later
                        // clears its length and keeps displayType "1"; one already started shows
                        // its own type.
                        if (startTimeLong > System.currentTimeMillis() / 1000L) {
                            length = "";
                        } else {
                            displayType = productType;
                        }
                        HamiActivity home = HamiActivity.instance;
                        // The shared page state is created lazily on the home activity, and its
                        // vodInfo is replaced on every call.
                        if (home.pageState == null) {
                            home.pageState = new HomePageController(activity, true);
                        }
                        HamiActivity.instance.pageState.vodInfo = new VodInfo2(product, name, previewUrl, contentId, publishYear, rating, description,
                                seriesNumber, length, postImageId, quality, directorList, actorsList,
                                screenwriterList, audio, language);
                        if ("CTypeBanner".equals(null) || "MODSearch".equals(null)) {
                            String sourceKey = HamiActivity.instance.pageState.vodInfo.sourceKey;
                            if (EntryTracker.firstSourceKey == null) {
                                EntryTracker.firstSourceKey = sourceKey;
                            }
                        }
                        VodInfo2 vodInfo = HamiActivity.instance.pageState.vodInfo;
                        vodInfo.contentInfoList = contentInfo;
                        vodInfo.contentBean = content;
                        // Related product ids are joined with commas. For example, ids A and B
                        // give "A,B" after the trailing comma is removed. With no related
                        // products, relatedProductIds is left as constructed.
                        if (product.getContentInfo().size() > 0) {
                            List<Product> relatedProducts = ((ContentInfo2) product.getContentInfo().get(0)).getRelatedProducts();
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < relatedProducts.size(); i++) {
                                builder.append(relatedProducts.get(i).getId());
                                builder.append(",");
                            }
                            if (builder.length() > 0) {
                                builder.deleteCharAt(builder.length() - 1);
                                HamiActivity.instance.pageState.vodInfo.relatedProductIds = builder.toString();
                            }
                        }
                        HamiApi.recordProductPriority(activity, product.getPriority(), product.getGlobalPriority(),
                                product.getName(), id);
                        // Extra info from a previous product is cleared before navigating.
                        HamiActivity.instance.pageState.extraInfo = null;
                        // A non-continue request clears the pending selection, resets the player,
                        // and opens the product page if the activity is usable. An unusable
                        // activity falls through to the direct player launch below.
                        if (source == null || !source.equals("CONTINUE")) {
                            HamiApi.pendingSelection = null;
                            HamiApi.player.reset();
                            if (HamiApi.isUsable(activity)) {
                                HamiApi.openProductPage(activity, id, displayType, HamiActivity.instance.pageState, source, category);
                                return;
                            }
                        }
                        // A continue request builds the player intent with the product's category
                        // and passes it to LaunchAction through prepareProducts, so the launch
                        // waits for the related products.
                        if (source != null && source.equals("CONTINUE") && HamiApi.isUsable(activity)) {
                            Intent intent = new Intent(activity, PlayerActivityVod.class);
                            intent.putExtra("from", "VOD_INFO");
                            intent.putExtra("where", source);
                            intent.putExtra("vodType", this.type);
                            intent.putExtra("category", category);
                            HamiApi.currentContent = content;
                            VodInfo2 info = HamiActivity.instance.pageState.vodInfo;
                            HamiApi.prepareProducts(activity, info != null ? info.relatedProductIds : content.relatedProductIds,
                                    new LaunchAction(info, content, activity, intent, 4));
                            return;
                        }
                    }
                    // A product without a title (a package) is bought: its sales plans' purchase popup.
                    if (contentInfo.isEmpty()) {
                        // The product id fills both id slots of the BillingInfo.
                        HamiApi.loadRecordList(activity, product.getId(), new BillingInfo(product.getId(), product.getId(), "", "", "", "", 8), null);
                        return;
                    }
                    // Reached when the activity was not usable above. Unlike the product path,
                    // category here comes from the constructor.
                    HamiApi.currentContent = content;
                    Intent intent = new Intent(activity, PlayerActivityVod.class);
                    intent.putExtra("from", "VOD_INFO");
                    intent.putExtra("where", source);
                    intent.putExtra("vodType", this.type);
                    intent.putExtra("category", this.where);
                    // If the current activity is itself a player, it finishes so the new player
                    // takes its place.
                    activity.startActivityForResult(intent, 1);
                    if (activity instanceof PlayerActivityVod) {
                        ((PlayerActivityVod) activity).finish();
                    }
                } catch (Exception e) {
                    // Any failure in this path is reported through the kind 2 branch of onError.
                    onError(e);
                }
                return;
            }
        }
    }

    @Override // unnamed.ApiCallback
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0: {
                ResultCallback4 callback = (ResultCallback4) this.second;
                // Base error handling runs before the code checks; a non-ResponseException gets
                // only that and the callback notice.
                super.onError(e);
                HamiVideoPlayer player = HamiApi.player;
                if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    String code = exception.code;
                    // Codes containing "-003" refresh the login and retry through ResultCallback.
                    // "-010" goes to session-expired handling, and any other code shows its
                    // message.
                    if (code != null && code.contains("-003")) {
                        Context context = (Context) this.first;
                        String value = (String) this.extra;
                        HamiApi.refreshLogin(context, new ResultCallback(context, this.type, this.where, value, callback, 1));
                    } else {
                        boolean expired = code != null && code.contains("-010");
                        Context context = (Context) this.first;
                        if (expired) {
                            HamiApi.handleSessionExpired(context);
                        } else {
                            ToastHelper.makeText(1, context, exception.getMessage()).show();
                        }
                    }
                }
                // The result callback hears the error on every path, even after a login retry has
                // been started.
                callback.onError(e);
                return;
            }
            case 1: {
                LifecycleActivity activity = (LifecycleActivity) this.second;
                super.onError(e);
                HamiVideoPlayer player = HamiApi.player;
                // A null code or a non-ResponseException gets only the base handling.
                if (e instanceof ResponseException) {
                    String code = ((ResponseException) e).code;
                    if (code != null) {
                        if (code.contains("-003")) {
                            String category = (String) this.extra;
                            HomePageController pageController = (HomePageController) this.first;
                            // The retry uses a ResultCallback built from the same category, type,
                            // controller and where.
                            HamiApi.refreshLogin(activity, new ResultCallback(activity, category, this.type, pageController, this.where, 2));
                        } else if (code.contains("-007")) {
                            // Codes containing "-007" and "-010" both lead to session-expired
                            // handling.
                            HamiApi.handleSessionExpired(activity);
                        } else if (code.contains("-010")) {
                            HamiApi.handleSessionExpired(activity);
                        } else {
                            HomePageController pageController = (HomePageController) this.first;
                            // Any other error code still opens the content, without a playing
                            // record.
                            HamiApi.openWithoutRecord(pageController, activity, this.type, null, this.where);
                        }
                    }
                }
                return;
            }
            default: {
                super.onError(e);
                HamiVideoPlayer player = HamiApi.player;
                // This matches the text of the exception raised when a mapper function returns
                // null; such errors get a fixed message instead of the exception's own.
                boolean mapperReturnedNull = e.toString().contains("The mapper function returned a null value");
                LifecycleActivity activity = (LifecycleActivity) this.extra;
                if (mapperReturnedNull) {
                    ToastHelper.makeText(1, activity, "\u8cc7\u6599\u7570\u5e38").show();
                } else {
                    ToastHelper.makeText(1, activity, e.getMessage()).show();
                }
                // Both progress views are hidden so the screen does not stay in a loading state.
                View view = activity.findViewById(R.id.progressRelative);
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                if (activity instanceof MemberActivity) {
                    activity.findViewById(R.id.member_progressRelative).setVisibility(View.INVISIBLE);
                }
                // Navigation is reset only while the home activity is resumed.
                if (HamiActivity.isResumed) {
                    HamiApi.resetNavigation(activity, 0, null);
                }
                return;
            }
        }
    }
}
