/*
 * Deserializes server replies with fastjson into CommonResponse wrappers whose generic data type
 * is built at runtime, and serializes objects back to JSON.
 */
package com.daltetix.chadaoforandroid.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.type.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <pre>
 *     desc   : 解析Json工具类
 * </pre>
 */
public class JsonParseHelper {

    public static <T> CommonResponse<T> fromJsonObject(String json, Class<T> clazz) {
        // A Class alone carries no generic argument, so CommonResponse<T> is built as a
        // parameterized type.
        Type type = new ParameterizedTypeImpl(CommonResponse.class, new Class[]{clazz});
        return JSON.parseObject(json, type);
    }

    public static <T> CommonResponse<List<T>> fromJsonArray(String json, Class<T> clazz) {
        // Types are nested from the inside out: List<T> first, then CommonResponse<List<T>>.
        Type type = new ParameterizedTypeImpl(List.class, new Class[]{clazz});
        type = new ParameterizedTypeImpl(CommonResponse.class, new Type[]{type});
        return JSON.parseObject(json, type);
    }

    public static String toJsonString(Object object) {
        return JSONObject.toJSONString(object);
    }
}
