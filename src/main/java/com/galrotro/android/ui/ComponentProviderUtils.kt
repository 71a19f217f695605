package com.galrotro.android.ui

import androidx.fragment.app.Fragment

object ComponentProviderUtils {

    /**
     * The component of the nearest parent fragment, else of the activity, that provides one; null
     * when none does.
     */
    @JvmStatic
    fun findParentComponent(fragment: Fragment): Any? =
        generateSequence(fragment.parentFragment) { it.parentFragment }
            .filterIsInstance<ComponentProvider>()
            .mapNotNull { it.component }
            .firstOrNull()
            ?: (fragment.activity as? ComponentProvider)?.component
}
