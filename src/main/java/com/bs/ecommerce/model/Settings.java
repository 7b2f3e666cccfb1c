/*
 * Holds app-wide feature switches, URLs and location tuning values. Gson fills them from a JSON
 * object using the keys in each @SerializedName, and Android can pass the object between
 * components as a Parcelable. Getters return fields unchanged, and only benefitsMobileEnabled has
 * a setter. writeToParcel writes all 29 fields as tagged values, and Settings(Parcel) reads them
 * back in the same sequence, so the two lists must change together. CREATOR connects the read side
 * to Android's unparceling, and JSON keys that are absent leave fields at false, 0, 0.0f or null.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Es la información de configuración general aplicable a varios módulos de la aplicación.
 **/
public class Settings implements Parcelable {

    /**
     * Each boolean flag is a primitive, so it can never be null here, and writeValue always boxes
     * it into a non-null Boolean in the parcel.
     */
    @SerializedName("BannerIsEnabled")
    private boolean bannerIsEnabled;

    @SerializedName("ShowGeolocation")
    private boolean showGeolocation;

    @SerializedName("IsTravelInstalled")
    private boolean travelInstalled;

    @SerializedName("EventsMobileEnable")
    private boolean eventsMobileEnble;

    @SerializedName("IsProductRequestInstalled")
    private boolean productRequestInstalled;

    @SerializedName("IsSinpeMovilInstalled")
    private boolean sinpeInstalled;

    @SerializedName("IsLocalLoginEnabled")
    private boolean localLoginEnabled;

    @SerializedName("MobileRegisterEnabled")
    private boolean mobileRegisterEnabled;

    /**
     * The String fields, including the URLs below, stay null when their key is missing, so callers
     * of their getters must expect null.
     */
    @SerializedName("TravelMarketExternalUrl")
    private String travelMarketExternalUrl;

    @SerializedName("ExternalMarketUrl")
    private String externalMarketUrl;

    @SerializedName("IsMarketMobileEnabled")
    private boolean isMarketMobileEnabled;

    @SerializedName("IsTwoWayLoginInstalled")
    private boolean isTwoWayLoginInstalled;

    @SerializedName("TwoFactorMobileLoginEnabled")
    private boolean twoFactorMobileLoginEnabled;

    @SerializedName("TwoFactorMobileRegisterEnabled")
    private boolean twoFactorMobileRegisterEnabled;

    @SerializedName("RegistBirthDayTextFieldEnable")
    private boolean registBirthDayTextFieldEnable;

    @SerializedName("NeedMobileMarketLogin")
    private boolean needMobileMarketLogin;

    @SerializedName("NeedMobileTravelLogin")
    private boolean needMobileTravelLogin;

    @SerializedName("IsMultiStoreEnabled")
    private boolean isMultiStoreEnabled;

    @SerializedName("MultiStoreMobileUrl")
    private String multiStoreMobileUrl;

    @SerializedName("MobileHeaderMenu")
    private String mobileHeaderMenu;

    /**
     * Kept as a plain String and written into the parcel the same way as the URL fields.
     */
    @SerializedName("OcpApimKey")
    private String ocpApimKey;

    @SerializedName("MobileRewardBalanceEnabled")
    private boolean mobileRewardBalanceEnabled;

    @SerializedName("MobilePPCoreEnabled")
    private boolean mobilePPCoreEnabled;

    /**
     * The three location values default to 0 when absent, and nothing in this class checks their
     * range. Zero or negative values pass through the getters as they arrive.
     */
    @SerializedName("LocationIntervalMinutes")
    private int locationIntervalMinutes;

    /**
     * Declared as float, so writeValue tags it as a Float, and the Parcel constructor must cast it
     * back to Float, not Double.
     */
    @SerializedName("LocationIntervalMeters")
    private float locationIntervalMeters;

    @SerializedName("LocationJobLatency")
    private int locationJobLatency;

    @SerializedName("IsTccEnabled")
    private boolean isTccEnabled;

    @SerializedName("TccMobileUrl")
    private String tccMobileUrl;

    @SerializedName("BenefitsMobileEnabled")
    private boolean benefitsMobileEnabled;

    /**
     * Gson needs this no-argument constructor to create the object before it assigns the fields it
     * finds in the JSON.
     */
    public Settings(){}

    public boolean getBannerIsEnabled(){
        return bannerIsEnabled;
    }

    public String getExternalMarketUrl() {
        return externalMarketUrl;
    }

    /**
     * Returns the LocationJobLatency value as stored. No unit conversion happens here despite the
     * getter's name.
     */
    public int getJobLatencyMinutes(){
        return locationJobLatency;
    }

    public float getLocationIntervalMeters(){
        return locationIntervalMeters;
    }

    public int getLocationIntervalMinutes(){
        return locationIntervalMinutes;
    }

    public String getMobileHeaderMenu() {
        return mobileHeaderMenu;
    }

    public String getMultiStoreMobileUrl() {
        return multiStoreMobileUrl;
    }

    public String getOcpApimKey() {
        return ocpApimKey;
    }

    /**
     * Returns the ShowGeolocation flag exactly as received. No location value in this class
     * depends on it.
     */
    public boolean getShowGeolocation(){
        return showGeolocation;
    }

    public String getTccMobileUrl(){
        return tccMobileUrl;
    }

    public String getTravelMarketExternalUrl() {
        return travelMarketExternalUrl;
    }

    public boolean isBenefitsMobileEnabled(){
        return benefitsMobileEnabled;
    }

    public boolean isEventsMobileEnable() {
        return eventsMobileEnble;
    }

    public boolean isLocalLoginEnabled() {
        return localLoginEnabled;
    }

    public boolean isMarketMobileEnabled(){
        return isMarketMobileEnabled;
    }

