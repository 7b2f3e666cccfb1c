package com.bs.ecommerce.model;

import c7.b;

/**
 * Immutable device position report. Latitude, longitude and date are strings, so the caller
 * chooses their text format.
 */
public class GeopositionRequest {

    @b("deviceId")
    private final String deviceId;

    @b("token")
    private final String token;

    @b("latitude")
    private final String latitude;

    @b("longitude")
    private final String longitude;

    @b("date")
    private final String date;

    @b("customerId")
    private final String customerId;

    @b("OS")
    private final String platform;

    public GeopositionRequest(String deviceId, String token, String latitude, String longitude, String date, String customerId, String platform) {
        this.deviceId = deviceId;
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
        this.customerId = customerId;
        this.platform = platform;
    }
}
