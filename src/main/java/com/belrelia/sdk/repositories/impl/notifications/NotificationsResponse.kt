package com.belrelia.sdk.repositories.impl.notifications

import com.belrelia.sdk.models.AXSInboxNotification

/** The inbox page, as NotificationsDeserializer reads it. */
class NotificationsResponse : ArrayList<AXSInboxNotification>()
