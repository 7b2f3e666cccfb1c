/*
 * Privacy policy content read by Gson: a title, a body and a version string, all read through
 * getters only.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyModel {

    @SerializedName("body")
    private String body;

    @SerializedName("title")
    private String title;

    @SerializedName("version")
    private String version;

    public PrivacyPolicyModel() {
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }
}
