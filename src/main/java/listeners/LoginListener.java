/*
 * Extends FabListener; enableExit() matches CountrySelectionListener's, so one host method can
 * serve both.
 */
package listeners;

import com.bs.ecommerce.model.LoginData;

public interface LoginListener extends FabListener {
    void login(LoginData loginData, boolean forceDialog);

    void openCreateAccount(boolean fromInitialSettings);

    void openForgetPassword();

    void enableExit();

    void skipLogin();
}
