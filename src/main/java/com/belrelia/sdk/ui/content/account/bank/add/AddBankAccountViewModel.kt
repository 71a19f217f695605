/*
 * Backs a form for adding a bank account: it registers each field with one shared InputForm along
 * with its validation rule, then submits the values through the AddBankAccount use case.
 * addAccount first validates the whole form and stops if any rule fails. Otherwise it builds
 * AXSBankAccountAttributes from the current field values and runs the request through loader,
 * which publishes an Account.SimpleResponse.
 */
package com.belrelia.sdk.ui.content.account.bank.add

import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSBankAccountAttributes
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.usecases.user.bank.AddBankAccount
import kotlinx.coroutines.delay

internal class AddBankAccountViewModel(
    private val user: AXSFlashUser,
    private val addBankAccount: AddBankAccount,
) : BaseViewModel() {

    /**
     * Error codes attached to the validators below tell empty fields apart from each kind of
     * format failure, and the length bounds feed the routing and account number checks.
     */
    companion object {
        const val CODE_EMPTY = 1
        const val CODE_ROUTING_NUMBER_WRONG_FORMAT = 2
        const val CODE_ACCOUNT_NUMBER_WRONG_FORMAT = 3
        const val CODE_ZIP_CODE_WRONG_FORMAT = 4

        const val ROUTING_NUMBER_LENGTH = 9
        const val ACCOUNT_NUMBER_MIN_LENGTH = 4
        const val ACCOUNT_NUMBER_MAX_LENGTH = 17
    }

    val loader = LoadableLiveData<Account.SimpleResponse>(null)

    val inputForm = InputForm()

    val firstName = inputForm
        .register("")
        .validateBy { notEmpty(CODE_EMPTY) }
        .require { notEmpty() }

    val lastName = inputForm
        .register("")
        .validateBy { notEmpty(CODE_EMPTY) }
        .require { notEmpty() }

    val routingNumber = inputForm
        .register("")
        .validateBy { length(ROUTING_NUMBER_LENGTH, ROUTING_NUMBER_LENGTH, CODE_ROUTING_NUMBER_WRONG_FORMAT) }
        .require { notEmpty() }

    val accountNumber = inputForm
        .register("")
        .validateBy { length(ACCOUNT_NUMBER_MIN_LENGTH, ACCOUNT_NUMBER_MAX_LENGTH, CODE_ACCOUNT_NUMBER_WRONG_FORMAT) }
        .require { notEmpty() }

    val address1 = inputForm
        .register("")
        .validateBy { notEmpty(CODE_EMPTY) }
        .require { notEmpty() }

    /**
     * Has no validator, so address2 may stay empty and still be submitted.
     */
    val address2 = inputForm
        .register("")

    val city = inputForm
        .register("")
        .validateBy { notEmpty(CODE_EMPTY) }
        .require { notEmpty() }

    val zipCode = inputForm
        .register("")
        .validateBy { regex("^\\d{5}$", CODE_ZIP_CODE_WRONG_FORMAT) }
        .require { notEmpty() }

    val accountType = inputForm
        .register(AXSBankAccount.Type.Checking)

    val state = inputForm
        .register("")
        .validateBy { notEmpty(CODE_EMPTY) }

    fun addAccount() {
        // validate must run before isValid is read; an invalid form returns without starting a
        // request.
        inputForm.validate()
        if (!inputForm.isValid) return

        val attributes = AXSBankAccountAttributes(
            firstName = firstName.value,
            lastName = lastName.value,
            routingNumber = routingNumber.value,
            accountNumber = accountNumber.value,
            accountType = accountType.value,
            address1 = address1.value,
            address2 = address2.value,
            zipCode = zipCode.value,
            state = state.value,
            city = city.value,
        )

        loader.load(scope) {
            val result = addBankAccount(AddBankAccount.Request(user, attributes))
            // A null data field counts as failure, and the error message may itself be null when
            // result carries no error.
            if (result.data == null) Account.SimpleResponse.Error(result.error?.message)
            else {
                // Short pause before reporting success.
                delay(1000)
                Account.SimpleResponse.Success
            }
        }
    }

}
