/*
 * Helpers for the account-screen tests: start the SDK with the UI plugin, sign a stub account in,
 * open the My Account activity, then read its current screen and visible text. signIn must run
 * before openMyAccount so the stored profile already exists when the activity starts.
 */
package com.belrelia.sdk.ui.content.account

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import org.robolectric.Robolectric
import stubs.ticketing.TicketingServer

/** Starts the SDK with the UI plugin, as the host application does. */
fun startAccountScreens(): Application {
    val app = startSdk()
    AXSSDK.plugin(AXSUI)
    return app
}

/** Signs [account] in with its flash seller account in the US. */
fun signIn(stub: TicketingServer, account: TicketingServer.Account, vararg more: AXSFlashUser): AXSFlashUser {
    // The stub binds "tok" to the account's user id; the flash user and the stored profile carry
    // that same token.
    stub.tokens["tok"] = account.userId
    val flashUser = AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok")
    storeSignedInProfile(account.userId, account.email, "tok", flashUser)
    // Extra flash users replace the cached profile's linked list, with the signed-in user first.
    // The !! relies on storeSignedInProfile having just set a profile.
    if (more.isNotEmpty()) AXSSDK.koin.get<com.belrelia.sdk.cache.CacheManager>().let { it.userProfile = it.userProfile!!.copy(linkedFlashUsers = listOf(flashUser) + more) }
    return flashUser
}

fun openMyAccount(): AXSMyAccountActivity =
    Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get().also { settle { false } }

/**
 * The current screen is the last fragment in the nav host's child manager, the destination most
 * recently shown.
 */
fun AXSMyAccountActivity.screen(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.axsIntegrationNavFragment) as NavHostFragment).childFragmentManager.fragments.last()

/**
 * Walks the view tree depth first. TextView is matched before ViewGroup, so buttons and edit
 * fields count as text too.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Matches substrings, so "40.00" is found inside any longer formatted amount.
 */
fun AXSMyAccountActivity.shows(text: String) = texts(window.decorView).any { it.contains(text) }
