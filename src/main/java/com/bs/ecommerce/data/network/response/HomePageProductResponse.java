package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the "Data" product list in a final field that starts as an empty list, so getData returns
 * an empty list rather than null when "Data" is absent.
 */
public class HomePageProductResponse extends BaseResponse {

    @SerializedName("Data")
    private final List<Product> data = new ArrayList<>();

    public List<Product> getData() {
        return data;
    }
}
