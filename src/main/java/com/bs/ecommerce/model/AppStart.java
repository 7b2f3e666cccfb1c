/*
 * Gson model of a start-up payload holding promotion categories, products, banners and settings,
 * each read from its capitalised JSON key.
 */
package com.bs.ecommerce.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppStart {

    /**
     * The lists are created empty, so when the payload omits a key the getters return an empty
     * list rather than null.
     */
    @SerializedName("Categories")
    private final List<PromotionCategory> categories = new ArrayList<>();
    @SerializedName("Products")
    private final List<Product> products = new ArrayList<>();
    @SerializedName("Banner")
    private final List<Banner> bannerItems = new ArrayList<>();
    /**
     * This has no default value, so it stays null when "Settings" is absent.
     */
    @SerializedName("Settings")
    private Settings settings;

    public List<Banner> getBannerItems() {
        return bannerItems;
    }

    public List<PromotionCategory> getCategories() {
        return categories;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Settings getSettings() {
        return settings;
    }
}
