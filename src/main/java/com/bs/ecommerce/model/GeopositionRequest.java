/*
 * Immutable body that reports a device position: the device id and token, latitude and longitude,
 * a date, the customer id and the platform. Every value arrives already formatted as a String, so
 * the class does no conversion.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class GeopositionRequest {

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("token")
    private final String token;

    @SerializedName("latitude")
    private final String latitude;

    @SerializedName("longitude")
    private final String longitude;

    @SerializedName("date")
    private final String date;

    @SerializedName("customerId")
    private final String customerId;

    /**
     * Sent under the JSON key "OS".
     */
    @SerializedName("OS")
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
