package com.bs.ecommerce.model;

import c7.b;

/**
 * Policy text with title and version; all fields stay null until filled.
 */
public class PrivacyPolicyModel {

    @b("body")
    private String body;

    @b("title")
    private String title;

    @b("version")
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
