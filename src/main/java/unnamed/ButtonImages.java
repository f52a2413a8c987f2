/*
 * Holds four image strings for the subscribed and unsubscribed button states, each plain and
 * focused. Gson fills them through the @SerializedName keys, or they are rebuilt from a Parcel,
 * and toString renders the same fields back as JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ButtonImages implements Parcelable
{
	@SerializedName("imgUnsubscribed")
	private String imgUnsubscribed;
	
	@SerializedName("imgUnsubscribedFocus")
	private String imgUnsubscribedFocus;
	
	@SerializedName("imgSubscribed")
	private String imgSubscribed;
	
	@SerializedName("imgSubscribedFocus")
	private String imgSubscribedFocus;
	
	public ButtonImages()
	{
	}
	
	/**
	 * Reads the strings in the same order writeToParcel writes them; changing one order without
	 * the other swaps fields.
	 */
	public ButtonImages(Parcel in)
	{
		imgUnsubscribed = in.readString();
		imgUnsubscribedFocus = in.readString();
		imgSubscribed = in.readString();
		imgSubscribedFocus = in.readString();
	}
	
	public static final Creator<ButtonImages> CREATOR = new Creator<ButtonImages>()
	{
		@Override
		public ButtonImages createFromParcel(Parcel parcel)
		{
			return new ButtonImages(parcel);
		}
		
		@Override
		public ButtonImages[] newArray(int size)
		{
			return new ButtonImages[size];
		}
	};
	
	public String getImgUnsubscribed()
	{
		return imgUnsubscribed;
	}
	
	public String getImgUnsubscribedFocus()
	{
		return imgUnsubscribedFocus;
	}
	
	public String getImgSubscribed()
	{
		return imgSubscribed;
	}
	
	public String getImgSubscribedFocus()
	{
		return imgSubscribedFocus;
	}
	
	@Override
	public String toString()
	{
		// Builds a new Gson on each call; with Gson's defaults, null fields are left out.
		return new Gson().toJson(this);
	}
	
	@Override
	public int describeContents()
	{
		// Returns 0 because no file descriptors are written.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeString(imgUnsubscribed);
		parcel.writeString(imgUnsubscribedFocus);
		parcel.writeString(imgSubscribed);
		parcel.writeString(imgSubscribedFocus);
	}
}
