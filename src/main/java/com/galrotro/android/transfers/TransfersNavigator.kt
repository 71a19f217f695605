package com.galrotro.android.transfers

/**
 * Leaves the transfer screens.
 */
interface TransfersNavigator {
    fun back()
}
