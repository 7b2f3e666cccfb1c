/*
 * Wraps a single Commerce read from the "Data" key, together with the inherited status and error
 * fields.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.Commerce;

public class CommerceDetailResponse extends BaseResponse {

    @SerializedName("Data")
    private Commerce data;

    public Commerce getData() {
        return data;
    }
}
