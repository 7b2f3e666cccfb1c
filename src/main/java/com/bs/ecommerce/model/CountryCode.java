/*
 * Finds the device's country by reverse-geocoding a location and returns it as an ISO alpha-3
 * code. Only a small set of countries is accepted, and "CRI" is the default. getCountryCode runs
 * the geocoder lookup, checks the alpha-2 result against the allowed set, and converts accepted
 * codes through Locale.
 */
package com.bs.ecommerce.model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CountryCode {

    private static final String TAG = "CountryCode:";

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private CountryCode() {
    }

    /**
     * Builds a Locale for the country and asks it for the three-letter code, so "HN" becomes
     * "HND".
     */
    private static String convertAlpha2toAlpha3(String countryCodeAlpha2) {
        Locale locale = new Locale("en", countryCodeAlpha2);
        return locale.getISO3Country();
    }

    /**
     * Gives "HND" or "NIC" when the geocoded country is HN or NI. Any other country, an empty or
     * missing code or a geocoder failure gives "CRI".
     */
    public static String getCountryCode(Context context, boolean fromLastLocation, Location currentLocation) {

        String countryCode = getCurrentLocationCountryCode(context, fromLastLocation,
                currentLocation);

        if(isCountryCodeValid(countryCode)) {
            return convertAlpha2toAlpha3(countryCode);
        }

        return "CRI";
    }

    /**
     * Geocodes only when fromLastLocation is true, asking for at most one address; currentLocation
     * must then be non-null. Without the flag, on IOException or with no address, it returns "".
     */
    private static String getCurrentLocationCountryCode(Context context, boolean fromLastLocation,
                                                Location currentLocation) {
        if(fromLastLocation) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addressList;

            try {
                addressList = geocoder.getFromLocation(
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude(),
                        1);
            } catch (IOException e) {
                return "";
            }
            if (addressList != null && addressList.size() > 0) {
                // The address's country code can be null; isCountryCodeValid rejects that.
                return addressList.get(0).getCountryCode();
            }
        }

        return "";
    }

    private static boolean isCountryCodeAllowed(String countryCode) {
        // Compared in upper case, so "hn" and "ni" are accepted too.
        if(countryCode.toUpperCase().equals("HN")) {
            return true;
        } else if(countryCode.toUpperCase().equals("NI")) {
            return true;
        }
        return false;
    }

    private static boolean isCountryCodeValid(String countryCode) {
        // Null and empty are rejected here before isCountryCodeAllowed calls toUpperCase.
        return countryCode != null && !"".equals(countryCode) && isCountryCodeAllowed(countryCode);
    }
}
