/*
 * Gives one null-or-empty test for object arrays; primitive arrays such as int[] can't bind to T.
 */
package com.qualerix.utils;

import androidx.annotation.Keep;

@Keep
public class ArrayUtils {
    /**
     * 判断数组是否为null或者长度为0
     */
    public static <T> boolean isNullOrEmpty(final T[] array) {
        return array == null || array.length < 1;
    }
}
