/*
 * A runtime-retained injection scope: each binding marked with it gets one instance per matching
 * component.
 */
package com.galrotro.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
