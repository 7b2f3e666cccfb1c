/*
 * Maps the "Data" array to a list of CardType. The public field starts null, so a response without
 * "Data" leaves getData returning null.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.CardType;

import java.util.List;

public class CardTypesResponse extends BaseResponse {

    @SerializedName("Data")
    public List<CardType> data = null;

    public List<CardType> getData() {
        return data;
    }

}
