/*
 * Gson writes the term under the key q. The object can't change once built.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the product search request.
 */
public class Search {
    @SerializedName("q")
    private final String searchTerm;

    public Search(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
