/*
 * Turns one catalog record into a flat card model whose public fields views and adapters read
 * directly. Each data constructor copies fields from a Product, or from a ProductInfo2 item plus a
 * UiInfo row or explicit strings. It turns image ids into URLs through ApiRequests.getImageUrl,
 * stores the card's id and list position, and then calls computeDisplayTimes. That method reads
 * only element, the ProductInfo2, so it derives nothing for the two Product constructors, which
 * leave element null. It branches on thatType and thatActionType and may overwrite thatActionType,
 * thatSubTitle and thatTsId, so those fields must be set before it runs.
 */
package unnamed;

import android.view.View;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class ContentBean {
    /** Read by the card builders before they build a bean (the class is loaded first). */
    public static final Object sentinel = new Object();

    /**
     * Equals link for both Product constructors, and for action types "3" and "6" in the UiInfo
     * constructor; otherwise it is the item's own content id.
     */
    public String thatContentId;    // 內容代碼
    public String thatProductId;    // product代碼
    public String thatAuthDevice;   // 授權device代碼
    /**
     * Taken from the first program in the data-source Product constructor, or from the program
     * list that computeDisplayTimes scans.
     */
    public String thatTsId;         // epg代碼
    /**
     * Selects the time logic in computeDisplayTimes: "7", "1004" and "10041" take the live-channel
     * path, "5" uses the item's own start and end dates, and "6" gives a length without a zero
     * hour. In the UiInfo constructor, "1" swaps title and subtitle.
     */
    public String thatType;
    /**
     * Null after both Product constructors and the empty one; computeDisplayTimes does nothing
     * while it is null.
     */
    public ProductInfo2 element;
    public Product product;
    public String thatUrl; // full url
    public String thatImageId; // 圖片ID
    public String thatTitle1;
    public String thatSubTitle;
    /**
     * Fixed to "6" or "2" by the Product constructors; computeDisplayTimes switches it to "3" once
     * a live program has ended.
     */
    public String thatActionType; // 2,3,6
    public String categoryStyle; // 1:租期
    public String thatThumbnailImageUrl; // full url
    public String functionId;
    public String dataSource;
    public View view;
    public String link;
    /**
     * Local "HH:mm" strings built in computeDisplayTimes, for example 9:05 becomes "09:05".
     */
    public String startTime;
    public String endTime;
    /**
     * "TODAY " plus startTime when the live program starts on the current local date, otherwise
     * month/day plus startTime.
     */
    public String todayTime;
    /**
     * startTime and endTime joined as "HH:mm - HH:mm".
     */
    public String time;
    public int id;
    public boolean is4k;//影片是否是4K播放
    public boolean isFree;
    /**
     * Set true when now lies within the live or currently airing program's start and end, both
     * bounds inclusive.
     */
    public boolean isLive;
    public String lengthTime;//影片播放时间
    public String channelName;//频道名称
    /**
     * Epoch milliseconds; it stays 0 when no start time was parsed, and longEnd follows the same
     * rule.
     */
    public long longStart;
    public long longEnd;
    public boolean isFavorite; //是否已收藏
    public int pos;
    public boolean isFuture;//影片是否是即将播出
    public String typeTitle;
    /**
     * Every data constructor sets it true; the empty constructor leaves it false.
     */
    public boolean epgUpdated; //标记是否需要更新节目单
    /**
     * Kept as a string: "10000" in the first Product constructor, and the caller's or the UiInfo
     * row's value otherwise.
     */
    public String maxCount;
    public String moreId;
    public String isPreview; //是否支持试看
    public String productType;
    /**
     * Set only by the non-live branch of computeDisplayTimes, to the first program airing now;
     * null otherwise.
     */
    public Program currentProgram; // 正在播放的电视节目
    public String imdbRating; //IMDB评分
    public String tagImageId; //TAG图标
    public String additionalTag; //附加TAG
    public String freeProduct;
    /**
     * Month/day strings with a 1-based month, set only for type "5".
     */
    public String startDate; //开始日期
    public String endDate; //结束日期
    public String descText; // 內容介紹
    public String productNameEn;
    public List programInfoList;
    public String publishYear; // product發片年份
    public String seriesId;
    public String episodeNo;
    public String previewUrl;
    public String programType;
    public int programCount;
    public String seriesDone;
    public String percent;
    public String displayVolume;
    public String displaySeries;
    public String authEndTime; //授权结束时间
    public String contentCount;
    public String subscriptType;
    public String vodType;
    public String category;
    public String rating; //影片分级
    public String quality;
    public String score; // 影片评分
    public String seriesClientUpdate;

    /**
     * Builds a card from a Product with action type "6" and a fixed maxCount of "10000". element
     * stays null, so the final computeDisplayTimes call derives nothing; is4k, isFree, isLive and
     * the time strings keep their defaults. A null p throws on the first getter.
     */
    public ContentBean(Product p, int id, int pos) {
        epgUpdated = true;
        this.product = p;
        this.thatType = p.getType();
        this.maxCount = "10000";

        this.thatTitle1 = p.getName();
        this.link = p.getContentId();
        this.thatProductId = p.getId();
        this.thatAuthDevice = p.getAuthDevice();
        this.thatActionType = "6";
        this.categoryStyle = p.getCategoryStyle();
        this.thatContentId = this.link;

        String mImageId = p.getImageId();
        // thatUrl stays null when the product has no image id.
        if (mImageId != null) {
            thatUrl = ApiRequests.getImageUrl(mImageId);
        }
        this.descText = p.getDescription();
        this.productNameEn = p.getNameEn();
        this.tagImageId = p.getTagImageId();
        this.additionalTag = p.getAdditionalTag();
        this.imdbRating = p.getImdbRating();
        this.productType = p.getType();

        this.categoryStyle = p.getCategoryStyle();
        this.seriesDone = p.getSeriesDone();
        this.displaySeries = p.getDisplaySeries();
        this.vodType = p.getvodType();
        this.category = p.getCategory();
        this.score = p.getScore();

        this.seriesClientUpdate = p.getSeriesClientUpdate();

        this.id = id;
        this.pos = pos; // 在大list中的位置index

        // element is null here, so this call changes no field.
        computeDisplayTimes();
    }

    /**
     * Copies the same fields as the first Product constructor, but with action type "2", a
     * caller-supplied data source and maxCount, and start and end times taken from the first
     * program in the product's list.
     */
    public ContentBean(Product p, String dataSource, String maxcount, int id, int pos) {
        epgUpdated = true;
        this.product = p;
        this.thatType = p.getType();
        this.maxCount = maxcount;
        this.thatTitle1 = p.getName();
        this.link = p.getContentId();
        this.thatProductId = p.getId();
        this.thatAuthDevice = p.getAuthDevice();
        this.thatActionType = "2";
        this.categoryStyle = p.getCategoryStyle();

        this.thatContentId = this.link;

        String mImageId = p.getImageId();
        if (mImageId != null) {
            thatUrl = ApiRequests.getImageUrl(mImageId);
        }
        this.descText = p.getDescription();
        this.productNameEn = p.getNameEn();
        this.tagImageId = p.getTagImageId();
        this.additionalTag = p.getAdditionalTag();
        this.imdbRating = p.getImdbRating();
        this.productType = p.getType();

        this.categoryStyle = p.getCategoryStyle();
        this.seriesDone = p.getSeriesDone();
        this.displaySeries = p.getDisplaySeries();
        this.vodType = p.getvodType();
        this.category = p.getCategory();
        this.score = p.getScore();

        this.seriesClientUpdate = p.getSeriesClientUpdate();

        this.dataSource = dataSource;

        // Only the first program is used; a null or empty list leaves thatTsId, longStart and
        // longEnd unset.
        if (p.getProgramInfo()!=null && p.getProgramInfo().size()>0) {
            Program firstProgram = p.getProgramInfo().get(0);
            if (firstProgram!=null) this.thatTsId = firstProgram.getTsId();

            long currentTime = System.currentTimeMillis();
            // These program times are date-time strings read in the device's default time zone,
            // unlike the epoch-second strings that computeDisplayTimes parses from element.
            DateFormat dateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A ParseException abandons the rest: if the start parses but the end does not,
            // longStart is set while longEnd stays 0.
            try {
                if (firstProgram != null && firstProgram.getStartTime() != null) {
                    longStart = dateFormat.parse(firstProgram.getStartTime()).getTime();
                }
                if (firstProgram != null && firstProgram.getEndTime() != null) {
                    longEnd = dateFormat.parse(firstProgram.getEndTime()).getTime();
                }
            } catch (ParseException e) {
            }

        }

        this.id = id;
        this.pos = pos; // 在大list中的位置index

        // With element null, this call leaves the parsed longStart and longEnd untouched.
        computeDisplayTimes();
    }

    /**
     * Builds a card from explicit strings plus a ProductInfo2 item. All copying sits in one try
     * block that swallows any exception. A null mProgram or typeTitle therefore stops it part way,
     * leaving later fields, including id and pos, at their defaults; computeDisplayTimes still
     * runs afterwards. Only thatUrl is filled from imageId, not thatImageId.
     */
    public ContentBean(String type, ProductInfo2 mProgram, String title1, String title2,
                       String thatContentID, String thatProductID, String thatAuthDevice,
                       String thatActionType,
                       String imageId, int id, int pos, String typeTitle) {
        epgUpdated = true;
        try {
            thatType = type;
            element = mProgram;

            thatTitle1 = title1;
            thatSubTitle = title2;
            this.thatContentId = thatContentID;
            this.thatProductId = thatProductID;
            this.thatAuthDevice = thatAuthDevice;
            this.thatActionType = thatActionType;
            this.typeTitle = typeTitle;

            this.link = mProgram.getLink();
            if (imageId != null) {
                thatUrl = ApiRequests.getImageUrl(imageId);
            }
            this.imdbRating = mProgram.getImdbRating();
            this.productType = mProgram.getProductType();
            this.tagImageId = mProgram.getTagImageId();
            this.additionalTag = mProgram.getAdditionalTag();

            // A typeTitle containing "租期" writes category style "1" into the passed ProductInfo2
            // itself, not only into this card, so anyone else holding mProgram sees it too.
            if (typeTitle.contains("租期")) {
                mProgram.setCategoryStyle("1");
                this.categoryStyle = mProgram.getCategoryStyle();
            } else {
                this.categoryStyle = mProgram.getCategoryStyle();
            }
            this.seriesDone = mProgram.getSeriesDone();
            this.displaySeries = mProgram.getDisplaySeries();
            this.vodType = mProgram.getVodType();
            this.category = mProgram.getCategory();
            this.quality = mProgram.getQuality();
            this.score = mProgram.getScore();
            this.seriesClientUpdate = mProgram.getSeriesClientUpdate();

            this.id = id;
            this.pos = pos; // 在大list中的位置index

        } catch (Exception e) {
        }

        // Runs outside the try, so a non-numeric length or program time thrown from there escapes
        // the constructor.
        computeDisplayTimes();
    }

    /**
     * Builds a card from a UI row description and one of its items. Unlike the explicit-string
     * constructor, nothing here is caught, so a null uiInfo or mProgram throws
     * NullPointerException.
     */
    public ContentBean(UiInfo uiInfo, ProductInfo2 mProgram, int id, int pos) {
        epgUpdated = true; // 一般情况下进来都更新节目单
        typeTitle = uiInfo.getTitle();
        thatType = uiInfo.getType();
        maxCount = uiInfo.getmaxCount();
        moreId = uiInfo.getMoreId(); //更多ID
        isPreview = uiInfo.getIsPreview();
        element = mProgram; //详细信息

        if ("1".equals(thatType)) { // 1跟interview的title是反的
            thatTitle1 = mProgram.getSubTitle();
            thatSubTitle = mProgram.getTitle();
        } else {
            thatTitle1 = mProgram.getTitle();
            thatSubTitle = mProgram.getSubTitle();
        }
        this.link = mProgram.getLink();
        this.thatProductId = mProgram.getProductId();
        this.thatAuthDevice = mProgram.getAuthDevice();
        this.thatActionType = mProgram.getActionType();

        this.categoryStyle = mProgram.getCategoryStyle();
        this.functionId = mProgram.getFunctionId();

        // For action types "3" and "6" the link serves as the content id, as in the Product
        // constructors; other types use the item's own content id.
        if ("3".equals(thatActionType) || "6".equals(thatActionType)) {
            this.thatContentId = this.link;
        } else {
            this.thatContentId = mProgram.getContentId();
        }
        String mImageId = mProgram.getImageId();
        this.thatImageId = mImageId;

        if (mImageId != null) {
            thatUrl = ApiRequests.getImageUrl(mImageId);
        }
        // The thumbnail URL is resolved separately and stays null without a thumbnail id.
        String mThumbImageId = mProgram.getThumbnailImageId();
        if (mThumbImageId != null) {
            thatThumbnailImageUrl = ApiRequests.getImageUrl(mThumbImageId);
        }

        this.descText = mProgram.getDescText();
        this.productNameEn = mProgram.getProductNameEn();
        this.publishYear = mProgram.getPublishYear();
        this.previewUrl = mProgram.getPreviewUrl();
        this.imdbRating = mProgram.getImdbRating();
        this.productType = mProgram.getProductType();
        this.tagImageId = mProgram.getTagImageId();

        this.additionalTag = mProgram.getAdditionalTag();
        this.categoryStyle = mProgram.getCategoryStyle();
        this.seriesDone = mProgram.getSeriesDone();
        this.displaySeries = mProgram.getDisplaySeries();
        this.contentCount = mProgram.getContentCount();
        this.vodType = mProgram.getVodType();
        this.category = mProgram.getCategory();
        this.rating = mProgram.getRating();
        this.quality = mProgram.getQuality();
        this.score = mProgram.getScore();
        this.seriesClientUpdate = mProgram.getSeriesClientUpdate();

        this.id = id;
        this.pos = pos; // 在大list中的位置index

        computeDisplayTimes();
    }

    public ContentBean() {}

    /**
     * Derives display flags and strings from element and returns without changes when element is
     * null. It only ever sets the boolean flags to true, so calling it again never clears is4k,
     * isFree, isLive or isFuture. Steps run in order: the quality and free flags, the length for
     * action type "3", the program times, then the type "5" dates.
     */
    public void computeDisplayTimes() {
        if (element != null) {
            if (null != element.getQuality() && ("4K".equals(element.getQuality()) || "4k".equals(element.getQuality()))) {
                is4k = true;
            }

            if (null != element.getFreeProduct() && "1".equals(element.getFreeProduct())) {
                isFree = true;
            }
            // length is in seconds. Long.parseLong is not caught here, so a non-numeric length
            // throws out of this method.
            if ("3".equals(thatActionType)) {
                String length = element.getLength();
                if (length != null && length.length() > 0) {
                    long lengthMs = Long.parseLong(length) * 1000;
                    // Formatting in UTC turns the duration into clock digits without any zone
                    // offset. Type "6" keeps seconds and drops a zero hour: length "754" gives
                    // 754000 ms, then "00:12:34", then "12:34". Other types show hours and minutes
                    // only, so "754" gives "00:12". Durations of 24 hours or more wrap: 90000
                    // seconds shows "01:00".
                    if ("6".equals(thatType)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        lengthTime = sdf.format(new Date(lengthMs));
                        String[] lengthS = lengthTime.split(":");
                        if ("00".equals(lengthS[0])) {
                            lengthTime = lengthS[1] + ":" + lengthS[2];
                        }
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        lengthTime = sdf.format(new Date(lengthMs));
                    }
                }
            }

            if (element.getProgramInfo() != null && element.getProgramInfo().size() != 0) {
                List<Program> programList = element.getProgramInfo();
                // Live channel types use only the first program, whose start and end are epoch
                // seconds. A null or non-numeric time throws NumberFormatException, which is not
                // caught here.
                if ("7".equals(thatType) || "1004".equals(thatType) || "10041".equals(thatType)) { // 直播节目
                    Program epgInfo = programList.get(0);
                    long startMs = Long.parseLong(epgInfo.getStartTime()) * 1000;
                    longStart = startMs;
                    long endMs = Long.parseLong(epgInfo.getEndTime()) * 1000;
                    longEnd = endMs;
                    Date startDate = new Date(startMs);
                    // Hours and minutes come from the deprecated Date getters, so they are in the
                    // device's default time zone.
                    int stHours = startDate.getHours();
                    int stMins = startDate.getMinutes();

                    String stHours_s = String.valueOf(stHours);
                    String stMins_s = String.valueOf(stMins);
                    // Values under 10 go through StringUtils.withPrefix with "0"; the non-live
                    // branch does the same padding by plain concatenation.
                    if (stHours < 10) {
                        stHours_s = StringUtils.withPrefix(stHours, "0");
                    }
                    if (stMins < 10) {
                        stMins_s = StringUtils.withPrefix(stMins, "0");
                    }

                    Date endDate = new Date(endMs);
                    int enHours = endDate.getHours();
                    int enMins = endDate.getMinutes();
                    String enHours_s = String.valueOf(enHours);
                    String enMins_s = String.valueOf(enMins);
                    if (enHours < 10) {
                        enHours_s = StringUtils.withPrefix(enHours, "0");
                    }
                    if (enMins < 10) {
                        enMins_s = StringUtils.withPrefix(enMins, "0");
                    }

                    startTime = StringUtils.concat(stHours_s, ":", stMins_s);
                    endTime = StringUtils.concat(enHours_s, ":", enMins_s);

                    time = startTime + " - " + endTime;
                    thatSubTitle = epgInfo.getProgramName();

                    String name = element.getChannelName();
                    if (name != null) { // 頻道名稱先取API內容
                        channelName = name;
                    } else {
                        channelName = thatTitle1;
                    }

                    thatTsId = epgInfo.getTsId();

                    // The check is whether the program starts on today's local date.
                    long currentTime = System.currentTimeMillis();
                    Date currentDate = new Date(currentTime);
                    int currYear = currentDate.getYear();
                    int currMonth = currentDate.getMonth();
                    int currDay = currentDate.getDate();
                    int startYear = startDate.getYear();
                    int startMonth = startDate.getMonth();
                    int startDay = startDate.getDate();
                    // 如果是今天
                    if (currYear == startYear && currMonth == startMonth && currDay == startDay) {
                        todayTime = "TODAY " + startTime;
                    } else {
                        // Date months are 0-based, hence the +1 for the month/day form.
                        int month = startDate.getMonth() + 1;
                        int day = startDate.getDate();
                        todayTime = month + "/" + day + " " + startTime;
                    }
                    // A current time after the end marks the program as over by switching
                    // thatActionType to "3". The length step has already run, so lengthTime is not
                    // filled on this call. A current time from start through end inclusive is
                    // live, and anything earlier is future.
                    if (currentTime > longEnd) {
                        thatActionType = "3";
                    } else if (currentTime >= longStart) {
                        isLive = true;
                    } else {
                        isFuture = true;
                    }

                } else {


                    // Other types scan every program and stop at the first whose start and end,
                    // inclusive, contain the current time. thatTsId follows each non-null entry
                    // visited, so if nothing is airing it ends as the last non-null entry's id. A
                    // null entry or unparsable time is caught and skipped. todayTime and
                    // channelName are not set on this path.
                    for (int i = 0; i < programList.size(); i++) {
                        if (programList.get(i) != null) {
                            thatTsId = programList.get(i).getTsId();
                        }
                        try {
                            long startMs = Long.parseLong(programList.get(i).getStartTime()) * 1000;
                            long endMs = Long.parseLong(programList.get(i).getEndTime()) * 1000;
                            long currentTime = System.currentTimeMillis();
                            if (currentTime >= startMs && currentTime <= endMs) {
                                currentProgram = programList.get(i);
                                Date startDate = new Date(startMs);
                                int stHours = startDate.getHours();
                                int stMins = startDate.getMinutes();

                                String stHours_s = String.valueOf(stHours);
                                String stMins_s = String.valueOf(stMins);
                                if (stHours < 10) {
                                    // Plain "0" concatenation pads to two digits: 9:05 gives
                                    // "09:05".
                                    stHours_s = "0" + stHours;
                                }
                                if (stMins < 10) {
                                    stMins_s = "0" + stMins;
                                }

                                Date endDate = new Date(endMs);
                                int enHours = endDate.getHours();
                                int enMins = endDate.getMinutes();
                                String enHours_s = String.valueOf(enHours);
                                String enMins_s = String.valueOf(enMins);
                                if (enHours < 10) {
                                    enHours_s = "0" + enHours;
                                }
                                if (enMins < 10) {
                                    enMins_s = "0" + enMins;
                                }

                                startTime = stHours_s + ":" + stMins_s;
                                endTime = enHours_s + ":" + enMins_s;

                                time = startTime + " - " + endTime;
                                isLive = true;
                                // 当前播出代表是最新的节目名称
                                thatSubTitle = programList.get(i).getProgramName();
                                break;

                            }

                        } catch (Exception e) {
                        }

                    }

                }
            }

            // Type "5" uses the item's own start and end epoch seconds. A failed parse keeps the
            // earlier value, 0 by default, which then formats as the epoch's local month/day.
            if ("5".equals(thatType)) {
                // These locals shadow the startTime and endTime fields, which keep their earlier
                // values.
                String startTime = element.getStartTime();
                String endTime = element.getEndTime();
                try {
                    longStart = Long.parseLong(startTime) * 1000;
                } catch (Exception e) {
                }
                try {
                    longEnd = Long.parseLong(endTime) * 1000;
                } catch (Exception e) {
                }
                // The locals also shadow the startDate and endDate fields, hence this. in the
                // assignments below.
                Date startDate = new Date(longStart);
                Date endDate = new Date(longEnd);
                this.startDate = (startDate.getMonth() + 1) + "/" + startDate.getDate();
                this.endDate = (endDate.getMonth() + 1) + "/" + endDate.getDate();
            }
        }
    }

    /**
     * Builds a one-line debug string. String values are single-quoted, so a null prints as 'null',
     * and element, product and view print through their own toString. Not every field is printed;
     * currentProgram and programInfoList, for example, are left out.
     */
    @Override
    public String toString() {
        StringBuilder ss = new StringBuilder();
        ss.append("RightBean").append("{");

        ss.append("thatType=").append('\'').append(thatType).append('\'');
        ss.append(", element=").append(element);
        ss.append(", product=").append(product);
        ss.append(", thatUrl=").append('\'').append(thatUrl).append('\'');
        ss.append(", thatImageId=").append('\'').append(thatImageId).append('\'');
        ss.append(", isPreview=").append('\'').append(isPreview).append('\'');
        ss.append(", thatTitle1=").append('\'').append(thatTitle1).append('\'');
        ss.append(", thatSubTitle=").append('\'').append(thatSubTitle).append('\'');
        ss.append(", thatContentID=").append('\'').append(thatContentId).append('\'');
        ss.append(", thatProductID=").append('\'').append(thatProductId).append('\'');
        ss.append(", thatAuthDevice=").append('\'').append(thatAuthDevice).append('\'');
        ss.append(", thatActionType=").append('\'').append(thatActionType).append('\'');
        ss.append(", categoryStyle=").append('\'').append(categoryStyle).append('\'');
        ss.append(", thatThumbnailImageUrl=").append('\'').append(thatThumbnailImageUrl).append('\'');
        ss.append(", functionId=").append('\'').append(functionId).append('\'');
        ss.append(", link=").append('\'').append(link).append('\'');
        ss.append(", view=").append(view);
        ss.append(", startTime=").append('\'').append(startTime).append('\'');
        ss.append(", endTime=").append('\'').append(endTime).append('\'');
        ss.append(", todayTime=").append('\'').append(todayTime).append('\'');
        ss.append(", time=").append('\'').append(time).append('\'');
        ss.append(", id=").append(id);
        ss.append(", is4k=").append(is4k);
        ss.append(", isFree=").append(isFree);
        ss.append(", isLive=").append(isLive);
        ss.append(", lengthTime=").append('\'').append(lengthTime).append('\'');
        ss.append(", channelName=").append('\'').append(channelName).append('\'');
        ss.append(", longStart=").append(longStart);
        ss.append(", longEnd=").append(longEnd);
        ss.append(", thatTsId=").append('\'').append(thatTsId).append('\'');
        ss.append(", startDate=").append('\'').append(startDate).append('\'');
        ss.append(", endDate=").append('\'').append(endDate).append('\'');
        ss.append(", isFavorite=").append(isFavorite);
        ss.append(", pos=").append(pos);
        ss.append(", isFuture=").append(isFuture);
        ss.append(", typeTitle=").append('\'').append(typeTitle).append('\'');
        ss.append(", epgUpdated=").append(epgUpdated);
        ss.append(", maxCount=").append('\'').append(maxCount).append('\'');
        ss.append(", moreId=").append('\'').append(moreId).append('\'');
        ss.append(", tagImageId=").append('\'').append(tagImageId).append('\'');
        ss.append(", imdbRating=").append('\'').append(imdbRating).append('\'');
        ss.append(", productType=").append('\'').append(productType).append('\'');
        ss.append(", seriesDone=").append('\'').append(seriesDone).append('\'');
        ss.append(", displaySeries=").append('\'').append(displaySeries).append('\'');
        ss.append(", contentCount=").append('\'').append(contentCount).append('\'');
        ss.append(", additionalTag=").append('\'').append(additionalTag).append('\'');
        ss.append(", freeProduct=").append('\'').append(freeProduct).append('\'');
        ss.append(", percent=").append('\'').append(percent).append('\'');
        ss.append(", displayVolume=").append('\'').append(displayVolume).append('\'');
        ss.append(", authEndTime=").append('\'').append(authEndTime).append('\'');
        ss.append(", descText=").append('\'').append(descText).append('\'');
        ss.append(", productNameEn=").append('\'').append(productNameEn).append('\'');
        ss.append(", publishYear=").append('\'').append(publishYear).append('\'');
        ss.append(", previewUrl=").append('\'').append(previewUrl).append('\'');
        ss.append(", vodType=").append('\'').append(vodType).append('\'');
        ss.append(", category=").append('\'').append(category).append('\'');
        ss.append(", rating=").append('\'').append(rating).append('\'');
        ss.append(", quality=").append('\'').append(quality).append('\'');
        ss.append(", score=").append('\'').append(score).append('\'');
        ss.append(", dataSource=").append('\'').append(dataSource).append('\'');
        ss.append(", seriesClientUpdate=").append('\'').append(seriesClientUpdate).append('\'');

        ss.append('}');

        return ss.toString();
    }

    /** "4" while the home page's preview plays this card's preview URL (FocusChangeHandler 25). */
    public String playMode;
    /** Non-zero while the card is locked (its preview panel then shows no detail). */
    public int lockState;

    /** The diff callback of the VOD page's card rows (CardAdapter): cards compare with equals. */
    public static final CardContext DIFF_CALLBACK = new CardContext(1);

    /** The ids of the products related to the card's title, comma-joined (VodCallback). */
    public String relatedProductIds;
}
