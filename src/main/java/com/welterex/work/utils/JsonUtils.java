package com.welterex.work.utils;

import android.text.TextUtils;

import com.welterex.work.manager.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {

    private static Gson gson = new Gson();

    // 判断是否是 json 格式
    public static boolean isValidJson(String content) {
        // Null or empty content is reported as not JSON without parsing.
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        try {
            JsonParser jsonParser = new JsonParser();
            jsonParser.parse(content);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    // 实体 To JSON 字符串
    public static String toJson(Object value) {
        // A null value serializes to the literal null.
        if (value == null) {
            return gson.toJson(JsonNull.INSTANCE);
        }

        return gson.toJson(value);
    }

    // 字符串 To 实体
    public static <T> T fromJson(String content, Class<T> tClass) {
        return gson.fromJson(content, tClass);
    }

    public static Map<String, Object> parseMap(String content) {
        Type mapType = new TypeToken<Map<String, Object>>() {}.getType();
        return gson.fromJson(content, mapType);
    }

    // 字符串 To 泛型实体
    public static <T> T fromJsonWithType(String content, ApiClient.RequestCallback<T> callback) {
        // The target type is read from the callback's generic declaration, so generic types such
        // as lists deserialize into real element types.
        Type type = resolveType(callback);
        return gson.fromJson(content, type);
    }

    private static Type resolveType(ApiClient.RequestCallback<?> callback) {
        // The callback's class must directly implement RequestCallback (or ObjectCallback) as its
        // first interface, with a concrete type argument. Otherwise the cast or the lookup fails.
        return $Gson$Types.canonicalize(((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0]);
    }
}
