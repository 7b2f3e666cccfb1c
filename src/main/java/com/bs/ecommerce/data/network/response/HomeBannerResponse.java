/*
 * Home banner response: an IsEnabled flag and a "Data" list of Banner on top of BaseResponse,
 * built by Gson or by the constructor with a given status code.
 */
package com.bs.ecommerce.data.network.response;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.model.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerResponse extends BaseResponse {

    /**
     * A Boolean object, so it can be null when IsEnabled is absent; unboxing getIsEnabled() into a
     * boolean then throws.
     */
    @SerializedName("IsEnabled")
    private Boolean isEnabled;

    /**
     * The constructor overwrites this empty-list initializer with its argument, null included.
     */
    @SerializedName("Data")
    private List<Banner> data = new ArrayList<>();

    public HomeBannerResponse(Boolean isEnabled, List<Banner> data, int statusCode) {
        this.isEnabled = isEnabled;
        this.data = data;
        setStatusCode(statusCode);
    }

    public List<Banner> getData() {
        return data;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setData(List<Banner> data) {
        this.data = data;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * data must not be null here, since data.toString() is called directly; errors are printed
     * through getErrorsAsFormattedString.
     */
    @Override
    public String toString() {
        return "HomeBannerResponse{" +
                "isEnabled=" + isEnabled +
                ", data=" + data.toString() +
                ", statusCode="+getStatusCode() +
                ", errorList=" + getErrorsAsFormattedString() +
                '}';
    }
}
