/*
 * Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
 * app content from a content server on this machine (Firebase REST style: GET <base>/<path>.json
 * answers the JSON subtree, "null" when the path is missing). The base URL is the app string
 * resource "content_server_url". Reads run on a background thread; listeners are called on the
 * main looper.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** Map, List, String, Long, Double, Boolean or null. */
    public Object getValue() {
        return value;
    }

    /** The value mapped onto valueType: a bean is filled through its setters or public fields, by name. */
    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    /** The children in key order (list items keyed by their index). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
                }
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object v, Class<T> type) {
        if (v == null) {
            return null;
        }
        if (type == Object.class) {
            return (T) v;
        }
        if (type == String.class) {
            if (v instanceof String) return (T) v;
            throw fail(v, type);
        }
        if (type == Boolean.class || type == boolean.class) {
            if (v instanceof Boolean) return (T) v;
            throw fail(v, type);
        }
        if (v instanceof Number && (type.isPrimitive() || Number.class.isAssignableFrom(type))) {
            Number n = (Number) v;
            if (type == Long.class || type == long.class) {
                if (n instanceof Double && n.doubleValue() != Math.rint(n.doubleValue())) throw fail(v, type);
                return (T) Long.valueOf(n.longValue());
            }
            if (type == Integer.class || type == int.class) {
                if (n.doubleValue() != n.intValue()) throw fail(v, type);
                return (T) Integer.valueOf(n.intValue());
            }
            if (type == Double.class || type == double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(n.floatValue());
            throw fail(v, type);
        }
        if (Map.class.isAssignableFrom(type) || List.class.isAssignableFrom(type)) {
            if (type.isInstance(v)) return (T) v;
            throw fail(v, type);
        }
        if (type.isEnum() && v instanceof String) {
            // At the top level an unknown name throws IllegalArgumentException here, where
            // Firebase's mapper throws DatabaseException.
            return (T) Enum.valueOf((Class<Enum>) type, (String) v);
        }
        if (v instanceof Map && !type.isPrimitive()) {
            return toBean((Map<String, Object>) v, type);
        }
        throw fail(v, type);
    }

    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (Exception e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String property = entry.getKey();
            try {
                Method setter = setter(type, property);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = type.getField(property);
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.set(bean, convert(entry.getValue(), field.getType()));
                }
            } catch (NoSuchFieldException e) {
                // Like Firebase, a property the class does not have is skipped.
            } catch (DatabaseException e) {
                throw new DatabaseException("Property " + property + " of " + type.getName() + ": " + e.getMessage(), e);
            } catch (Exception e) {
                throw new DatabaseException("Could not set " + property + " on " + type.getName(), e);
            }
        }
        return bean;
    }

    /** A public one-argument setter whose property name (Firebase style: "setCat_name" is "cat_name") matches. */
    private static Method setter(Class<?> type, String property) {
        for (Method m : type.getMethods()) {
            String name = m.getName();
            if (name.startsWith("set") && name.length() > 3 && m.getParameterTypes().length == 1
                    && !Modifier.isStatic(m.getModifiers()) && property.equals(propertyName(name.substring(3)))) {
                return m;
            }
        }
        return null;
    }

    /** Leading capitals are lower-cased: "Cat_name" gives "cat_name", "URL" gives "url". */
    private static String propertyName(String s) {
        int i = 0;
        while (i < s.length() && Character.isUpperCase(s.charAt(i))) i++;
        return s.substring(0, i).toLowerCase(Locale.US) + s.substring(i);
    }

    private static DatabaseException fail(Object v, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + type.getSimpleName());
    }
}
