/*
 * Holds the change-password form state. Each assignment to newPassword or repeatPassword reruns
 * validate, which publishes the requirements met so far and sets isFormReady once all are met.
 * save sends only newPassword to the ChangePassword use case inside changeState.load and maps the
 * reply to a Result.
 */
package com.belrelia.sdk.ui.content.account.info.password.change

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.usecases.user.profile.ChangePassword

internal class ChangePasswordViewModel(
    private val changePassword: ChangePassword
) : BaseViewModel() {

    /**
     * Error carries the message of the failure's exception, or null when the reply holds none.
     */
    sealed class Result {
        object Success : Result()
        data class Error(val message: String?) : Result()
    }

    val changeState = LoadableLiveData<Result>(null)

    val passedRequirements = AppLiveData<List<PasswordRequirement>>(listOf())

    var newPassword: String = ""
        set(value) {
            field = value
            validate()
        }

    var repeatPassword: String = ""
        set(value) {
            field = value
            validate()
        }

    val isFormReady = AppLiveData(false)

    fun save() {
        if (!isFormReady.value) return
        changeState.load(scope) {
            val result = changePassword(
                ChangePassword.Request(
                    newPassword
                )
            )
            if (result.success) Result.Success
            else Result.Error(result.error?.e?.message)
        }
    }

    /**
     * Until the first assignment, validate has not run, so passedRequirements stays empty and
     * isFormReady stays false. For example, with four of the five requirements met the sizes are 4
     * and 5, so save returns at once.
     */
    private fun validate() {
        passedRequirements.value = PASSWORD_REQUIREMENTS
            .filter { it.validate(newPassword, repeatPassword) }

        isFormReady.value = passedRequirements.value.size == PASSWORD_REQUIREMENTS.size
    }

    companion object {
        private val PASSWORD_REQUIREMENTS = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length,
            PasswordRequirement.Match,
        )
    }
}
