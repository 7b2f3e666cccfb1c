/*
 * Parcelable id-and-name pair read by Gson from the "Id" and "Name" keys. The id is a boxed
 * Integer and may be null.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardType implements Parcelable {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;

    public CardType() {

    }

    public CardType(Parcel in) {
        // The id goes through readValue and writeValue so a null id survives parcelling. The read
        // order, id then name, matches writeToParcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public static final Creator<CardType> CREATOR = new Creator<CardType>() {
        @Override
        public CardType createFromParcel(Parcel in) {
            return new CardType(in);
        }

        @Override
        public CardType[] newArray(int size) {
            return new CardType[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
    }
}
