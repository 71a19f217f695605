/*
 * Reports a caught error together with a message describing it.
 */
package com.belrelia.sdk.analytics.errors

interface AXSErrorTracker {


    fun trackError(error: Throwable, message: String)

}
