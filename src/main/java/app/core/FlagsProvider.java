/*
 * A multi-role helper whose target field means something different for each constructor: shared
 * preferences read for boolean flags, a GRS capability for building credential and CDN URLs, a
 * FlagRecord for its getters, a holder for the provider get, or a sorted map of query pairs. The
 * kind field picks the behavior of get and toString. Kind 0 returns the Application, and any other
 * kind returns the FirebaseApp from a PerformanceModule. A call that casts target to the wrong
 * type throws ClassCastException.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;

import java.util.Iterator;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import com.google.firebase.FirebaseApp;
import flags.FlagRecord;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import javax.inject.Provider;
import options.Settings;
import perf.PerformanceModule;
import ucs.CredentialUrlProvider;

public class FlagsProvider implements Provider, CredentialUrlProvider {

    public final int kind;

    public Object target;

    @Override // ucs.CredentialUrlProvider
    public String getCredentialUrl() {
        Object obj = this.target;
        return ((GrsCapability) obj).synGetGrsUrl("com.huawei.tsms", "ROOT") + "/tsms/v2/credentials";
    }

    @Override // ucs.CredentialUrlProvider
    public String getCdnUrl(String str, String str2) {
        Object obj = this.target;
        String cdnUrl = ((GrsCapability) obj).synGetGrsUrl("com.huawei.tsms", "CDN");
        StringBuilder builder = new StringBuilder().append(cdnUrl);
        builder.append("tsms/");
        // With CDN base B and arguments x and y the result is B followed by "tsms/x/y"; no slash
        // is inserted after B.
        return builder.append(str).append("/").append(str2).toString();
    }

    public FlagsProvider(Context context) {
        this.kind = 2;
        try {
            Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
            // target stays null when the remote context is unavailable or any error occurs, and
            // getBoolean then answers false.
            this.target = remoteContext == null ? null : remoteContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable e) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e);
            this.target = null;
        }
    }

    public boolean getBoolean(String key) {
        try {
            Object prefs = this.target;
            // Missing preferences or a failed read give false, the same answer as a flag that is
            // unset.
            if (((SharedPreferences) prefs) == null) {
                return false;
            }
            return ((SharedPreferences) prefs).getBoolean(key, false);
        } catch (Throwable e) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", e);
            return false;
        }
    }

    public Settings getSettings() {
        return ((FlagRecord) this.target).settings;
    }

    public int getIntFlag() {
        return ((FlagRecord) this.target).intFlag;
    }

    public long getLongFlag() {
        return ((FlagRecord) this.target).longFlag;
    }

    public boolean getEnabled() {
        return ((FlagRecord) this.target).enabled;
    }

    @Override // javax.inject.Provider
    public Object get(){
        switch (this.kind) {
            case 0:
                Application application = ((ApplicationHolder) this.target).application;
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            default:
                FirebaseApp appHandle = ((PerformanceModule) this.target).appInstance;
                Objects.requireNonNull(appHandle, "Cannot return null from a non-@Nullable @Provides method");
                return appHandle;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                // Joins the sorted entries as key=value pairs separated by '&'
                StringBuilder builder = new StringBuilder(128);
                Iterator it = ((SortedMap) this.target).keySet().iterator();
                while (it.hasNext()) {
                    if (builder.length() > 0) {
                        builder.append("&");
                    }
                    String key = (String) it.next();
                    // Keys come out in sorted order, so the pairs "b=2&a=1" print as "a=1&b=2".
                    builder.append(key).append("=").append((String) ((SortedMap) this.target).get(key));
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public FlagsProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public FlagsProvider(String pairs) {
        this.kind = 6;
        this.target = new TreeMap();
        // A null or empty string leaves the map empty, and toString then returns an empty string.
        if (pairs != null && pairs.length() > 0) {
            for (String pair : pairs.split("&")) {
                // Splitting at the first '=' keeps any later ones in the value, so "k=a=b" maps k
                // to "a=b". A pair with no '=' is skipped, and a repeated key keeps its last
                // value.
                int index = pair.indexOf("=");
                if (index != -1) {
                    ((SortedMap) this.target).put(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        }
    }

    public FlagsProvider() {
        this.kind = 3;
    }
}
