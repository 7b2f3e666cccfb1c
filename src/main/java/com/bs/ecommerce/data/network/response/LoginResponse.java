package com.bs.ecommerce.data.network.response;

import c7.b;

public class LoginResponse extends BaseResponse {

    /**
     * This String hides BaseResponse's int statusCode, and getStatusCode still returns the base
     * int. Only token has a getter.
     */
    @b("StatusCode")
    private String statusCode;

    @b("Token")
    private String token;

    @b("CustomerId")
    private String customerId;

    @b("FirstName")
    private String firstName;

    @b("LastName")
    private String lastName;

    @b("Username")
    private String username;

    public String getToken() {
        return token;
    }
}
