package com.galrotro.android.gson

/** Marks an endpoint whose response body may be read leniently. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Lenient
