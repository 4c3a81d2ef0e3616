package com.cmcc.hbb.android.phone.common_data.transformer.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the concrete class JsonConvertor creates for a collection field (e.g. ArrayList for a
 * List field).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GenericType {
    Class<?> instantiate();
}
