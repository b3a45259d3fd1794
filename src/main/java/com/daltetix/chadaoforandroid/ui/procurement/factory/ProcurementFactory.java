/*
 * Static cache of the procurement tab fragments, keyed by tab index. createFragment maps 0 to
 * home, 1 to class, 2 to order, 3 to cart and 4 to mine. It fetches each one through its
 * getInstance on the first request and returns the stored instance on later requests. destroy
 * empties the cache so that the next requests fetch again.
 */
package com.daltetix.chadaoforandroid.ui.procurement.factory;

import androidx.fragment.app.Fragment;

import com.daltetix.chadaoforandroid.fragment.procurement.PurchaseGoodCartFrag;
import com.daltetix.chadaoforandroid.fragment.procurement.PurchaseGoodClassFrag;
import com.daltetix.chadaoforandroid.fragment.procurement.PurchaseHomeFragment;
import com.daltetix.chadaoforandroid.fragment.procurement.PurchaseMineFrag;
import com.daltetix.chadaoforandroid.fragment.procurement.PurchaseOrderFrag;

import java.util.HashMap;
import java.util.Map;

public class ProcurementFactory {

    /**
     * Created lazily on the first createFragment. destroy clears it but keeps the map object.
     */
    private static Map<Integer, Fragment> purchaseFragMap;

    public static Fragment createFragment(int flag) {
        if (purchaseFragMap == null) purchaseFragMap = new HashMap<>();
        Fragment purchaseFragment = purchaseFragMap.get(flag);
        // Only a miss, or a key stored with a null value, reaches the switch.
        if (purchaseFragment == null) {
            switch (flag) {
                case 0:
                    purchaseFragment = PurchaseHomeFragment.getInstance();
                    break;
                case 1:
                    purchaseFragment = PurchaseGoodClassFrag.getInstance();
                    break;
                case 2:
                    purchaseFragment = PurchaseOrderFrag.getInstance();
                    break;
                case 3:
                    purchaseFragment = PurchaseGoodCartFrag.getInstance();
                    break;
                case 4:
                    purchaseFragment = PurchaseMineFrag.getInstance();
                    break;
                // For any other index purchaseFragment stays null. For example, createFragment(7)
                // stores null under 7 and returns null.
                default:
                    break;
            }
            // HashMap accepts the null value, so an unknown index returns null again on every
            // call.
            purchaseFragMap.put(flag, purchaseFragment);
        }
        return purchaseFragment;
    }

    public static void destroy() {
        if (purchaseFragMap != null) {
            purchaseFragMap.clear();
        }
    }
}
