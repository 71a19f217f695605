/*
 * Entry fragment of the auth graph: it routes to sign-in or sign-up according to its mode, then
 * waits for the auth result before leaving. AuthViewModel holds the routing state that this
 * fragment observes and acts on. Leaving, whether after sign-in or on back, clears the auth flow
 * state first.
 */
package com.belrelia.sdk.ui.content.auth

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AuthFragment : BaseAuthFragment<ViewBinding>() {

    private val args: AuthFragmentArgs by navArgs()

    /**
     * The mode from the navigation arguments is passed to the model as a Koin parameter and picks
     * the model's initial state.
     */
    private val model: AuthViewModel by viewModel { parametersOf(args.mode) }

    init {
        configureFragment {
            toolbarVisible = false
            botBarVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                AuthViewModel.State.GoToSignIn -> {
                    // Switching to WaitingForSignIn before navigating keeps a later observation,
                    // such as when the view is recreated on return, from navigating again.
                    model.clearScope()
                    model.waitForSignIn()

                    getNavController().navigate(AuthFragmentDirections.actionAxsAuthToSignIn())
                }
                AuthViewModel.State.GoToSignUp -> {
                    model.clearScope()
                    model.waitForSignIn()

                    getNavController().navigate(AuthFragmentDirections.actionAxsAuthToSignUp())
                }
                AuthViewModel.State.SignedInPerformed -> {
                    goBack()
                }
                AuthViewModel.State.WaitingForSignIn -> Unit
            }
        })

        // Any result posted under this key, whatever its bundle holds, counts as a completed
        // sign-in.
        setFragmentResultListener("com.belrelia.sdk.auth.result") { _, _ ->
            model.markSignInAsPerformed()
        }
    }

    override fun onBackPressed(): Boolean = goBack().so(true)

    private fun goBack() {
        model.clearScope()
        navigateUp()
    }
}
