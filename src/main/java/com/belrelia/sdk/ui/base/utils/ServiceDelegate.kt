package com.belrelia.sdk.ui.base.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

data class ServiceLocatorKey(val name: String, val clazz: KClass<out Any>)

/**
 * Creates the service on first read and keeps it in the locator's map under its name and class.
 */
class ServiceDelegate<T : Any>(
    name: String?,
    clazz: KClass<T>,
    private val services: HashMap<ServiceLocatorKey, Any>,
    private val factory: () -> T,
    private val sync: Any
) : ReadOnlyProperty<Any?, T> {
    private val key = ServiceLocatorKey(name ?: "", clazz)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = synchronized(sync) {
        services.getOrPut(key) { factory() } as T
    }
}
