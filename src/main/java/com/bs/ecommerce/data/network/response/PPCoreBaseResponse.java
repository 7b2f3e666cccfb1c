/*
 * Gson fills the fields from the JSON keys named in the annotations.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every reply of the cards service carries. errorCode "000000" means success.
 */
public class PPCoreBaseResponse {
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * The string fields default to empty, so a reply that omits their key still leaves a non-null
     * string. statusCode then stays 0.
     */
    @SerializedName("errorCode")
    private String errorCode = "";
    @SerializedName("errorMessage")
    private String errorMessage = "";

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
