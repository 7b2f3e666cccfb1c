/*
 * Banner entry holding an image URL, a product flag and a product-or-category id, read by Gson
 * from capitalised keys and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the three fields in the same order: string, nullable
 * Integer, int.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable {
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Boxed Integer, so a missing "IsProduct" key stays null. It is written with writeValue and
     * read with readValue so that null survives parcelling.
     */
    @SerializedName("IsProduct")
    private Integer isProduct;
    @SerializedName("ProdOrCatId")
    private int prodOrCatId;

    public Banner(String imageUrl, Integer isProduct, int prodOrCatId) {
        this.imageUrl = imageUrl;
        this.isProduct = isProduct;
        this.prodOrCatId = prodOrCatId;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping steps would put values into the
     * wrong fields or misread the stream.
     */
    public Banner(Parcel in) {
        imageUrl = in.readString();
        isProduct = (Integer) in.readValue(Integer.class.getClassLoader());
        prodOrCatId = in.readInt();
    }

    public Banner() {

    }

    /**
     * Android uses this to rebuild a Banner, or an array of them, from a Parcel.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIsProduct() {
        return isProduct;
    }

    public int getProdOrCatId() {
        return prodOrCatId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsProduct(Integer isProduct) {
        this.isProduct = isProduct;
    }

    public void setProdOrCatId(int prodOrCatId) {
        this.prodOrCatId = prodOrCatId;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "imageUrl='" + imageUrl + '\'' +
                ", isProduct=" + isProduct +
                ", prodOrCatId=" + prodOrCatId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeValue(isProduct);
        dest.writeInt(prodOrCatId);
    }
}
