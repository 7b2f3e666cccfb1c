/*
 * Single callback taking the request that carries the OTP to verify.
 */
package listeners;

import com.bs.ecommerce.model.CustomerVerifyOTPRequest;

public interface SecurityCodeListener {
    void verifyOtp(CustomerVerifyOTPRequest request);
}
