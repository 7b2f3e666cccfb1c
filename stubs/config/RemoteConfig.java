// Stand-in for the Huawei location kit's remote configuration (no registry serves the kit; the
// real one holds settings delivered from the kit's cloud). Nothing is delivered here, so no key
// has a value.
package config;

public final class RemoteConfig {
    public static final Object LOCK = new Object();

    public static final class Holder {
        public static final RemoteConfig INSTANCE = new RemoteConfig();
    }

    /**
     * The value under namespace and key; "" when none was delivered.
     */
    public String getString(String namespace, String key) {
        return "";
    }
}
