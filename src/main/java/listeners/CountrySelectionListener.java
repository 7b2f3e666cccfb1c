/*
 * Extends FabListener, so a host also anchors the floating buttons.
 */
package listeners;

import com.bs.ecommerce.model.Country;

public interface CountrySelectionListener extends FabListener {
    void setSelectedCountry(Country country);

    boolean confirmCountry();

    void enableExit();
}
