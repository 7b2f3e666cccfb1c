// Stand-in for Huawei UCS's GrsCapability (Huawei's repository is not served here): looks up a
// service address by service name and route key.
package com.huawei.wisesecurity.ucs.credential.outer;

public interface GrsCapability {
    String synGetGrsUrl(String serviceName, String key);
}
