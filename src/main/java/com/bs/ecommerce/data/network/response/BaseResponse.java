/*
 * Common envelope that Gson fills from the keys ErrorList, StatusCode and SuccessMessage;
 * subclasses add their own payload fields to it.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class BaseResponse {
    @SerializedName("ErrorList")
    private String[] errorList;
    @SerializedName("StatusCode")
    private int statusCode;
    @SerializedName("SuccessMessage")
    private String[] successMessage;

    public String[] getErrorList() {
        return errorList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String[] getSuccessMessage() {
        return this.successMessage;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Numbers errors from 1, each as " n: message " followed by the line separator from %n. For
     * example, errors {"A","B"} give " 1: A " and " 2: B " on separate lines. A null or empty list
     * yields an empty string.
     */
    public String getErrorsAsFormattedString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.getErrorList() != null && this.getErrorList().length > 0) {
            for (int index = 0; index < this.getErrorList().length; index++) {
                stringBuilder.append(String.format(Locale.US, " %d: %s %n", index + 1, this.getErrorList()[index]));
            }
        }
        return stringBuilder.toString();
    }
}
