/*
 * Country list response whose JSON uses the lower-case keys statusCode, countries and
 * errorMessage, unlike the capitalized keys of BaseResponse.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.CountryData;

import java.util.List;

public class CountriesResponse extends BaseResponse {

    /**
     * Declares its own statusCode, hiding BaseResponse's private field. The overridden getter and
     * setter use this one, so getStatusCode reports the lower-case key and never the inherited
     * StatusCode.
     */
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("countries")
    private List<CountryData> countryData;

    /**
     * Read as an int, so the JSON value must be numeric.
     */
    @SerializedName("errorMessage")
    private int errorMessage;

    public void setErrorMessage(int errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns null for a null or empty list; otherwise returns the element at index 0.
     */
    public CountryData getFirstCountry() {
        if (countryData != null && !countryData.isEmpty()) {
            return countryData.get(0);
        } else {
            return null;
        }
    }

    /**
     * Unlike getFirstCountry, this makes no null check, so countries must be present.
     */
    public int getCountriesCount() {
        return countryData.size();
    }
}
