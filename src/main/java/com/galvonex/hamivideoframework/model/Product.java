/*
 * Models a catalog product that Gson fills from JSON through the SerializedName keys, with nearly
 * every value kept as a raw string. Helper methods turn those strings into flags (free, rental,
 * movie or drama, channel, finished series, TV), numbers (percentage, progress, minutes) and
 * times. Start and end times can be read either as epoch seconds or as "yyyy-MM-dd HH:mm:ss" text.
 * getFirstProgram picks the live or nearest upcoming entry from programInfo. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvonex.hamivideoframework.util.ValueParser;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Product implements Parcelable {

	@SerializedName("productId")
	private String id;
	@SerializedName("productName")
	private String name;
	@SerializedName("productNameEn")
	private String nameEn;

	//productType 1:vod 2:vod package 3:channel 4:channel package 5:monthly product
	@SerializedName("productType")
	private String type;
	@SerializedName("contentPk")
	private String contentId;
	@SerializedName("description")
	private String description;
	@SerializedName("imageId")
	private String imageId;
	@SerializedName("listPrice")
	private String listPrice;
	@SerializedName("startTime")
	private String startTime;
	@SerializedName("endTime")
	private String endTime;
	@SerializedName("order")
	private String order;

	@SerializedName("freeProduct")
	private String freeProduct;
	@SerializedName("category")
	private String category;
	@SerializedName("subcategory")
	private String subcategory;
	/**
	 * Treated as a count of seconds by getPeriodTime and getPeriodTimeText.
	 */
	@SerializedName("length")
	private String length;
	@SerializedName("seriesDone")
	private String seriesDone;

	@SerializedName("isAdult")
	private String isAdult;
	@SerializedName("additionalTag")
	private String additionalTag;

	@SerializedName("contentCount")
	private String contentCount;
	@SerializedName("displaySeries")
	private String displaySeries;
	@SerializedName("score")
	private String score;

	/**
	 * Schedule entries that getFirstProgram and hasLiveProgram scan in list order.
	 */
	@SerializedName("programInfo")
	private List<Program> programInfo;

	@SerializedName("playingTimes")
	private String playingTimes;
	@SerializedName("imdbRating")
	private String imdbRating;

	@SerializedName("vodType")
	private String vodType;
	@SerializedName("liveType")
	public String liveType;
	@SerializedName("allCategory")
	public List<String> allCategory;
	//1:出租影片(租)
	@SerializedName("categoryStyle")
	private String categoryStyle;
	/**
	 * Parsed by getPercentage and scaled by getProgress.
	 */
	@SerializedName("percent")
	private String percent;
	@SerializedName("seriesClientUpdate")
	private String seriesClientUpdate;

	@SerializedName("contentInfo")
	private List<Content> contentInfo;

	@SerializedName("vodLiteInfo")
	private List<VodLite> vodLiteInfo;
	@SerializedName("productInfo")
	private List<Product> productInfo;

	@SerializedName("relativeVod")
	private List<Element> relativeVod;
	@SerializedName("recommendVod")
	private List<Element> recommendVod;

	@SerializedName("authDevice")
	private String authDevice; // 4:TV
	@SerializedName("tagImageId")
	public String tagImageId;
	@SerializedName("noChildren")
	public String noChildren;
	@SerializedName("isHollywood")
	public String isHollywood;
	@SerializedName("hollywoodVender")
	public String hollywoodVender;


	@SerializedName("tpPartner")
	public String tpPartner;


	@SerializedName("ticketAllowed")
	private String ticketAllowed;


	/**
	 * No-argument constructor gives Gson and callers an empty instance to fill field by field.
	 */
	public Product() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getListPrice() {
		return listPrice;
	}

	public void setListPrice(String listPrice) {
		this.listPrice = listPrice;
	}

	public String getStartTime() {
		return startTime;
	}

	public long getStartTimeLong() {
		// Starts as the current time, so a null or unparsable startTime makes this return "now"
		// rather than throwing.
		Date date = new Date();
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Fixes the zone to Asia/Taipei, whereas the Joda-based methods below use the default
			// zone.
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
			date = simpleDateFormat.parse(startTime);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Converts milliseconds to whole epoch seconds by integer division.
		return date.getTime() / 1000;

	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getFreeProduct() {
		return freeProduct;
	}

	public void setFreeProduct(String freeProduct) {
		this.freeProduct = freeProduct;
	}

	public boolean isFree(){
		// Only the exact string "1" counts as free; null or any other value gives false.
		return FREE.equals(freeProduct);
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getSeriesDone() {
		return seriesDone;
	}

	public void setSeriesDone(String seriesDone) {
		this.seriesDone = seriesDone;
	}

	/**
	 * 取得連續劇完結狀態 1 = 未完結
	 */
	public boolean isSeriesDone() {
		// Only "1" means unfinished; null, empty or any other value is reported as finished.
		if ("1".equals(seriesDone))
			return false;
		else
			return true;
	}

	public String getIsAdult() {
		return isAdult;
	}

	public void setIsAdult(String isAdult) {
		this.isAdult = isAdult;
	}

	public String getAdditionalTag() {
		return additionalTag;
	}

	public void setAdditionalTag(String additionalTag) {
		this.additionalTag = additionalTag;
	}

	public String getTagImageId() {
		return tagImageId;
	}

	public String getContentCount() {
		return contentCount;
	}

	public void setContentCount(String contentCount) {
		this.contentCount = contentCount;
	}

	public String getDisplaySeries() {
		return displaySeries;
	}

	public void setDisplaySeries(String displaySeries) {
		this.displaySeries = displaySeries;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public List<Program> getProgramInfo() {
		return programInfo;
	}

	public void setProgramInfo(List<Program> programInfo) {
		this.programInfo = programInfo;
	}

	public String getPlayingTimes() {
		return playingTimes;
	}

	public void setPlayingTimes(String playingTimes) {
		this.playingTimes = playingTimes;
	}

	public String getImdbRating() {
		return imdbRating;
	}

	public void setImdbRating(String imdbRating) {
		this.imdbRating = imdbRating;
	}

	public String getvodType() {
		return vodType;
	}

	public void setvodType(String vodType) {
		this.vodType = vodType;
	}

	public String getliveType() {
		return liveType;
	}

	public void setliveType(String liveType) {
		this.liveType = liveType;
	}

	public List<String> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(List<String> allCategory) {
		this.allCategory = allCategory;
	}

	public String getCategoryStyle() {
		return categoryStyle;
	}

	public void setCategoryStyle(String categoryStyle) {
		this.categoryStyle = categoryStyle;
	}

	/**
	 * 是否為出租影片(租)
	 */
	public boolean isRentMovie() {
		// True only when categoryStyle is exactly "1".
		return CategoryStyle.RENT_MOVIE.equals(categoryStyle);
	}

	public boolean isMovie() {
		// Movie means productType "1" (single VOD).
		return Type.VOD.equals(type);
	}

	public boolean isDrama() {
		// Drama means productType "2" (VOD package).
		return Type.VOD_PACKAGE.equals(type);
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public double getPercentage() {
		// Turns the raw percent string into a double; what an invalid string yields depends on
		// ValueParser.
		return ValueParser.parseDouble(percent);
	}

	public String getSeriesClientUpdate() {
		return seriesClientUpdate;
	}

	public int getProgress() {
		// Scales the parsed fraction by 100 and truncates toward zero, so "0.456" gives 45.
		return Double.valueOf(getPercentage() * 100).intValue();
	}

	public List<Content> getContentInfo() {
		return contentInfo;
	}

	public void setContentInfo(List<Content> contentInfo) {
		this.contentInfo = contentInfo;
	}

	public List<VodLite> getVodLiteInfo() {
		return vodLiteInfo;
	}

	public void setVodLiteInfo(List<VodLite> vodLiteInfo) {
		this.vodLiteInfo = vodLiteInfo;
	}

	public List<Product> getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(List<Product> productInfo) {
		this.productInfo = productInfo;
	}

	public List<Element> getRelativeVod() {
		return relativeVod;
	}

	public void setRelativeVod(List<Element> relativeVod) {
		this.relativeVod = relativeVod;
	}

	public List<Element> getRecommendVod() {
		return recommendVod;
	}

	public void setRecommendVod(List<Element> recommendVod) {
		this.recommendVod = recommendVod;
	}

	public DateTime getStartTimeAsDateTime() {
		try {
			// Reads startTime as epoch seconds and scales it to milliseconds, so "60" becomes
			// 60000; text timestamps or null throw, which is caught and gives null.
			Long ts = Long.parseLong(startTime) * 1000;
			return new DateTime(ts);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public DateTime getStartTimeAsDateTime2() {
		try {
			// Parses the text form in the default time zone; epoch strings, null or malformed text
			// throw and lead to null.
			DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
			DateTime dateTime = dtf.parseDateTime(startTime);
			return dateTime;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getStartTime(String format) {
		try {
			// Formats the epoch-seconds form with the caller's pattern in the default zone; it
			// returns null if startTime is not a number or the pattern is invalid.
			Long ts = Long.parseLong(startTime) * 1000;
			DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
			return dtf.print(ts);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getStartTime2(String outputFormat) {
		try {
			// Reparses the text form and re-renders it with outputFormat; either parse or pattern
			// failure gives null.
			DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
			DateTime dt = dtf.parseDateTime(startTime);
			return DateTimeFormat.forPattern(outputFormat).print(dt);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public DateTime getEndTimeAsDateTime() {
		try {
			// Same epoch-seconds conversion as for the start time, applied to endTime.
			Long ts = Long.parseLong(endTime) * 1000;
			return new DateTime(ts);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public DateTime getEndTimeAsDateTime2() {
		try {
			// Text-form counterpart for endTime, using the default zone.
			DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
			DateTime dateTime = dtf.parseDateTime(endTime);
			return dateTime;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getEndTime(String format) {
		try {
			// Formats endTime as epoch seconds with the caller's pattern, or gives null on
			// failure.
			Long ts = Long.parseLong(endTime) * 1000;
			DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
			return dtf.print(ts);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getEndTime2(String outputFormat) {
		try {
			// Converts endTime text from the fixed input pattern to outputFormat, or gives null on
			// failure.
			DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
			DateTime dt = dtf.parseDateTime(endTime);
			return DateTimeFormat.forPattern(outputFormat).print(dt);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}


	public int getPeriodTime() {
		int m = 0;
		try {
			// Integer division drops leftover seconds, so a length of 150 gives 2 minutes.
			int seconds = ValueParser.parseInt(length);
			m = seconds / 60;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return m;
	}

	public String getPeriodTimeText() {
		String result = "";
		try {
			// The "00" pattern zero-pads every part to two digits.
			final DecimalFormat df = new DecimalFormat("00");
			int seconds = ValueParser.parseInt(length);
			// Splits the seconds into hour, minute and second parts: 3725 gives 1 h, (62 % 60) = 2
			// min and 5 s.
			int remainSecond = seconds % 60;
			int remainMin = (seconds / 60) % 60;
			int remainHour = seconds / 3600;
			// The hour part is shown only when it is non-zero: 3725 renders "01:02:05" and 125
			// renders "02:05"; any exception leaves the empty string.
			if (remainHour > 0) {
				result = df.format(remainHour) + ":" + df.format(remainMin) + ":"
						+ df.format(remainSecond);
			} else {
				result = df.format(remainMin) + ":" + df.format(remainSecond);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public String getProgramName() {
		// Runs getFirstProgram twice, once for the null test and once for the name; no program
		// gives "".
		return getFirstProgram() != null ? getFirstProgram().getName() : "";
	}

	public boolean isChannel() {
		// Channel means productType "3" or "4".
		return Type.CHANNEL.equals(type) || Type.CHANNEL_PACKAGE.equals(type);
	}

	public boolean isVod() {
		// VOD means productType "1" or "2"; productType "5" is neither VOD nor channel.
		return Type.VOD.equals(type) || Type.VOD_PACKAGE.equals(type);
	}

	/**
	 * 計算出最接近的下一檔節目
	 */
	public Program getFirstProgram() {
		// Snapshot of the current instant, used as the reference for every start-time offset in
		// the loop.
		long nowMs = new DateTime().getMillis();
		int index = 0;
		long diffMin = Long.MAX_VALUE;

		if (programInfo != null) {
			int i = 0;
			for (Program program : programInfo) {
				// The first live entry in list order wins immediately, before any start times are
				// compared.
				if (program.isLive()) {
					return program;
				}

				// Tries the epoch-seconds form first and falls back to the text form.
				DateTime dt = program.getStartTimeAsDateTime() != null ? program.getStartTimeAsDateTime() : program.getStartTimeAsDateTime2();
				// A start time that parses in neither form gets an offset of 0, which the
				// positive-offset test below skips.
				long diffMs = dt != null ? (dt.getMillis() - nowMs) : 0;
				// Keeps the smallest strictly positive offset; with starts at -10, +30 and +5
				// minutes, index ends at 2.
				if (diffMs > 0 && diffMin > diffMs) {
					diffMin = diffMs;
					index = i;
				}
				i++;
			}
		}

		// If nothing lies in the future, index stays 0 and the first entry is returned even though
		// it has already started; a null or empty list gives null.
		return programInfo != null && programInfo.size() > index ? programInfo.get(index) : null;
	}

	/**
	 * 最近的一檔是否播出中
	 */
	public boolean isFirstProgramLive() {
		Program program = getFirstProgram();
		// Since getFirstProgram returns the first live entry before comparing start times, this is
		// true when the list holds a live entry at the moment of the call.
		return program != null && program.isLive();
	}

	/**
	 * 是否有播出中的節目
	 */
	public boolean hasLiveProgram() {
		// Checks every entry, not only the one getFirstProgram would choose.
		if (programInfo != null) {
			for (Program program : programInfo) {
				if (program.isLive()) {
					return true;
				}
			}
		}

		return false;
	}


	/**
	 * authDevice 4:TV
	 */
	public String getAuthDevice() {
		return authDevice;
	}

	/**
	 * 是否為電視商品
	 */
	public boolean isTVProduct() {
		// Matches any value containing the character "4", so "1,4" counts as a TV product; null
		// gives false.
		return authDevice != null && authDevice.contains("4");
	}

	public String getNoChildren() {
		return noChildren;
	}

	public String getIsHollywood() {
		return isHollywood;
	}

	public String getHollywoodVender() {
		return hollywoodVender;
	}
	public String getTpPartner() {
		return tpPartner;
	}

	public String getTicketAllowed() {
		return ticketAllowed;
	}

	@Override
	public String toString() {

		// Serializes the whole object, nested lists included, as JSON under its SerializedName
		// keys.
		Gson gson = new Gson();
		return gson.toJson(this);
	}


	/**
	 * Codes stored in productType; the predicates above compare type against them.
	 */
	public interface Type {
		String VOD = "1";
		String VOD_PACKAGE = "2";
		String CHANNEL = "3";
		String CHANNEL_PACKAGE = "4";
		String MONTHLY_PRODUCT = "5";
	}

	/**
	 * Codes stored in categoryStyle; only RENT_MOVIE is checked, by isRentMovie.
	 */
	public interface CategoryStyle {
		String RENT_MOVIE = "1";
		String OTHER = "2";
	}

	/**
	 * The freeProduct value that isFree treats as free.
	 */
	public static final String FREE = "1";

	/**
	 * Rebuilds an instance from a Parcel; each read must match the position of the matching write
	 * in writeToParcel, or every later field is read from the wrong slot.
	 */
	protected Product(Parcel in) {
		id = in.readString();
		name = in.readString();
		nameEn = in.readString();
		type = in.readString();
		contentId = in.readString();
		description = in.readString();
		imageId = in.readString();
		listPrice = in.readString();
		startTime = in.readString();
		endTime = in.readString();
		order = in.readString();
		freeProduct = in.readString();
		category = in.readString();
		subcategory = in.readString();
		length = in.readString();
		seriesDone = in.readString();
		isAdult = in.readString();
		additionalTag = in.readString();
		contentCount = in.readString();
		displaySeries = in.readString();
		score = in.readString();
		// A leading byte of 0x01 means a list follows; any other byte means it was null, so null
		// and empty lists stay distinct across the Parcel.
		if (in.readByte() == 0x01) {
			programInfo = new ArrayList<Program>();
			in.readList(programInfo, Program.class.getClassLoader());
		} else {
			programInfo = null;
		}
		playingTimes = in.readString();
		imdbRating = in.readString();
		vodType = in.readString();
		liveType = in.readString();
		if (in.readByte() == 0x01) {
			allCategory = new ArrayList<String>();
			in.readList(allCategory, Content.class.getClassLoader());
		} else {
			allCategory = null;
		}
		categoryStyle = in.readString();
		percent = in.readString();
		seriesClientUpdate = in.readString();
		if (in.readByte() == 0x01) {
			contentInfo = new ArrayList<Content>();
			in.readList(contentInfo, Content.class.getClassLoader());
		} else {
			contentInfo = null;
		}
		if (in.readByte() == 0x01) {
			vodLiteInfo = new ArrayList<VodLite>();
			in.readList(vodLiteInfo, Program.class.getClassLoader());
		} else {
			vodLiteInfo = null;
		}
		if (in.readByte() == 0x01) {
			productInfo = new ArrayList<Product>();
			in.readList(productInfo, Product.class.getClassLoader());
		} else {
			productInfo = null;
		}
		if (in.readByte() == 0x01) {
			relativeVod = new ArrayList<Element>();
			in.readList(relativeVod, Element.class.getClassLoader());
		} else {
			relativeVod = null;
		}
		if (in.readByte() == 0x01) {
			recommendVod = new ArrayList<Element>();
			in.readList(recommendVod, Element.class.getClassLoader());
		} else {
			recommendVod = null;
		}
		// The trailing scalar fields come last, matching the end of writeToParcel.
		authDevice = in.readString();
		tagImageId = in.readString();
		noChildren= in.readString();
		isHollywood= in.readString();
		hollywoodVender= in.readString();
		tpPartner = in.readString();
		ticketAllowed = in.readString();
	}

	@Override
	public int describeContents() {
		// Returns 0 because the Parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(nameEn);
		dest.writeString(type);
		dest.writeString(contentId);
		dest.writeString(description);
		dest.writeString(imageId);
		dest.writeString(listPrice);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(order);
		dest.writeString(freeProduct);
		dest.writeString(category);
		dest.writeString(subcategory);
		dest.writeString(length);
		dest.writeString(seriesDone);
		dest.writeString(isAdult);
		dest.writeString(additionalTag);
		dest.writeString(contentCount);
		dest.writeString(displaySeries);
		dest.writeString(score);
		// Writes 0x00 for a null list and 0x01 followed by the list otherwise.
		if (programInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			// writeList needs each element to be a type the Parcel can write, so Program entries
			// must support parceling.
			dest.writeList(programInfo);
		}
		dest.writeString(playingTimes);
		dest.writeString(imdbRating);
		dest.writeString(vodType);
		dest.writeString(liveType);
		if (allCategory == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(allCategory);
		}
		dest.writeString(categoryStyle);
		dest.writeString(percent);
		dest.writeString(seriesClientUpdate);
		if (contentInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(contentInfo);
		}
		if (vodLiteInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(vodLiteInfo);
		}
		if (productInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(productInfo);
		}
		if (relativeVod == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(relativeVod);
		}
		if (recommendVod == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(recommendVod);
		}
		dest.writeString(authDevice);
		dest.writeString(tagImageId);
		dest.writeString(noChildren);
		dest.writeString(isHollywood);
		dest.writeString(hollywoodVender);
		dest.writeString(tpPartner);
		dest.writeString(ticketAllowed);
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
		@Override
		public Product createFromParcel(Parcel in) {
			return new Product(in);
		}

		@Override
		public Product[] newArray(int size) {
			return new Product[size];
		}
	};
}
