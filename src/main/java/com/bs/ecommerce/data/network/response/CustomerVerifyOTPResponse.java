package com.bs.ecommerce.data.network.response;

import c7.b;

/**
 * isSucceeded returns false when the value was never set.
 */
public class CustomerVerifyOTPResponse extends BaseResponse {

    @b("message")
    private String message;

    @b("succeeded")
    private boolean succeeded;

    public String getMessage() {
        return message;
    }

    public boolean isSucceeded() {
        return succeeded;
    }
}
