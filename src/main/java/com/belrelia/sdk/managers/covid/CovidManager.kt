package com.belrelia.sdk.managers.covid

import com.belrelia.sdk.usecases.user.covid.save.PostCovidAgreement
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForUser

/**
 * Manages covid-related use cases.
 *
 * @property postCovidAgreement posts covid-agreement for the provided orderId.
 * @property shouldShowCovidAgreementForOrder determines whether to show covid-agreement or not for the provided orderId.
 * @property shouldShowCovidAgreementForUser determines whether to show covid-agreement or not for the logged-in user.
 * @property saveCovidAgreementForOrder saves the given covid-agreement value for the provided orderId.
 * @property saveCovidAgreementForUser saves the given covid-agreement value for the logged-in user.
 *
 * @constructor creates an instance of [CovidManager] with provided covid-related use cases
 */
class CovidManager @JvmOverloads constructor(
    @JvmField val postCovidAgreement: PostCovidAgreement,
    @JvmField val shouldShowCovidAgreementForOrder: ShouldShowCovidAgreementForOrder,
    @JvmField val shouldShowCovidAgreementForUser: ShouldShowCovidAgreementForUser,
    @JvmField val saveCovidAgreementForOrder: SaveCovidAgreementForOrder,
    @JvmField val saveCovidAgreementForUser: SaveCovidAgreementForUser
)
