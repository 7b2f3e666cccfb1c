/*
 * Request body naming a stored card by its id, together with the country, the system and the
 * customer email.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodRequest {

    @SerializedName("country")
    private final String country;

    @SerializedName("system")
    private final String system;

    @SerializedName("customerEmail")
    private final String customerEmail;

    @SerializedName("balanceRequired")
    private final int balanceRequired;

    @SerializedName("cardId")
    private final int id;

    /**
     * The boolean balanceRequired is stored as 1 for true and 0 for false, because the JSON field
     * is an int.
     */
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
