/*
 * Holds a status code and a list of error strings, and renders the errors as numbered, multi-line
 * text.
 */
package com.bs.ecommerce.model;

public class AppInitRequestResponse {

    private String[] ErrorList;
    private int StatusCode;

    public String[] getErrorList() {
        return ErrorList;
    }

    /**
     * Builds one line per error, numbered from 1. For example, {"a","b"} gives "  1: a \n  2: b
     * \n". An empty array yields "", and a null list throws NullPointerException.
     */
    public String getErrorsAsFormattedString() {
        String result = "";

        if (getErrorList().length > 0) {
            for (int i = 0; i < getErrorList().length; i++) {
                result += "  " + (i + 1) + ": " + getErrorList()[i] + " \n";
            }
        }

        return result;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setErrorList(String[] ErrorList) {
        this.ErrorList = ErrorList;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }
}
