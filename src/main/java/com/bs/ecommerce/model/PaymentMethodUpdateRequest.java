/*
 * Immutable body for updating a stored card. It has the same fields as PaymentMethodCreateRequest
 * plus a String id that names the card being changed. getLast4Digits is the only value read back.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodUpdateRequest {
    /**
     * A String here, while PaymentMethodRequest sends its card id as an int under "cardId".
     */
    @SerializedName("id")
    private final String id;

    @SerializedName("country")
    private final String country;

    @SerializedName("system")
    private final String system;

    @SerializedName("customerEmail")
    private final String customerEmail;

    @SerializedName("cardHolderName")
    private final String cardHolderName;

    @SerializedName("last4Digits")
    private final String last4Digits;

    @SerializedName("cardHash")
    private final String cardHash;

    @SerializedName("expirationMonth")
    private final String expirationMonth;

    @SerializedName("expirationYear")
    private final String expirationYear;

    @SerializedName("accountType")
    private final String accountType;

    @SerializedName("cardType")
    private final int cardType;

    /**
     * The key is all lowercase, the same as in the create request.
     */
    @SerializedName("promotionalcode")
    private final String promotionalCode;

    /**
     * The key is all lowercase, "isdefaultcard", while the create request sends "isDefaultCard";
     * the server must accept each spelling where it is used.
     */
    @SerializedName("isdefaultcard")
    private final String isDefaultCard;

    @SerializedName("clientId")
    private final int clientId;

    /**
     * Takes fourteen positional arguments: id first, then the same order as
     * PaymentMethodCreateRequest's constructor; many are adjacent Strings, so swapping two of them
     * still compiles.
     */
    public PaymentMethodUpdateRequest(String id, String country, String system, String customerEmail,
                                      String cardHolderName, String last4Digits, String cardHash,
                                      String expirationMonth, String expirationYear, String accountType,
                                      int cardType, String promotionalCode, String isDefaultCard,
                                      int clientId) {
        this.id = id;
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
