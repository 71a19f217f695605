/*
 * Picks which empty-state variant the no-upcoming-events screen shows. The profile and profile
 * image are fetched once, when the view model is built, through the injected use cases.
 * hasFSAccount derives from that profile and feeds updateMode. updateMode must run before mode is
 * read, because a lateinit property throws until it is first set.
 */
package com.belrelia.sdk.ui.content.tickets.upcoming.empty

import android.graphics.Bitmap
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.usecases.user.profile.CreateUserProfileImage
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

/**
 * ViewModel for the screen shown when there are no upcoming events.
 */
class NoUpcomingEventsViewModel(
  getCurrentUserProfile: GetCurrentUserProfile,
  createUserProfileImage: CreateUserProfileImage,
) : BaseViewModel() {

  enum class Mode {
    NoInternet,
    NoEvents,
    FSNoInternet,
    FSNoEvents,
    MobileId
  }

  lateinit var mode: Mode
    private set

  val userImage: Bitmap? =
    createUserProfileImage(CreateUserProfileImage.Request()).data?.profileImage

  val userProfile: AXSUserProfile? =
    getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile

  /**
   * This is false when the profile failed to load or its linkedFlashUsers is null or empty.
   */
  val hasFSAccount: Boolean
    get() = userProfile?.linkedFlashUsers?.isNotEmpty() ?: false

  /**
   * Branches are tried top to bottom, so loading outranks connectivity. For example, isLoading
   * true, no cached orders, no internet and linked users present gives MobileId, not FSNoInternet.
   * With any cached orders, the first three branches fail and only FSNoEvents or NoEvents can
   * result.
   */
  fun updateMode(isLoading: Boolean, cachedOrders: AXSOrderHistory?, hasInternet: Boolean) {
    val hasCachedOrders = cachedOrders != null
    mode = when {
      isLoading && !hasCachedOrders && hasFSAccount -> Mode.MobileId
      !hasInternet && !hasCachedOrders && hasFSAccount -> Mode.FSNoInternet
      !hasInternet && !hasCachedOrders && !hasFSAccount -> Mode.NoInternet
      hasFSAccount -> Mode.FSNoEvents
      else -> Mode.NoEvents
    }
  }
}
