/*
 * A checked exception, so every Reflector call must be caught or declared; the second constructor
 * keeps the reflective cause.
 */
package com.qualerix.utils.exception;

import androidx.annotation.Keep;

@Keep
public class ReflectorException extends Exception {
    public ReflectorException(String message) {
        super(message);
    }

    public ReflectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
