/*
 * Minimal product holding an id and a DefaultPictureModel, parcelled as a nested Parcelable
 * followed by a long. getImageUrl hides the nested picture model and never returns null.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseProduct implements Parcelable {
    @SerializedName("DefaultPictureModel")
    private DefaultPictureModel defaultPictureModel;
    @SerializedName("Id")
    private long id;

    public BaseProduct() {

    }

    public BaseProduct(Parcel in) {
        // Reads the nested picture first, matching writeToParcel. Its class loader is passed so
        // the DefaultPictureModel can be unparcelled.
        defaultPictureModel = in.readParcelable(DefaultPictureModel.class.getClassLoader());
        id = in.readLong();
    }

    public static final Creator<BaseProduct> CREATOR = new Creator<BaseProduct>() {
        @Override
        public BaseProduct createFromParcel(Parcel in) {
            return new BaseProduct(in);
        }

        @Override
        public BaseProduct[] newArray(int size) {
            return new BaseProduct[size];
        }
    };

    public DefaultPictureModel getDefaultPictureModel() {
        return defaultPictureModel;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns "" instead of null when there is no picture model or the model has no URL, so
     * callers can use the result without checking.
     */
    public String getImageUrl() {
        return (getDefaultPictureModel() != null && getDefaultPictureModel().getUrl() != null) ? getDefaultPictureModel()
                .getUrl() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(defaultPictureModel, flags);
        dest.writeLong(id);
    }
}
