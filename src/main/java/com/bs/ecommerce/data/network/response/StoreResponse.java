/*
 * Store list in a field named Data; Gson matches the JSON key "Data" by that field name, since no
 * annotation renames it.
 */
package com.bs.ecommerce.data.network.response;

import com.bs.ecommerce.model.Store;

import java.util.List;

public class StoreResponse extends BaseResponse {

    private List<Store> Data;

    public List<Store> getData() {
        return Data;
    }

    public void setData(List<Store> data) {
        this.Data = data;
    }
}
