/*
 * Holds gift names mapped to quantity strings in one shared, insertion-ordered map reached through
 * a lazily created singleton. Callers can replace it wholesale, change single entries or read the
 * live map itself.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GoodGiftHelper {
    private static final Map<String, String> GOOD_MAP = new LinkedHashMap<>();
    private static class Helper {
        public static final GoodGiftHelper HELPER = new GoodGiftHelper();
    }
    public void clear() {
        GOOD_MAP.clear();
    }
    public void putAll(Map<String, String> goodMap) {
        // Clearing first makes putAll a full replacement rather than a merge.
        clear();
        GOOD_MAP.putAll(goodMap);
    }
    private GoodGiftHelper() {
    }
    public static GoodGiftHelper getInstance() {
        return Helper.HELPER;
    }
    public void putValue(String gift, String num) {
        // For a gift already present the quantity is overwritten, but its place in the order stays
        // the same.
        GOOD_MAP.put(gift, num);
    }
    public void removeValue(String gift) {
        GOOD_MAP.remove(gift);
    }
    public Map<String, String> getGoodMap() {
        return GOOD_MAP;
    }
    public Set<Map.Entry<String, String>> entrySet() {
        return GOOD_MAP.entrySet();
    }
}
