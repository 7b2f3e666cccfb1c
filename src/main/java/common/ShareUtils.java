/*
 * Reads each URL from string resources, so build variants or locales can supply different values
 * without code changes. Every call needs a Context.
 */
package common;

import android.content.Context;

import com.pfcti.clubpromerica.R;

/**
 * Base URLs of the services and web pages outside the main API.
 */
public class ShareUtils {

    public static String getCardsApiUrl(Context context) {
        return context.getString(R.string.cards_api_url);
    }

    public static String getEventsApiUrl(Context context) {
        return context.getString(R.string.events_api_url);
    }

    public static String getBaseUrl(Context context) {
        return context.getString(R.string.base_url);
    }

    public static String getDefaultUrl(Context context) {
        return context.getString(R.string.default_url);
    }
}
