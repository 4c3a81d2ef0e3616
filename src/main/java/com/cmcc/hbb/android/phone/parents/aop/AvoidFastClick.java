package com.cmcc.hbb.android.phone.parents.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler for the fast-click filter (FastClickBlockAspect), which the app's build
 * weaves around it.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AvoidFastClick {
}
