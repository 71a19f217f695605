/*
 * Hosts the SDK's day-of-event screens inside a fragment that applies the SDK theme to every
 * context it hands out. The base class asks it to build a Dagger component, then to inject itself.
 * In onCreate it queues an auth sync job that is disposed with its lifecycle, makes itself the
 * primary navigation fragment, and plugs its own support navigator into the component's delegating
 * navigator. That delegate is cleared in onDestroy. The navigator and custom tabs controller are
 * bound only between onStart and onStop, and child screens pull components and shared objects
 * through provideInstance.
 */
package com.galrotro.android.sdk.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.api.model.sales.PayoutMethod
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject

/**
 * The basic GalroTro UI.
 */
public class GalroTroFragment : BaseGalroTroFragment<Parcelable, GalroTroFragmentComponent>(),
    PayoutMethodFragment.PayoutMethodFragmentBridge,
    InstanceProvider {

    /**
     * The theme is set when the fragment is constructed, so SdkTheme.requireTheme() in getContext
     * already has a value before any context is requested.
     */
    init {
        SdkTheme.setTheme(R.style.SgSdkTheme)
    }

    @Inject
    public lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    public lateinit var crashReporter: CrashReporter

    @Inject
    public lateinit var customTabsController: CustomTabsController

    @Inject
    public lateinit var navigator: DayOfEventNavigator

    @Inject
    public lateinit var workManager: GalroTroWorkManager

    /**
     * Each non-null call returns a new ContextThemeWrapper, so requireContext() and the inflater
     * clone in onCreateCustomView both resolve resources against the SDK theme.
     */
    override fun getContext(): Context? {
        val context = super.getContext()
        if (context == null) return null

        return ContextThemeWrapper(context, SdkTheme.requireTheme())
    }

    /**
     * The DelegatingSupportInfoNavigator starts with no delegate. The real navigator is attached
     * in onCreate and removed in onDestroy.
     */
    override fun generateFragmentComponent(activityComponent: Any?): GalroTroFragmentComponent {
        val context = requireContext()
        return getViewComponent<GalroTroFragmentComponentProvider>(context)
            .galroTroFragmentComponentBuilder()
            .supportInfoNavigatorDelegate(DelegatingSupportInfoNavigator())
            .build()
    }

    override fun injectSelf(fragmentComponent: GalroTroFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Errors go to crashReporter.failsafe, and AutoDispose ends the subscription when this
        // fragment's lifecycle scope ends.
        workManager.enqueue(AuthUserSyncWorker.forResumeSync())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({}, crashReporter::failsafe)

        // As primary navigation fragment, this fragment's child fragment manager gets back presses
        // first. The parent manager is still adding this fragment here, so the transaction is
        // queued behind that one; it still succeeds if state was already saved.
        parentFragmentManager
            .beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commitAllowingStateLoss()

        // supportInfoNavigator is declared lower in the class, but it is initialized during
        // construction, so it is already non-null when onCreate runs.
        component.delegatingSupportInfoNavigator.setDelegate(supportInfoNavigator)
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val sdkInflater = inflater.cloneInContext(requireContext()) // context with the sdk theme
        return sdkInflater.inflate(R.layout.sg_sdk_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // The fragment is added only when the container is empty, so a restored child survives
        // recreation. commitNow() makes it present before onStart binds the navigator.
        if (childFragmentManager.findFragmentById(R.id.sg_fragment_container) == null) {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.sg_fragment_container,
                    MyTicketsBuzzfeedFragment.newInstance(),
                    DayOfEventNavigator.Tag.MyTickets.value
                )
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()

        // Using the child fragment manager keeps navigator screen changes inside this fragment's
        // container.
        navigator.bind(fragment = this, useChildFragmentManager = true)

        customTabsController.bind(owner = this)
    }

    override fun onStop() {
        // Unbinding happens before super.onStop(), in the same order as the binding in onStart.
        navigator.unbind(fragment = this)

        customTabsController.unbind(owner = this)

        super.onStop()
    }

    /**
     * Both payout bridge callbacks become navigator screens, so they only take effect while the
     * navigator is bound.
     */
    override fun onPayoutSelected(payoutMethod: PayoutMethod) {
        navigator.navigate(
            screen = DayOfEventScreen.ListingPayoutReturn(payoutMethod = payoutMethod)
        )
    }

    override fun onClosePayouts() {
        navigator.navigate(
            screen = DayOfEventScreen.ListingPayoutClose
        )
    }

    /**
     * Turns support contact choices into phone or email intents started from this fragment. It is
     * reached through the component's delegating navigator.
     */
    private val supportInfoNavigator = object : SupportInfoNavigator {
        override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
            startActivity(
                ContactSupportUtils.phoneIntent(
                    phoneNumber = contactMethod.phoneNumber
                )
            )
        }

        override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
            startActivity(
                ContactSupportUtils.emailIntent(
                    emailAddress = contactMethod.emailAddress,
                    subject = contactMethod.emailSubject,
                    body = contactMethod.emailBody
                )
            )
        }
    }

    /**
     * The match is on exact class identity, and any other class yields null. For example,
     * CustomTabsController::class.java returns the injected controller. The unchecked casts rely
     * on each branch's value matching the requested class.
     */
    override fun <T : Any?> provideInstance(clazz: Class<T>): T? {
        return when (clazz) {
            ContactSupportSelectCategoryFragment.Injector::class.java -> {
                component.newContactSupportSelectCategoryFragmentComponent() as T
            }

            ContactSupportSelectMethodFragment.Injector::class.java -> {
                component.newContactSupportSelectMethodFragmentComponent() as T
            }

            CustomTabsController::class.java -> {
                customTabsController as T
            }

            AuthenticatedRedirector::class.java -> {
                authenticatedRedirector as T
            }

            else -> null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the delegate stops the component's navigator from calling startActivity on a
        // destroyed fragment.
        component.delegatingSupportInfoNavigator.setDelegate(null)
    }
}
