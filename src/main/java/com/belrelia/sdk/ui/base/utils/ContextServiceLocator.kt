/*
 * Service locator whose contextService factories receive the application context stored by init.
 */
package com.belrelia.sdk.ui.base.utils

import android.content.Context
import kotlin.properties.ReadOnlyProperty

open class ContextServiceLocator: BaseServiceLocator() {
    lateinit var appContext: Context
        private set

    inline fun <reified T: Any>contextService(
            name: String? = null,
            noinline factory: (Context) -> T): ReadOnlyProperty<Any?, T> = service(name, T::class) { factory(appContext) }


    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
