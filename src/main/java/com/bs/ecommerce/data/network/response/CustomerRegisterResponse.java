/*
 * Registration result mapped by Gson from FullName, ErrorList, StatusCode and SuccessMessage. It
 * does not extend BaseResponse, so it keeps its own copies of those fields. SuccessMessage is a
 * single string here rather than the array BaseResponse uses, and there is no formatted-error
 * helper.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CustomerRegisterResponse {

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("ErrorList")
    private String[] errorList;

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String[] getErrorList() {
        return errorList;
    }

    public String getFullName() {
        return fullName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorList(String[] errorList) {
        this.errorList = errorList;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
