package com.bs.ecommerce.data.network.response;

import c7.b;

import com.bs.ecommerce.model.Commerce;

/**
 * Wraps one commerce, and getData returns null when none was set.
 */
public class CommerceDetailResponse extends BaseResponse {

    @b("Data")
    private Commerce data;

    public Commerce getData() {
        return data;
    }
}
