/*
 * Immutable holder for a customer's request for one product: the product id plus the customer's
 * name, identification, card type, phone and email. All are fixed in the constructor without
 * checks, so nulls are kept as given.
 */
package com.bs.ecommerce.model;

public class ProductRequest {

    private final long productId;
    private final String customerFullName;
    private final String identification;
    private final String creditCardType;
    private final String phoneNumber;
    private final String emailAddress;

    public ProductRequest(long productId, String customerFullName, String identification,
                          String creditCardType, String phoneNumber, String emailAddress) {
        this.productId = productId;
        this.customerFullName = customerFullName;
        this.identification = identification;
        this.creditCardType = creditCardType;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
    }
}
