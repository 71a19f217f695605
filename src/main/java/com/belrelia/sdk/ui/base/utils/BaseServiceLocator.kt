/*
 * Registry of service instances keyed by name and class, filled by put or read through
 * ServiceDelegate properties that service builds with the same map, factory and lock.
 */
package com.belrelia.sdk.ui.base.utils

import kotlin.reflect.KClass
import kotlin.properties.ReadOnlyProperty

open class BaseServiceLocator {
    private val services = HashMap<ServiceLocatorKey, Any>()
    /**
     * Guards services and is handed to each delegate, so that every access locks on the same
     * object.
     */
    private val sync = Object()


    inline fun <reified T: Any>service(
            name: String? = null,
            noinline factory: () -> T): ReadOnlyProperty<Any?, T> = service(name, T::class, factory)


    fun <T: Any> service(
            name: String? = null,
            clazz: KClass<T>,
            factory: () -> T): ReadOnlyProperty<Any?, T> =
            ServiceDelegate(name, clazz, services, factory, sync)


    fun put(service: Any, name: String = "") {
        synchronized(sync) {
            // The key uses the instance's runtime class, not any declared supertype.
            services[ServiceLocatorKey(name, service::class)] = service
        }
    }

    operator fun plusAssign(service: Any) = put(service)

    /**
     * With a class, removes the entry for that class and name; with only a name, removes every
     * entry with that name; with neither, empties the map.
     */
    fun release(service: KClass<out Any>? = null, name: String = "") {
        synchronized(sync) {
            if (service != null) {
                services.remove(ServiceLocatorKey(name, service))
            } else {
                if (name.isNotEmpty()) {
                    // Matches are copied into a new map first, so services is not changed while
                    // its entries are being iterated.
                    services.entries
                            .filter { it.key.name == name }
                            .associateTo(mutableMapOf()) { it.toPair() }
                            .forEach { (key, _) ->
                                services.remove(key)
                            }
                } else {
                    services.clear()
                }
            }
        }
    }
}
