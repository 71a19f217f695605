/*
 * Shows one payout method's terms status and an accept button, driven by the runtime helper from
 * the dependency graph. onCreate configures the helper with the argument's payout method and saves
 * the model's payout method in saved state. Props reach render only between onResume and onPause,
 * and onDestroy stops observing and cancels the runtime.
 */
package com.galrotro.android.payoutverify.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.payoutverify.R
import com.galrotro.android.payoutverify.presentation.Model
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.oolong.android.OolongRuntimeHelper

/** Asks the user to accept the payout terms for a payout method that has not accepted them yet. */
class PayoutVerifyFragment(
    private val dependencyGraphProvider: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment(R.layout.galrotro_payout_verify_fragment) {
    class Dependencies(val runtimeHelper: OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>)

    private lateinit var runtimeHelper: OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runtimeHelper = dependencyGraphProvider.provide().dependency.runtimeHelper
        val payoutMethod = PayoutVerifyFragmentArgs.fromBundle(requireArguments()).payoutMethod
        /**
         * The saved payout method wins over the argument, so after recreation an accepted method
         * stays accepted. submitting and failed are not saved and start again as false.
         */
        runtimeHelper.configureViewAsObserver(
            savedStateRegistry,
            onSaveInstanceState = { it.payoutMethod },
            initModel = { saved -> Model(saved as? PayoutMethod ?: payoutMethod) },
            render = ::render,
        )
    }

    override fun onResume() {
        super.onResume()
        // From here until onPause, each new VerifyProps is passed to render.
        runtimeHelper.observeProps()
    }

    override fun onPause() {
        runtimeHelper.ignoreProps()
        super.onPause()
    }

    override fun onDestroy() {
        // Both calls run before super.onDestroy, while the helper is still set.
        runtimeHelper.releaseObserver()
        runtimeHelper.cancelRuntime()
        super.onDestroy()
    }

    private fun render(props: VerifyProps) {
        // Props can arrive when the fragment has no view, and then nothing is drawn.
        val view = view ?: return
        // Falls back to the funding display when displayName is null.
        view.findViewById<TextView>(R.id.payout_verify_method).text =
            props.payoutMethod.displayName ?: props.payoutMethod.funding.display
        view.findViewById<TextView>(R.id.payout_verify_status).setText(
            when {
                props.verified -> R.string.galrotro_payout_verify_done
                props.failed -> R.string.galrotro_payout_verify_failed
                else -> R.string.galrotro_payout_verify_terms
            },
        )
        view.findViewById<Button>(R.id.payout_verify_accept).apply {
            // Disabled while a request is out or once verified, matching the guard in update. The
            // listener is replaced on each render, so it always calls the newest props' callback.
            isEnabled = !props.submitting && !props.verified
            setOnClickListener { props.onAcceptTerms() }
        }
    }
}
