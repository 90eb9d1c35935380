/*
 * Gives tests reflective read and write access to a named field of an object, private ones
 * included. The lookup tries the object's own class first and then each superclass in turn, making
 * the field found accessible. A name that no class in the chain declares, or an access that fails,
 * comes back as an IllegalStateException wrapping the reflective error.
 */
package com.org.rnf.classic;

import java.lang.reflect.Field;

/** Reads and writes the screens' private fields, as the tests reach into a running game. */
public final class Fields {

    private Fields() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String name) {
        try {
            // The cast is unchecked, so a wrong type argument fails only where the caller uses the
            // value, as a ClassCastException.
            return (T) field(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // The nearest declaration wins, so a subclass field hides a same-named field in a
        // superclass.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
