package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager

/**
 * Membership cards fetched by card id and cached on the device; a fetch cancels the card's
 * scheduled prefetch.
 */
internal class MembershipCardsRepositoryImpl(
    soloService: MembershipCardsApiService,
    diskCache: MembershipCardsDiskCache,
    rxSchedulerFactory: RxSchedulerFactory2,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    workManager: GalroTroWorkManager,
    authController: AuthController,
) : DayOfEventRepositoryImpl<MembershipCardsResponse>(
    soloService,
    diskCache,
    rxSchedulerFactory,
    updateNotifier,
    crashReporter,
    CancelPrefetchHandler(workManager, crashReporter),
    { it.id },
    authController = authController,
),
    MembershipCardsRepository
