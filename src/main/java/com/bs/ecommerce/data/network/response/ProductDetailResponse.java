/*
 * Carries one ProductDetail under "Data"; the setter lets code place or replace the detail object
 * after deserialization.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.ProductDetail;

public class ProductDetailResponse extends BaseResponse {

    @SerializedName("Data")
    private ProductDetail data;

    public ProductDetail getData() {
        return data;
    }

    public void setData(ProductDetail data) {
        this.data = data;
    }
}
