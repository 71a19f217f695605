package com.belrelia.sdk.repositories.impl.notifications

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/**
 * Builds the request objects for the notification service. Each request is returned unsent, with
 * the required parameters already added, so the caller decides when to execute it.
 */
class NotificationsApi(apiDelegate: AxsApiDelegate, gson: Gson) : AuthorizedApi(apiDelegate, gson) {

    fun registerForPushNotifications(token: String): AXSRequest<Unit, AXSApiError> {
        // The token type and environment are fixed values. If the package name is null, app_id is
        // sent as an empty string rather than omitting the field.
        val notificationCredential = RegisterForPushNotificationsPayload(
                pushToken = token,
                platformType = "gcm",
                applicationName = apiDelegate.device.packageName ?: "",
                platformEnvironment = "production"
        )

        // Push registration does not use addAuthorization. It sends the identity token as a query
        // parameter and the short client id as a CLIENT-ID header instead. The path is formatted
        // here with the app id, not through pathPlaceholders.
        return AXSRequest<Unit, AXSApiError>(
                url = ApiType.Notification.buildVersionUrl(String.format(ENDPOINT_REGISTER_FOR_PUSH, apiDelegate.appId), API_VERSION),
                method = AXSRequest.Method.PUT,
                query = hashMapOf(
                        QUERY_ACCESS_TOKEN to apiDelegate.identityToken),
                headers = hashMapOf(
                        "CLIENT-ID" to apiDelegate.shortClientId.toString()),
                body = notificationCredential.toJson(),
                dataReader = {},
                errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
    }

    fun getNotifications(ownerId: String,
                         page: Int,
                         rows: Int,
                         isAuthorized: Boolean): AXSRequest<List<AXSInboxNotification>, AXSAuthorizationApiError> {
        // page and rows are passed as query strings exactly as given, with no range check. For
        // example, page 2 and rows 20 become page=2&rows=20.
        val request = AXSRequest<List<AXSInboxNotification>, AXSAuthorizationApiError>(
                url = ApiType.Notification.buildVersionUrl(ENDPOINT_GET_NOTIFICATIONS, API_VERSION, ownerId),
                method = AXSRequest.Method.GET,
                query = hashMapOf(
                        "page" to "$page",
                        "rows" to "$rows"),
                dataReader = { inputStream ->
                    gson.fromJson<NotificationsResponse>(JsonReader(InputStreamReader(inputStream)), NotificationsResponse::class.java)
                },
                errorReader = { input: String, code: Int ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                }).addRequiredParameters()

        // The authorization step runs after the required parameters are added. When isAuthorized
        // is false, the request goes out without it.
        if (isAuthorized) {
            request.addAuthorization()
        }

        return request
    }

    fun getNotificationById(notificationId: String,
                            ownerId: String,
                            isAuthorized: Boolean): AXSRequest<AXSInboxNotification, AXSAuthorizationApiError> {
        // Placeholders are filled in order, owner id first, to match users/%s/notifications/%s.
        val request = AXSRequest<AXSInboxNotification, AXSAuthorizationApiError>(
                url = ApiType.Notification.buildVersionUrl(ENDPOINT_GET_NOTIFICATION_BY_ID, API_VERSION, *arrayOf(ownerId, notificationId)),
                method = AXSRequest.Method.GET,
                dataReader = { inputStream ->
                    gson.fromJson<AXSInboxNotification>(JsonReader(InputStreamReader(inputStream)), AXSInboxNotification::class.java)
                },
                errorReader = { input: String, code: Int ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                }).addRequiredParameters()

        if (isAuthorized) {
            request.addAuthorization()
        }

        return request
    }

    /**
     * Only the unread count is taken from the response body. Any other fields in the count
     * response are dropped.
     */
    fun getNotificationsCount(ownerId: String,
                              isAuthorized: Boolean): AXSRequest<Int, AXSAuthorizationApiError> {
        val request = AXSRequest<Int, AXSAuthorizationApiError>(
                url = ApiType.Notification.buildVersionUrl(ENDPOINT_GET_NOTIFICATIONS_COUNT, API_VERSION, ownerId),
                method = AXSRequest.Method.GET,
                dataReader = { inputStream ->
                    gson.fromJson<NotificationsCountResponse>(JsonReader(InputStreamReader(inputStream)), NotificationsCountResponse::class.java).unreadCount
                },
                errorReader = { input: String, code: Int ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                }).addRequiredParameters()

        if (isAuthorized) {
            request.addAuthorization()
        }

        return request
    }

    /**
     * This uses the same path pattern as getNotificationById. The HTTP method alone decides
     * whether the notification is read or deleted.
     */
    fun deleteNotification(ownerId: String,
                           notificationId: String,
                           isAuthorized: Boolean): AXSRequest<Unit, AXSAuthorizationApiError> {
        val request = AXSRequest<Unit, AXSAuthorizationApiError>(
                url = ApiType.Notification.buildVersionUrl(ENDPOINT_DELETE_NOTIFICATIONS, API_VERSION, *arrayOf(ownerId, notificationId)),
                method = AXSRequest.Method.DELETE,
                dataReader = {},
                errorReader = { input: String, code: Int ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                }).addRequiredParameters()

        if (isAuthorized) {
            request.addAuthorization()
        }

        return request
    }

    fun markNotificationAsRead(ownerId: String,
                               notificationId: String,
                               isAuthorized: Boolean): AXSRequest<Unit, AXSAuthorizationApiError> {
        // The PUT sends an explicit empty body rather than none. The read state is carried
        // entirely by the /read path.
        val request = AXSRequest<Unit, AXSAuthorizationApiError>(
                url = ApiType.Notification.buildVersionUrl(ENDPOINT_MARK_NOTIFICATION_AS_READ, API_VERSION, *arrayOf(ownerId, notificationId)),
                method = AXSRequest.Method.PUT,
                body = "",
                dataReader = {},
                errorReader = { input: String, code: Int ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                }).addRequiredParameters()

        if (isAuthorized) {
            request.addAuthorization()
        }

        return request
    }

    /**
     * Each %s is replaced in argument order, and the owner id always comes first in the users/
     * paths. All of these paths are versioned under API_VERSION.
     */
    companion object {
        private const val API_VERSION = "v1"
        private const val ENDPOINT_GET_NOTIFICATIONS = "users/%s/notifications"
        private const val ENDPOINT_GET_NOTIFICATION_BY_ID = "users/%s/notifications/%s"
        private const val ENDPOINT_GET_NOTIFICATIONS_COUNT = "users/%s/notifications/count"
        private const val ENDPOINT_DELETE_NOTIFICATIONS = "users/%s/notifications/%s"
        private const val ENDPOINT_MARK_NOTIFICATION_AS_READ = "users/%s/notifications/%s/read"
        private const val ENDPOINT_REGISTER_FOR_PUSH = "identity/%s/push/registration"
    }
}
