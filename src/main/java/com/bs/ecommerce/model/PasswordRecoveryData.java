/*
 * Gson writes the one final field under the Email key. The class has no getter.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password recovery request.
 */
public class PasswordRecoveryData {
    @SerializedName("Email")
    private final String email;

    public PasswordRecoveryData(String email) {
        this.email = email;
    }
}
