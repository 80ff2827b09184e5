package com.qualerix.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.utils.exception.ReflectorException;

/**
 * This Reflector prints failures and returns null or itself instead of throwing, so callers must
 * check results.
 */
@Keep
public class QuietReflector extends Reflector {
	private QuietReflector() {}

    /**
     * Reflects a field from the given class.
     *
     * @param clazz Type on which the field will be reflected.
     */
    public static QuietReflector on(final @NonNull Class<?> clazz) {
        final QuietReflector meta = new QuietReflector();
        meta.mType = clazz;
        return meta;
    }

    /**
     * Reflects a field from a class with the fully qualified name <var>name</var>.
     *
     * @param name Type name on which this field called.
     */
    public static QuietReflector on(final @NonNull String name) {
        // Classes are loaded with the class loader that loaded Reflector.
        return on(name, Reflector.class.getClassLoader());
    }

    /**
     * Reflects a field from a class with the fully qualified name <var>name</var>.
     *
     * @param name         Type name on which this field called.
     * @param classLoader  ClassLoader
     */
    public static QuietReflector on(final @NonNull String name, final @NonNull ClassLoader classLoader) {
        try {
            return on(Class.forName(name, true, classLoader));
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
            // An unknown class gives null, so chained calls on the result need a null check.
            return null;
        }
    }

    /**
     * Reflects on the class of the given object and binds it as caller.
     *
     * @param caller Object to bind.
     */
    public static QuietReflector with(final @NonNull Object caller) {
        return on(caller.getClass()).bind(caller);
    }

    @Override
    public <T> T get() {
        // With no reflected type, this returns null before calling into Reflector.
        if (mType == null) return null;

        try {
            return super.get();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> T get(final @NonNull Object caller) {
        if (mType == null) return null;

        try {
            return super.get(caller);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
    @NonNull
    @Override
    public QuietReflector bind(@Nullable Object caller) {
        try {
            super.bind(caller);
        } catch (ReflectorException e) {
            e.printStackTrace();
        }
        return this;

    }@NonNull
    @Override
    public QuietReflector field(@NonNull String name) {
        if (mType == null) return this;

        try {
            super.field(name);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return this;
    }
    @NonNull
    @Override
    public QuietReflector set(@Nullable final Object value) {
        // This uses the caller bound through bind() or with().
        return set(mCaller, value);
    }
    @NonNull
    @Override
    public QuietReflector set(@Nullable final Object caller, @Nullable final Object value) {
        try {
            // Any failure here, including a missing field, is printed and skipped, and the chain
            // continues.
            super.check(caller, mField);
            mField.set(caller, value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }
}
