/*
 * Keeps one fetched store list and builds a single store-picker dialog from it. A screen calls
 * setStoreList when the list arrives, then showStoreDialog. The first show marks the entry that
 * matches the current shop id and creates the dialog. Later shows reuse that same dialog.
 */
package com.daltetix.chadaoforandroid.ui.statistic.helper;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

public class StoresHelper {
    /**
     * Index of the preselected store passed to the dialog; it stays -1 when no shop id matches.
     */
    private int selPos = -1;
    private List<StoreAllBean> storeList;

    private StoreListDialog storeDialog;

    public boolean isEmpty() {
        return storeList == null || storeList.isEmpty();
    }

    public List<StoreAllBean> getStoreList() {
        return storeList;
    }

    /**
     * When hasAll is true, an entry with shop_id "0" is inserted at index 0 of the caller's own
     * list, so that list must accept additions.
     */
    public void setStoreList(List<StoreAllBean> storeList, boolean hasAll) {
        if (hasAll) {
            StoreAllBean storeAll = new StoreAllBean();
            storeAll.shop_id = "0";
            storeAll.shop_name = "全部店铺";

            storeList.add(0, storeAll);
        }

        this.storeList = storeList;
    }

    public void showStoreDialog(Context context, String curShopId, StoreListDialog.IChoiceStoreListener listener) {
        // The dialog is built once, so later calls ignore curShopId and listener and show the
        // first dialog again with its first preselection.
        if (storeDialog == null) {
            parseSelPos(curShopId);
            storeDialog = new StoreListDialog(context, storeList, selPos);
            storeDialog.setListener(listener);
        }
        storeDialog.show();
    }

    private void parseSelPos(String shopId) {
        if (storeList == null) {
            return;
        }
        // Only the first matching entry gets isChoose and sets selPos; a null list leaves selPos
        // at -1.
        for (int i = 0; i < storeList.size(); i++) {
            StoreAllBean storeAll = storeList.get(i);
            if (Utils.equals(storeAll.shop_id, shopId)) {
                selPos = i;
                storeAll.isChoose = true;
                break;
            }
        }
    }
}
