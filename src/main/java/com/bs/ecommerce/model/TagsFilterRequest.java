package com.bs.ecommerce.model;

import c7.b;

import java.util.ArrayList;
import java.util.List;

public class TagsFilterRequest {
    @b("identifiers")
    private List<Integer> identifiers = new ArrayList<>();


    public TagsFilterRequest(List<Integer> identifiers) {
        this.identifiers = identifiers;
    }
}
