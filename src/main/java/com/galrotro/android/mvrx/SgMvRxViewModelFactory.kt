package com.galrotro.android.mvrx

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.ComponentProviderUtils

/**
 * Companion factory of an [SgMvRxViewModel]: takes the screen's component [C] from the screens
 * around it ([fromParent]: the nearest parent fragment or activity that provides one; else the
 * activity) and builds the view model through the component's [SgMvRxViewModel.Factory].
 */
abstract class SgMvRxViewModelFactory<S : MvRxState, U, VM : SgMvRxViewModel<S, U>, C, F : SgMvRxViewModel.Factory<S, U, VM>>(
    private val fromParent: Boolean,
    private val factory: (C) -> F
) : MvRxViewModelFactory<VM, S> {

    abstract fun initialState(viewModelContext: ViewModelContext, injector: C): S

    override fun initialState(viewModelContext: ViewModelContext): S =
        initialState(viewModelContext, injector(viewModelContext))

    override fun create(viewModelContext: ViewModelContext, state: S): VM =
        factory(injector(viewModelContext)).create(state)

    @Suppress("UNCHECKED_CAST")
    private fun injector(viewModelContext: ViewModelContext): C {
        val component = when (viewModelContext) {
            is FragmentViewModelContext -> if (fromParent) {
                ComponentProviderUtils.findParentComponent(viewModelContext.fragment)
            } else {
                (viewModelContext.activity as? ComponentProvider)?.component
            }
            is ActivityViewModelContext -> (viewModelContext.activity as? ComponentProvider)?.component
        }
        return checkNotNull(component) { "No component provider around ${viewModelContext.activity}" } as C
    }
}
