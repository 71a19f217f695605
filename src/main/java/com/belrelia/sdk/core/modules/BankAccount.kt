/*
 * Defines a Koin module that wires the bank-account and credit-card features. Use cases are
 * created fresh for each request, while the bank-account API client and the repository built on it
 * are single shared instances. Each get() is resolved by Koin from the constructor parameter type
 * at creation time, so every requested type must be registered in a loaded module or resolution
 * fails at runtime.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.user.bank.BankAccountDeserializer
import com.belrelia.sdk.api.deserializers.user.bank.CreditCardDeserializer
import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.repositories.impl.user.bank.UserBankAccountApi
import com.belrelia.sdk.repositories.impl.user.bank.UserBankAccountApiRepository
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.user.bank.AddBankAccount
import com.belrelia.sdk.usecases.user.bank.AddCreditCard
import com.belrelia.sdk.usecases.user.bank.DeleteBankAccount
import com.belrelia.sdk.usecases.user.bank.GetAccountBalance
import com.belrelia.sdk.usecases.user.bank.GetBankAccounts
import com.belrelia.sdk.usecases.user.bank.GetCreditCards
import com.belrelia.sdk.usecases.user.bank.TransferAccountBalance
import org.koin.dsl.module

val bankAccountsModule = module {
    // factory builds a new GetAccountBalance on every injection; the same pattern repeats for each
    // use case below, so no use case instance is shared between callers.
    factory {
        GetAccountBalance(
            get(),
            get()
        )
    }

    factory {
        GetBankAccounts(
            get(),
            get()
        )
    }

    factory {
        AddBankAccount(
            get(),
            get()
        )
    }

    factory {
        DeleteBankAccount(
            get(),
            get()
        )
    }

    factory {
        TransferAccountBalance(
            get(),
            get()
        )
    }

    factory {
        GetCreditCards(
            get(),
            get()
        )
    }

    factory {
        AddCreditCard(
            get(),
            get()
        )
    }

    // single creates the API client once and reuses it; the configuration block registers custom
    // deserializers so AXSCreditCard and AXSBankAccount responses are parsed by them.
    single {
        buildApi(::UserBankAccountApi) {
            registerTypeAdapter(AXSCreditCard::class.java, CreditCardDeserializer())
            registerTypeAdapter(AXSBankAccount::class.java, BankAccountDeserializer())
        }
    }

    // Binding to the UserBankAccountRepository interface means requests for that type receive this
    // API-backed implementation, whose argument comes from the container.
    single<UserBankAccountRepository> {
        UserBankAccountApiRepository(
            get()
        )
    }
}
