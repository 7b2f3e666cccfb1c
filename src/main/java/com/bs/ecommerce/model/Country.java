/*
 * A country choice with a fixed id, display name and three path or URL codes, plus a selected
 * flag; toString returns the name, so printing the object shows its label.
 */
package com.bs.ecommerce.model;

import androidx.annotation.NonNull;

public class Country {
    public final String vId, vName, vPathCode, vCloudPathCode, vPromericaPayURL;
    /**
     * The only mutable field, changed through setSelected.
     */
    private boolean vSelected;

    public Country(String vId, String vName, boolean vSelected, String vPathCode, String vCloudPathCode, String vPromericaPayURL) {
        this.vId = vId;
        this.vName = vName;
        this.vSelected = vSelected;
        this.vPathCode = vPathCode;
        this.vCloudPathCode = vCloudPathCode;
        this.vPromericaPayURL = vPromericaPayURL;
    }

    public boolean isSelected() {
        return vSelected;
    }

    public void setSelected(boolean vSelected) {
        this.vSelected = vSelected;
    }

    @Override
    public @NonNull String toString() {
        return vName;
    }
}
