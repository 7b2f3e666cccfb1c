// Stand-in for Huawei Mobile Services' com.huawei.hms.common.ApiException (not served by any registry).
package com.huawei.hms.common;

public class ApiException extends Exception {

    /**
     * Takes a message, whereas the HMS ApiException is built from a Status.
     */
    public ApiException(String message) {
        super(message);
    }
}
