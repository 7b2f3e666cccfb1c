/*
 * Password recovery result with its own ErrorList, StatusCode and a single-string SuccessMessage;
 * it does not extend BaseResponse.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class PasswordRecoveryResponse {

    @SerializedName("ErrorList")
    private String[] errorList;

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String[] getErrorList() {
        return errorList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Numbers errors from 1 and ends each with \n, so {"X"} gives " 1: X \n". There is no null
     * check, so ErrorList must be present before calling.
     */
    public String getErrorsAsFormattedString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.getErrorList().length > 0) {
            for (int index = 0; index < this.getErrorList().length; index++) {
                stringBuilder.append(String.format(Locale.US, " %d: %s \n", index + 1, this.getErrorList()[index]));
            }
        }
        return stringBuilder.toString();
    }
}
