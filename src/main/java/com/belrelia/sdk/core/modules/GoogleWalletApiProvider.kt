/*
 * Supplies the Google Wallet API to Koin without going through buildApi.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.repositories.impl.user.tickets.wallet.GoogleWalletApi
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleWalletApiProvider : (Scope, ParametersHolder) -> GoogleWalletApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleWalletApi {

        // Takes the delegate straight from AXSSDK and uses a default Gson, so no custom type
        // adapters apply to wallet responses.
        return GoogleWalletApi(
            apiDelegate = AXSSDK.apiDelegate,
            gson = Gson(),
        )
    }
}
