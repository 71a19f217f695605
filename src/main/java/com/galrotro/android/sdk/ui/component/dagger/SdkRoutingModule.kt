/*
 * Builds the routers that the day-of-event screens use to leave their own flow, each held once per
 * SdkUiScope component. Four of them are bundled into a DayOfEventRouterContainer, so Dagger
 * resolves the day-of-event, transfer, transfer-accept and ticket-sale routers first; the
 * my-tickets router is provided on its own.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.android.dayofevent.DayOfEventRouter
import com.galrotro.android.dayofevent.DayOfEventRouterContainer
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Where the day-of-event screens lead inside the SDK.
 */
@Module
class SdkRoutingModule {

    /**
     * Only this router needs the OAuthClient as well as the application context.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideDayOfEventRouter\$sdk_release")
    internal fun provideDayOfEventRouter(
        @Named("application_context") context: Context,
        oAuthClient: OAuthClient,
    ): DayOfEventRouter = SdkDayOfEventRouter(context, oAuthClient)

    /**
     * The recipient's address is picked from the phone's contacts.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideTransferRouter\$sdk_release")
    internal fun provideTransferRouter(@Named("application_context") context: Context): TransferRouter =
        object : TransferRouter {
            // ACTION_PICK on the email content URI asks a contacts app to return one email entry.
            override fun emailContactQuery(): Intent =
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI)
        }

    /**
     * A paid transfer is paid with a card from the SDK's payment methods screen.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideTransferAcceptRouter\$sdk_release")
    internal fun provideTransferAcceptRouter(@Named("application_context") context: Context): TransferAcceptRouter =
        object : TransferAcceptRouter {
            // Whatever apiErrors hold, the same intent is built: the SDK payment methods list in
            // RADIO selection mode, made with the application context.
            override fun paymentMethodsAddIntent(apiErrors: ArrayList<ApiError>?): Intent =
                SdkIntentFactory.getPaymentMethodsIntent(context, SdkPaymentMethodsListFragment.SelectionMode.RADIO)

            // Null for every input, so no card verification screen is offered and callers get no
            // intent to start.
            override fun verifyCard(cardType: String?, lastFour: String?, message: String?): Intent? = null
        }

    @Provides
    @SdkUiScope
    @JvmName("provideTicketSaleRouter\$sdk_release")
    internal fun provideTicketSaleRouter(@Named("application_context") context: Context): TicketSaleRouter =
        SdkTicketSaleRouter(context)

    /**
     * The object overrides nothing, so every member keeps the interface's default.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideMyTicketsRouter\$sdk_release")
    internal fun provideMyTicketsRouter(): MyTicketsRouter = object : MyTicketsRouter {}

    /**
     * The four routers come from their scoped providers, so the container holds the same instances
     * as any other injection within the component.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideDayOfEventRouterContainer\$sdk_release")
    internal fun provideDayOfEventRouterContainer(
        dayOfEventRouter: DayOfEventRouter,
        transferRouter: TransferRouter,
        transferAcceptRouter: TransferAcceptRouter,
        ticketSaleRouter: TicketSaleRouter,
    ): DayOfEventRouterContainer =
        DayOfEventRouterContainer(dayOfEventRouter, transferRouter, transferAcceptRouter, ticketSaleRouter)
}
