package com.bs.ecommerce.model;

import c7.b;

/**
 * Request for one card by int id. balanceRequired is stored as 1 for true and 0 for false, not as
 * a boolean.
 */
public class PaymentMethodRequest {

    @b("country")
    private final String country;

    @b("system")
    private final String system;

    @b("customerEmail")
    private final String customerEmail;

    @b("balanceRequired")
    private final int balanceRequired;

    @b("cardId")
    private final int id;

    public PaymentMethodRequest(int id, String country, String system, String customerEmail,
                                boolean balanceRequired) {
        this.id = id;
        this.country = country;
        this.system = system;
        this.customerEmail = customerEmail;
        if (balanceRequired) {
            this.balanceRequired = 1;
        } else {
            this.balanceRequired = 0;
        }
    }
}
