/*
 * Extends BaseImage with a product-or-category id and an IsProduct flag stored as an int, and
 * makes both Parcelable.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageModel extends BaseImage {

    @SerializedName("ProdOrCatId")
    private int id;

    /**
     * Kept as an int, as it arrives in the JSON.
     */
    @SerializedName("IsProduct")
    private int isProduct;

    public ImageModel() {}

    public int getId() {
        return id;
    }

    public int getIsProduct() {
        return isProduct;
    }

    /**
     * Writes isProduct first and id second, the order the Parcel constructor reads them in. It
     * writes only these two ints and does not call super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isProduct);
        dest.writeInt(id);
    }

    public ImageModel(Parcel in) {
        isProduct = in.readInt();
        id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android create ImageModel instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ImageModel> CREATOR = new Parcelable.Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel source) {
            return new ImageModel(source);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
