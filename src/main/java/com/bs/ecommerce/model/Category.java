/*
 * Category tree node holding its own fields and a list of SubCategory children, and usable as a
 * Parcelable. It can be built empty, from a SubCategory, from all fields, or from just an id and a
 * name. setChildrenFromCategories turns Category objects into SubCategory children. Parcelling
 * writes seven scalar fields and then the child list, and the Parcel constructor reads them back
 * in the same order.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {
    /**
     * Starts as an empty list, but setChildren and the all-fields constructor store whatever
     * reference they are given, including null.
     */
    private List<SubCategory> Children = new ArrayList<>();
    private String Description;
    private int DisplayOrder;
    private String IconPath;
    private int Id;
    private String Name;
    private int ParentCategoryId;
    private int ProductCount;

    public Category() {

    }

    /**
     * Copy constructor
     */
    public Category(SubCategory subCategory) {
        // Copies the scalar fields of subCategory, which must not be null. The new node starts
        // with an empty child list whatever subCategory holds.
        this.ParentCategoryId = subCategory.getParentCategoryId();
        this.DisplayOrder = subCategory.getDisplayOrder();
        this.IconPath = subCategory.getIconPath();
        this.Id = subCategory.getId();
        this.Name = subCategory.getName();
        this.Description = subCategory.getDescription();
        this.ProductCount = subCategory.getProductCount();
        this.Children = new ArrayList<>();
    }

    public Category(Parcel in) {
        ParentCategoryId = in.readInt();
        DisplayOrder = in.readInt();
        IconPath = in.readString();
        Id = in.readInt();
        Name = in.readString();
        Description = in.readString();
        ProductCount = in.readInt();
        // A fresh list is needed because readList appends into the list it is given. The items are
        // loaded with SubCategory's class loader.
        Children = new ArrayList();
        in.readList(Children, SubCategory.class.getClassLoader());
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public List<SubCategory> getChildren() {
        return Children;
    }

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

    public void setChildren(List<SubCategory> children) {
        Children = children;
    }

    /**
     * Null input gives an empty list, never null. Otherwise each Category is wrapped in a new
     * SubCategory in the same order, so three categories give three children. The old list is
     * replaced, not added to.
     */
    public void setChildrenFromCategories(List<Category> children) {
        if (children == null) {
            Children = new ArrayList<>();
            return;
        }

        List<SubCategory> result = new ArrayList<>();
        for (Category category : children) {
            result.add(new SubCategory(category));
        }
        Children = result;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentCategoryId(int parentCategoryId) {
        ParentCategoryId = parentCategoryId;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ParentCategoryId);
        dest.writeInt(DisplayOrder);
        dest.writeString(IconPath);
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Description);
        dest.writeInt(ProductCount);
        // Written last, after the seven scalar fields, matching the order in which the Parcel
        // constructor reads them.
        dest.writeList(Children);
    }

    /**
     * Stores the given children reference as it is, so passing null here makes getChildren return
     * null.
     */
    public Category(int ParentCategoryId, int DisplayOrder, String IconPath, int Id, String Name, String Description, int ProductCount, List<SubCategory> Children) {
        this.ParentCategoryId = ParentCategoryId;
        this.DisplayOrder = DisplayOrder;
        this.IconPath = IconPath;
        this.Id = Id;
        this.Name = Name;
        this.Description = Description;
        this.ProductCount = ProductCount;
        this.Children = Children;
    }

    /**
     * Fills every other field with a neutral value: parent id 0, empty icon path and description,
     * a product count of 0 and no children.
     */
    public Category(int Id, String Name) {
        this.ParentCategoryId = 0;
        this.DisplayOrder = 0;
        this.IconPath = "";
        this.Id = Id;
        this.Name = Name;
        this.Description = "";
        this.ProductCount = 0;
        this.Children = new ArrayList<>();
    }
}
