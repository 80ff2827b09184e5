/*
 * Null-or-empty checks for any Map; the positive check is simply the negation of the negative one.
 */
package com.qualerix.utils;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class MapUtils {

    /**
     * 判断是否Map为null或者size 为0
     */
    public static <T> boolean isNullOrEmpty(final Map<T, ?> map) {
        if (map == null || map.size() < 1) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否Map不为null和size不为0
     */
    public static <T> boolean isNotNullAndNotEmpty(final Map<T, ?> map) {
        // A null map yields false here.
        return !isNullOrEmpty(map);
    }

}
