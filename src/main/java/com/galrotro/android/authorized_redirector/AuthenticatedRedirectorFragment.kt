package com.galrotro.android.authorized_redirector

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Opens a url in the browser signed in as the current user: it trades the user's session for a
 * single-use token, adds it to the url under the configured query parameter, and launches the
 * url. When the user comes back, the onResumeAfterLaunch callback runs (the navigator pops this
 * fragment there).
 */
class AuthenticatedRedirectorFragment :
    BaseGalroTroFragment<Parcelable, AuthenticatedRedirectorFragment.Injector>() {

    interface Injector {
        fun inject(fragment: AuthenticatedRedirectorFragment)
    }

    /**
     * Where a redirect came from and what it opens.
     */
    interface AuthenticatedRedirectAnalytics {
        fun onRedirect(origin: Origin, target: Target, succeeded: Boolean) = Unit

        enum class Origin {
            EVENT_TICKETS,
        }

        sealed class Target : Parcelable {
            @Parcelize
            data class ApiProvidedTarget(val name: String) : Target()
        }
    }

    @Parcelize
    data class Config(
        val analyticsOrigin: AuthenticatedRedirectAnalytics.Origin,
        val analyticsTarget: AuthenticatedRedirectAnalytics.Target,
        val url: Uri,
        val queryParamName: String,
    ) : Parcelable

    private lateinit var rx2SchedulerFactory: RxSchedulerFactory2
    private lateinit var analytics: AuthenticatedRedirectAnalytics
    private lateinit var singleUseTokenController: AuthSingleUseTokenController

    @Inject
    fun setRx2SchedulerFactory(rx2SchedulerFactory: RxSchedulerFactory2) {
        this.rx2SchedulerFactory = rx2SchedulerFactory
    }

    @Inject
    fun setAnalytics(analytics: AuthenticatedRedirectAnalytics) {
        this.analytics = analytics
    }

    @Inject
    fun setSingleUseTokenController(singleUseTokenController: AuthSingleUseTokenController) {
        this.singleUseTokenController = singleUseTokenController
    }

    private val config by lazy { Bundles.requireParcelable<Config>(requireArguments(), ARG_CONFIG) }

    private var onResumeAfterLaunch: () -> Unit = { parentFragmentManager.popBackStack() }

    /**
     * Survives recreation, so a return from the browser after a configuration change still closes.
     */
    private var launched = false

    fun setOnResumeAfterLaunch(callback: () -> Unit) {
        onResumeAfterLaunch = callback
    }

    override fun injectSelf(fragmentComponent: Injector) {
        fragmentComponent.inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ProgressBar(inflater.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER,
            ))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launched = savedInstanceState?.getBoolean(STATE_LAUNCHED) ?: false
        leftForPage = launched
        if (launched) return

        singleUseTokenController.singleUseToken()
            .map { token -> config.url.buildUpon().appendQueryParameter(config.queryParamName, token).build() }
            .subscribeOn(rx2SchedulerFactory.api())
            .observeOn(rx2SchedulerFactory.main())
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
            .subscribe(
                { uri -> launch(uri, succeeded = true) },
                // Without a token the page still opens, signed out.
                { launch(config.url, succeeded = false) },
            )
    }

    private fun launch(uri: Uri, succeeded: Boolean) {
        analytics.onRedirect(config.analyticsOrigin, config.analyticsTarget, succeeded)
        launched = true
        ChromeUtils.launchCustomTabsIntent(requireContext(), uri, onWebViewUrl = null, onError = onResumeAfterLaunch)
    }

    /**
     * The page covers this fragment, so a resume after a pause that followed the launch is the
     * user's return from it.
     */
    private var leftForPage = false

    override fun onPause() {
        super.onPause()
        leftForPage = launched
    }

    override fun onResume() {
        super.onResume()
        if (leftForPage) onResumeAfterLaunch()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_LAUNCHED, launched)
    }

    companion object {
        private const val ARG_CONFIG = "config"
        private const val STATE_LAUNCHED = "launched"

        fun newInstance(config: Config): AuthenticatedRedirectorFragment =
            AuthenticatedRedirectorFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
            }
    }
}
