package com.bs.ecommerce.data.network.response;

import c7.b;

import com.bs.ecommerce.model.Identification;

import java.util.List;

public class IdentificationResponse extends BaseResponse {

    @b("Data")
    private final List<Identification> identificationData;

    /**
     * The list is stored as given, and unboxing a null statusCode throws NullPointerException.
     */
    public IdentificationResponse(List<Identification> identificationData, Integer statusCode) {
        this.identificationData = identificationData;
        setStatusCode(statusCode);
    }

    public List<Identification> getIdentification() {
        return identificationData;
    }

}
