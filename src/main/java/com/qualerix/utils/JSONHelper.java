/*
 * Reads JSON from a Reader into a given class or into a Map, through one shared Gson instance; the
 * reader is not closed here, so closing it stays with the caller.
 */
package com.qualerix.utils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.Map;

/** 用 Gson 从 Reader 读取 JSON。 */
@Keep
public class JSONHelper {
    private static final Gson GSON = new Gson();

    public static <T> T fromJsonReader(Reader reader, Class<T> typeClz) {
        return GSON.fromJson(reader, typeClz);
    }

    /** 读取 JSON 对象为 Map，键与值分别按 keyClz、valueClz 解析。 */
    public static <T, K> Map<T, K> fromJsonReader(Reader reader, Class<T> keyClz, Class<K> valueClz) {
        // TypeToken.getParameterized builds Map<keyClz, valueClz> at runtime, since Map.class
        // alone would lose the key and value types.
        return GSON.fromJson(reader, TypeToken.getParameterized(Map.class, keyClz, valueClz).getType());
    }
}
