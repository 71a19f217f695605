/*
 * Supplies the customize screen with the current profile, the optional profile image and the theme
 * flags, all read once at construction. The current special theme is read and saved live through
 * the UI preferences repository.
 */
package com.belrelia.sdk.ui.content.account.customize

import android.graphics.Bitmap
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.data.repositories.SpecialTheme
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.profile.CreateUserProfileImage
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class CustomizeViewModel internal constructor(
    getCurrentUserProfile: GetCurrentUserProfile,
    createUserProfileImage: CreateUserProfileImage,
    private val uiPrefs: UiPreferencesRepository,
    brandingManager: BrandingManager,
    getCurrentRegion: GetCurrentRegion
) : BaseViewModel() {

    val user: AXSUserProfile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data!!.profile
    val userImage: Bitmap? = createUserProfileImage(CreateUserProfileImage.Request()).data?.profileImage

    val isSpecialThemeCustomized: Boolean = uiPrefs.isSpecialThemeCustomized
    /**
     * Customization is offered only when the current region supports it and no special theme has
     * been customized yet.
     */
    val isCustomizationSupported: Boolean = getCurrentRegion(GetCurrentRegion.Request()).data!!.region.isThemeCustomizationSupported
            && !isSpecialThemeCustomized
    /**
     * This is true if any linked flash user's region needs AXS branding; with no linked users it
     * is false.
     */
    val isBrandingRequired: Boolean = user.linkedFlashUsers.any { brandingManager.isAxsBrandingRequired(it.region) }

    val currentTheme: SpecialTheme
        get() = uiPrefs.currentSpecialTheme

    fun saveSelectedTheme(theme: SpecialTheme) {
        uiPrefs.currentSpecialTheme = theme
    }
}
