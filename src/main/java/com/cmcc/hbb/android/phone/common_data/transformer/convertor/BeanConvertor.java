package com.cmcc.hbb.android.phone.common_data.transformer.convertor;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies the fields of one bean into another bean of a different class: every field of the target
 * (and its superclasses) takes the value of the source field of the same name when the types fit (a null never replaces a primitive).
 */
public class BeanConvertor {

    public <T> T toAnotherBean(Object source, T target) {
        copyFields(source, target);
        return target;
    }

    static void copyFields(Object source, Object target) {
        Map<String, Field> sourceFields = new HashMap<>();
        for (Field field : JsonConvertor.fieldsOf(source.getClass())) {
            if (!sourceFields.containsKey(field.getName())) {
                sourceFields.put(field.getName(), field);
            }
        }
        for (Field field : JsonConvertor.fieldsOf(target.getClass())) {
            Field from = sourceFields.get(field.getName());
            if (from == null || !assignable(field.getType(), from.getType())) {
                continue;
            }
            try {
                Object value = from.get(source);
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(target, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean assignable(Class<?> to, Class<?> from) {
        return wrap(to).isAssignableFrom(wrap(from));
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
