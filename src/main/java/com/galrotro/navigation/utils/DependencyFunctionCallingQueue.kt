package com.galrotro.navigation.utils

import android.app.Activity
import androidx.navigation.NavController
import javax.inject.Inject

/**
 * Calls that need a dependency (an activity, a nav controller) which may not exist yet: they run
 * at once while one is bound, else wait, in order, until [bind] hands one in.
 */
abstract class DependencyFunctionCallingQueue<T : Any> {
    private var dependency: T? = null
    private val waiting = ArrayDeque<(T) -> Unit>()

    fun bind(dependency: T) {
        this.dependency = dependency
        while (waiting.isNotEmpty()) waiting.removeFirst()(dependency)
    }

    fun unbind() {
        dependency = null
    }

    fun call(function: (T) -> Unit) {
        dependency?.let(function) ?: waiting.addLast(function)
    }
}

class LegacyActivityNavigationQueueImpl @Inject constructor() : DependencyFunctionCallingQueue<Activity>()

class NavigationControllerNavigationQueueImpl @Inject constructor() : DependencyFunctionCallingQueue<NavController>()
