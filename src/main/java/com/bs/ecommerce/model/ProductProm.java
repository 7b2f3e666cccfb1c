/*
 * Carries a promoted product's name, short description, picture and id, filled by Gson from JSON
 * or through the setters, and passed between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle the four fields in one order (name, short description, picture, id),
 * so a change to one must be mirrored in the other. The image URL is taken from the nested picture
 * object.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductProm implements Parcelable {

    @SerializedName("Name")
    private String name;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("DefaultPictureModel")
    private DefaultPictureProm defaultPictureModel;

    @SerializedName("Id")
    private Integer id;


    public Integer getId() {
        return id;
    }

    /**
     * Gives "" when no picture object is set, so isImageUrlEmpty is true for a product without a
     * picture.
     */
    public String getImageUrl() {
        return defaultPictureModel != null ? defaultPictureModel.getImageUrl() :
                "";
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public boolean isImageUrlEmpty(){
        return getImageUrl().isEmpty();
    }

    public void setDefaultPictureModel(DefaultPictureProm defaultPictureModel) {
        this.defaultPictureModel = defaultPictureModel;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.shortDescription);
        dest.writeParcelable(this.defaultPictureModel, flags);
        // writeValue is used instead of writeInt because the id is a boxed Integer that may be
        // null; readValue in the constructor restores either null or the number.
        dest.writeValue(this.id);
    }

    public ProductProm() {
    }

    public ProductProm(Parcel in) {
        this.name = in.readString();
        this.shortDescription = in.readString();
        this.defaultPictureModel = in.readParcelable(DefaultPictureProm.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductProm> CREATOR = new Parcelable.Creator<ProductProm>() {
        @Override
        public ProductProm createFromParcel(Parcel source) {
            return new ProductProm(source);
        }

        @Override
        public ProductProm[] newArray(int size) {
            return new ProductProm[size];
        }
    };
}
