/*
 * Wraps one icon image string from the "img" JSON key so that Program can hold a list of them and
 * pass it through a parcel, where only that single string is written and read.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProgramIcon implements Parcelable {

   @SerializedName("img")
   private String img;

   public String getImg() { return img; }

   @Override
   public int describeContents() {
       return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(this.img);
   }

   protected ProgramIcon(Parcel in) {
       this.img = in.readString();
   }

   public static final Creator<ProgramIcon> CREATOR = new Creator<ProgramIcon>() {
       @Override
       public ProgramIcon createFromParcel(Parcel source) {
           return new ProgramIcon(source);
       }

       @Override
       public ProgramIcon[] newArray(int size) {
           return new ProgramIcon[size];
       }
   };

   public ProgramIcon() {}

   /**
    * Returns the same img field as getImg.
    */
   public String getProgramIconImg() {
       return img;
   }

   @Override
   public String toString() {
       return "ProgramIcon{" +
               "img='" + img + '\'' +
               '}';
   }
}
