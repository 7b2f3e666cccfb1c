/*
 * Gson serializes this as a JSON object with one Username key. The value is fixed at construction.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the logout request.
 */
public class LogOutData {
    @SerializedName("Username")
    private final String username;

    public LogOutData(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
