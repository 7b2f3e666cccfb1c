/*
 * Request body filled only through setters, holding a device type id, an e-mail address and a
 * subscription id; it has no getters to read them back.
 */
package com.bs.ecommerce.model;

public class AppStartRequest {
    private int DeviceTypeId;
    private String EmailAddress;
    private String SubscriptionId;

    public void setDeviceTypeId(int deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setSubscriptionId(String subscriptionId) {
        SubscriptionId = subscriptionId;
    }
}
