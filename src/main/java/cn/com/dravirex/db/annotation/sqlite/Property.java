/*
 * Runtime field annotation giving an optional column name and default value, both empty strings
 * unless set.
 */
package cn.com.dravirex.db.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段属性
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Property {
    String column() default "";

    String defaultValue() default "";
}
