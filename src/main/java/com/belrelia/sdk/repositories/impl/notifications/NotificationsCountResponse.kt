/*
 * Holds an unread notification count as a single integer field.
 */
package com.belrelia.sdk.repositories.impl.notifications

data class NotificationsCountResponse(val unreadCount: Int)
