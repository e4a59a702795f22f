/*
 * Uses reflection to reach a field by name on any object, forcing access open. get and set both
 * resolve the field again on every call through find, and they wrap IllegalAccessException in
 * IllegalStateException.
 */
package app.tasks;

import java.lang.reflect.Field;

/**
 * Reads and writes fields that library classes keep to themselves, by their names in the library.
 */
public final class LibraryFields {
    private static Field find(final Object owner, final String name) {
        // Walks from the runtime class up through its superclasses, so a subclass field shadows a
        // same-named superclass field; if no class has the field, find throws
        // IllegalStateException.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                final Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalStateException(owner.getClass().getName() + " has no field " + name);
    }

    public static Object get(final Object owner, final String name) {
        try {
            return find(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(final Object owner, final String name, final Object value) {
        try {
            find(owner, name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
