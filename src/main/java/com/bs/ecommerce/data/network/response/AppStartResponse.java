package com.bs.ecommerce.data.network.response;

import c7.b;

import com.bs.ecommerce.model.AppStart;

/**
 * The start-up settings object; getData returns null when no data arrived.
 */
public class AppStartResponse extends BaseResponse {

    @b("Data")
    private AppStart data;

    public AppStart getData() {
        return data;
    }

}
