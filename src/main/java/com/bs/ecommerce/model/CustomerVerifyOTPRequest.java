/*
 * Immutable request body for checking an OTP token, carrying the customer email, the token, and
 * the phone split into area code and number under capitalized JSON keys.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class CustomerVerifyOTPRequest {
    @SerializedName("CustomerEmail")
    private final String customerEmail;

    @SerializedName("Token")
    private final String token;

    @SerializedName("AreaCode")
    private final String areaCode;

    @SerializedName("PhoneNumber")
    private final String phoneNumber;

    public CustomerVerifyOTPRequest(String customerEmail, String token, String areaCode, String phoneNumber) {
        this.customerEmail = customerEmail;
        this.token = token;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
    }
}
