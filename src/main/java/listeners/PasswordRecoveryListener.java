/*
 * Single callback; the host receives the PasswordRecoveryData and acts on it.
 */
package listeners;

import com.bs.ecommerce.model.PasswordRecoveryData;

public interface PasswordRecoveryListener {
    void recoverPassword(PasswordRecoveryData data);
}
