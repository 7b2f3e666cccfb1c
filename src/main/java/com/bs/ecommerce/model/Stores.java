/*
 * Wraps the JSON "stores" array as a list of StoreMarker, which stays null when that key is
 * missing.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Stores {

    @SerializedName("stores")
    private ArrayList<StoreMarker> stores = null;

    public ArrayList<StoreMarker> getStores() {
        return stores;
    }

    public void setStores(ArrayList<StoreMarker> stores) {
        this.stores = stores;
    }

}
