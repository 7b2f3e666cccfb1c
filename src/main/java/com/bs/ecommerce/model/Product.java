/*
 * Holds a product's name and short description, read by Gson from the JSON keys in the
 * annotations, on top of the fields it inherits. Android rebuilds it from a Parcel through
 * CREATOR, which calls the Parcel constructor. Both getters turn a missing value into an empty
 * string, so callers can show the text without a null check.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Product extends BaseProduct {

    @SerializedName("Name")
    private String name;

    @SerializedName("ShortDescription")
    private String shortDescription;

    /**
     * Gson leaves the field null when the key is absent; returning "" here keeps string operations
     * in callers from failing.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public String getShortDescription() {
        if (shortDescription == null) {
            return "";
        }
        return shortDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields in this order: name, then shortDescription. Both
        // sides must change together, after the base's picture and id.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.shortDescription);
    }

    public Product() {
    }

    public Product(Parcel in) {
        super(in);
        this.name = in.readString();
        this.shortDescription = in.readString();
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

}
