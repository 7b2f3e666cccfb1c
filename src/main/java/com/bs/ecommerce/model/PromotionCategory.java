/*
 * Describes a promotion category by id, name and parent category id, read by Gson from JSON or
 * built with the constructor, and passed between Android components as a Parcel. All three fields
 * are final, so an instance cannot change once made. writeToParcel writes parent id, id, then
 * name, and the Parcel constructor reads in that order; swapping the two Integer writes without
 * the reads would silently exchange id and parent id.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromotionCategory implements Parcelable {

    @SerializedName("Id")
    private final Integer id;

    @SerializedName("Name")
    private final String name;

    @SerializedName("ParentCategoryId")
    private final Integer parentCategoryId;

    /**
     * Arguments come in the order parent id, id, name, not the order the fields are declared.
     */
    public PromotionCategory(Integer parentCategoryId, Integer id, String name) {
        this.parentCategoryId = parentCategoryId;
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.parentCategoryId);
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    public PromotionCategory(Parcel in) {
        this.parentCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PromotionCategory> CREATOR = new Parcelable.Creator<PromotionCategory>() {
        @Override
        public PromotionCategory createFromParcel(Parcel source) {
            return new PromotionCategory(source);
        }

        @Override
        public PromotionCategory[] newArray(int size) {
            return new PromotionCategory[size];
        }
    };

}
