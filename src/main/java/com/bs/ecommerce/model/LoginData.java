/*
 * Login credentials whose username starts out as the email and can be replaced later. The email
 * and password are fixed at construction, while the username and the OTP flag can change
 * afterwards.
 */
package com.bs.ecommerce.model;

public class LoginData {
    private final String email;
    private final String password;
    private String Username;
    private boolean requireOTP;

    public LoginData(String email, String password, boolean requireOTP) {
        this.email = email;
        this.Username = email;
        this.password = password;
        this.requireOTP = requireOTP;
    }

    public String getUsername() {
        return Username;
    }

    public void setRequireOTP(boolean requireOTP) {
        this.requireOTP = requireOTP;
    }

    public void setUsername(String username) {
        this.Username = username;
    }
}
