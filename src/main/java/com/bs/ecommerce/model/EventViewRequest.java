package com.bs.ecommerce.model;

import c7.b;

/**
 * Immutable ids of a product view event: customer, product, channel, product type and reference.
 * All are strings fixed at construction. InsertEventRequest adds event and status ids.
 */
public class EventViewRequest {

    @b("customerId")
    private final String customerId;

    @b("productId")
    private final String productId;

    @b("channelId")
    private final String channelId;

    @b("producType")
    private final String productType;

    @b("referenceId")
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
