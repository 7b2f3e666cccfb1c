/*
 * Describes one identification type with an id, a display name and a mask, read from JSON and
 * passed between Android components as a Parcelable. The Parcel constructor reads the three
 * strings in the same order that writeToParcel writes them, so the two must change together.
 * toString returns the name, so the object prints as its label.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Identification implements Parcelable {

    @SerializedName("IdentificationId")
    private String identificationId;

    @SerializedName("IdentificationName")
    private String identificationName;

    @SerializedName("IdentificationMask")
    private String identificationMask;

    /**
     * Leaves all three fields null until they are set from JSON.
     */
    public Identification() {
    }

    public Identification(String identificationId, String identificationName, String identificationMask) {
        this.identificationId = identificationId;
        this.identificationName = identificationName;
        this.identificationMask = identificationMask;
    }

    /**
     * Reads id, name and mask, in that order.
     */
    public Identification(Parcel in) {
        identificationId = in.readString();
        identificationName = in.readString();
        identificationMask = in.readString();
    }

    /**
     * Lets Android create instances and arrays from a Parcel, as the Parcelable contract requires.
     */
    public static final Creator<Identification> CREATOR = new Creator<Identification>() {
        @Override
        public Identification createFromParcel(Parcel source) {
            return new Identification(source);
        }

        @Override
        public Identification[] newArray(int size) {
            return new Identification[size];
        }
    };

    public String getIdentificationId() {
        return identificationId;
    }

    public String getIdentificationMask() {
        return identificationMask;
    }

    public String getIdentificationName() {
        return identificationName;
    }

    /**
     * Returns null when the name is missing.
     */
    @Override
    public String toString() {
        return identificationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, then name, then mask, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identificationId);
        dest.writeString(identificationName);
        dest.writeString(identificationMask);
    }
}
