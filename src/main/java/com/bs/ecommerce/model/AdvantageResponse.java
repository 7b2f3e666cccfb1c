package com.bs.ecommerce.model;

import com.bs.ecommerce.data.network.response.BaseResponse;

import java.util.List;

import c7.b;

/**
 * The title covers the whole list, while each AdvantageData item carries its own position.
 */
public class AdvantageResponse extends BaseResponse {

    @b("Data")
    public List<AdvantageData> data;

    @b("Title")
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
