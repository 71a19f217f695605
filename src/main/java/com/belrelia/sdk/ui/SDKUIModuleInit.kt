/*
 * Wires the UI layer into a Koin module by pairing each type with a definition object. Five types
 * are singletons, created once and shared; six are factories, rebuilt on every request.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.base.data.DataLoader
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.data.repositories.LocationRepository
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.content.tickets.TicketsSharedViewModel
import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsSharedViewModel
import com.belrelia.sdk.ui.data.EmailDomainProvider
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.ui.utils.SeatLocatorHelper
import com.belrelia.sdk.ui.utils.sharing.ContentSharingProvider

import org.koin.core.module.Module

// Registers the UI singletons and factories in the root scope.
object SDKUIModuleInit : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Singletons: one instance is created on first request and reused afterwards, so any state
        // it holds is shared by every consumer.
        module.single<UiPreferencesRepository>(definition = UiPreferencesRepositoryFactory);
        module.single<LocationRepository>(definition = LocationRepositoryDefinition);
        module.single<DataLoader>(definition = DataLoaderDefinition);
        module.single<SeatLocatorHelper>(definition = SeatLocatorHelperDefinition);
        module.single<ContentSharingProvider>(definition = ContentSharingProviderDefinition);
        // Factories: every lookup returns a new instance, so no state carries over between
        // lookups.
        module.factory<Form1099Helper>(definition = Form1099HelperDefinition);
        module.factory<EmailDomainProvider>(definition = EmailDomainProviderDefinition);
        module.factory<AppViewModel>(definition = AppViewModelDefinition);
        module.factory<DonationsSharedViewModel>(definition = DonationsSharedViewModelDefinition);
        module.factory<TicketsSharedViewModel>(definition = TicketsSharedViewModelFactory);
        // Registration order inside this call does not matter, because Koin resolves lazily and a
        // definition may depend on a type declared later.
        module.factory<WebPageViewModel>(definition = WebPageViewModelFactory);

    }
}
