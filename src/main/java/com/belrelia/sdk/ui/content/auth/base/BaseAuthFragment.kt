package com.belrelia.sdk.ui.content.auth.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseAuthFragment<Binding : ViewBinding> : BaseFragment<Binding>() {

    /**
     * Both models are shared with the host activity, so every auth fragment sees the same state.
     */
    private val appModel: AppViewModel by sharedViewModel()
    private val authModel: SharedAuthViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh order history once the user becomes authorized
        authModel.authState.observe(viewLifecycleOwner, Observer { state ->
            if (state == AuthorizationState.Authorized) {
                appModel.reloadOrderHistory()
            }
        })
    }

    /**
     * Gracefully finish current authorization flow by delivering successful Authorization result
     * and navigating back to the auth flow initiation fragment
     */
    fun finishAuthFlow() {
        authModel.updateAuthState()
        // Passes false so the just-authorized user's data is kept. The default true would log out
        // before returning.
        navigateBackToAuthStart(false)
    }

    /**
     * Navigate up to the Auth start fragment
     */
    protected fun navigateBackToAuthStart(clearUserData: Boolean = true) {
        if (clearUserData) {
            authModel.logout(false)
        }
        // The result is set before navigating up, so the start fragment's listener gets it when it
        // resumes. The bundle stays empty because only the key's arrival matters.
        setFragmentResult(KEY_RESULT, bundleOf())
        navController.navigateUp(R.id.axs_auth_fragment)
    }

    companion object {

        /**
         * No data passed with this callback, if [KEY_RESULT] result triggered it means that auth flow finished
         */
        const val KEY_RESULT = "com.belrelia.sdk.auth.result"

    }
}
