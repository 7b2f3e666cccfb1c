/*
 * Holds one image URL read from JSON and passes it between Android components as a Parcelable.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DefaultPictureProm implements Parcelable {

    @SerializedName("ImageUrl")
    private String imageUrl;

    public DefaultPictureProm() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only imageUrl; the Parcel constructor must read that single string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel; a null URL comes back as null.
     */
    public DefaultPictureProm(Parcel in) {
        imageUrl = in.readString();
    }

    /**
     * Lets Android create instances and arrays from a Parcel, as Parcelable requires.
     */
    public static final Creator<DefaultPictureProm> CREATOR = new Creator<DefaultPictureProm>() {
        @Override
        public DefaultPictureProm createFromParcel(Parcel source) {
            return new DefaultPictureProm(source);
        }

        @Override
        public DefaultPictureProm[] newArray(int size) {
            return new DefaultPictureProm[size];
        }
    };
}
