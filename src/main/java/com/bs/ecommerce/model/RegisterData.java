/*
 * Gathers the data of a customer registration, serialized by Gson under the JSON keys in the
 * annotations: login details, names, identification, birth date, phone, newsletter and privacy
 * choices, a mobile-register marker and the card's last four digits with its expiry. Everything is
 * set at once in the constructor, and the setters then allow changing single fields afterwards.
 * The birth date is kept as three separate strings and the expiry as two ints, with no checks on
 * format or range.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @SerializedName("Email")
    private String email;

    @SerializedName("Username")
    private String username;

    /**
     * First and last name are final and have no getter or setter, so they are fixed by the
     * constructor and read back only through serialization.
     */
    @SerializedName("FirstName")
    private final String firstName;

    @SerializedName("LastName")
    private final String lastName;

    @SerializedName("Password")
    private String password;

    /**
     * The Java name and its accessors keep this spelling; the payload uses only the annotation's
     * key, so renaming the field does not change the JSON as long as the annotation stays.
     */
    @SerializedName("IdentificationType")
    private String identifacationType;

    @SerializedName("Identification")
    private String identification;

    @SerializedName("DateOfBirthDay")
    private String dateOfBirthDay;

    @SerializedName("DateOfBirthMonth")
    private String dateOfBirthMonth;

    @SerializedName("DateOfBirthYear")
    private String dateOfBirthYear;

    @SerializedName("Phone")
    private String phone;

    /**
     * Stored as a string, not a boolean, so whatever text the caller passes is sent unchanged, and
     * null is possible too.
     */
    @SerializedName("Newsletter")
    private String newsLetter;

    @SerializedName("AcceptPrivacyPolicyEnabled")
    private String acceptPrivacyPoliceEnabled;

    @SerializedName("MobileRegister")
    private String mobileRegister;

    /**
     * Only the last four digits are held, but nothing here enforces a length of four.
     */
    @SerializedName("CreditCardLastFourDigits")
    private String creditCardLastFourDigits;

    /**
     * Primitive ints, so an expiry that was never given is 0 rather than null and is still written
     * to the JSON.
     */
    @SerializedName("DateOfExpiredMonth")
    private int dateOfExpiredMonth;

    @SerializedName("DateOfExpiredYear")
    private int dateOfExpiredYear;

    /**
     * Takes 17 values in the order the fields are declared; fifteen are Strings, so swapping two
     * neighbouring string arguments still compiles and goes unnoticed.
     */
    public RegisterData(String email,String username,String firstName,String lastName,String password,String identifacationType,String identification,String dateOfBirthDay,String dateOfBirthMonth,String dateOfBirthYear,String phone,String newsLetter,String acceptPrivacyPoliceEnabled,String mobileRegister,String creditCardLastFourDigits,int dateOfExpiredMonth,int dateOfExpiredYear){
        this.email=email;
        this.username=username;
        this.firstName=firstName;
        this.lastName=lastName;
        this.password=password;
        this.identifacationType=identifacationType;
        this.identification=identification;
        this.dateOfBirthDay=dateOfBirthDay;
        this.dateOfBirthMonth=dateOfBirthMonth;
        this.dateOfBirthYear=dateOfBirthYear;
        this.phone=phone;
        this.newsLetter=newsLetter;
        this.acceptPrivacyPoliceEnabled=acceptPrivacyPoliceEnabled;
        this.mobileRegister=mobileRegister;
        this.creditCardLastFourDigits=creditCardLastFourDigits;
        this.dateOfExpiredMonth=dateOfExpiredMonth;
        this.dateOfExpiredYear=dateOfExpiredYear;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getIdentification() {
        return identification;
    }

    public String getIdentifacationType() {
        return identifacationType;
    }

    public int getDateOfExpiredMonth() {
        return dateOfExpiredMonth;
    }

    public int getDateOfExpiredYear() {
        return dateOfExpiredYear;
    }

    public String getAcceptPrivacyPoliceEnabled() {
        return acceptPrivacyPoliceEnabled;
    }

    public String getCreditCardLastFourDigits() {
        return creditCardLastFourDigits;
    }

    public String getDateOfBirthDay() {
        return dateOfBirthDay;
    }

    public String getDateOfBirthMonth() {
        return dateOfBirthMonth;
    }

    public String getDateOfBirthYear() {
        return dateOfBirthYear;
    }

    public String getMobileRegister() {
        return mobileRegister;
    }

    public String getNewsLetter() {
        return newsLetter;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The setters only assign, so any field they cover can be set to null after construction.
     */
    public void setAcceptPrivacyPoliceEnabled(String acceptPrivacyPoliceEnabled) {
        this.acceptPrivacyPoliceEnabled = acceptPrivacyPoliceEnabled;
    }

    public void setCreditCardLastFourDigits(String creditCardLastFourDigits) {
        this.creditCardLastFourDigits = creditCardLastFourDigits;
    }

    public void setDateOfBirthDay(String dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    public void setDateOfBirthMonth(String dateOfBirthMonth) {
        this.dateOfBirthMonth = dateOfBirthMonth;
    }

    public void setDateOfBirthYear(String dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    public void setDateOfExpiredMonth(int dateOfExpiredMonth) {
        this.dateOfExpiredMonth = dateOfExpiredMonth;
    }

    public void setDateOfExpiredYear(int dateOfExpiredYear) {
        this.dateOfExpiredYear = dateOfExpiredYear;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdentifacationType(String identifacationType) {
        this.identifacationType = identifacationType;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setMobileRegister(String mobileRegister) {
        this.mobileRegister = mobileRegister;
    }

    public void setNewsLetter(String newsLetter) {
        this.newsLetter = newsLetter;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
