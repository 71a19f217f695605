/*
 * Backs a create-password form. Each assignment to either password field reruns the requirement
 * checks, publishing the passed subset and whether every requirement passed. save does nothing
 * until the form is ready, then runs the create request through createState, ending in Success or
 * Error. The current profile is read once, when the view model is built.
 */
package com.belrelia.sdk.ui.content.account.info.password.create

import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.usecases.user.profile.CreateNewPassword
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class CreatePasswordViewModel(
    private val createNewPassword: CreateNewPassword,
    getCurrentUserProfile: GetCurrentUserProfile
) : BaseViewModel() {

    companion object {

        /**
         * The order here is the order of passedRequirements, and isFormReady compares against this
         * list's size.
         */
        private val PASSWORD_REQUIREMENTS = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length,
            PasswordRequirement.Match
        )

    }

    sealed class Result {
        object Success : Result()
        object Error : Result()
    }

    // user profile
    val user: AXSUserProfile = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data!!.profile

    // create
    val createState = LoadableLiveData<Result?>(null)

    // passed password requirements
    val passedRequirements = AppLiveData(emptyList<PasswordRequirement>())

    // new password
    var newPassword: String = ""
        set(value) {
            field = value
            // Revalidating on each set keeps both outputs current; before any assignment they stay
            // empty and false.
            validate()
        }

    // repeat password
    var repeatPassword: String = ""
        set(value) {
            field = value
            validate()
        }

    // form ready
    val isFormReady = AppLiveData(false)

    // functions
    fun save() {
        // validate is form ready
        if (isFormReady.value != true) return

        createState.load(scope) {
            // perform create password request
            val result = createNewPassword.invoke(CreateNewPassword.Request(newPassword))

            // return result status
            if (result.success) Result.Success else Result.Error
        }
    }

    // private
    private fun validate() {
        val passed = PASSWORD_REQUIREMENTS.filter { it.validate(newPassword, repeatPassword) }

        passedRequirements.value = passed
        // With five requirements, a mismatched repeat passes four, so the form is not ready; all
        // five makes it true.
        isFormReady.value = passed.size == PASSWORD_REQUIREMENTS.size
    }

}
