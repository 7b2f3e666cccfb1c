/*
 * Gson model for one country entry with lowercase JSON keys: an id, a name, a selection flag and
 * three path codes. It has no setters or constructor arguments, so its values come from
 * deserialization.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class CountryData {
    @SerializedName("id")
    private String vId;
    @SerializedName("name")
    private String vName;
    /**
     * Left false when the key is absent.
     */
    @SerializedName("selected")
    private boolean vSelected;
    @SerializedName("pathCode")
    private String vPathCode;
    @SerializedName("promericaPayPathCode")
    private String vPromericaPayPathCode;
    @SerializedName("cloudPathCode")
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
