/*
 * Dagger fills GalroTroImpl's constructor with the seven clients, and each is exposed unchanged as
 * an override of GalroTro. GalroTroModule binds the GalroTro type to this class, so whatever asks
 * for GalroTro receives a GalroTroImpl.
 */
package com.galrotro.android.sdk.api.impl

import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/**
 * The SDK's clients, as GalroTroBuilder.build hands them to the host.
 */
class GalroTroImpl @Inject constructor(
    override val oAuthClient: OAuthClient,
    override val userClient: UserClient,
    override val ticketClient: TicketClient,
    override val transferClient: TransferClient,
    override val saleClient: SaleClient,
    override val payoutClient: PayoutClient,
    override val transactionsClient: TransactionsClient,
) : GalroTro

@Module
interface GalroTroModule {
    @Binds
    fun bindGalroTro(impl: GalroTroImpl): GalroTro
}
