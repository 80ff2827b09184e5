/*
 * Reads and writes a field by reflection in a fixed call order: a subclass sets mType, field(name)
 * finds and opens the field, bind optionally stores a default caller, then get or set act on it.
 * Every access first passes check, which demands a chosen field, a caller for non-static fields,
 * and that any caller is an instance of mType. Failures come out as the checked
 * ReflectorException.
 */
package com.qualerix.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.utils.exception.ReflectorException;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 * 反射工具：对类型 mType 选取字段 mField，在绑定的对象 mCaller（静态字段可为 null）上读写。
 * 失败时抛出 ReflectorException。
 */
@Keep
public class Reflector {
    protected Class<?> mType;
    protected Object mCaller;
    protected Field mField;

    protected Reflector() {
    }

    /** 绑定调用对象，它须是 mType 的实例。 */
    @NonNull
    public Reflector bind(@Nullable Object caller) throws ReflectorException {
        mCaller = checkCaller(caller);
        return this;
    }

    /** 在 mType 及其父类中查找字段 name。 */
    @NonNull
    public Reflector field(@NonNull String name) throws ReflectorException {
        // Walks from mType up the superclass chain, so the nearest declaration wins when a
        // subclass hides a parent field; interface fields are not searched, and a null mType skips
        // the loop and throws.
        for (Class<?> type = mType; type != null; type = type.getSuperclass()) {
            try {
                mField = type.getDeclaredField(name);
                mField.setAccessible(true);
                return this;
            } catch (NoSuchFieldException ignored) {
                // 继续在父类中查找
            }
        }
        throw new ReflectorException("Field " + name + " not found in " + mType);
    }

    public <T> T get() throws ReflectorException {
        // Uses the bound caller, which stays null until bind is called, so an unbound reflector
        // reaches only static fields.
        return get(mCaller);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Object caller) throws ReflectorException {
        check(caller, mField);
        try {
            // The cast is unchecked: a wrong T fails with ClassCastException only where the caller
            // assigns the result; primitive fields come back boxed.
            return (T) mField.get(caller);
        } catch (IllegalAccessException e) {
            throw new ReflectorException("Cannot access " + mField, e);
        }
    }

    @NonNull
    public Reflector set(@Nullable Object value) throws ReflectorException {
        return set(mCaller, value);
    }

    @NonNull
    public Reflector set(@Nullable Object caller, @Nullable Object value) throws ReflectorException {
        check(caller, mField);
        try {
            mField.set(caller, value);
            return this;
        } catch (IllegalAccessException e) {
            throw new ReflectorException("Cannot access " + mField, e);
        }
    }

    protected void check(@Nullable Object caller, @Nullable Member member) throws ReflectorException {
        if (member == null) {
            throw new ReflectorException("Member is null, call field() first");
        }
        if (caller == null && !Modifier.isStatic(member.getModifiers())) {
            throw new ReflectorException("Need a caller for " + member.getName());
        }
        // A field found in a superclass still needs a caller of mType itself: with mType B
        // extending A, an A instance is rejected here even though the field is declared on A.
        checkCaller(caller);
    }

    private Object checkCaller(Object caller) throws ReflectorException {
        if (caller != null && !mType.isInstance(caller)) {
            throw new ReflectorException("Caller [" + caller + "] is not an instance of " + mType);
        }
        return caller;
    }
}
