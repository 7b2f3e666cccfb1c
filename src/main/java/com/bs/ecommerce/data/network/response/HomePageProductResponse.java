package com.bs.ecommerce.data.network.response;

import c7.b;

import com.bs.ecommerce.model.Product;

import java.util.ArrayList;
import java.util.List;

public class HomePageProductResponse extends BaseResponse {

    /**
     * The field is final and starts empty. getData hands out the list itself, so changes a caller
     * makes alter this response.
     */
    @b("Data")
    private final List<Product> data = new ArrayList<>();

    public List<Product> getData() {
        return data;
    }
}
