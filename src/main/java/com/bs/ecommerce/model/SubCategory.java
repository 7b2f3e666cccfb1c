/*
 * Copies a Category's scalar fields into a value that can travel in Intents and Bundles. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must handle the seven fields
 * in the same order.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Child entry of a Category, with the same JSON fields but no children of its own.
 */
public class SubCategory implements Parcelable {
    private String Description;
    private int DisplayOrder;
    private String IconPath;
    private int Id;
    private String Name;
    private int ParentCategoryId;
    private int ProductCount;

    /**
     * Takes only the seven scalar values of the category.
     */
    public SubCategory(Category category) {
        this.ParentCategoryId = category.getParentCategoryId();
        this.DisplayOrder = category.getDisplayOrder();
        this.IconPath = category.getIconPath();
        this.Id = category.getId();
        this.Name = category.getName();
        this.Description = category.getDescription();
        this.ProductCount = category.getProductCount();
    }

    /**
     * Reads in exactly the order writeToParcel writes: ParentCategoryId, DisplayOrder, IconPath,
     * Id, Name, Description, ProductCount. A mismatch would misread every field after it.
     */
    public SubCategory(Parcel in) {
        ParentCategoryId = in.readInt();
        DisplayOrder = in.readInt();
        IconPath = in.readString();
        Id = in.readInt();
        Name = in.readString();
        Description = in.readString();
        ProductCount = in.readInt();
    }

    /**
     * Required by Parcelable: Android looks this static field up by name to rebuild single objects
     * and arrays.
     */
    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new SubCategory[size];
        }
    };

    public String getDescription() {
        return Description;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public String getIconPath() {
        return IconPath;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getParentCategoryId() {
        return ParentCategoryId;
    }

    public int getProductCount() {
        return ProductCount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor. A field added here must be
        // read there at the same position.
        dest.writeInt(ParentCategoryId);
        dest.writeInt(DisplayOrder);
        dest.writeString(IconPath);
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Description);
        dest.writeInt(ProductCount);
    }
}
