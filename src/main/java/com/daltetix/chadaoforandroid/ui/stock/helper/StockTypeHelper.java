/*
 * Holds one process-wide map from string keys to GoodsOBJ items. The nested holder class creates
 * the instance on the first getInstance call. getGoodsMap hands out the live concurrent map
 * itself, so callers see and change the shared contents.
 */
package com.daltetix.chadaoforandroid.ui.stock.helper;

import com.daltetix.chadaoforandroid.bean.GoodsOBJ;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StockTypeHelper {
    private static class Helper {
        public static final StockTypeHelper HELPER = new StockTypeHelper();
    }

    private final Map<String, GoodsOBJ> GOODS_MAP = new ConcurrentHashMap<>();

    public void clear() {
        GOODS_MAP.clear();
    }

    public static StockTypeHelper getInstance() {
        return Helper.HELPER;
    }

    /**
     * ConcurrentHashMap rejects null, so a null key or goods value throws NullPointerException.
     */
    public void put(String key, GoodsOBJ goodsOBJ) {
        GOODS_MAP.put(key, goodsOBJ);
    }

    public void removeData(String key) {
        GOODS_MAP.remove(key);
    }

    public Map<String, GoodsOBJ> getGoodsMap() {
        return GOODS_MAP;
    }
}
