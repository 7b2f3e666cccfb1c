/*
 * Gson maps the capitalised JSON keys onto the fields. Equality and the hash both use all three
 * values, so two results match only when id, name and distance all agree.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One commerce found by a search, with its distance in km from the searched position.
 */
public class CommerceSearchResult {
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Distance")
    private double distance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommerceSearchResult that = (CommerceSearchResult) o;
        // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        return id == that.id && Double.compare(that.distance, distance) == 0 && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, distance);
    }
}
