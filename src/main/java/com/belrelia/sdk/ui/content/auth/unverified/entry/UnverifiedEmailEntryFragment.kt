/*
 * Drives the entry screen shown when an account's email is unverified during sign-in. Each
 * emission of the model's loader LiveData toggles the progress and error views, then acts on its
 * state. GoToVerification starts the model's wait and moves to the unverified-account screen.
 * VerificationPerformed passes a completed result on to processAuthResult. A fragment result
 * posted under the email MFA key either marks the account verified or returns to the start of
 * auth, and the back and home buttons also return there.
 */
package com.belrelia.sdk.ui.content.auth.unverified.entry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.databinding.AxsAuthTemplateEntryFragmentBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import kotlin.LazyThreadSafetyMode

internal class UnverifiedEmailEntryFragment :
    AuthStepFragment<AxsAuthTemplateEntryFragmentBinding>() {
    init {
        configureFragment {
            botBarVisible = false
            layout = R.layout.axs_auth_template_entry_fragment
            homeIcon = R.drawable.axs_ic_toolbar_close
            toolbarVisible = true
        }
    }

    /**
     * NONE skips locking, so this must only be read from the main thread; Koin supplies the view
     * model with an empty saved state.
     */
    private val model: UnverifiedEmailEntryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<UnverifiedEmailEntryViewModel>(state = emptyState())
    }
    override fun getAuthStepViewModel(): UnverifiedEmailEntryViewModel = model
    override fun bind(view: View): AxsAuthTemplateEntryFragmentBinding =
        AxsAuthTemplateEntryFragmentBinding.bind(view)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.loader.observe(viewLifecycleOwner, Observer {
            // Progress and error group are exact opposites: while loading only the spinner shows,
            // otherwise only the error group.
            binding.axsAuthEntryLoader.axsLoadableScreenErrorGroup.makeVisibleOrInvisible(!it.isLoading)
            binding.axsAuthEntryLoader.axsLoadableScreenProgress.makeVisibleOrInvisible(it.isLoading)

            when (val s = it.data) {
                is UnverifiedEmailEntryViewModel.State.GoToVerification -> {
                    // Runs before navigating; the arguments below are then read from the model's
                    // token, loginHash and isForDeviceRecognition.
                    model.waitForVerification()
                    navController.navigate(
                        UnverifiedEmailEntryFragmentDirections.actionAuthUnverifiedEntryToUnverifiedAccount(
                            token = model.token, loginHash = model.loginHash,
                            isForDeviceVerification = model.isForDeviceRecognition
                        )
                    )
                }
                is UnverifiedEmailEntryViewModel.State.VerificationPerformed -> {
                    // Comparing with true covers both a null result and a null or false flag, in
                    // which case this emission does nothing.
                    if (s.result?.requirementCompleted == true) {
                        model.processAuthResult(s.result.result)
                    }
                }
                else-> {

                }
            }
        })

        // If the bundle lacks the flag, getBoolean returns false, so the user is sent back to auth
        // start.
        setFragmentResultListener("com.belrelia.sdk.auth.mfa.email") { _, data ->
            if(data.getBoolean("com.belrelia.sdk.auth.mfa.email.is_verified")) {
                model.markAccountAsVerified()
            }else{
                navigateBackToAuthStart()
            }
        }
    }

    /**
     * The home icon is set to a close drawable above and behaves exactly like back.
     */
    override fun onHomePressed(): Boolean = onBackPressed()
    /**
     * Returning true consumes the back event, so the default pop does not also run.
     */
    override fun onBackPressed(): Boolean {
        navigateBackToAuthStart()
        return true
    }
}
