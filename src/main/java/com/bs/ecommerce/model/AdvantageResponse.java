/*
 * Gson response extending BaseResponse with a title and a list of AdvantageData entries, read from
 * the "Title" and "Data" keys.
 */
package com.bs.ecommerce.model;

import com.bs.ecommerce.data.network.response.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdvantageResponse extends BaseResponse {

    /**
     * Null, not empty, when the payload has no "Data" key.
     */
    @SerializedName("Data")
    public List<AdvantageData> data;

    @SerializedName("Title")
    public String title;

    public List<AdvantageData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<AdvantageData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
