/*
 * Response to a view event, read by Gson on top of BaseResponse: an event id, a numeric id, a
 * liked value kept as text and a total count. Missing numeric keys leave 0.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

import com.bs.ecommerce.data.network.response.BaseResponse;

public class EventViewResponse extends BaseResponse {

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("id")
    private int id;

    @SerializedName("liked")
    private String liked;

    @SerializedName("total")
    private int total;

    public EventViewResponse() {
    }

    public String getEventId() {
        return this.eventId;
    }

    public int getId() {
        return this.id;
    }

    public String getLiked() {
        return this.liked;
    }

    public int getTotal() {
        return this.total;
    }
}
