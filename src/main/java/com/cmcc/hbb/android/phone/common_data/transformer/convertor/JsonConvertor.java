/*
 * Maps org.json data to beans and back by walking the fields that fieldsOf collects. jsonToBean
 * and jsonToBeanCollection pass each JSON value through convert, which calls jsonToBean for nested
 * objects and itself for array items. beanToJson goes the other way through toJsonValue, recursing
 * into nested beans and collections. The class has no fields, so one instance can be reused;
 * BeanConvertor also uses fieldsOf to copy between beans.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.convertor;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Copies between org.json objects and beans by field name, through reflection. Fields of the
 * class and its superclasses take the value of the JSON key of the same name; keys the bean lacks
 * are ignored and fields the JSON lacks keep their value. Nested objects become new beans of the
 * field's type, arrays become collections of the field's element type (the class named by
 * GenericType, else ArrayList/HashSet).
 */
public class JsonConvertor {

    public <T> T jsonToBean(JSONObject json, T bean) throws Exception {
        for (Field field : fieldsOf(bean.getClass())) {
            if (!json.has(field.getName())) {
                continue;
            }
            Object raw = json.get(field.getName());
            // A JSON null becomes the field type's default, because Field.set rejects null on a
            // primitive field: "age": null on an int field sets 0, and on an Integer field sets
            // null.
            field.set(bean, raw == JSONObject.NULL ? defaultOf(field.getType())
                    : convert(raw, field.getType(), field.getGenericType(), field));
        }
        return bean;
    }

    public <T> List<T> jsonToBeanCollection(JSONArray array, Class<T> clazz) throws Exception {
        List<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            Object raw = array.get(i);
            // The class is passed as both raw and generic type, so an element class that is itself
            // a collection has no type argument, and its items stay plain org.json values.
            list.add(raw == JSONObject.NULL ? null : clazz.cast(convert(raw, clazz, clazz, null)));
        }
        return list;
    }

    public JSONObject beanToJson(Object bean) throws Exception {
        JSONObject json = new JSONObject();
        for (Field field : fieldsOf(bean.getClass())) {
            Object value = field.get(bean);
            // Null fields are left out rather than written as JSONObject.NULL, so feeding the
            // result back to jsonToBean leaves those fields as they were.
            if (value != null) {
                json.put(field.getName(), toJsonValue(value));
            }
        }
        return json;
    }

    private Object toJsonValue(Object value) throws Exception {
        // Strings, numbers, booleans, characters and org.json values go in unchanged. Collections
        // become a JSONArray, with null items as JSONObject.NULL. Anything else is turned into a
        // nested object by beanToJson.
        if (value == null || isSimple(value.getClass()) || value instanceof JSONObject
                || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        return beanToJson(value);
    }

    private Object convert(Object raw, Class<?> type, Type genericType, Field field) throws Exception {
        if (type == String.class) {
            // Any value becomes text: 5 gives "5", and a nested JSONObject gives its JSON text.
            return String.valueOf(raw);
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are narrowed with intValue, so 3.9 gives 3. Text is parsed, so "12" gives 12
            // and "abc" throws NumberFormatException.
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(raw.toString());
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(raw.toString());
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(raw.toString());
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(raw.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            // Text other than "true" in any case gives false, so "1" gives false.
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        }
        // A value already of the field's type, such as a JSONObject or JSONArray field, is kept as
        // it is.
        if (type.isInstance(raw)) {
            return raw;
        }
        if (Collection.class.isAssignableFrom(type) && raw instanceof JSONArray) {
            Collection<Object> collection = newCollection(type, field);
            Class<?> itemType = Object.class;
            if (genericType instanceof ParameterizedType) {
                // Only the first type argument is read. For List<List<String>> the items are made
                // as raw Lists, and their own items stay as Object values.
                Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    itemType = (Class<?>) arg;
                } else if (arg instanceof ParameterizedType) {
                    itemType = (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            JSONArray array = (JSONArray) raw;
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                collection.add(item == JSONObject.NULL ? null : convert(item, itemType, itemType, null));
            }
            return collection;
        }
        if (raw instanceof JSONObject) {
            // newInstance needs an accessible no-argument constructor. JSON keys the nested bean
            // lacks leave its fields at their initial values.
            return jsonToBean((JSONObject) raw, type.newInstance());
        }
        // Reached, for example, when a JSONArray meets a non-collection bean field, or a string
        // meets a bean field.
        throw new IllegalArgumentException("cannot put " + raw.getClass().getSimpleName() + " into " + type.getName());
    }

    @SuppressWarnings("unchecked")
    private Collection<Object> newCollection(Class<?> type, Field field) throws Exception {
        // field is null for array items and for jsonToBeanCollection, so GenericType only takes
        // effect on a declared field.
        GenericType annotation = field == null ? null : field.getAnnotation(GenericType.class);
        if (annotation != null) {
            return (Collection<Object>) annotation.instantiate().newInstance();
        }
        // A concrete declared type such as LinkedList is created directly. Interfaces and abstract
        // types fall back to HashSet for sets, else ArrayList.
        if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
            return (Collection<Object>) type.newInstance();
        }
        if (Set.class.isAssignableFrom(type)) {
            return new HashSet<>();
        }
        return new ArrayList<>();
    }

    private static Object defaultOf(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == float.class) {
            return 0f;
        }
        return 0;
    }

    private static boolean isSimple(Class<?> type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class;
    }

    static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come first. A superclass field hidden by a subclass field of the same
        // name is listed too, so jsonToBean sets both.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static, transient and synthetic fields (such as an inner class's outer
                // reference) are never read from or written to JSON.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                // Needed so Field.get and Field.set reach private fields, which the entity classes
                // use throughout.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
