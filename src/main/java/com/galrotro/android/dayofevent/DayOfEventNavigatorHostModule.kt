/*
 * Dagger providers for what a day-of-event host injects: a custom tabs controller, the navigator,
 * its default support category, a schedule brightness helper and a map widget location client. The
 * navigator is built from the router container, an optional help center navigator, the three
 * support email transformers and the default support category, which the provider below builds
 * from a string resource.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.chat.ChatFeatureDelegate
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.utilities.chrome.CustomTabsController
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * What a host of the day-of-event screens (a fragment or activity that binds the navigator) gives
 * them: one navigator, one custom tabs controller and one brightness helper per host.
 */
@Module
abstract class DayOfEventNavigatorHostModule {
    /**
     * Keeping the providers in the companion lets Dagger call them without an instance of the
     * abstract module.
     */
    companion object {
        /**
         * Built on the application context rather than a screen's; the tickets fragment binds it
         * in onCreate and unbinds it in onDestroy.
         */
        @Provides
        fun provideChromeCustomTabController(@Named("application_context") context: Context): CustomTabsController =
            CustomTabsController(context)

        /**
         * Chat support is read from isChatEnabled once, when the navigator is built, so a later
         * change reaches only navigators built after it. helpCenterNavigator is nullable and is
         * passed through unchanged, so a host may provide null.
         */
        @Provides
        fun provideDayOfEventNavigator(
            container: DayOfEventRouterContainer,
            helpCenterNavigator: HelpCenterNavigator?,
            chatFeatureDelegate: ChatFeatureDelegate,
            emailAddressTransformer: SupportEmailAddressTransformer,
            emailSubjectTransformer: SupportEmailSubjectTransformer,
            emailBodyTransformer: SupportEmailBodyTransformer,
            defaultSupportCategory: SupportCategory,
        ): DayOfEventNavigator = DayOfEventNavigatorDelegate(
            container = container,
            helpCenterNavigator = helpCenterNavigator,
            supportsChat = chatFeatureDelegate.isChatEnabled,
            supportEmailAddressTransformer = emailAddressTransformer,
            supportEmailSubjectTransformer = emailSubjectTransformer,
            supportEmailBodyTransformer = emailBodyTransformer,
            defaultSupportCategory = defaultSupportCategory,
        )

        /**
         * Shown for a support action the API sends without a type.
         */
        @Provides
        fun provideDefaultSupportCategory(@Named("application_context") context: Context): SupportCategory =
            SupportCategory.SupportContactMethods(
                title = context.getString(R.string.sg_contact_support),
                contactMethods = emptyList(),
            )

        /**
         * The tickets fragment attaches this helper to itself in onCreate.
         */
        @Provides
        fun provideScheduleBrightnessHelper(rxSchedulerFactory: RxSchedulerFactory2): ScheduleBrightnessHelper =
            ScheduleBrightnessHelperImpl(rxSchedulerFactory)

        @Provides
        fun provideLocationClient(): MapWidgetLocationClient = MapWidgetLocationClient()
    }
}
