/*
 * Groups the flash account use cases, from reloading accounts and region and verification checks
 * to profile update, default user lookup and mobile ID QR generation, so callers reach them
 * through one object.
 */
package com.belrelia.sdk.managers.user.flash

import com.belrelia.sdk.usecases.user.flash.DoesUserHaveFlashAccountInCurrentRegion
import com.belrelia.sdk.usecases.user.flash.GenerateMobileIdUserQR
import com.belrelia.sdk.usecases.user.flash.GetDefaultFlashUser
import com.belrelia.sdk.usecases.user.flash.IsFlashAccountVerified
import com.belrelia.sdk.usecases.user.flash.ReloadFlashAccounts
import com.belrelia.sdk.usecases.user.flash.UpdateProfileWithFlashUsers

/**
 * The property generateMobileIdQR holds a GenerateMobileIdUserQR, so its name differs from its
 * type.
 */
class FlashUserManager(
  @JvmField val reloadFlashAccounts: ReloadFlashAccounts,
  @JvmField val doesUserHaveFlashAccountInCurrentRegion: DoesUserHaveFlashAccountInCurrentRegion,
  @JvmField val isFlashAccountVerified: IsFlashAccountVerified,
  @JvmField val updateProfileWithFlashUsers: UpdateProfileWithFlashUsers,
  @JvmField val getDefaultFlashUser: GetDefaultFlashUser,
  @JvmField val generateMobileIdQR: GenerateMobileIdUserQR,
)
