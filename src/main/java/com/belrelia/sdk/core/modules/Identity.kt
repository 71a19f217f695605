/*
 * Registers the identity feature with the Koin dependency container, so other SDK code can request
 * its use cases, background schedulers, API gateway and repository by type. Each get() call fills
 * a constructor argument from the container by type. Factories build a new instance on every
 * request, while the API and repository are shared singletons.
 */
package com.belrelia.sdk.core.modules

import androidx.work.WorkManager
import com.belrelia.sdk.background.ScheduleIdentityUpdate
import com.belrelia.sdk.background.schedulers.LinkIdentityScheduler
import com.belrelia.sdk.background.schedulers.PublishIdentityScheduler
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.repositories.impl.identity.IdentityApi
import com.belrelia.sdk.repositories.impl.identity.IdentityApiRepository
import com.belrelia.sdk.usecases.identity.GenerateIdentity
import com.belrelia.sdk.usecases.identity.GetCurrentIdentity
import com.belrelia.sdk.usecases.identity.LinkExternalIdentity
import com.belrelia.sdk.usecases.identity.LinkIdentity
import com.belrelia.sdk.usecases.identity.PostIdentity
import com.belrelia.sdk.usecases.identity.PostIdentityLocation
import com.belrelia.sdk.usecases.identity.StoreIdentity
import com.belrelia.sdk.usecases.identity.UpdateLocationForIdentity
import com.belrelia.sdk.usecases.user.auth.LinkIdentityJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Resolving WorkManager calls androidContext(), so this module needs a Koin setup that has
 * registered an Android context. GenerateIdentity reads AXSSDK.config when it is resolved, not
 * when the module loads.
 */
val identityModule = module {

    /**
     * Factories for identity related use cases.
     */
    // GenerateIdentity
    factory { GenerateIdentity(shortClientId = AXSSDK.config.shortClientId, get()) }
    // StoreIdentity
    factory { StoreIdentity(get()) }
    // GetCurrentIdentity
    factory { GetCurrentIdentity(get(), get(), get()) }
    // LinkIdentity
    factory { LinkIdentity(get(), get(), get(), get(), get()) }
    // LinkExternalIdentity
    factory { LinkExternalIdentity(get(), get()) }
    // PostIdentity
    factory { PostIdentity(get(), get(), get(), get()) }
    // UpdateLocationForIdentity
    factory { UpdateLocationForIdentity(get()) }
    // PostIdentityLocation
    factory { PostIdentityLocation(get()) }

    /**
     * Region: Identity - Workers, Jobs, Schedulers.
     */
    factory { WorkManager.getInstance(androidContext()) }
    // Both schedulers take the WorkManager supplied by the factory above.
    factory { PublishIdentityScheduler(workManager = get()) }
    // The bind also registers this scheduler under LinkIdentityJob, so code that asks for
    // LinkIdentityJob gets a LinkIdentityScheduler.
    factory { LinkIdentityScheduler(workManager = get()) } bind LinkIdentityJob::class
    // All four arguments are resolved from this container by type.
    factory { ScheduleIdentityUpdate(get(), get(), get(), get()) }

    /**
     * Api gateways
     */
    // Identity api
    single { buildApi(::IdentityApi) }

    /**
     * Repositories
     */
    single<IdentityRepository> { IdentityApiRepository(get(), get()) }
}
