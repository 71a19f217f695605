/*
 * Koin definitions written as function objects: each takes the scope and the parameters and
 * returns a new instance. Every get() resolves one constructor argument by its expected type, so
 * each of those types must be registered in the container, or creation fails when the definition
 * first runs. The androidContext() calls need Koin to have been started with an Android context.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.base.data.DataLoader
import com.belrelia.sdk.ui.base.data.SDKDataLoader
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.data.repositories.LocationRepository
import com.belrelia.sdk.ui.content.tickets.YourTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsSharedViewModel
import com.belrelia.sdk.ui.data.EmailDomainProvider
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.ui.template.tickets.YourTicketsWidgetViewModel
import com.belrelia.sdk.ui.utils.SeatLocatorHelper
import com.belrelia.sdk.ui.utils.sharing.ContentSharingProvider
import com.belrelia.sdk.ui.utils.sharing.PngSharingProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The definitions SDKUIModuleInit registers that no other file holds. Each builds its class from
// what the container has; injection parameters are ignored.

internal object LocationRepositoryDefinition : (Scope, ParametersHolder) -> LocationRepository {
    /**
     * The repository needs only the Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LocationRepository(scope.androidContext())
}

internal object DataLoaderDefinition : (Scope, ParametersHolder) -> DataLoader {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataLoader = with(scope) {
        // Eight get() calls, one for each SDKDataLoader constructor parameter, each resolved by
        // that parameter's type.
        SDKDataLoader(get(), get(), get(), get(), get(), get(), get(), get())
    }
}

internal object SeatLocatorHelperDefinition : (Scope, ParametersHolder) -> SeatLocatorHelper {
    /**
     * The context comes from Koin's Android context, and the other two arguments are resolved by
     * type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SeatLocatorHelper(scope.androidContext(), scope.get(), scope.get())
}

internal object ContentSharingProviderDefinition : (Scope, ParametersHolder) -> ContentSharingProvider {
    /**
     * ContentSharingProvider requests are served by the PNG implementation, which needs nothing
     * from the container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentSharingProvider = PngSharingProvider()
}

internal object Form1099HelperDefinition : (Scope, ParametersHolder) -> Form1099Helper {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = with(scope) {
        // Five dependencies, each resolved by the type of the matching Form1099Helper parameter.
        Form1099Helper(get(), get(), get(), get(), get())
    }
}

internal object EmailDomainProviderDefinition : (Scope, ParametersHolder) -> EmailDomainProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = EmailDomainProvider(scope.androidContext())
}

internal object AppViewModelDefinition : (Scope, ParametersHolder) -> AppViewModel {
    /**
     * The AXSSDK object is passed directly rather than looked up in the container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AppViewModel(scope.get(), AXSSDK)
}

internal object DonationsSharedViewModelDefinition : (Scope, ParametersHolder) -> DonationsSharedViewModel {
    /**
     * Has no dependencies, so every call yields a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DonationsSharedViewModel()
}

internal object YourTicketsViewModelDefinition : (Scope, ParametersHolder) -> YourTicketsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = with(scope) {
        // Four container lookups, one for each constructor parameter.
        YourTicketsViewModel(get(), get(), get(), get())
    }
}

internal object YourTicketsWidgetViewModelDefinition : (Scope, ParametersHolder) -> YourTicketsWidgetViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = with(scope) {
        // Nine lookups by type; each type has to be registered or this definition fails.
        YourTicketsWidgetViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
