/*
 * Declares the SDK entry point as seven read-only client properties, one per feature area, plus
 * string key constants shared through the companion object.
 */
package com.galrotro.android.sdk

import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient

public interface GalroTro {
  public val oAuthClient: OAuthClient
  public val payoutClient: PayoutClient
  public val saleClient: SaleClient
  public val ticketClient: TicketClient
  public val transactionsClient: TransactionsClient
  public val transferClient: TransferClient
  public val userClient: UserClient

  /**
   * Compile-time constants, usable in annotations and `when` branches; changing a value changes
   * the key every caller looks up.
   */
  public companion object {
    public const val KEY_CLIENT_ID: String = "sge_client_id"
    public const val KEY_INSTANCE_NAME: String = "sge_instance_name"
    public const val KEY_OAUTH_REDIRECT_URI: String = "sge_oauth_redirect_uri"
    public const val KEY_OAUTH_SCOPES: String = "sge_oauth_scopes"
    public const val KEY_SDK_VERSION: String = "sge_sdk_version"
  }
}
