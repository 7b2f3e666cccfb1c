package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

@SuppressWarnings("unused")
public class GeopositionResponse {

    @SerializedName("ErrorList")
    private String[] errorList;

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String[] getErrorList() {
        return this.errorList;
    }

    /**
     * Numbers the errors from 1, one per line. {"a", "b"} gives " 1: a \n 2: b \n", and an empty
     * or missing list gives "". Locale.US fixes how the numbers are formatted.
     */
    public String getErrorsAsFormattedString() {
        StringBuilder errorsFormatted = new StringBuilder();
        if (getErrorList() != null && getErrorList().length > 0) {
            int i;
            for (i = 0; i < getErrorList().length; i++) {
                errorsFormatted.append(String.format(Locale.US, " %d: %s \n", i + 1, getErrorList()[i]));
            }
        }
        return errorsFormatted.toString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
