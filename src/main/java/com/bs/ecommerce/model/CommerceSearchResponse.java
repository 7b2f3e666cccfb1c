/*
 * Response body whose Data array is read into a list of CommerceSearchResult; the list starts
 * empty, so getData returns an empty list when Data is absent.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.data.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CommerceSearchResponse extends BaseResponse {

    @SerializedName("Data")
    private final List<CommerceSearchResult> data = new ArrayList<>();

    public List<CommerceSearchResult> getData() {
        return data;
    }
}
