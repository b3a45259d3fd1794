/*
 * Keeps one static, mutable map from string keys to goods objects, shared by every caller in the
 * process.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve.manager;

import com.daltetix.chadaoforandroid.bean.GoodsOBJ;

import java.util.HashMap;
import java.util.Map;

/**
 * 即时业绩选择商品的缓存类，将选择的商品存储起来
 */
public class AchieveChoiceGoodManager {
    public static Map<String, GoodsOBJ> mGoodMap = new HashMap<>();
}
