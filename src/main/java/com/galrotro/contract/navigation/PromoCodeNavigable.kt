/*
 * Declares navigation to the promo-code screen for one event and market slug. The call also
 * forwards six tracker UI-origin enums for promo-code apply, login, auth, login splash, register
 * and Smartlock login.
 */
package com.galrotro.contract.navigation

import androidx.fragment.app.Fragment
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin

interface PromoCodeNavigable {

    /**
     * Only launchFrom has a default. Each call must supply the other nine parameters, including
     * every origin enum.
     */
    @Suppress("LongParameterList")
    fun navigateToPromoCode(
        launchFrom: Fragment? = null,
        requestCode: Int,
        eventId: Long,
        marketSlug: String,
        tsmEnumUserPromocodeApplyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin,
        tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin,
        tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin,
        tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin,
        tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin,
        tsmEnumUserLoginSmartlockUiOrigin: TsmEnumUserLoginSmartlockUiOrigin,
    )
}
