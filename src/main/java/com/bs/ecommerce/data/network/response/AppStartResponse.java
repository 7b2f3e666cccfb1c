/*
 * Carries the "Data" JSON object as an AppStart, alongside the status and errors inherited from
 * BaseResponse.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.AppStart;

public class AppStartResponse extends BaseResponse {

    @SerializedName("Data")
    private AppStart data;

    public AppStart getData() {
        return data;
    }

}
