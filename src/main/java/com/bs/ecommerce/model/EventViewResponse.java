package com.bs.ecommerce.model;

import c7.b;

import com.bs.ecommerce.data.network.response.BaseResponse;

/**
 * Result of a view event. id and total default to 0, and the text fields stay null when not
 * filled.
 */
public class EventViewResponse extends BaseResponse {

    @b("eventId")
    private String eventId;

    @b("id")
    private int id;

    @b("liked")
    private String liked;

    @b("total")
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
