/*
 * Looks up Plus ID credentials per environment. init registers string resource ids for QA5 and
 * PRODUCTION. getPlusId resolves them to strings with the caller's Context and returns null for
 * any other environment.
 */
package com.belrelia.sdk.auth.social

import android.content.Context
import androidx.annotation.StringRes
import com.belrelia.sdk.core.base.AXSEnvironment

internal object SocialData {
    /**
     * Holds resource ids rather than strings because the object has no Context when it is
     * initialised.
     */
    private val plusId = HashMap<AXSEnvironment, PlusIdRawData>()
    fun getPlusId(context: Context, env: AXSEnvironment): PlusIdData? {
        return plusId[env]?.let {
            PlusIdData(
                apiKey = context.getString(it.apiKey),
                authUrl = context.getString(it.authUrl)
            )
        }
    }

    init {
        plusId[AXSEnvironment.QA5] = PlusIdRawData(
            R.string.axs_plus_id_key_qa,
            R.string.axs_plus_id_url_qa
        )
        plusId[AXSEnvironment.PRODUCTION] = PlusIdRawData(
            R.string.axs_plus_id_key_prod,
            R.string.axs_plus_id_url_prod
        )
    }

    /**
     * Resource ids only; PlusIdData holds the resolved strings.
     */
    private data class PlusIdRawData(
        @StringRes val apiKey: Int,
        @StringRes val authUrl: Int
    )

    data class PlusIdData(
        val apiKey: String,
        val authUrl: String
    )
}
