package com.galrotro.android.ui.widgets

/**
 * Injects [BrandToolbarHeaderView]; the view component registered under COMPONENT_NAME (or the
 * default view component) implements it.
 */
interface BrandToolbarHeaderViewInjector {
    fun inject(view: BrandToolbarHeaderView)

    companion object {
        const val COMPONENT_NAME = "BrandToolbarHeaderViewInjector"
    }
}
