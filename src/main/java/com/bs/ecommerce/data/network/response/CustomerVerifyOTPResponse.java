/*
 * Adds the lower-case keys message and succeeded to the BaseResponse envelope; succeeded reads
 * false whenever the key is absent.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CustomerVerifyOTPResponse extends BaseResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("succeeded")
    private boolean succeeded;

    public String getMessage() {
        return message;
    }

    public boolean isSucceeded() {
        return succeeded;
    }
}
