package com.bs.ecommerce.data.network.response;

import c7.b;

import com.bs.ecommerce.model.CardType;

import java.util.List;

/**
 * The list is public and starts null, so getData returns null until it is assigned.
 */
public class CardTypesResponse extends BaseResponse {

    @b("Data")
    public List<CardType> data = null;

    public List<CardType> getData() {
        return data;
    }

}
