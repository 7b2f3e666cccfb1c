/*
 * Paged product listing for a category. Gson fills Name, Products and TotalPages alongside the
 * BaseResponse fields, and setters let code build or change an instance by hand.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.ProductProm;

import java.util.List;

public class CategoryResponseProm extends BaseResponse {

    @SerializedName("Name")
    private String name;

    @SerializedName("Products")
    private List<ProductProm> products;

    /**
     * Stays 0 when TotalPages is absent from the JSON, as int fields default to 0.
     */
    @SerializedName("TotalPages")
    private int totalPages;

    /**
     * Returns "" instead of null when Name was absent, so callers can display it without a check;
     * products has no such default and can be null.
     */
    public String getName() {
        return this.name == null ? "" : name;
    }

    public List<ProductProm> getProducts() {
        return products;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<ProductProm> products) {
        this.products = products;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
