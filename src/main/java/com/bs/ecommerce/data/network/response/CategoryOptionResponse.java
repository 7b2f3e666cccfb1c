/*
 * Promotion category options: a "Data" list of PromotionCategory on top of the BaseResponse status
 * and errors, built by Gson or by the constructor.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.PromotionCategory;

import java.util.List;

public class CategoryOptionResponse extends BaseResponse {

    @SerializedName("Data")
    private List<PromotionCategory> data;

    /**
     * Sets the status through the inherited setter because BaseResponse's field is private. A null
     * Integer would throw NullPointerException when unboxed.
     */
    public CategoryOptionResponse(List<PromotionCategory> data, Integer statusCode) {
        this.data = data;
        setStatusCode(statusCode);
    }

    public List<PromotionCategory> getData() {
        return data;
    }

    public void setData(List<PromotionCategory> data) {
        this.data = data;
    }


    /**
     * data must be non-null here, since data.toString() is called directly. Errors come from
     * getErrorsAsFormattedString, which gives an empty string when there are none.
     */
    @Override
    public String toString() {
        return "CategoryOptionResponse{" +
                "data=" + data.toString() +
                ", statusCode="+getStatusCode() +
                ", errorList=" + getErrorsAsFormattedString() +
                '}';
    }
}
