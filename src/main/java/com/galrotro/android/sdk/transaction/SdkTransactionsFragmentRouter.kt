package com.galrotro.android.sdk.transaction

import android.content.Context
import android.content.Intent
import com.galrotro.android.dayofevent.history.TransactionsFragment
import com.galrotro.android.sdk.auth.OAuthClient
import javax.inject.Inject

/**
 * The transactions screen sends a signed-out user to the SDK's sign-in.
 */
class SdkTransactionsFragmentRouter @Inject constructor(
    private val oAuthClient: OAuthClient,
) : TransactionsFragment.Router {
    override fun authIntent(context: Context): Intent = oAuthClient.getOAuthIntent(context)
}
