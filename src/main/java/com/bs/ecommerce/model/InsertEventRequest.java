/*
 * Request body for inserting an event: it reuses the view fields from EventViewRequest and adds an
 * event id and a status id. Each constructor also builds a separate EventViewRequest from the same
 * five values, and getEventViewRequest returns it for calls that need only the view part.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class InsertEventRequest extends EventViewRequest {

    /**
     * Has no SerializedName and is not transient, so Gson also writes it as a nested object under
     * the key eventViewRequest.
     */
    private final EventViewRequest eventViewRequest;

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("statusId")
    private String statusId;

    public InsertEventRequest(String customerId, String productId, String channelId,
                              String productType, String referenceId, String eventId,
                              String statusId) {
        super(customerId, productId, channelId, productType, referenceId);
        this.eventId = eventId;
        this.statusId = statusId;
        eventViewRequest = new EventViewRequest(customerId, productId, channelId, productType,
                referenceId);
    }

    public String getEventId() {
        return eventId;
    }

    public EventViewRequest getEventViewRequest() {
        return this.eventViewRequest;
    }

    public String getStatusId() {
        return statusId;
    }

    /**
     * Leaves eventId and statusId null.
     */
    public InsertEventRequest(String customerId, String productId, String channelId,
                              String productType, String referenceId) {
        super(customerId, productId, channelId, productType, referenceId);
        eventViewRequest = new EventViewRequest(customerId, productId, channelId, productType,
                referenceId);
    }
}
