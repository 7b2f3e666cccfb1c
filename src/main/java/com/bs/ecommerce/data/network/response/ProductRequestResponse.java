package com.bs.ecommerce.data.network.response;

import c7.b;

/**
 * Carries one user-facing message; it is null when absent.
 */
public class ProductRequestResponse extends BaseResponse {

    @b("UserMessage")
    private String userMessage;

    public String getUserMessage() {
        return userMessage;
    }
}
