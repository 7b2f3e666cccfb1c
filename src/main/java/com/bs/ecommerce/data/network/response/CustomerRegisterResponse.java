package com.bs.ecommerce.data.network.response;

import c7.b;

/**
 * Does not extend BaseResponse, so it has no getErrorsAsFormattedString. Here successMessage is a
 * single String rather than an array.
 */
public class CustomerRegisterResponse {

    @b("FullName")
    private String fullName;

    @b("ErrorList")
    private String[] errorList;

    @b("StatusCode")
    private int statusCode;

    @b("SuccessMessage")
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
