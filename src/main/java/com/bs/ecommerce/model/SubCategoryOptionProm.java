/*
 * Holds a list of Category items together with the id of the selected one, and carries both
 * through an Android Parcel.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryOptionProm implements Parcelable {
    private List<Category> subCategories;
    private int selectedSubCategoryId;

    /**
     * Starts with an empty list and a selected id of 0.
     */
    public SubCategoryOptionProm() {
        subCategories = new ArrayList<>();
        selectedSubCategoryId = 0;
    }

    /**
     * Builds a new holder around the same list object and the same id, so changes to the list show
     * up in both the original and the copy; only the selected id is independent afterwards.
     */
    public static SubCategoryOptionProm copySubCategoryOptionProm(SubCategoryOptionProm subCategoryOptionProm) {
        return new SubCategoryOptionProm(subCategoryOptionProm.getSubCategories(), subCategoryOptionProm.getSelectedSubCategoryId());
    }

    public int getSelectedSubCategoryId() {
        return selectedSubCategoryId;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }

    public void setSelectedSubCategoryId(int selectedSubCategoryId) {
        this.selectedSubCategoryId = selectedSubCategoryId;
    }

    public void setSubCategories(List<Category> subCategories) {
        this.subCategories = subCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Write the sub categories and the selected id into the parcel
    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // The list is written before the id, and the Parcel constructor must read them in that
        // same order.
        destination.writeTypedList(subCategories);
        destination.writeInt(selectedSubCategoryId);
    }

    public SubCategoryOptionProm(List<Category> subCategories, int selectedSubCategoryId) {
        this.subCategories = subCategories;
        this.selectedSubCategoryId = selectedSubCategoryId;
    }

    // Creating the Subcategoryoption object from the parcelled information
    public SubCategoryOptionProm(Parcel source) {
        // Each list element is rebuilt through Category.CREATOR, which must read what Category's
        // own writer produced.
        this.subCategories = source.createTypedArrayList(Category.CREATOR);
        this.selectedSubCategoryId = source.readInt();
    }

    /**
     * Lets Android recreate holders, and arrays of them, from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SubCategoryOptionProm> CREATOR = new Parcelable.Creator() {
        public SubCategoryOptionProm createFromParcel(Parcel in) {
            return new SubCategoryOptionProm(in);
        }

        public SubCategoryOptionProm[] newArray(int size) {
            return new SubCategoryOptionProm[size];
        }
    };

}
