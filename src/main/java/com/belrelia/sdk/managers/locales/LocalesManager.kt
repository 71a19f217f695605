package com.belrelia.sdk.managers.locales

import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.locales.IsMarketingConsentSupported
import com.belrelia.sdk.usecases.user.auth.social.IsMarketingConsentRequired
import com.belrelia.sdk.usecases.user.flash.IsFlashSupportedForCurrentRegion

/**
 * Manages locales-related use cases.
 *
 * @property isMarketingConsentRequired checks whether the marketing consent is required or not.
 * @property isMarketingConsentSupported checks whether the marketing consent is supported or not.
 * @property getCurrentRegion returns the current region.
 * @property isFlashSupportedForCurrentRegion checks whether Flash is supported in the current region or not.
 * @property getSupportedLocales returns the supported locales (cultures) for UI strings.
 *
 * @constructor creates an instance of [LocalesManager] with provided locales-related use cases
 */
class LocalesManager @JvmOverloads constructor(
    @JvmField val isMarketingConsentRequired: IsMarketingConsentRequired,
    @JvmField val isMarketingConsentSupported: IsMarketingConsentSupported,
    @JvmField val getCurrentRegion: GetCurrentRegion,
    @JvmField val isFlashSupportedForCurrentRegion: IsFlashSupportedForCurrentRegion,
    @JvmField val getSupportedLocales: GetSupportedLocales
)
