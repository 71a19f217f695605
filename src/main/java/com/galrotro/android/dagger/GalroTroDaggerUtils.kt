package com.galrotro.android.dagger

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds the Dagger components that workers and views inject themselves from, by the name they
 * are registered under. The SDK's start registers them.
 */
object GalroTroDaggerUtils {
    const val MAIN_COMPONENT = "main"
    const val VIEW_COMPONENT = "view"

    private val components = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun register(componentName: String, component: Any) {
        components[componentName] = component
    }

    @JvmStatic
    fun getMainComponent(context: Context, componentName: String? = null): Any? =
        components[componentName ?: MAIN_COMPONENT] ?: components[MAIN_COMPONENT]

    @JvmStatic
    @JvmOverloads
    fun <T> getViewComponent(context: Context, componentName: String? = null): T {
        @Suppress("UNCHECKED_CAST")
        return (components[componentName ?: VIEW_COMPONENT] ?: components[VIEW_COMPONENT]) as T
    }
}

fun <T> getViewComponent(context: Context, componentName: String? = null): T =
    GalroTroDaggerUtils.getViewComponent(context, componentName)
