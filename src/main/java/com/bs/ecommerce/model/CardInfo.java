/*
 * Card record read by Gson from capitalised keys and made Serializable; every field is final
 * except the default flag. That flag is held as the string "1" or "0" and converted both ways: the
 * constructor and setDefaultCard write it, getDefaultCard parses it as an int, and isDefaultCard
 * compares it with "1".
 */
package com.bs.ecommerce.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CardInfo implements Serializable {
    @SerializedName("AccountType")
    private final String accountType;
    @SerializedName("CardHash")
    private final String cardHash;

    @SerializedName("PromotionalCode")
    private final String promotionalCode;

    @SerializedName("RewardBalance")
    private final float rewardBalance;

    @SerializedName("CardType")
    private final int cardType;

    @SerializedName("CardHolderName")
    private final String cardHolderName;
    @SerializedName("Last4Digits")
    private final String last4digits;
    @SerializedName("Id")
    private final int id;
    @SerializedName("ExpirationDate")
    private final String expirationDate;
    /**
     * Unlike every other field, this is a string and not final. If it is null, getDefaultCard
     * throws NumberFormatException and isDefaultCard throws NullPointerException.
     */
    @SerializedName("IsDefaultCard")
    private String isDefaultCard;


    public CardInfo(int id, int cardType, String accountType, boolean isDefaultCard, String last4digits, String cardHolderName, String expirationDate
            , String cardHash, String promotionalCode, float rewardBalance) {
        this.id = id;
        this.cardType = cardType;
        this.accountType = accountType;
        this.cardHash = cardHash;
        this.promotionalCode = promotionalCode;
        this.rewardBalance = rewardBalance;

        // Maps the boolean to "1" or "0", the only values the constructor and setDefaultCard
        // store.
        if (isDefaultCard)
            this.isDefaultCard = "1";
        else
            this.isDefaultCard = "0";
        this.last4digits = last4digits;
        this.cardHolderName = cardHolderName;
        this.expirationDate = expirationDate;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getCardHash() {
        return cardHash;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * Parses the stored flag; for example, "1" gives 1. Any value that is not an integer string
     * throws NumberFormatException.
     */
    public int getDefaultCard() {
        return Integer.parseInt(isDefaultCard);
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getId() {
        return id;
    }

    public String getIdAsString() {
        return String.valueOf(id);
    }

    public String getLast4digits() {
        return last4digits;
    }

    public String getPromotionalCode() {
        return promotionalCode;
    }

    public float getRewardBalance() {
        return rewardBalance;
    }

    /**
     * Uses String.valueOf on a float, so 12.5f becomes "12.5" and 10f becomes "10.0".
     */
    public String getRewardBalanceAsString() {
        return String.valueOf(getRewardBalance());
    }

    /**
     * Compares with "1" exactly; "0" or any other string gives false.
     */
    public boolean isDefaultCard() {
        return isDefaultCard.equals("1");
    }

    public void setDefaultCard(boolean defaultCard) {
        if (defaultCard)
            isDefaultCard = "1";
        else
            isDefaultCard = "0";
    }
}
