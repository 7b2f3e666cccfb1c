package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Información geográfica de un establecimiento.
 **/
public class StoreMarker implements Parcelable {

    /**
     * Here storeId is a String, while Store keeps it as an Integer, so matching a marker to a
     * Store needs a conversion.
     */
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("regName")
    private String regName;

    /**
     * Leaves all four fields null.
     */
    public StoreMarker(){}

    /**
     * Valor en grados de latitud para la ubicación del establecimiento dentro del mapa.
     * @return
     *      The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * Valor en grados de longitud para la ubicación dentro del mapa.
     * @return
     *      The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * Nombre de la región de ubicación de la tienda.
     * @return
     *      The regName
     */
    public String getRegName() {
        return regName;
    }

    /**
     * Identificador del establecimiento comercial.
     * @return
     *      The storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * Valor en grados de latitud para la ubicación del establecimiento dentro del mapa.
     * @param latitude
     *      The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Valor en grados de longitud para la ubicación dentro del mapa.
     * @param longitude
     *      The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Nombre de la región de ubicación de la tienda.
     * @param regName
     *      The regName
     */
    public void setRegName(String regName) {
        this.regName = regName;
    }

    /**
     * Identificador del establecimiento comercial.
     * @param storeId
     *      The storeId
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match StoreMarker(Parcel). Coordinates use writeValue, so a missing latitude
        // or longitude comes back as null and not 0.0.
        dest.writeString(storeId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(regName);

    }

    public StoreMarker(Parcel in) {
        this.storeId = in.readString();
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.regName = in.readString();
    }

    /**
     * Must keep the name CREATOR for Android to rebuild a StoreMarker from a parcel.
     */
    public static final Parcelable.Creator<StoreMarker> CREATOR = new Parcelable.Creator<StoreMarker>() {
        @Override
        public StoreMarker createFromParcel(Parcel source) {
            return new StoreMarker(source);
        }

        @Override
        public StoreMarker[] newArray(int size) {
            return new StoreMarker[size];
        }
    };
}
