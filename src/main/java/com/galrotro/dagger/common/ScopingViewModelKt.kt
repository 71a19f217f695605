@file:JvmName("ScopingViewModelKt")

package com.galrotro.dagger.common

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [androidx.lifecycle.ViewModel] to ensure some object (e.g. Dagger component) lives
 * exactly as long as the owner's ViewModelStore keeps it.
 *
 * With this ViewModel specifically, because it hands out what is typically a Dagger Component,
 * you don't have to add any complicated "DelayedInitDI" fun in order to have
 * this be passed *into* your constructor.
 *
 * A word of warning: the use of this is discouraged. It can be hard to know when things are
 * destroyed with this pattern in many cases. Using it multiple times can lead to code that's
 * extremely difficult to reason about, and lead to memory leaks. Therefore please use it very very sparingly,
 * and strongly prioritizing using `AppScope` for things wherever it's possible.
 *
 * You can only use this for the Activity.
 * If you use it for a Fragment, it will get destroyed if the Fragment's view gets destroyed, etc.
 */
fun <Component> ViewModelStoreOwner.scopingViewModel(
    key: String = this::class.qualifiedName!!,
    component: Component
): ScopingViewModel<Component> {
    // A new factory is built on every call, but the provider uses it only when the store has no
    // model under key. Otherwise the stored model is returned with its first component, and the
    // component passed here is ignored.
    val viewModelProvider: ViewModelProvider = ViewModelProvider(
        /* owner = */
        this,
        /* factory = */
        ScopingViewModel.Factory(component)
    )
    // The key defaults to the owner's qualified class name, so repeated calls from the same owner
    // class share one model unless they pass distinct keys.
    val uglyScopingViewModel: ScopingViewModel<*> = viewModelProvider.get(
        /* key = */
        key,
        /* modelClass = */
        ScopingViewModel::class.java
    )
    // This cast is unchecked. Reusing a key with a different Component type fails only later,
    // where the component is used.
    @Suppress("UNCHECKED_CAST")
    return uglyScopingViewModel as ScopingViewModel<Component>
}
