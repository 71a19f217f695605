/*
 * Pairs a mutable list of playlist items with one ReactScreen.
 */
package com.lantador.videoplayer.utils

data class PROPS(
    var videoPlaylist: MutableList<PlaylistItem>,
    val reactScreen: ReactScreen
)
