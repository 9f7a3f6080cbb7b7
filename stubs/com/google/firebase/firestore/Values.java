// Stand-in, not the Firebase SDK: the field-value handling of the stand-in Firestore (package-private
// helper with no counterpart in the real API). Values are stored as Firestore keeps them: whole
// numbers as Long, maps as field maps; toObject maps fields back onto a class through its setters.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Values {

    private Values() {
    }

    /** The fields of a Map, normalised. */
    static Map<String, Object> toFields(Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Invalid document: " + data);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) normalize(data);
        return map;
    }

    /** Integers become Long and maps are copied; other values (String, Timestamp ...) stay as they are. */
    static Object normalize(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    /** A copy of a field map, so that a snapshot does not change with the store. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> fields) {
        return (Map<String, Object>) normalize(fields);
    }

    static <T> T toObject(Map<String, Object> fields, Class<T> type) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method method : type.getMethods()) {
            if (method.getName().startsWith("set") && method.getName().length() > 3
                    && method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())) {
                setters.put(decapitalize(method.getName().substring(3)), method);
            }
        }
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Method setter = setters.get(entry.getKey());
            if (setter == null) {
                continue; // no such property in the class: ignored
            }
            Class<?> target = setter.getParameterTypes()[0];
            if (entry.getValue() != null || !target.isPrimitive()) {
                try {
                    setter.invoke(object, convert(entry.getValue(), target, entry.getKey()));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return object;
    }

    /** The models' property types: String and int. */
    private static Object convert(Object value, Class<?> target, String name) {
        if (value == null || (target == String.class && value instanceof String)) {
            return value;
        }
        if ((target == int.class || target == Integer.class) && value instanceof Number) {
            return ((Number) value).intValue();
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + target.getSimpleName() + " (found in field '" + name + "')");
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
