package com.belrelia.sdk.ui.data

import android.content.Context
import com.belrelia.sdk.core.base.AXSEnvironment

/**
 * Client ids and redirect URLs of the web sign-in dialogs. The sign-in services themselves are not
 * part of this program: the ids are the app's package name and the redirects come back to it.
 */
internal object SocialData {
    class Apple(val clientId: String, val appleRedirectUrl: String, val axsRedirectUrl: String)

    class Blizzard(val clientId: String, val redirectUrl: String)

    private fun redirect(context: Context, environment: AXSEnvironment, provider: String) =
        "https://${context.packageName}/${environment.name.lowercase()}/auth/$provider"

    fun getApple(context: Context, environment: AXSEnvironment) = Apple(
        clientId = context.packageName,
        appleRedirectUrl = redirect(context, environment, "apple"),
        axsRedirectUrl = redirect(context, environment, "apple/complete")
    )

    fun getBlizzard(context: Context, environment: AXSEnvironment) =
        Blizzard(clientId = context.packageName, redirectUrl = redirect(context, environment, "blizzard"))
}
