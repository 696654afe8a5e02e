/*
 * Stand-in for the app store's billing service (not rebuilt here): the products the user owns.
 */
package com.talmevan.billing;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
    private final Set<String> owned;

    public Inventory(Set<String> owned) {
        this.owned = new HashSet<String>(owned);
    }

    public boolean hasPurchase(String sku) {
        return owned.contains(sku);
    }
}
