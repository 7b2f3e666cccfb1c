/*
 * Same envelope as the single-commerce response, but "Data" holds a list of Commerce; getData
 * returns null if the key is missing.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.Commerce;

import java.util.List;

public class CommerceResponse extends BaseResponse {

    @SerializedName("Data")
    private List<Commerce> data;

    public List<Commerce> getData() {
        return data;
    }
}
