package com.cyrotec.TravelTicketing.base.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose lifetime should be the same as a fragment.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScoped {}
