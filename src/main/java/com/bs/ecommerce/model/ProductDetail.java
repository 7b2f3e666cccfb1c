package com.bs.ecommerce.model;

import c7.b;

import java.util.ArrayList;
import java.util.List;

public class ProductDetail extends Product {

    @b("FullDescription")
    private String fullDescription;

    @b("IsProductRequestAvailabled")
    private boolean productRequestAvailable;

    @b("ProductRequestUseExistingProduct")
    private boolean productRequestUseExistingProduct;

    /**
     * This list is final and starts empty, so getNumberOfPictures gives 0 when no pictures were
     * added.
     */
    @b("PictureModels")
    private final List<PictureModel> pictures = new ArrayList<>();

    @b("Url")
    private String url;

    /**
     * Unlike the getters inherited from Product, this and getUrl return null when the value is
     * absent.
     */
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
