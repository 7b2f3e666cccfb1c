package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Es la información general de un establecimiento o tienda.
 **/
public class Store implements Parcelable {

    /**
     * Boxed types let a missing id or coordinate stay null instead of turning into zero.
     */
    @SerializedName("storeId")
    private Integer storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("schedule")
    private StoreSchedule schedule;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("address")
    private String address;
    @SerializedName("extended")
    private String extended;

    public Store(){}

    /**
     * Contiene información de la dirección exacta del establecimiento.
     * @return
     *      The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Contiene la información extendida del establecimiento.
     * @return
     *      The extended
     */
    public String getExtended() {
        return extended;
    }

    /**
     * Indica el valor de la coordenada de latitud de la ubicación del establecimiento.
     * @return
     *      The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     *  Indica el valor de la coordenada de longitud de la ubicación del establecimiento
     * @return
     *      The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * Corresponde al teléfono asociado al establecimiento.
     * @return
     *      The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Información del horario en el que se puede visitar la tienda.
     * @return
     *      The schedule
     */
    public StoreSchedule getSchedule() {
        return schedule;
    }

    /**
     * Identificador de la tienda.
     * @return
     *      The storeId
     */
    public Integer getStoreId() {
        return storeId;
    }

    /**
     *  Nombre del establecimiento.
     * @return
     *      The storeName
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * Asigna el valor de la dirección exacta del establecimiento.
     * @param address
     *      The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Asigna el valor de la información extendida del establecimiento.
     * @param extended
     *      The extended
     */
    public void setExtended(String extended) {
        this.extended = extended;
    }

    /**
     * Asigna el valor de la coordenada de la latitud del establecimiento.
     * @param latitude
     *      The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Asigna el valor de la coordenada de longitud del establecimiento.
     * @param longitude
     *      The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Asigna el teléfono asociado al establecimiento.
     * @param phone
     *      The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Asigna el horario en el que se puede visitar la tienda.
     * @param schedule
     *      The schedule
     */
    public void setSchedule(StoreSchedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Asigna el identificador de la tienda.
     * @param storeId
     *      The storeId
     */
    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    /**
     * Asigna el nombre del establecimiento.
     * @param storeName
     *      The storeName
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public String toString(){
        // Returns null when no name has been set, so any caller that shows a store through
        // toString must allow for that.
        return storeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match Store(Parcel). Boxed numbers go through writeValue and strings through
        // writeString, and both keep null.
        dest.writeValue(storeId);
        dest.writeString(storeName);
        dest.writeString(phone);
        // writeParcelable writes the class name before the data, so a null schedule is read back
        // as null.
        dest.writeParcelable(schedule, flags);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(address);
        dest.writeString(extended);
    }

    public Store(Parcel in) {
        this.storeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeName = in.readString();
        this.phone = in.readString();
        // The StoreSchedule loader lets the class named in the parcel be found.
        this.schedule = in.readParcelable(StoreSchedule.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.address = in.readString();
        this.extended = in.readString();
    }

    /**
     * Must keep the name CREATOR for Android to rebuild a Store from a parcel.
     */
    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