    public boolean isMobilePPCoreEnabled(){
        return mobilePPCoreEnabled;
    }

    public boolean isMobileRegisterEnabled(){
        return mobileRegisterEnabled;
    }

    public boolean isMobileRewardBalanceEnabled(){
        return mobileRewardBalanceEnabled;
    }

    public boolean isMultiStoreEnabled() {
        return isMultiStoreEnabled;
    }

    public boolean isNeedMobileMarketLogin() {
        return needMobileMarketLogin;
    }

    public boolean isNeedMobileTravelLogin() {
        return needMobileTravelLogin;
    }

    public boolean isProductRequestInstalled() {
        return productRequestInstalled;
    }

    public boolean isRegistBirthDayTextFieldEnable() {
        return registBirthDayTextFieldEnable;
    }

    public boolean isSinpeInstalled() {
        return sinpeInstalled;
    }

    public boolean isTccEnabled(){
        return isTccEnabled;
    }

    public boolean isTravelInstalled() {
        return travelInstalled;
    }

    public boolean isTwoFactorMobileLoginEnabled() {
        return twoFactorMobileLoginEnabled;
    }

    public boolean isTwoFactorMobileRegisterEnabled() {
        return twoFactorMobileRegisterEnabled;
    }

    public boolean isTwoWayLoginInstalled(){
        return isTwoWayLoginInstalled;
    }

    /**
     * The only mutator in the class, so benefitsMobileEnabled is the one value callers can change
     * after parsing or unparceling.
     */
    public void setBenefitsMobileEnabled(boolean benefitsMobileEnabled) {
        this.benefitsMobileEnabled = benefitsMobileEnabled;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors, since every field is a
        // primitive or a String.
        return 0;
    }

    // El orden de escritura debe coincidir con el de lectura en Settings(Parcel).
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value. That lets readValue rebuild the same
        // boxed type without a separate schema, and it also allows the String fields to be written
        // as null.
        dest.writeValue(bannerIsEnabled);
        dest.writeValue(showGeolocation);
        dest.writeValue(travelInstalled);
        dest.writeValue(eventsMobileEnble);
        dest.writeValue(productRequestInstalled);
        dest.writeValue(sinpeInstalled);
        dest.writeValue(localLoginEnabled);
        dest.writeValue(mobileRegisterEnabled);
        dest.writeValue(travelMarketExternalUrl);
        dest.writeValue(externalMarketUrl);
        dest.writeValue(isMarketMobileEnabled);
        dest.writeValue(isTwoWayLoginInstalled);
        dest.writeValue(twoFactorMobileLoginEnabled);
        dest.writeValue(twoFactorMobileRegisterEnabled);
        dest.writeValue(registBirthDayTextFieldEnable);
        dest.writeValue(needMobileMarketLogin);
        dest.writeValue(needMobileTravelLogin);
        dest.writeValue(isMultiStoreEnabled);
        dest.writeValue(multiStoreMobileUrl);
        dest.writeValue(mobileHeaderMenu);
        dest.writeValue(ocpApimKey);
        dest.writeValue(mobileRewardBalanceEnabled);
        dest.writeValue(mobilePPCoreEnabled);
        // These three are written as Integer, Float and Integer tags, matching the casts at the
        // same positions in the Parcel constructor.
        dest.writeValue(locationIntervalMinutes);
        dest.writeValue(locationIntervalMeters);
        dest.writeValue(locationJobLatency);
        dest.writeValue(isTccEnabled);
        dest.writeValue(tccMobileUrl);
        // The last field written must also be the last one read. Adding a field means appending it
        // at the same position in both methods.
        dest.writeValue(benefitsMobileEnabled);
    }

    /**
     * Reads the 29 tagged values in write order. Each boolean, int or float slot must hold a
     * non-null value of the matching boxed type. A null slot makes unboxing throw
     * NullPointerException, and a shifted sequence makes a cast throw ClassCastException.
     */
    public Settings(Parcel in) {
        this.bannerIsEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showGeolocation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.travelInstalled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.eventsMobileEnble = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.productRequestInstalled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sinpeInstalled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.localLoginEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mobileRegisterEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // String slots may come back null, mirroring a null written by writeToParcel.
        this.travelMarketExternalUrl = (String) in.readValue(String.class.getClassLoader());
        this.externalMarketUrl = (String) in.readValue(String.class.getClassLoader());
        this.isMarketMobileEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isTwoWayLoginInstalled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.twoFactorMobileLoginEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.twoFactorMobileRegisterEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.registBirthDayTextFieldEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.needMobileMarketLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.needMobileTravelLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isMultiStoreEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.multiStoreMobileUrl = (String) in.readValue(String.class.getClassLoader());
        this.mobileHeaderMenu = (String) in.readValue(String.class.getClassLoader());
        this.ocpApimKey = (String) in.readValue(String.class.getClassLoader());
        this.mobileRewardBalanceEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mobilePPCoreEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Casts to Integer and then unboxes into the int field. For example, a stored 15 becomes
        // locationIntervalMinutes == 15.
        this.locationIntervalMinutes = (Integer) in.readValue(Boolean.class.getClassLoader());
        this.locationIntervalMeters = (Float) in.readValue(Boolean.class.getClassLoader());
        this.locationJobLatency = (Integer) in.readValue(Boolean.class.getClassLoader());
        this.isTccEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tccMobileUrl = (String) in.readValue(String.class.getClassLoader());
        // Once this read finishes, the parcel's read position has moved past all 29 values of this
        // object.
        this.benefitsMobileEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Settings objects from a
     * parcel. Renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so any change to the field order only needs to
            // happen there and in writeToParcel.
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            // Returns an array of the requested size with every element null. Android fills those
            // slots itself when it unparcels an array.
            return new Settings[size];
        }
    };
}
