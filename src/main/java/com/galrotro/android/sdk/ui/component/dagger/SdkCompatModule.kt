package com.galrotro.android.sdk.ui.component.dagger

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController
import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotificationIntentDelegate
import com.galrotro.android.rx.observer.EmptySubscriber
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import java.io.File
import javax.inject.Named

@Module
class SdkCompatModule {

    /**
     * Ingestion notifications get no target: every email maps to a null Intent.
     */
    @Provides
    @SdkUiScope
    internal fun provideTicketIngestionNotificationIntentDelegate(): TicketIngestionNotificationIntentDelegate {
        return object : TicketIngestionNotificationIntentDelegate {
            override fun getIntent(ingestionEmail: String): Intent? {
                return null
            }
        }
    }

    @Provides
    @SdkUiScope
    internal fun provideNotificationManager(
        @Named("application_context") context: Context,
    ): NotificationManager {
        // `getSystemService` returns a platform object; the cast fails at runtime if the service
        // is absent.
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The initiative check completes at once with nothing handled. Fetching a preferred address or
     * uploading a PDF throws UnsupportedOperationException, so callers must not reach those paths.
     */
    @Provides
    @SdkUiScope
    internal fun provideTicketIngestionController(): DoETicketIngestionController {
        return object : DoETicketIngestionController {
            override fun isInitiativeEnabled() = Completable.complete()
            override fun isTicketIngestionActionHandledConsumeable(emailAddress: String) = false
            override fun getPreferredIngestionEmailAddress() = throw UnsupportedOperationException()
            override fun getAllHandledEmailAddresses() = emptyList<String>()
            override fun upload(pdf: File, fileName: String) = throw UnsupportedOperationException()
        }
    }

    @Provides
    @JvmName("provideDayOfEventCompatPromptClient\$sdk_release")
    internal fun provideDayOfEventCompatPromptClient(
        rxSchedulerFactory: RxSchedulerFactory,
        coreGalroTroApi: CoreGalroTroApi,
    ): DayOfEventCompatPromptClient {
        return object : DayOfEventCompatPromptClient {
            /**
             * With a null promptId nothing is sent. eventId 42 becomes `{"event_id": "42"}`, and a
             * null eventId sends an empty map.
             */
            override fun dismiss(promptId: String?, eventId: Int?) {
                if (promptId == null) return
                // Fire-and-forget: subscribes on the API scheduler, and the empty subscriber
                // ignores both result and error.
                coreGalroTroApi.dismissPrompt(
                    promptId,
                    null,
                    null,
                    eventId?.let { mapOf("event_id" to eventId.toString()) } ?: emptyMap(),
                )
                    .toV1()
                    .subscribeOn(rxSchedulerFactory.api())
                    .subscribe(EmptySubscriber<Any>())
            }
        }
    }

    @Provides
    @SdkUiScope
    fun provideCalendarSelectNotifier(): CalendarSelectNotifier {
        return CalendarSelectNotifier()
    }

    /**
     * One MediaPlayer is shared by all injections within a component, so users share its playback
     * state.
     */
    @Provides
    @SdkUiScope
    fun provideMediaPlayer(): MediaPlayer {
        return MediaPlayer()
    }

    @Provides
    @SdkUiScope
    @JvmName("provideCalendarPreferences\$sdk_release")
    internal fun provideCalendarPreferences(): CalendarPreferences {
        // Empty object: every member falls back to the interface's default implementations.
        return object : CalendarPreferences {}
    }

    @Provides
    @SdkUiScope
    @JvmName("provideCalendarRouter\$sdk_release")
    internal fun provideCalendarRouter(): CalendarRouter {
        // Empty object: routing behaviour comes entirely from CalendarRouter's defaults.
        return object : CalendarRouter {}
    }
}
