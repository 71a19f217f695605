/*
 * Describes a screen by name, Bundle props, starting video index and mutable content height.
 */
package com.lantador.videoplayer.utils

import android.os.Bundle

data class ReactScreen(
    val name: String,
    val props: Bundle,
    val initialVideoIndex: Int,
    var contentHeight: Float
)
