package com.galrotro.android.sdk.network

import javax.inject.Qualifier

/**
 * Marks the API client whose calls may take longer, such as transfers.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LongTimeout
