package com.galrotro.android.ui.view

/** A view that can wobble briefly to draw the eye. */
interface Wobbleable {
    fun wobble()
}
