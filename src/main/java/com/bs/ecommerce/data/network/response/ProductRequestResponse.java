/*
 * Adds the server's UserMessage text to the BaseResponse status and errors.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ProductRequestResponse extends BaseResponse {

    @SerializedName("UserMessage")
    private String userMessage;

    public String getUserMessage() {
        return userMessage;
    }
}
