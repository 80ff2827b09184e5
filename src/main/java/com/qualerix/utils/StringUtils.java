/*
 * Null-safe emptiness checks for any CharSequence; the not-empty test is the negation of the
 * null-or-empty test.
 */
package com.qualerix.utils;

import androidx.annotation.Keep;

@Keep
public class StringUtils {
    /**
     * 非空非null
     */
    public static boolean isNotNullAndNotEmpty(CharSequence sequence) {
        return !isNullOrEmpty(sequence);
    }

    /**
     * null or Empty
     */
    public static boolean isNullOrEmpty(CharSequence sequence) {
        // Null counts as empty, so callers need no separate null check.
        if (sequence == null) {
            return true;
        }
        return sequence.length() < 1;
    }

}
