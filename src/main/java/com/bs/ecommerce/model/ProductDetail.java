/*
 * Extends the product model with the fields of a detail response that Gson fills: the full
 * description, two request flags, the picture list and a URL. It adds no Parcel code, so the
 * inherited writeToParcel writes only the base and Product fields, never these.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductDetail extends Product {

    @SerializedName("FullDescription")
    private String fullDescription;

    @SerializedName("IsProductRequestAvailabled")
    private boolean productRequestAvailable;

    @SerializedName("ProductRequestUseExistingProduct")
    private boolean productRequestUseExistingProduct;

    /**
     * Starts as an empty list, so when the key is absent getNumberOfPictures returns 0.
     */
    @SerializedName("PictureModels")
    private final List<PictureModel> pictures = new ArrayList<>();

    @SerializedName("Url")
    private String url;

    public String getFullDescription() {
        return fullDescription;
    }

    public int getNumberOfPictures() {
        return getPictures().size();
    }

    public List<PictureModel> getPictures() {
        return pictures;
    }

    public String getUrl() {
        return url;
    }

    public boolean isProductRequestAvailable() {
        return productRequestAvailable;
    }

    public boolean isProductRequestUseExistingProduct() {
        return productRequestUseExistingProduct;
    }
}
