/*
 * Holds one category's paged product list with its sub-category options and a parent flag, and can
 * be parcelled. copyCategoryProducts makes a new instance that shares the product list, copies the
 * sub-category options through SubCategoryOptionProm, and starts again at page 1. The Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductsProm implements Parcelable {
    private String categoryName;
    private int categoryId;
    private List<ProductProm> products = new ArrayList<>();
    private SubCategoryOptionProm subCategories;
    private int totalPages;
    /**
     * Starts at 1 for every new instance, including copies; only setCurrentPage and unparcelling
     * change it.
     */
    private int currentPage = 1;
    private boolean parent;

    public CategoryProductsProm(String categoryName, int categoryId, List<ProductProm> products, SubCategoryOptionProm subCategories, int totalPages,
                                boolean parent) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.products = products;
        this.subCategories = subCategories;
        this.totalPages = totalPages;
        this.parent = parent;
    }

    public CategoryProductsProm(Parcel in) {
        categoryName = in.readString();
        categoryId = in.readInt();
        // Fills the already-initialised products list in place, since readList appends rather than
        // replacing the list.
        in.readList(products, ProductProm.class.getClassLoader());
        totalPages = in.readInt();
        // subCategories is read after totalPages and before currentPage, matching writeToParcel.
        // The class loader is passed for the nested Parcelable.
        subCategories = in.readParcelable(SubCategoryOptionProm.class.getClassLoader());
        currentPage = in.readInt();
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        parent = in.readByte() != 0;
    }

    /**
     * A null argument throws NullPointerException at the first getter call. Because the copy
     * shares the list, changing the copy's products also changes the source's.
     */
    public static CategoryProductsProm copyCategoryProducts(CategoryProductsProm categoryProducts) {
        return new CategoryProductsProm(categoryProducts.getCategoryName(), categoryProducts.getCategoryId(), categoryProducts
                .getProducts(),
                SubCategoryOptionProm.copySubCategoryOptionProm(categoryProducts.getSubCategories()),
                categoryProducts.getTotalPages(),
                categoryProducts.isParent());
    }

    public static final Creator<CategoryProductsProm> CREATOR = new Creator<CategoryProductsProm>() {
        @Override
        public CategoryProductsProm createFromParcel(Parcel in) {
            return new CategoryProductsProm(in);
        }

        @Override
        public CategoryProductsProm[] newArray(int size) {
            return new CategoryProductsProm[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ProductProm> getProducts() {
        return products;
    }

    public SubCategoryOptionProm getSubCategories() {
        return subCategories;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Gives false for both a null list and an empty one.
     */
    public boolean hasProducts() {
        return products != null && products.size() > 0;
    }

    /**
     * Unlike hasProducts, this has no null checks, so a null subCategories or a null inner list
     * throws NullPointerException.
     */
    public boolean hasSubCategories() {
        return getSubCategories().getSubCategories().size() > 0;
    }

    public boolean isParent() {
        return parent;
    }

    /**
     * Marks this category's own id as the selected one in its sub-category options, so
     * subCategories must be set first.
     */
    public void selectCurrentSubCategory() {
        getSubCategories().setSelectedSubCategoryId(getCategoryId());
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public void setProducts(List<ProductProm> products) {
        this.products = products;
    }

    public void setSubCategories(SubCategoryOptionProm subCategories) {
        this.subCategories = subCategories;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeInt(categoryId);
        dest.writeList(products);
        dest.writeInt(totalPages);
        dest.writeParcelable(subCategories, flags);
        dest.writeInt(currentPage);
        // Written as one byte (1 for true, 0 for false), since the constructor reads it back with
        // readByte.
        dest.writeByte((byte) (parent ? 1 : 0));
    }
}
