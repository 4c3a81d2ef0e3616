package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.transformer.convertor.BeanConvertor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Conversions between request entities, greenDAO models and response entities, by field name.
 */
public class DataConvertorUtils {

    /**
     * Flattens an entity (fields of its class and superclasses) into a map of request parameters:
     * each value as String.valueOf. Null fields are left out when ignoreNull is set, else they
     * map to "".
     */
    public static Map<String, String> convertEntityToMap(Object entity, boolean ignoreNull) {
        Map<String, String> map = new HashMap<>();
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(entity);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null) {
                    if (!ignoreNull) {
                        map.put(field.getName(), "");
                    }
                } else {
                    map.put(field.getName(), String.valueOf(value));
                }
            }
        }
        return map;
    }

    /** Copies the same-named fields of a database model into an entity (overwriting them). */
    public static void convertModelToEntity(Object model, Object entity) {
        new BeanConvertor().toAnotherBean(model, entity);
    }

    /** Copies the same-named fields of an entity into a database model (overwriting them). */
    public static void convertEntityToModel(Object entity, Object model) {
        new BeanConvertor().toAnotherBean(entity, model);
    }
}
