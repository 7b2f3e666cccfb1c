// Stand-in for Huawei AppGallery Connect's performance monitoring com.huawei.agconnect.apms.APMS
// (not served by any registry): holds the collection switch the instrumentation hooks read.
package com.huawei.agconnect.apms;

public class APMS {

    private static final APMS INSTANCE = new APMS();

    private volatile boolean collectionEnabled = true;

    public static APMS getInstance() {
        return INSTANCE;
    }

    public void enableCollection(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }
}
