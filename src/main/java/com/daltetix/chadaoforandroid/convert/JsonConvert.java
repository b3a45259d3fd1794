/*
 * Pulls one field out of a response's datas member, which may be an object or an array.
 */
package com.daltetix.chadaoforandroid.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * <pre>
 *     desc   : 从响应的 datas 中取字段
 * </pre>
 */
public class JsonConvert {

    /**
     * datas 为对象时取其字段，为数组时取第一项的字段；没有则返回 null。
     */
    public static String parseStr(String json, String field) {
        Object datas = JSON.parseObject(json).get("datas");
        if (datas instanceof JSONArray) {
            JSONArray array = (JSONArray) datas;
            // An empty array gives null; otherwise only the first element is read. For example,
            // {"datas":[{"a":"1"},{"a":"2"}]} with field a gives "1".
            return array.isEmpty() ? null : array.getJSONObject(0).getString(field);
        }
        if (datas instanceof JSONObject) {
            return ((JSONObject) datas).getString(field);
        }
        // Also reached when datas is missing or is a plain value such as a string.
        return null;
    }
}
