/*
 * Carries the Brightcove policy key, account id and video id, plus an optional ad set URL.
 */
package com.lantador.videoplayer.utils

data class VideoDetails(
    val brightcove_policy_key: String,
    val brightcove_account_id: String,
    val brightcove_ad_set_url: String?,//nullable
    val brightcove_id: String
)
