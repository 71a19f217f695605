package com.galrotro.android.ui.widgets

/**
 * Injects [GalroTroTextInputLayout]; the SDK's view component implements it.
 */
interface GalroTroTextInputLayoutInjector {
    fun inject(galroTroTextInputLayout: GalroTroTextInputLayout)
}
