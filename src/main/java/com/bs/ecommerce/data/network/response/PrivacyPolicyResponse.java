package com.bs.ecommerce.data.network.response;

import c7.b;

import com.bs.ecommerce.model.PrivacyPolicyModel;

/**
 * Wraps the policy data; getData returns null when none was set.
 */
public class PrivacyPolicyResponse extends BaseResponse {

    @b("Data")
    private PrivacyPolicyModel data;

    public PrivacyPolicyModel getData() {
        return data;
    }
}
