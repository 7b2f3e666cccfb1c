/*
 * Gson response body whose "data" key holds a list of CardInfo entries; the remaining fields come
 * from PPCoreBaseResponse.
 */
package com.bs.ecommerce.data.network.response.PaymentMethods;

import com.bs.ecommerce.data.network.response.PPCoreBaseResponse;
import com.bs.ecommerce.model.CardInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentMethodResponse extends PPCoreBaseResponse {
    /**
     * Lowercase "data" key; the field stays null when the key is absent.
     */
    @SerializedName("data")
    public List<CardInfo> data;

    public List<CardInfo> getData() {
        return data;
    }
}
