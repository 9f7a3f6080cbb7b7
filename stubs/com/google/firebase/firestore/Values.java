// Stand-in, not the Firebase SDK: the field-value handling of the stand-in Firestore (package-private
// helper with no counterpart in the real API). Values are stored as Firestore keeps them: whole
// numbers as Long, decimals as Double, dates as Timestamp, beans and maps as field maps; toObject
// maps fields back onto a class through its setters or public fields.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {

    private Values() {
    }

    /** The fields of a Map or of a bean, normalised. */
    static Map<String, Object> toFields(Object data) {
        Object fields = normalize(data);
        if (!(fields instanceof Map)) {
            throw new IllegalArgumentException("Invalid document: " + data);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) fields;
        return map;
    }

    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        // a bean: public getters and public fields
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String property = null;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            }
            if (property != null) {
                map.put(decapitalize(property), normalize(invoke(method, value)));
            }
        }
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !map.containsKey(field.getName())) {
                try {
                    map.put(field.getName(), normalize(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }

    /** A copy of a field map, so that a snapshot does not change with the store. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> fields) {
        return (Map<String, Object>) normalize(fields);
    }

    /** The value at a dotted field path, or null. */
    static Object field(Map<String, Object> fields, String path) {
        Object current = fields;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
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
            if (setter != null) {
                Class<?> target = setter.getParameterTypes()[0];
                if (entry.getValue() != null || !target.isPrimitive()) {
                    invoke(setter, object, convert(entry.getValue(), target, entry.getKey()));
                }
                continue;
            }
            Field field;
            try {
                field = type.getField(entry.getKey());
            } catch (NoSuchFieldException e) {
                continue; // no such property in the class: ignored
            }
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                    || (entry.getValue() == null && field.getType().isPrimitive())) {
                continue;
            }
            try {
                field.set(object, convert(entry.getValue(), field.getType(), entry.getKey()));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> target, String name) {
        if (value == null) {
            return null;
        }
        if (target == String.class) {
            if (value instanceof String) {
                return value;
            }
        } else if (target == int.class || target == Integer.class) {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
        } else if (target == long.class || target == Long.class) {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
        } else if (target == double.class || target == Double.class) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
        } else if (target == float.class || target == Float.class) {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
        } else if (target == boolean.class || target == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
        } else if (target == Date.class) {
            if (value instanceof Timestamp) {
                return ((Timestamp) value).toDate();
            }
        } else if (target.isInstance(value)) {
            return value;
        } else if (target.isEnum()) {
            if (value instanceof String) {
                return Enum.valueOf((Class<Enum>) target, (String) value);
            }
        } else if (value instanceof Map) {
            return toObject((Map<String, Object>) value, target);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + target.getSimpleName() + " (found in field '" + name + "')");
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
