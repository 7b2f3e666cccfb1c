/*
 * Carries a list of Identification under "Data" with the inherited status; getIdentification
 * returns the same list object the constructor received.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.Identification;

import java.util.List;

public class IdentificationResponse extends BaseResponse {

    @SerializedName("Data")
    private final List<Identification> identificationData;

    /**
     * The status arrives as an Integer and is unboxed for setStatusCode, so null would throw.
     */
    public IdentificationResponse(List<Identification> identificationData, Integer statusCode) {
        this.identificationData = identificationData;
        setStatusCode(statusCode);
    }

    public List<Identification> getIdentification() {
        return identificationData;
    }

}
