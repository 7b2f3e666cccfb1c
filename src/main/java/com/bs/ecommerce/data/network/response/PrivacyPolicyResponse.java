/*
 * Wraps a PrivacyPolicyModel taken from the "Data" key, with status and errors inherited from
 * BaseResponse.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.PrivacyPolicyModel;

public class PrivacyPolicyResponse extends BaseResponse {

    @SerializedName("Data")
    private PrivacyPolicyModel data;

    public PrivacyPolicyModel getData() {
        return data;
    }
}
