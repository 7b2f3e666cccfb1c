/*
 * Registration callbacks: submit data, read the policy, view created, and skip.
 */
package listeners;

import com.bs.ecommerce.model.RegisterData;

public interface RegisterFragmentListener {
    void onRegister(RegisterData registerData);

    void onReadPolicy();

    void onRegisterViewCreated();

    void onSkipRegister();
}
