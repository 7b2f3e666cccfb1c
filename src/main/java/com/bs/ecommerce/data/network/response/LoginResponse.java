package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    /**
     * This String hides BaseResponse's int statusCode, and getStatusCode still returns the base
     * int. Only token has a getter.
     */
    @SerializedName("StatusCode")
    private String statusCode;

    @SerializedName("Token")
    private String token;

    @SerializedName("CustomerId")
    private String customerId;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Username")
    private String username;

    public String getToken() {
        return token;
    }
}
