package com.bs.ecommerce.model;

import c7.b;

/**
 * Immutable holder for an OTP token with the customer email, area code and phone number. It has no
 * getters.
 */
public class CustomerVerifyOTPRequest {
    @b("CustomerEmail")
    private final String customerEmail;

    @b("Token")
    private final String token;

    @b("AreaCode")
    private final String areaCode;

    @b("PhoneNumber")
    private final String phoneNumber;

    public CustomerVerifyOTPRequest(String customerEmail, String token, String areaCode, String phoneNumber) {
        this.customerEmail = customerEmail;
        this.token = token;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
    }
}
