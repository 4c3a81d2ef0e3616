// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a Model class as a column. The column is named by name, or by the field when
 * name is empty.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    enum ConflictAction {
        ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
    }

    String name() default "";

    boolean index() default false;

    boolean unique() default false;

    /**
     * What SQLite does when a row would repeat a unique column's value (REPLACE: the old row goes).
     */
    ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}
