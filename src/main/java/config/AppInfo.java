/*
 * Global mutable statics, set as the user logs in and picks a country, then read wherever requests
 * or web pages need them. Values live only as long as the process, because nothing here stores
 * them.
 */
package config;

import java.util.Locale;

/**
 * Session and country state shared by the whole app while it runs. Strings start empty, never
 * null, because callers test them with isEmpty().
 */
public class AppInfo {

    // Login token sent as the "Token" header; empty when nobody is logged in
    public static String authToken = "";
    public static String sessionId = "";
    public static String authData = "";
    // JWT sent as the "NST" header
    public static String nstToken = "";
    /**
     * getAuthorization returns this key.
     */
    public static String ocpApimKey = "";

    // Path code put into the API URL template
    public static String countryPathCode = "";
    public static String cloudCountryPathCode = "";
    public static String countryName = "";
    public static String countryCode = "";
    public static String promericaPayUrl = "";

    /**
     * Feature flags, all false until set.
     */
    public static boolean needMarketLogin = false;
    public static boolean needTravelLogin = false;
    public static boolean isMobileRewardBalanceEnabled = false;
    public static boolean isMobilePPCoreEnabled = false;
    public static boolean tccEnabled = false;

    // Web view session state of the market, travel and multi-store pages
    public static boolean sessionCleared = false;
    public static String userToken = "";
    public static String sessionCode = "";
    public static String pendingStoreUrl = "";
    public static String redirectFlag = "";
    public static String host = "";
    public static String displayName = "";

    /**
     * Returns the subscription key, not authToken.
     */
    public static String getAuthorization() {
        return ocpApimKey;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    /**
     * Follows the device locale at each call, for example "es" for Spanish, and is never cached.
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns the flag as the text "true" or "false".
     */
    public static String getTccFlag() {
        return String.valueOf(tccEnabled);
    }
}
