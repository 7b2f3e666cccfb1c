/*
 * Single no-argument callback; the host decides how the policy is requested.
 */
package listeners;

public interface PrivacyPolicyListener {
    void requestPrivacyPolicy();
}
