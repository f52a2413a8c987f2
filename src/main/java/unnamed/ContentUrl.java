/*
 * Holds a playback-URL response whose fields Gson fills from the JSON keys in the @SerializedName
 * annotations, and carries it between Android components as a Parcelable. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, after the superclass fields.
 * The hot-point and ad-group lists carry a presence byte, so a null list stays null after the
 * round trip. Helper methods turn the bookmark into milliseconds, pick a stream URL by quality
 * text, build numbered thumbnail URLs and read the device id out of the encryption info.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvonex.hamivideoframework.model.ContentURLInfo;
import com.galvonex.hamivideoframework.model.VodOpeningEndingInfo;
import com.galvonex.hamivideoframework.model.VodPreview;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentUrl extends OttResponse {

	@SerializedName("contentURL")
	private String url;
	@SerializedName("urlEncryptType")
	private String encryptType;
	@SerializedName("urlEncryptInfo")
	private EncryptInfo encryptInfo;
	@SerializedName("bookmark")
	private String bookmark;
	@SerializedName("adDisplay")
	private String adDisplay;
	@SerializedName("playingLicense")
	private String playingLicense;
	@SerializedName("usageRule")
	private UsageRule usageRule;
	@SerializedName("contentURLInfo")
	public List<ContentURLInfo> contentURLInfo;
	@SerializedName("openingEndingInfo")
	public VodOpeningEndingInfo vodOpeningEndingInfo;
	@SerializedName("playingLicenseInfo")
	private PlayingLicenseInfo playingLicenseInfo;
	@SerializedName("drmInfo")
	private List<DrmInfo> drmInfo;
	@SerializedName("timeShiftHotPointInfo")
	private List<HotPointInfo> timeShiftHotPointInfo;
	@SerializedName("adGroupInfo")
	private List<AdGroupEntry> adGroupInfo;
	@SerializedName("thumbnailURL")
	private VodPreview thumbnailURL;

	/**
	 * Multiplier that turns the bookmark's seconds into the milliseconds returned by
	 * getPreviousSession.
	 */
	private final static int ONE_SECOND = 1000;

	public String getBookmark() {
		return bookmark;
	}

	public void setBookmark(String bookmark) {
		this.bookmark = bookmark;
	}

	public void setVodOpeningEndingInfo(VodOpeningEndingInfo vodOpeningEndingInfo) {
		this.vodOpeningEndingInfo = vodOpeningEndingInfo;
	}

	public VodOpeningEndingInfo getVodOpeningEndingInfo() {
		return vodOpeningEndingInfo;
	}

	/**
	 * Leaves every field at its default of null.
	 */
	public ContentUrl() {

	}

	/**
	 * Each read here matches a write in writeToParcel, in the same order. A field added, removed
	 * or moved on one side only shifts every later read onto the wrong value.
	 */
	public ContentUrl(Parcel in) {
		super(in);
		url = in.readString();
		encryptType = in.readString();
		encryptInfo = (EncryptInfo) in.readValue(EncryptInfo.class.getClassLoader());
		bookmark = in.readString();
		adDisplay = in.readString();
		playingLicense = in.readString();

		try {
			// If reading the usage rule throws, the stack trace is printed, usageRule stays null
			// and reading goes on.
			usageRule = (UsageRule) in.readValue(UsageRule.class.getClassLoader());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Parcel.readList appends into the list it is given, so a fresh list is made first. A list
		// that was null when written comes back empty here, not null, unlike the two byte-flagged
		// lists below.
		contentURLInfo = new ArrayList<>();
		in.readList(contentURLInfo, ContentURLInfo.class.getClassLoader());

		vodOpeningEndingInfo = VodOpeningEndingInfo.class
				.cast(in.readValue(VodOpeningEndingInfo.class.getClassLoader()));
		playingLicenseInfo = PlayingLicenseInfo.class.cast(in
				.readValue(PlayingLicenseInfo.class.getClassLoader()));

		drmInfo = new ArrayList<>();
		in.readList(drmInfo, DrmInfo.class.getClassLoader());

		// Optional lists are preceded by a presence byte
		if (in.readByte() == 1) {
			timeShiftHotPointInfo = new ArrayList<>();
			in.readList(timeShiftHotPointInfo, HotPointInfo.class.getClassLoader());
		} else {
			timeShiftHotPointInfo = null;
		}

		if (in.readByte() == 1) {
			adGroupInfo = new ArrayList<>();
			in.readList(adGroupInfo, AdGroupEntry.class.getClassLoader());
		} else {
			adGroupInfo = null;
		}

		thumbnailURL = (VodPreview) in.readValue(
				VodPreview.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass fields go first because the Parcel constructor reads them first through
		// super(in).
		super.writeToParcel(dest, flags);
		dest.writeString(url);
		dest.writeString(encryptType);
		dest.writeValue(encryptInfo);
		dest.writeString(bookmark);
		dest.writeString(adDisplay);
		dest.writeString(playingLicense);
		// If writing the usage rule throws, the stack trace is printed and the remaining fields
		// are still written.
		try {
			dest.writeValue(usageRule);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dest.writeList(contentURLInfo);
		dest.writeValue(vodOpeningEndingInfo);
		dest.writeValue(playingLicenseInfo);
		dest.writeList(drmInfo);
		// Writes 0 for a null list, or 1 followed by the list, which is the presence byte the
		// constructor checks.
		if (timeShiftHotPointInfo == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(timeShiftHotPointInfo);
		}
		if (adGroupInfo == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(adGroupInfo);
		}
		dest.writeValue(thumbnailURL);
	}

	/**
	 * Android rebuilds instances through this static CREATOR, which delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<ContentUrl>
			CREATOR = new Parcelable.Creator<ContentUrl>() {
		@Override
		public ContentUrl createFromParcel(Parcel in) {
			return new ContentUrl(in);
		}

		@Override
		public ContentUrl[] newArray(int size) {
			return new ContentUrl[size];
		}
	};

	@Override
	public String toString() {
		return "ContentUrl{" +
				"url='" + url + '\'' +
				", encryptType='" + encryptType + '\'' +
				", encryptInfo=" + encryptInfo +
				", bookmark='" + bookmark + '\'' +
				", adDisplay='" + adDisplay + '\'' +
				", playingLicense='" + playingLicense + '\'' +
				", usageRule='" + usageRule + '\'' +
				", contentURLInfo='" + contentURLInfo + '\'' +
				", vodOpeningEndingInfo='" + vodOpeningEndingInfo +
				'\'' +
				", playingLicenseInfo='" + playingLicenseInfo + '\'' +
				", drmInfo='" + drmInfo + '\'' +
				", timeShiftHotPointInfo='" + timeShiftHotPointInfo +
				'\'' +
				", adGroupInfo='" + adGroupInfo + '\'' +
				", thumbnailURL='" + thumbnailURL +
				"} " + super.toString();
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getEncryptType() {
		return encryptType;
	}

	public void setEncryptType(String encryptType) {
		this.encryptType = encryptType;
	}

	public EncryptInfo getEncryptInfo() {
		return encryptInfo;
	}

	public void setEncryptInfo(EncryptInfo encryptInfo) {
		this.encryptInfo = encryptInfo;
	}

	/**
	 * Returns an empty string, never null, when there is no encrypt info or its device id is
	 * empty.
	 */
	public String getDeviceId() {
		if (hasDeviceId()) {
			return encryptInfo.getDeviceId();
		}
		return "";
	}

	public UsageRule getusageRule() {
		return usageRule;
	}

	public void setusageRule(UsageRule usageRule) {
		this.usageRule = usageRule;
	}

	public String getAdDisplay() {
		return adDisplay;
	}

	public void setAdDisplay(String adDisplay) {
		this.adDisplay = adDisplay;
	}

	public List<DrmInfo> getDrmInfo() {
		return drmInfo;
	}

	public PlayingLicenseInfo getPlayingLicenseInfo() {
		return playingLicenseInfo;
	}

	public String getPlayingLicense() {
		return playingLicense;
	}

	public void setPlayingLicense(String playingLicense) {
		this.playingLicense = playingLicense;
	}

	/**
	 * 內容播放時間(續看秒數)，該資訊為前一次觀看最後暫停之位置
	 * <p>
	 * return 毫秒數
	 */
	public long getPreviousSession() {
		// A null or empty bookmark gives 0. A non-numeric bookmark prints the parse error and
		// leaves 0, which stays 0 after the multiply. For example, "125" gives 125 × 1000 = 125000
		// ms.
		long bookmarkTime = 0;
		if (!TextUtils.isEmpty(bookmark)) {
			try {
				bookmarkTime = Long.parseLong(this.bookmark);
			} catch (Exception e) {
				e.printStackTrace();
			}
			bookmarkTime *= ONE_SECOND;
		}
		return bookmarkTime;
	}

	/**
	 * Expects thumbnailURL to be set. Every "/?" in the source URL gets "idx.format" inserted
	 * before the "?". For example, "/thumbs/?t=1" with format "jpg" and idx 3 becomes
	 * "/thumbs/3.jpg?t=1". A URL with no "/?" comes back unchanged.
	 */
	public String getThumbnailURL(int idx) {
		String nameExtension = idx + "." + thumbnailURL.getFormat();
		String sourceUrl = thumbnailURL.getUrl();
		sourceUrl = sourceUrl.replace("/?", "/" + nameExtension + "?");
		return sourceUrl;
	}

	public VodPreview getThumbnailURLObject() {
		return thumbnailURL;
	}

	public boolean hasContentURLInfo() {
		Boolean flage = false;
		// True only when the list is non-null and has at least one entry.
		if ((contentURLInfo != null) && (contentURLInfo.size() > 0)) {
			flage = true;
		}
		return flage;
	}

	public boolean hasDeviceId() {
		return encryptInfo != null &&
				!TextUtils.isEmpty(encryptInfo.getDeviceId());
	}

	// 搜尋畫質連結
	public String searchQualityURL(String Quality) {

		// With exactly one entry, that entry's url is returned whatever the requested quality.
		// Otherwise the first entry whose quality contains the argument as a substring wins:
		// asking for "1080" over entries "720p" and "1080p" returns the second url. No entries or
		// no match gives an empty string.
		if (hasContentURLInfo()) {
			if (contentURLInfo.size() <= 1) {
				return contentURLInfo.get(0).url;
			}

			for (ContentURLInfo contentURLInfo : this.contentURLInfo) {
				if (contentURLInfo.quality.contains(Quality))
					return contentURLInfo.url;
			}
		}

		return "";
	}

	public boolean is4KURL(String url) {
		boolean flage = false;

		// True if any entry whose url equals the argument has a quality containing lowercase "4k".
		// The check is case-sensitive, and the loop scans every entry without stopping early.
		if (hasContentURLInfo()) {
			for (ContentURLInfo contentURLInfo : this.contentURLInfo) {
				if (contentURLInfo.url.equals(url)) {
					if (contentURLInfo.quality.contains("4k")) {
						flage = true;
					}
				}
			}
		}

		return flage;
	}

	public List<HotPointInfo> getTimeShiftHotPointInfo() {
		return timeShiftHotPointInfo;
	}

	public List<AdGroupEntry> getAdGroupInfo() {
		return adGroupInfo;
	}

	public List<ContentURLInfo> getContentURLInfo() {
		return contentURLInfo;
	}

}
