/*
 * Holds optional title and details text, plus video and sharing metadata.
 */
package com.lantador.videoplayer.utils

data class PlaylistItem(
    val title: String?,
    val details: String?,
    val videoDetails: VideoDetails,
    val sharedDetails: ShareDetails
)
