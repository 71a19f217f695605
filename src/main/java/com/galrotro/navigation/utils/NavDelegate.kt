package com.galrotro.navigation.utils

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import com.galrotro.contract.navigation.destination.NavDestination
import kotlin.reflect.KClass

/**
 * Reads the fragment's navigation arguments on first use and maps them to a destination, which it
 * then keeps.
 */
class NavDelegate<NA : NavArgs, ND : NavDestination>(
    clazz: KClass<NA>,
    getArguments: () -> Bundle,
    private val mapper: (args: NA) -> ND,
) : Lazy<ND> {
    private val args = NavArgsLazy(clazz, getArguments)
    private var cached: ND? = null

    override val value: ND
        get() = cached ?: mapper(args.value).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
