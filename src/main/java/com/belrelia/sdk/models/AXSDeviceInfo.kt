/*
 * Describes the running device and the host app, built by create from a Context.
 */
package com.belrelia.sdk.models

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

data class AXSDeviceInfo(
    val name: String,
    val os: String,
    val type: String,
    val versionName: String?,
    val networkCarrier: String?,
    val packageName: String
) {
    companion object {
        fun create(context: Context): AXSDeviceInfo {
            // A missing package or any other lookup failure leaves versionName null instead of
            // making create fail.
            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            // The as? cast and the ?. call leave carrier null when the telephony service is absent
            // or is not a TelephonyManager.
            val carrier = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
            return AXSDeviceInfo(
                name = "${Build.MANUFACTURER} ${Build.MODEL}",
                os = "Android ${Build.VERSION.RELEASE}",
                type = "android",
                versionName = versionName,
                networkCarrier = carrier,
                packageName = context.packageName
            )
        }
    }
}
