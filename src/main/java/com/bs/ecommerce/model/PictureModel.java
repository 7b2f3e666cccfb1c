/*
 * An ImageModel under its own type with its own Parcelable CREATOR, so a PictureModel comes back
 * from a Parcel as a PictureModel.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class PictureModel extends ImageModel {

    public PictureModel() {
    }

    /**
     * Delegates to ImageModel, so the Parcel holds the same two ints that the Parcel constructor
     * reads back through super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PictureModel(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared here so that unparceling creates PictureModel objects rather than ImageModel ones.
     */
    public static final Parcelable.Creator<PictureModel> CREATOR = new Parcelable.Creator<PictureModel>() {
        @Override
        public PictureModel createFromParcel(Parcel source) {
            return new PictureModel(source);
        }

        @Override
        public PictureModel[] newArray(int size) {
            return new PictureModel[size];
        }
    };

}
