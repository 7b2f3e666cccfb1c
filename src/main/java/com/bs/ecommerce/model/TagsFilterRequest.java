/*
 * Request body carrying integer identifiers under the "identifiers" key; the constructor keeps the
 * caller's list object itself.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TagsFilterRequest {
    @SerializedName("identifiers")
    private List<Integer> identifiers = new ArrayList<>();


    public TagsFilterRequest(List<Integer> identifiers) {
        this.identifiers = identifiers;
    }
}
