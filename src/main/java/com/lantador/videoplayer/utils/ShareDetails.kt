/*
 * Holds four non-null strings: post id, post URL, thumbnail URL and site code.
 */
package com.lantador.videoplayer.utils

data class ShareDetails(
    val postId: String,
    val postUrl: String,
    val thumbnailUrl: String,
    val siteCode: String
)
