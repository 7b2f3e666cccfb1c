/*
 * Holds an AppTheme in a field named Data; with no @SerializedName, Gson matches the JSON key
 * "Data" by the field name.
 */
package com.bs.ecommerce.data.network.response;

import com.bs.ecommerce.model.AppTheme;

public class AppThemeResponse extends BaseResponse{
    private AppTheme Data;

    public AppTheme getData() {
        return Data;
    }

    public void setData(AppTheme data) {
        Data = data;
    }
}
