/*
 * Runtime retention lets the listed Valid classes be read by reflection from an annotated method;
 * the default is an empty array.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.annotation;

import com.daltetix.chadaoforandroid.ui.main.achievement.action.Valid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 拦截器，用于注解方法，value 为该方法要用的校验类数组
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Interceptor {
  Class<? extends Valid>[] value() default {};
}
