/*
 * Lists the orientation states: landscape, portrait and a separate RESET value.
 */
package com.lantador.videoplayer.utils

enum class OrientationState {
    LANDSCAPE,

    PORTRAIT,

    RESET
}
