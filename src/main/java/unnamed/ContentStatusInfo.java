/*
 * Carries one content item's id and status, read from the JSON keys "contentPk" and "status", and
 * moves it between Android components as a Parcel. The nested response type writes its parent's
 * fields first and then an array of these items, and its Parcel constructor reads them back in
 * that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ContentStatusInfo implements Parcelable {

  /**
   * Android finds this field by name when unparceling, and it rebuilds each instance through the
   * Parcel constructor.
   */
  public static final Parcelable.Creator<ContentStatusInfo> CREATOR =
      new Parcelable.Creator<ContentStatusInfo>() {
        @Override
        public ContentStatusInfo createFromParcel(Parcel in) {
          return new ContentStatusInfo(in);
        }

        @Override
        public ContentStatusInfo[] newArray(int size) {
          return new ContentStatusInfo[size];
        }
      };

  /**
   * The JSON key is "contentPk", not the field name, so the payload must use that key for the id
   * to be filled.
   */
  @SerializedName("contentPk")
  private String contentId;
  @SerializedName("status")
  private String status;

  public String getContentId() {
    return contentId;
  }

  public String getStatus() {
    return status;
  }

  /* Parcelable Implementation */

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the constructor's reads, id first and then status; swapping one
    // side would put each value in the other field.
    dest.writeString(contentId);
    dest.writeString(status);
  }

  public ContentStatusInfo(Parcel in) {
    contentId = in.readString();
    status = in.readString();
  }

  @Override
  public String toString() {
    return "ContentStatusInfo{" + "contentId='" + contentId + '\'' + ", status='" + status + '\''
        + '}';
  }

  public static class ContentStatusResponse extends OttResponse {

    @SerializedName("contentStatusInfo") private ContentStatusInfo[] contentStatusInfo;


    public ContentStatusResponse(Parcel in) {
      super(in);
      // readArray gives back an Object[] even though its elements are ContentStatusInfo, so copyOf
      // builds a typed array; a null array that was written comes back as null and stays null.
      Object[] array = in.readArray(ContentStatusInfo.class.getClassLoader());
      contentStatusInfo = array == null ? null
          : Arrays.copyOf(array, array.length, ContentStatusInfo[].class);
    }


    public ContentStatusInfo[] getContentStatusInfo() {
      return contentStatusInfo;
    }

    @Override
    public String toString() {
      return "Response{" + "contentStatusInfo=" + contentStatusInfo + "} "
          + super.toString();
    }

    /* Parcelable Implementation */

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Parent fields go first because the constructor calls super(in) before it reads the array.
      super.writeToParcel(dest, flags);
      dest.writeArray(contentStatusInfo);
    }

    public static final Parcelable.Creator<ContentStatusResponse> CREATOR =
        new Parcelable.Creator<ContentStatusResponse>() {
          @Override
          public ContentStatusResponse createFromParcel(Parcel in) {
            return new ContentStatusResponse(in);
          }

          @Override
          public ContentStatusResponse[] newArray(int size) {
            return new ContentStatusResponse[size];
          }
        };
  }
}
