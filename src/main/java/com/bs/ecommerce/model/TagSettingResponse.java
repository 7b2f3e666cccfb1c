/*
 * Response body whose "Data" array holds TagSetting items; the list starts empty, so it stays
 * empty when that key is missing.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.data.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TagSettingResponse extends BaseResponse {

    @SerializedName("Data")
    private final List<TagSetting> data = new ArrayList<>();

    public List<TagSetting> getData() {
        return data;
    }
}
