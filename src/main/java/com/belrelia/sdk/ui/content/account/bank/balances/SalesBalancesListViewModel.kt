/*
 * Shows each flash user's sales balance as loadable live data. The user list is fetched once
 * during construction, and the live data starts with entries that have no amounts. Init then calls
 * reload, which requests every user's balance concurrently in the view model scope and publishes
 * them in user order.
 */
package com.belrelia.sdk.ui.content.account.bank.balances

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.usecases.user.bank.GetAccountBalance
import com.belrelia.sdk.usecases.user.flash.GetFlashUsersWithSalesBalances
import kotlinx.coroutines.async

class SalesBalancesListViewModel internal constructor(
    getFlashUsersWithSalesBalances: GetFlashUsersWithSalesBalances,
    private val getAccountBalance: GetAccountBalance
) :
        BaseViewModel() {

    private val users: List<AXSFlashUser> =
            getFlashUsersWithSalesBalances(GetFlashUsersWithSalesBalances.Request()).data?.users.orEmpty()

    val balances =
            LoadableLiveData(users.map { Account.SalesBalance(it) })

    init {
        reload()
    }

    fun reload() {

        balances.load(scope) {

            // Every async request starts before the first await, so the requests run in parallel.
            val balances = users.map { Account.SalesBalance(it) to async {
                getAccountBalance(GetAccountBalance.Request(it)).data?.balance
            }
            }.mapNotNull { (salesBalance, balanceRequest) ->

                val result = balanceRequest.await()
                // A null balance drops that entry, so with three users and one failure the list
                // has two entries and the size check below rejects it.
                if (result != null) {
                    salesBalance.balance = result
                    salesBalance
                } else {
                    null
                }
            }

            // Any failed request drops all loaded amounts and shows the users without balances
            (if (balances.size == users.size) balances else null)
                    ?: users.map { Account.SalesBalance(it) }

        }
    }
}
