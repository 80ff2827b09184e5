/*
 * Reads Android system properties by key, returning null for a null or empty key, and can parse a
 * property as an int.
 */
package com.qualerix.utils;

import android.os.SystemProperties;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class SystemPropertyUtil {
    public SystemPropertyUtil() {
    }

    public static String get(String key) {
        if(TextUtils.isEmpty(key)) {
            return null;
        } else {
            String value = SystemProperties.get(key);
            return value;
        }
    }

    public static int getIntProperty(String key) {
        // -1 is returned when the property is unset or empty; a value such as "abc" makes parseInt
        // throw NumberFormatException.
        int ret = -1;
        String str = getStringProperty(key);
        if(!TextUtils.isEmpty(str)) {
            ret = Integer.parseInt(str);
        }

        return ret;
    }

    public static String getStringProperty(String key) {
        if(TextUtils.isEmpty(key)) {
            return null;
        } else {
            String value = SystemProperties.get(key);
            return value;
        }
    }
}
