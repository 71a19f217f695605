package com.galrotro.barcode.dagger

import javax.inject.Qualifier

/**
 * Marks the image loader and caches that serve ticket screenshots.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Screenshot
