package com.bs.ecommerce.model;

import c7.b;

/**
 * Raw country entry whose fields match Country's constructor arguments. Missing values stay null,
 * and the selection flag stays false.
 */
public class CountryData {
    @b("id")
    private String vId;
    @b("name")
    private String vName;
    @b("selected")
    private boolean vSelected;
    @b("pathCode")
    private String vPathCode;
    @b("promericaPayPathCode")
    private String vPromericaPayPathCode;
    @b("cloudPathCode")
    private String vCloudPathCode;

    public String getId() {
        return vId;
    }

    public String getName() {
        return vName;
    }

    public boolean isSelected() {
        return vSelected;
    }

    public String getPathCode() {
        return vPathCode;
    }

    public String getPromericaPayPathCode() {
        return vPromericaPayPathCode;
    }

    public String getCloudPathCode() {
        return vCloudPathCode;
    }
}
