package unnamed;

import java.util.List;

/**
 * The VOD title that a card or the detail page opened (HomePageController.vodInfo), shared by the
 * home page, the VOD player and its detail area: the title's texts and credits from its product
 * and first content, its sales state, the episode being played and its bookmark. Built by
 * AppUtils.buildProductInfo and VodCallback from the getVodInfoById answer (VodInfo).
 */
public final class VodInfo2 {
    // The title
    public final Product productData;
    public VodInfo vodInfo;
    public String id;
    public String productId;
    public String vodId;
    public String seriesId;
    public String title;
    public String label;
    public String programName;
    public String description;
    public String publishYear;
    public String rating;
    public String score;
    public String ratingLevel;
    public String rights = "";
    public String genre;
    /** The product's category path; the players skip bookmarks for some (網紅館, CPBLTV, 運動). */
    public String category;
    public String genreTags;
    public String categoryId;
    public String categoryStyle;
    public String vodType;
    public String typeCode;
    public String kind = "";
    public String contentType = "";
    public String contentKind;
    public String layoutType = "";
    public String imagePath;
    public String resolution = "";
    public String hdrFlag;
    public String subtitleFlag;
    public String audioType;
    public String audioChannel;
    public String languages;
    public String duration = "";
    public String lengthSeconds;
    public String seriesNumber;
    public String totalEpisodes;
    public String latestEpisode;
    public String episodeNote;
    public String updating;
    public String offShelfDate;
    public String upcomingFlag = "";
    public String ticketEnabled;
    public String deviceControlFlag = "";
    public String deviceControlDesc;
    public String authDeviceDesc;
    public String paymentHint;
    public String sourceKey;
    public String sourceTag;
    public String source;
    public List directors;
    public List actors;
    public List otherCast;
    public List tags;
    public List actorNames;
    public List screenwriterNames;
    /** Release time in epoch seconds: before it only the trailer plays. */
    public long releaseTime;

    // Sales and entitlement (VodInfoArea.updatePlayStatus)
    /** "1" all free, "0" partly free (login needed), "" login needed. */
    public String freeType = "";
    public String freeFlag;
    public String paidFlag;
    public String expectedFlag;
    public String chargeType = "";
    public String purchaseType;
    public String rentType;
    public String rentStatus = "";
    public String monthlyProductIds = "";
    public String rentProductIds = "";
    public String subscriptionId;
    public boolean authorized;
    public boolean purchased;
    public String relatedProductIds;
    public List relativeSalesProductGroupInfo;
    public List relativeProductGroup;
    public List volumes;
    public String volumeType;
    public Object volumeTag;

    // The episodes and the one playing
    public List contents;
    public List contentInfoList;
    public List episodeList;
    public List episodes;
    public List seriesContents;
    public List related;
    public List alsoWatched;
    public String contentId;
    public String trackingCode;
    public String episodeId;
    public String episodeTitle;
    public String displayVolume;
    public String channelCode;
    public String channelId;
    public String playMode;
    public String playState;
    public String playUrl;
    public String streamUrl;
    public String subtitle = "";
    public ContentBean contentBean;
    public ContentBean product;
    public ContentUrl contentUrl;
    public Program program;
    /** The member's last watched record of this title (its episode and position). */
    public PlayingRecord playingRecord;

    // Resume
    public String lastPosition;
    public String bookmarkTime;
    public String resumeTime;
    public String startPosition;
    public String startOffset;
    public String pendingTime;
    public String percent;
    public List bookmarkList;
    public boolean hasResults;

    public VodInfo2(Product product, String title, String previewUrl, String contentId, String publishYear,
            String rating, String description, String seriesNumber, String length, String postImageId,
            String quality, List directors, List actors, List screenwriters, String audio, String language) {
        this.productData = product;
        this.title = title;
        this.label = title;
        this.programName = title;
        this.playUrl = previewUrl;
        this.streamUrl = previewUrl;
        this.contentId = contentId;
        this.publishYear = publishYear;
        this.rating = rating;
        this.description = description;
        this.seriesNumber = seriesNumber;
        this.duration = length == null ? "" : length;
        this.lengthSeconds = length;
        this.imagePath = postImageId;
        this.resolution = quality == null ? "" : quality;
        this.directors = directors;
        this.actors = actors;
        this.actorNames = actors;
        this.screenwriterNames = screenwriters;
        this.audioType = audio;
        this.audioChannel = audio;
        this.languages = language;
        if (product != null) {
            this.id = product.getId();
            this.productId = product.getId();
            this.vodId = product.getId();
            this.seriesId = product.getId();
            this.trackingCode = product.getId();
            this.category = product.getCategory() == null ? "" : product.getCategory();
            this.genreTags = this.category;
            this.genre = product.getSubcategory();
            this.categoryStyle = product.getCategoryStyle();
            this.vodType = product.getvodType();
            // "1" a single title, "2" a series with its episode list (選集)
            this.volumeType = this.vodType;
            this.typeCode = product.getType() == null ? "" : product.getType();
            // the product type: "2" a series, whose episode row DOWN on the player's seek bar opens
            this.kind = this.typeCode;
            this.score = product.getScore();
            this.ratingLevel = rating;
            this.freeType = product.getIsAllFree() == null ? "" : product.getIsAllFree();
            this.freeFlag = product.getFreeProduct();
            this.releaseTime = product.getStartTimeLong();
            this.relativeSalesProductGroupInfo = product.getRelativeSalesProductGroupInfo();
            this.relativeProductGroup = this.relativeSalesProductGroupInfo;
            this.authDeviceDesc = product.getAuthDeviceDesc();
            // The device types the title may play on ("4" is a TV); VodBanner.playContent reads it.
            this.rights = product.getAuthDevice() == null ? "" : product.getAuthDevice();
            this.deviceControlDesc = product.getDeviceControlDesc();
            this.percent = product.getPercent();
            this.totalEpisodes = product.getContentCount();
            // The episodes (volumes) and the page's rows: others also watched, related titles
            this.volumes = product.getContentInfo();
            this.episodeList = this.volumes;
            this.seriesContents = this.volumes;
            this.alsoWatched = product.getRecommendVod();
            this.related = product.getRelativeVod();
        }
    }
}
