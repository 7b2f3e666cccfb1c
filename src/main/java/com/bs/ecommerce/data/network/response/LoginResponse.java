/*
 * Session data returned after login, read by Gson from Token, CustomerId, FirstName, LastName,
 * Username, SessionId, Email and Phone on top of BaseResponse. There are only getters, so these
 * values come from deserialization alone.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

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

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Email")
    private String email;

    @SerializedName("Phone")
    private String phone;

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Joins first and last name with one space; a missing part becomes the text "null", so first
     * "A" with no last name gives "A null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }
}
