/*
 * Parcelable wrapper around one image URL taken from the "ImageUrl" key; the Parcel constructor
 * and writeToParcel move that single string.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseImage implements Parcelable {
    @SerializedName("ImageUrl")
    private String url;

    public BaseImage() {

    }

    /**
     * Reads back the one string writeToParcel writes, so a null URL round-trips as null.
     */
    public BaseImage(Parcel in) {
        url = in.readString();
    }

    public static final Creator<BaseImage> CREATOR = new Creator<BaseImage>() {
        @Override
        public BaseImage createFromParcel(Parcel in) {
            return new BaseImage(in);
        }

        @Override
        public BaseImage[] newArray(int size) {
            return new BaseImage[size];
        }
    };

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
