/*
 * Holds a single untyped AppName value, exposed only through a getter.
 */
package com.bs.ecommerce.model;

public class AppTheme {
    private Object AppName;

    public Object getAppName() {
        return AppName;
    }
}
