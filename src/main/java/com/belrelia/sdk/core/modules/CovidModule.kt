/*
 * Registers the health-and-safety agreement use cases in Koin, each one as a factory, so every
 * lookup builds a new object and none is shared. They come in general, per-user and per-order
 * variants for checking acceptance, deciding whether to show the prompt, building storage keys and
 * saving. The scheduling type is bound to a background implementation.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.background.ScheduleCovidAgreementSavingInBackground
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.usecases.user.covid.accepted.HasAcceptedCovidAgreement
import com.belrelia.sdk.usecases.user.covid.accepted.HasAcceptedCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.accepted.HasAcceptedCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.keys.BuildCovidAgreementKey
import com.belrelia.sdk.usecases.user.covid.keys.BuildCovidAgreementLegacyKey
import com.belrelia.sdk.usecases.user.covid.keys.order.BuildCovidAgreementKeyForOrder
import com.belrelia.sdk.usecases.user.covid.keys.order.BuildCovidAgreementLegacyKeyForOrder
import com.belrelia.sdk.usecases.user.covid.keys.user.BuildCovidAgreementKeyForUser
import com.belrelia.sdk.usecases.user.covid.keys.user.BuildCovidAgreementLegacyKeyForUser
import com.belrelia.sdk.usecases.user.covid.save.PostCovidAgreement
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreement
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.schedule.ScheduleCovidAgreementSaving
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreement
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.support.IsCovidPromptSupportedForRegion
import org.koin.dsl.module

/**
 * Health-and-safety agreement checks and their saving, scheduled in the background.
 */
val covidModule = module {
    // Each get() is resolved by parameter type from the Koin graph when the factory runs. The
    // number of get() calls must match each constructor.
    factory<HasAcceptedCovidAgreement> { HasAcceptedCovidAgreement(get()) }
    factory<HasAcceptedCovidAgreementForOrder> { HasAcceptedCovidAgreementForOrder(get(), get(), get()) }
    factory<HasAcceptedCovidAgreementForUser> { HasAcceptedCovidAgreementForUser(get(), get(), get()) }
    // These constructors take no arguments, so they resolve nothing from Koin.
    factory<ShouldShowCovidAgreement> { ShouldShowCovidAgreement() }
    factory<ShouldShowCovidAgreementForUser> { ShouldShowCovidAgreementForUser(get(), get(), get()) }
    factory<ShouldShowCovidAgreementForOrder> { ShouldShowCovidAgreementForOrder(get(), get(), get()) }
    factory<IsCovidPromptSupportedForRegion> { IsCovidPromptSupportedForRegion() }
    // get<AXSSDK.Config>() names its type explicitly because the constructor takes the config's
    // clientId, not the config itself. The id is read again at every construction, so
    // AXSSDK.Config must be registered wherever this key builder is resolved.
    factory<BuildCovidAgreementKey> { BuildCovidAgreementKey(get<AXSSDK.Config>().clientId) }
    factory<BuildCovidAgreementLegacyKey> { BuildCovidAgreementLegacyKey() }
    factory<BuildCovidAgreementKeyForUser> { BuildCovidAgreementKeyForUser(get()) }
    factory<BuildCovidAgreementLegacyKeyForUser> { BuildCovidAgreementLegacyKeyForUser(get()) }
    factory<BuildCovidAgreementKeyForOrder> { BuildCovidAgreementKeyForOrder(get()) }
    factory<BuildCovidAgreementLegacyKeyForOrder> { BuildCovidAgreementLegacyKeyForOrder(get()) }
    factory<SaveCovidAgreementForUser> { SaveCovidAgreementForUser(get(), get()) }
    factory<SaveCovidAgreement> { SaveCovidAgreement(get(), get(), get()) }
    factory<PostCovidAgreement> { PostCovidAgreement(get(), get()) }
    factory<SaveCovidAgreementForOrder> { SaveCovidAgreementForOrder(get(), get()) }
    // Requests for ScheduleCovidAgreementSaving are answered with
    // ScheduleCovidAgreementSavingInBackground. Swapping the implementation only needs this line
    // to change.
    factory<ScheduleCovidAgreementSaving> { ScheduleCovidAgreementSavingInBackground(get()) }
}
