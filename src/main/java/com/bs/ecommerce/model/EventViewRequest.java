/*
 * Immutable request body describing a product view event: who viewed which product, on which
 * channel, with a product type and a reference id. InsertEventRequest extends it, so these fields
 * also appear in that body.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class EventViewRequest {

    @SerializedName("customerId")
    private final String customerId;

    @SerializedName("productId")
    private final String productId;

    @SerializedName("channelId")
    private final String channelId;

    /**
     * Sent under the key "producType" rather than the field name; that key must match what the
     * server reads.
     */
    @SerializedName("producType")
    private final String productType;

    @SerializedName("referenceId")
    private final String referenceId;

    public EventViewRequest(String customerId, String productId, String channelId,
                            String productType, String referenceId) {
        this.customerId = customerId;
        this.productId = productId;
        this.channelId = channelId;
        this.productType = productType;
        this.referenceId = referenceId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getReferenceId() {
        return this.referenceId;
    }
}
