/*
 * An immutable value holding what a commerce search needs. The constructor checks nothing, so any
 * string, null included, and any double, even out of range, passes through to the request.
 */
package com.bs.ecommerce.model;

/**
 * A commerce search: the typed text and the position to search around.
 */
public class SearchCommerceQuery {
    private final String query;
    private final double latitude;
    private final double longitude;

    public SearchCommerceQuery(String query, double latitude, double longitude) {
        this.query = query;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getQuery() {
        return query;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
