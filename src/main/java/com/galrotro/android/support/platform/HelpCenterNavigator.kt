package com.galrotro.android.support.platform

/**
 * Opens a help center in place of the contact support dialog, with the support options of the
 * screen it is opened from.
 */
interface HelpCenterNavigator {
    fun showHelpCenter(uiOrigin: ShowHelpCenterUiOrigin, configuration: Configuration)

    enum class ShowHelpCenterUiOrigin {
        EVENT_TICKETS,
    }
}
