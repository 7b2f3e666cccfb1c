package com.bs.ecommerce.model;

import c7.b;

/**
 * Immutable request for adding a card. It holds only the last four digits and a hash, with no
 * field for a full number. isDefaultCard is a string, while cardType and clientId are ints.
 */
public class PaymentMethodCreateRequest {

    @b("country")
    private final String country;

    @b("system")
    private final String system;

    @b("customerEmail")
    private final String customerEmail;

    @b("cardHolderName")
    private final String cardHolderName;

    @b("last4Digits")
    private final String last4Digits;

    @b("cardHash")
    private final String cardHash;

    @b("expirationMonth")
    private final String expirationMonth;

    @b("expirationYear")
    private final String expirationYear;

    @b("accountType")
    private final String accountType;

    @b("cardType")
    private final int cardType;

    @b("promotionalcode")
    private final String promotionalCode;

    @b("isDefaultCard")
    private final String isDefaultCard;

    @b("clientId")
    private final int clientId;

    /**
     * Arguments are stored in order without checks, so a null stays null.
     */
    public PaymentMethodCreateRequest(String country, String system, String customerEmail,
                                      String cardHolderName, String last4Digits, String cardHash,
                                      String expirationMonth,String expirationYear, String accountType,
                                      int cardType, String promotionalCode, String isDefaultCard,
                                      int clientId) {
        this.country = country;
        this.system = system;
        this.customerEmail = customerEmail;
        this.cardHolderName = cardHolderName;
        this.last4Digits = last4Digits;
        this.cardHash = cardHash;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.accountType = accountType;
        this.cardType = cardType;
        this.promotionalCode = promotionalCode;
        this.isDefaultCard = isDefaultCard;
        this.clientId = clientId;
    }

    public String getLast4Digits() {
        return this.last4Digits;
    }
}
