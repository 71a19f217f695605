/*
 * Wraps the profile use cases and exposes most of them as public fields. The authorization check
 * and current-profile lookup stay private behind two helper methods that unwrap their responses,
 * so callers get a Boolean and a nullable profile instead of request and response objects.
 */
package com.belrelia.sdk.managers.user.profile

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.user.profile.ChangePassword
import com.belrelia.sdk.usecases.user.profile.CreateNewPassword
import com.belrelia.sdk.usecases.user.profile.CreateUserProfileImage
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.GetRecentTransferredContactList
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized
import com.belrelia.sdk.usecases.user.profile.ReloadUserProfile
import com.belrelia.sdk.usecases.user.profile.SaveUserProfile

class UserProfileManager(
  private val isUserAuthorized: IsUserAuthorized,

  @JvmField val reloadUserProfile: ReloadUserProfile,

  @JvmField val saveUserProfile: SaveUserProfile,

  private val getCurrentUserProfile: GetCurrentUserProfile,

  @JvmField val createUserProfileImage: CreateUserProfileImage,

  @JvmField val changePassword: ChangePassword,
  @JvmField val getRecentTransferredContactList: GetRecentTransferredContactList,

  @JvmField val createNewPassword: CreateNewPassword,
) {

  /**
   * Sends a fresh empty Request and reads isAuthorized from the result.
   */
  fun isAuthorized(): Boolean {
    // Precondition: data must be an IsUserAuthorized.Response, because if it is null or of another
    // type the cast throws instead of returning false.
    return (isUserAuthorized(IsUserAuthorized.Request()).data as IsUserAuthorized.Response).isAuthorized
  }

  /**
   * Builds a new Request on each call, so every call runs the use case again, and callers must
   * handle a null result.
   */
  fun getUserProfile(): AXSUserProfile? {
    // Null data yields null.
    return getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
  }
}
