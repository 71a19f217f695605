/*
 * An inbox message with its creation time; isRead defaults to false.
 */
package com.belrelia.sdk.models

data class AXSInboxNotification(
    val id: String,
    val title: String?,
    val body: String?,
    val imageUrl: String?,
    val createTime: AXSTime,
    val isRead: Boolean = false
)
