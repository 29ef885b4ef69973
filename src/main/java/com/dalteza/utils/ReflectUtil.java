package com.dalteza.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes a private field of an object, looking up its class and superclasses.
 */
public class ReflectUtil {
    private ReflectUtil() {
    }

    private static Field findField(String name, Class<?> type) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * The field's value, null when the object has no such field; throws when the field cannot be read.
     */
    public static Object getValue(String fieldName, Object target) throws IllegalAccessException {
        if (target == null) {
            return null;
        }
        try {
            return findField(fieldName, target.getClass()).get(target);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Sets the field; returns false when the object has no such field or the value does not fit
     * it; throws when the field cannot be written.
     */
    public static boolean setValue(String fieldName, Object target, Object value) throws IllegalAccessException {
        if (target == null) {
            return false;
        }
        try {
            findField(fieldName, target.getClass()).set(target, value);
            return true;
        } catch (NoSuchFieldException | IllegalArgumentException e) {
            return false;
        }
    }
}
