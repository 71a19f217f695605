/*
 * Runs the payout-method flow as a parent fragment that swaps child pages (personal info entry,
 * method selection, bank entry and phone verification) inside one container, and hands the chosen
 * method to whichever parent fragment or activity implements its bridge. Arguments become a
 * parcelable State in createInitialState. When no selected method is given, existing methods are
 * fetched from the store and the start page is picked from the result. Child pages call back
 * through their Bridge interfaces, and saves pass through a throttled relay that attaches the
 * signed-in user and sends an add or an edit depending on whether State holds an initial method.
 * In-flight requests are tracked by id holders in State so they can be re-attached after
 * restoration, and a progress bar crossfades with the child container while work runs.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.Nullable
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import arrow.core.Option
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodRequestType
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.payout.InvalidPayoutEntryException
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.payout.utilities.PayoutErrorUtil
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.AuthUserUtils
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PayoutVerifyNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the Bridge interface of each child page, so children talk back only through these
 * overrides. References to the children live in lateinit fields that are either created by the
 * show methods or re-bound by restoreFragments.
 */
class PayoutMethodFragment : BaseGalroTroFragment<PayoutMethodFragment.State, PayoutMethodFragment.Injector>(),
    PayoutMethodSelectFragment.Bridge,
    PayoutMethodBankEntryFragment.Bridge,
    PayoutMethodInfoEntryFragment.Bridge,
    PhoneVerificationFragment.Bridge {

    /**
     * Callbacks to the host: onPayoutSelected receives the method once the flow finishes, and
     * onClosePayouts is called when a child asks to close the whole flow.
     */
    interface PayoutMethodFragmentBridge {
        fun onPayoutSelected(payoutMethod: PayoutMethod)
        fun onClosePayouts()
    }

    @Inject
    lateinit var analytics: PayoutMethodUiAnalytics

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    /**
     * Set lazily by showBankEntry or re-bound by restoreFragments after recreation. Reading it
     * before either has run throws, which is why the bank error receiver's resetError checks
     * isInitialized first.
     */
    lateinit var bankEntryFragment: PayoutMethodBankEntryFragment

    /**
     * Resolved in onAttach, from the parent fragment first and then from the hosting context.
     */
    internal lateinit var bridge: PayoutMethodFragmentBridge

    /**
     * Rebuilt by initErrorController on every view creation. It routes API errors to whichever
     * child page owns their category.
     */
    lateinit var errorController: ApiErrorController

    lateinit var infoEntryFragment: PayoutMethodInfoEntryFragment

    @Inject lateinit var navigator: Navigator

    lateinit var payoutMethodSelectFragment: PayoutMethodSelectFragment

    @Inject lateinit var rxBinder: RxBinder

    @Inject lateinit var rxPayoutMethodStore: RxPayoutMethodStore

    /**
     * Defaults to true both when the key is missing and when there are no arguments at all. The
     * value is passed on to the info entry and select pages.
     */
    private val closeOnNavigateUp: Boolean
        get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    private val progressBar: ProgressBar by findViewLazy(R.id.progress_bar)

    private val childFragmentRoot: FrameLayout by findViewLazy(R.id.child_fragment_root)

    /**
     * Receives request builders from submitPayout and editPayout. As a publish relay it holds no
     * value, so builders pushed while saveSubscription is absent are dropped.
     */
    private val saveRelay = PublishRelay.create<PayoutMethodRequestBuilder>()

    /**
     * Created in onCreate and released in onDestroy, so the save pipeline lives only between those
     * two callbacks.
     */
    private var saveSubscription: Subscription? = null

    /**
     * A parent fragment that implements the bridge wins over the activity context. If neither
     * implements it, the check below throws IllegalStateException and attachment fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment is PayoutMethodFragmentBridge) {
            bridge = parentFragment as PayoutMethodFragmentBridge
        } else if (context is PayoutMethodFragmentBridge) {
            bridge = context
        }

        check(::bridge.isInitialized) { "$parentFragment or $context must implement PayoutMethodFragmentBridge" }
    }

    /**
     * Builds the save pipeline. throttleFirst lets one builder through and drops any others in the
     * following 500 ms; for example, taps at 0, 200 and 600 ms send requests at 0 and 600.
     * withLatestFrom then pairs each builder with the last emitted auth user, and it drops
     * builders that arrive before any user has been emitted.
     */
    override fun onCreate() {
        super.onCreate()

        // We only want to submit a request at most every 500ms
        saveSubscription = saveRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            // Append a user object to the request
            .withLatestFrom(authController.authUser().toNullableV1().toObservable()) { builder, user -> builder to user }
            .subscribe {
                // Subscribe to the submission logic
                try {
                    val builder = it.first
                    val authUser = it.second
                    // The user is forced non-null here. A null user raises NullPointerException,
                    // which falls into the RuntimeException branch below and is only logged.
                    builder.setPhone(authUser!!.phoneNumber)
                    // Kept in State so it survives recreation. submitAddRequest and
                    // submitEditRequest both build from it.
                    state.pendingRequest = builder
                    // A null initialPayoutMethod selects the add path. editPayout sets that field
                    // before pushing, so its builder goes to submitEditRequest; submitPayout
                    // clears it, so its builder becomes an add.
                    if (state.getHasNoExistingPayoutMethods()) {
                        submitAddRequest()
                    } else {
                        submitEditRequest()
                    }
                } catch (e: InvalidInputException) {
                    // Input errors are only logged here, and no page is changed.
                    logger.e(TAG, "Invalid payout input")
                } catch (e: InvalidPayoutEntryException) {
                    logger.e(TAG, "Invalid payout entry")
                    // Entry errors are mapped to an ApiError and passed to errorController, which
                    // switches to the page that owns the error's category before showing it.
                    errorController.showError(PayoutErrorUtil.mapToApiError(requireContext(), e))
                } catch (e: RuntimeException) {
                    // Catch-all for other runtime failures, so the exception does not escape into
                    // the relay subscription and end it.
                    logger.e(TAG, "Unknown payout error", e)
                }
            }
    }

    override fun onDestroy() {
        // Unsubscribing before super.onDestroy stops the pipeline and its auth-user source from
        // delivering into a destroyed fragment.
        saveSubscription?.unsubscribe()
        saveSubscription = null
        super.onDestroy()
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Turns the arguments into the first State. When there are no arguments, requireVerifiedPhone
     * stays false and the other fields stay null.
     */
    override fun createInitialState(): State {
        return State().apply {
            requireVerifiedPhone = arguments?.getBoolean(REQUIRE_VERIFIED_PHONE, false) ?: false
            payoutMethodStatus = arguments?.getParcelable(PAYOUT_METHOD_STATUS)
            eligiblePayoutMethods = arguments?.getParcelableArrayList(ELIGIBLE_PAYOUT_METHODS)
            payoutMethods = arguments?.getParcelableArrayList(PAYOUT_METHODS)

            // An absent or empty eligible list is replaced by a single BANK entry, so the select
            // page is given at least one option.
            if (eligiblePayoutMethods.isNullOrEmpty()) {
                // The display name, description and image are reused from the first existing BANK
                // method when there is one.
                val payoutMethod = payoutMethods?.find { it.funding.type == PayoutMethodFundingType.BANK }
                if (payoutMethod != null) {
                    eligiblePayoutMethods = mutableListOf(
                        EligiblePayoutMethod(
                            payoutMethod.displayName,
                            payoutMethod.description,
                            payoutMethod.imageUrl,
                            PayoutMethodFundingType.BANK,
                        ),
                    )
                } else {
                    // Otherwise the entry is built from local strings and a drawable resource URI.
                    eligiblePayoutMethods = mutableListOf(
                        EligiblePayoutMethod(
                            getString(R.string.sg_connect_your_bank),
                            getString(R.string.sg_bank_account),
                            DrawableUtil.uriForResource(requireContext(), R.drawable.sg_ic_bank).toString(),
                            PayoutMethodFundingType.BANK,
                        ),
                    )
                }
            }

            // The selected id is matched against the given methods. With no match this stays null,
            // and onAfterCreateView then fetches methods from the store instead of showing a page
            // directly.
            initialPayoutMethod = payoutMethods?.find { it.id == arguments?.getString(SELECTED_PAYOUT_METHOD_ID) }
        }
    }

    /**
     * Every caller of getContext, requireContext included, gets a new ContextThemeWrapper around
     * the base context, carrying the SDK theme.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with the themed context makes the layout's attributes resolve
        // against the SDK theme rather than the host's theme.
        return inflater.cloneInContext(this.requireContext())
            .inflate(R.layout.sg_fragment_payouts, container, false)
    }

    /**
     * Runs after each view creation. The error controller and the child references are rebuilt
     * first, because the branches below and later callbacks depend on them.
     */
    override fun onAfterCreateView(creationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        initErrorController()
        restoreFragments()

        when (creationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL -> {
                // Kept invisible until hideLoading reveals it, so no page shows before the start
                // page is chosen; the fetch observer calls hideLoading in onEnd.
                childFragmentRoot.visibility = View.INVISIBLE

                // With no initial method known, the list is fetched. Binding to
                // payoutMethodRequestIdHolder records the request, so a recreated fragment can
                // re-attach to it in the RESTORATION branch.
                if (state.getHasNoExistingPayoutMethods()) {
                    // Get the payouts
                    rxPayoutMethodStore
                        .payoutMethod()
                        .observeOn(rxBinder.main())
                        .compose(rxBinder.bind(this, state.payoutMethodRequestIdHolder))
                        .subscribe(getPayoutMethodObserver())
                } else {
                    // A given selected method skips the fetch. hideLoading is posted to the
                    // container's queue, so it runs after the current callback has returned.
                    selectInitialPage()
                    childFragmentRoot.post { hideLoading() }
                }
            }

            BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                // Re-attach to any requests that were still in flight
                if (state.payoutMethodRequestIdHolder.id != -1) {
                    // The cached observable's type has to match what the original request emitted:
                    // an option of a list for the fetch, and a list-and-user pair for the update
                    // below.
                    rxBinder.getCachedObservable<Option<List<PayoutMethod>>>(state.payoutMethodRequestIdHolder.id)
                        .compose(rxBinder.bind(this, state.payoutMethodRequestIdHolder))
                        .subscribe(getPayoutMethodObserver())
                }

                // A re-attached update goes to the same submit observer as a fresh one, so the
                // result is handled the same way either way.
                if (state.payoutMethodUpdateRequestIdHolder.id != -1) {
                    rxBinder.getCachedObservable<Pair<Option<List<PayoutMethod>>, AuthUser>>(state.payoutMethodUpdateRequestIdHolder.id)
                        .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
                        .subscribe(getSubmitPayoutObserver())
                }

                // The view was restored with the child fragment root visible, so we want to make sure that the progress bar is gone
                childFragmentRoot.post { hideLoading() }
            }

            // Revival only clears the loading overlay; no request is re-attached and no page is
            // chosen.
            BaseGalroTroFragment.FragmentCreationState.REVIVAL -> childFragmentRoot.post { hideLoading() }

            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()

        when {
            // Set by showPayoutMethodUpdateFlow before it navigates away. When this fragment
            // starts again, the flow is left with a back press.
            state.payoutVerificationPending -> {
                // Posting defers the back press until onStart has returned, instead of popping the
                // fragment from inside its own lifecycle callback.
                Handler(Looper.getMainLooper()).post {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * Re-binds the lateinit fields to children the FragmentManager recreated. The tags here have
     * to match the ones used when each child was committed. A child that is not found leaves its
     * field unset, and the show methods then create a fresh instance.
     */
    private fun restoreFragments() {
        val infoFragment = childFragmentManager.findFragmentByTag("PayoutMethodInfoEntryFragment")
        if (infoFragment is PayoutMethodInfoEntryFragment) {
            infoEntryFragment = infoFragment
        }

        val selectFragment = childFragmentManager.findFragmentByTag("PayoutMethodSelectFragment")
        if (selectFragment is PayoutMethodSelectFragment) {
            payoutMethodSelectFragment = selectFragment
        }

        val bankFragment = childFragmentManager.findFragmentByTag("PayoutMethodBankEntryFragment")
        if (bankFragment is PayoutMethodBankEntryFragment) {
            bankEntryFragment = bankFragment
        }
    }

    /**
     * The order of the checks matters. Any method whose acceptedStripeTos is false sends the user
     * to the update flow first; otherwise a known initial method opens the select page, and
     * without one info entry opens.
     */
    private fun selectInitialPage() {
        when {
            state.getPayoutMethodNeedsUpdated() -> showPayoutMethodUpdateFlow()

            !state.getHasNoExistingPayoutMethods() -> showPayoutMethodSelect()

            else -> showPayoutInfoEntry()
        }
    }

    /**
     * Builds one receiver per page. Each showError ignores a null error, switches to its page and
     * then hands the page the error. resetError only acts on a page that is set and added, because
     * reading an unset lateinit would throw.
     */
    private fun initErrorController() {
        val infoReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError?) {
                error ?: return
                showPayoutInfoEntry()
                infoEntryFragment.showError(error)
            }

            override fun resetError() {
                if (::infoEntryFragment.isInitialized && infoEntryFragment.isAdded) {
                    infoEntryFragment.resetError()
                }
            }
        }

        val selectReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError?) {
                error ?: return
                showPayoutMethodSelect()
                payoutMethodSelectFragment.showError(error)
            }

            override fun resetError() {
                if (::payoutMethodSelectFragment.isInitialized && payoutMethodSelectFragment.isAdded) {
                    payoutMethodSelectFragment.resetError()
                }
            }
        }

        val bankReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError?) {
                error ?: return
                showBankEntry()
                bankEntryFragment.showError(error)
            }

            override fun resetError() {
                if (::bankEntryFragment.isInitialized && bankEntryFragment.isAdded) {
                    bankEntryFragment.resetError()
                }
            }
        }

        // Uncategorised errors, together with IDENTITY and PAYOUT_METHOD errors, go to info entry.
        // BANK errors go to bank entry, and VENMO and FUNDING errors go to the select page.
        errorController = ApiErrorController(TAG, logger).apply {
            setGeneralReceiver(infoReceiver)
            setCategoryGeneralReceiver(ApiErrorCategory.IDENTITY, infoReceiver)
            setCategoryGeneralReceiver(ApiErrorCategory.PAYOUT_METHOD, infoReceiver)
            setCategoryGeneralReceiver(ApiErrorCategory.BANK, bankReceiver)
            setCategoryGeneralReceiver(ApiErrorCategory.VENMO, selectReceiver)
            setCategoryGeneralReceiver(ApiErrorCategory.FUNDING, selectReceiver)
        }
    }

    /**
     * The select page is shown first and receives the validated fields only after its transaction
     * commits, or at once if it is already added, so the fields reach an attached fragment.
     */
    override fun onContinueClick(validatedFields: PayoutMethodRequestBuilder) {
        showPayoutMethodSelect {
            payoutMethodSelectFragment.setUpdatedPersonalInfo(validatedFields)
        }
    }

    /**
     * Clearing initialPayoutMethod makes the relay subscriber take the add path.
     */
    override fun submitPayout(requestBuilder: PayoutMethodRequestBuilder) {
        state.initialPayoutMethod = null
        saveRelay.call(requestBuilder)
    }

    /**
     * Keeping the edited method makes the relay subscriber take the edit path, and it gives
     * getEditPayoutStream the method to edit.
     */
    override fun editPayout(payoutMethod: PayoutMethod, editRequestBuilder: PayoutMethodRequestBuilder) {
        state.initialPayoutMethod = payoutMethod
        saveRelay.call(editRequestBuilder)
    }

    override fun usePayout(payoutMethod: PayoutMethod) {
        // We hold this PayoutMethod here in case user navigates back and re-selects a different one
        // then completes a phone verification.
        state.savedPayoutMethod = payoutMethod
        // AutoDispose ties the subscription to this fragment's lifecycle. Each emission that
        // carries a user runs the verification check; emissions without a user are ignored.
        authController
            .authUser()
            .`as`(AutoDispose.autoDisposable<Option<AuthUser>>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { authUserOption ->
                authUserOption.orNull()?.let { checkPhoneVerificationAndClose(payoutMethod, it) }
            }
    }

    /**
     * If a verified phone is required and the user's phone is not verified, phone verification
     * opens and the container is revealed over the progress bar. Otherwise the progress bar fades
     * out, and the bridge receives the method only when that animation ends.
     */
    @VisibleForTesting
    fun checkPhoneVerificationAndClose(newMethod: PayoutMethod, user: AuthUser) {
        return if (state.requireVerifiedPhone && !AuthUserUtils.hasVerifiedPhone(user)) {
            openVerifyPhone(user.phoneNumber)
            hideLoadingForPhoneVerification()
        } else {
            hideLoadingForFinish { bridge.onPayoutSelected(newMethod) }
        }
    }

    override fun addBank(routing: ProtectedString, account: ProtectedString) {
        // Delivers the bank numbers to the select page after the bank entry page has been popped,
        // once the pop restoring the previous page has run.
        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // The listener removes itself on the first back-stack change, so it fires only
                // once.
                childFragmentManager.removeOnBackStackChangedListener(this)
                payoutMethodSelectFragment.setUpdatedBankInfo(routing, account)
            }
        })
        // This pop relies on showBankEntry having added its page to the back stack.
        childFragmentManager.popBackStack()
    }

    /**
     * Shows info entry, then fills it with the pending builder's fields after the commit.
     */
    override fun editPersonalInfo(pendingRequestBuilder: PayoutMethodRequestBuilder) {
        showPayoutInfoEntry {
            infoEntryFragment.setUpdatedFields(pendingRequestBuilder)
        }
    }

    override fun editBankInfo() {
        showBankEntry()
    }

    /**
     * Creates the page at most once per fragment instance, using the initial method held in State
     * at that moment.
     */
    private fun showPayoutInfoEntry(onCommit: () -> Unit = {}) {
        if (!::infoEntryFragment.isInitialized) {
            infoEntryFragment = PayoutMethodInfoEntryFragment.newInstance(
                analyticsContext,
                state.initialPayoutMethod,
                closeOnNavigateUp,
            )
        }

        // An already added page gets the callback at once, because no transaction will run.
        if (infoEntryFragment.isAdded) {
            onCommit()
        } else {
            // The replace has no addToBackStack, so back navigation does not return to the
            // previous page. runOnCommit runs the callback once the transaction has executed.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.sg_animation_appears_from_right,
                    R.anim.sg_animation_disappears_to_left,
                    R.anim.sg_animation_appears_from_left,
                    R.anim.sg_animation_disappears_to_right,
                )
                .replace(R.id.child_fragment_root, infoEntryFragment, "PayoutMethodInfoEntryFragment")
                .runOnCommit { onCommit() }
                .commit()
        }
    }

    private fun showPayoutMethodUpdateFlow() {
        // Set before navigating, so that onStart, on return, backs out of the flow.
        state.payoutVerificationPending = true
        // Reached only when getPayoutMethodNeedsUpdated is true, so first always finds a match. A
        // null acceptedStripeTos does not count, because the test is == false.
        val payoutMethod = state.payoutMethods!!.first { it.acceptedStripeTos == false }
        navigator.navigate(PayoutVerifyNavDestination(payoutMethod))
    }

    private fun showPayoutMethodSelect(onCommit: () -> Unit = {}) {
        if (!::payoutMethodSelectFragment.isInitialized) {
            payoutMethodSelectFragment = PayoutMethodSelectFragment.newInstance(
                analyticsContext,
                state.eligiblePayoutMethods,
                state.payoutMethods,
                state.initialPayoutMethod,
                state.payoutMethodStatus,
                closeOnNavigateUp,
            )
        }

        if (payoutMethodSelectFragment.isAdded) {
            onCommit()
        } else {
            // The pop animations are sg_nothing. Like info entry, this replace adds no back-stack
            // entry.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.sg_animation_appears_from_right,
                    R.anim.sg_animation_disappears_to_left,
                    R.anim.sg_nothing,
                    R.anim.sg_nothing,
                )
                .replace(
                    R.id.child_fragment_root,
                    payoutMethodSelectFragment,
                    "PayoutMethodSelectFragment",
                )
                .runOnCommit { onCommit() }
                .commit()
        }
    }

    /**
     * Unlike the other pages, bank entry is added to the back stack, so a pop from addBank or
     * onBackNavigation returns to the page it replaced.
     */
    private fun showBankEntry() {
        if (!::bankEntryFragment.isInitialized) {
            bankEntryFragment = PayoutMethodBankEntryFragment.newInstance(analyticsContext)
        }

        // When the page is already added, nothing happens.
        if (!bankEntryFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.sg_animation_appears_from_right,
                    R.anim.sg_animation_disappears_to_left,
                    R.anim.sg_animation_appears_from_left,
                    R.anim.sg_animation_disappears_to_right,
                )
                .replace(
                    R.id.child_fragment_root,
                    bankEntryFragment,
                    "PayoutMethodBankEntryFragment",
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * A close request from any child ends the whole flow through the host bridge.
     */
    override fun onCloseNavigation() {
        bridge.onClosePayouts()
    }

    override fun onBackNavigation() {
        // With no child back-stack entry there is nothing of this flow to pop, so the parent's stack
        // is popped instead.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only when the activity is finishing, using whichever view in this
        // fragment holds focus.
        if (isActivityFinishing()) {
            KeyboardUtils.hideKeyboard(view?.findFocus())
        }
    }

    override fun trackScreenView() {
    }

    // region Payment methods

    @Throws(InvalidPayoutEntryException::class)
    private fun submitAddRequest() {
        // Takes the add path. build() runs before the stream is created, so an
        // InvalidPayoutEntryException is thrown synchronously into the relay subscriber's catch.
        // The result is paired with the latest user, moved to the main thread and bound to
        // payoutMethodUpdateRequestIdHolder so it can be re-attached. A null user fails the stream
        // with NullPointerException, and a result that arrives before any user has been emitted is
        // dropped.
        state.pendingRequestType = PayoutMethodRequestType.ADD

        Observable.just(state.pendingRequest!!.build())
            .flatMap { getAddPayoutStream(it) }
            .withLatestFrom(
                authController
                    .authUser()
                    .toNullableV1()
                    .map { it!! }
                    .toObservable(),
                { option, user -> option to user },
            )
            .observeOn(rxBinder.main())
            .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
            .subscribe(getSubmitPayoutObserver())
    }

    /**
     * Takes the edit path, which matches the add path apart from the store call. It records EDIT
     * as the pending type and depends on initialPayoutMethod being set.
     */
    @Throws(InvalidPayoutEntryException::class)
    private fun submitEditRequest() {
        state.pendingRequestType = PayoutMethodRequestType.EDIT

        Observable.just(state.pendingRequest!!.build())
            .flatMap { getEditPayoutStream(it) }
            .withLatestFrom(
                authController
                    .authUser()
                    .toNullableV1()
                    .map { it!! }
                    .toObservable(),
                { option, user -> Pair(option, user) },
            )
            .observeOn(rxBinder.main())
            .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
            .subscribe(getSubmitPayoutObserver())
    }

    /**
     * The store call is subscribed on the background scheduler; the submit chain moves the results
     * to main afterwards.
     */
    private fun getAddPayoutStream(request: PayoutMethodRequest) =
        rxPayoutMethodStore
            .addPayoutMethod(request)
            .subscribeOn(rxBinder.background())

    /**
     * initialPayoutMethod is forced non-null here; editPayout sets it before pushing the builder.
     */
    private fun getEditPayoutStream(request: PayoutMethodRequest) =
        rxPayoutMethodStore
            .editPayoutMethod(state.initialPayoutMethod!!, request)
            .subscribeOn(rxBinder.background())

    /**
     * A new observer is made on each call and shared by fresh and re-attached submissions.
     */
    private fun getSubmitPayoutObserver(): Observer<Pair<Option<List<PayoutMethod>>, AuthUser>> =
        SubmitPayoutObserver(this, ApiErrorsResponseApiError::class.java, logger)

    /**
     * Handles the method fetch. It shows loading when the fetch starts and hides it when it ends,
     * and on success it picks a default method and the start page.
     */
    private fun getPayoutMethodObserver(): Observer<Option<List<PayoutMethod>>> =
        object : AnalyticsApiSubscriber<Option<List<PayoutMethod>>, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java,
            logger,
        ) {
            override fun onStart() {
                showLoading()
            }

            override fun onNext(methods: Option<List<PayoutMethod>>) {
                // An empty option ends here without choosing a page.
                val payoutMethods = methods.orNull() ?: return

                // Venmo eligibility also covers phone and email payout methods
                val eligibleTypes = state.eligiblePayoutMethods?.map { it.type }?.toMutableList() ?: mutableListOf()
                if (eligibleTypes.contains(PayoutMethodFundingType.VENMO)) {
                    eligibleTypes.add(PayoutMethodFundingType.PHONE)
                    eligibleTypes.add(PayoutMethodFundingType.EMAIL)
                }

                // The default is the first existing method whose funding type is eligible. For
                // example, eligible [VENMO] expands to [VENMO, PHONE, EMAIL], so methods [BANK,
                // PHONE] give PHONE. With no match the default is null, which leads to info entry
                // unless an update is needed.
                setInitialPayoutMethod(
                    payoutMethods,
                    payoutMethods.firstOrNull { eligibleTypes.contains(it.funding.type) },
                )
            }

            // Server-reported errors are routed by category through errorController.
            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                showErrors(errors)
            }

            // An unauthorized response logs the user out.
            override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
                handleUnauthorized()
            }

            // HTTP failures and unknown failures show the same network-issue message.
            override fun onHttpError(ex: HttpException, message: String, url: String) {
                this@PayoutMethodFragment.showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                this@PayoutMethodFragment.showError(R.string.sg_error_network_issue)
            }

            override fun onEnd() {
                hideLoading()
            }

            override fun onAnyError(throwable: Throwable) {
                logger.e(TAG, "Error fetching payouts", throwable)
            }

            override fun recordAnalyticsError(code: Int, message: String?) {
            }
        }

    // endregion Payment methods

    // region Phone verification

    private fun openVerifyPhone(phoneNumber: String) {
        // Returns early when a verification page is already present, so repeated auth-user
        // emissions from usePayout do not stack duplicate pages.
        if (childFragmentManager.findFragmentByTag("PhoneVerificationFragment") != null) {
            // Verification is already open
            return
        }
        // The back-stack entry is named, so onClosePhoneVerification can pop back to the state
        // before it.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right,
            )
            .replace(
                R.id.child_fragment_root,
                PhoneVerificationFragment.newInstance(phoneNumber),
                "PhoneVerificationFragment",
            )
            .addToBackStack(PHONE_VERIFICATION_OPEN_STATE)
            .commit()
    }

    override fun onPhoneVerified(authUser: AuthUser) {
        // savedPayoutMethod is forced non-null; usePayout sets it before verification can open, so
        // the last method used is the one reported.
        bridge.onPayoutSelected(state.savedPayoutMethod!!)
    }

    override fun onClosePhoneVerification() {
        // The inclusive pop removes the verification entry and anything pushed after it.
        childFragmentManager.popBackStack(PHONE_VERIFICATION_OPEN_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // endregion Phone verification

    @VisibleForTesting
    internal fun handleUnauthorized() {
        // Nothing happens without an attached activity and window. Otherwise the logout is posted
        // to the decor view, so it runs after the current callback returns.
        val window = activity?.window ?: return
        window.decorView?.post {
            authLogoutController.logOut(false)
        }
    }

    /**
     * A null list is ignored; otherwise each error is routed by errorController.
     */
    @VisibleForTesting
    internal fun showErrors(@Nullable errors: List<ApiError>?) {
        errors ?: return
        errorController.showErrors(errors)
    }

    /**
     * Stores the fetched list and the default method, reports the load to analytics, then chooses
     * the start page from the updated State.
     */
    private fun setInitialPayoutMethod(payoutMethods: List<PayoutMethod>, defaultPayoutMethod: PayoutMethod?) {
        state.initialPayoutMethod = defaultPayoutMethod
        state.payoutMethods = payoutMethods

        // Track that the screen has loaded
        analytics.trackPayoutLoad(analyticsContext, defaultPayoutMethod)

        // Switch to the appropriate input page
        selectInitialPage()
    }

    @VisibleForTesting
    internal fun showLoading() {
        // Deferred through ViewUtils.runWhenLaidOut, so the animation starts from the progress
        // bar's laid-out state.
        ViewUtils.runWhenLaidOut(progressBar, showLoadingRunnable)
    }

    @VisibleForTesting
    internal fun hideLoading() {
        ViewUtils.runWhenLaidOut(progressBar, hideLoading)
    }

    /**
     * Fades only the progress bar. onFinish runs as the animation's end action, so the bridge
     * callback waits for the fade to end.
     */
    @VisibleForTesting
    internal fun hideLoadingForFinish(onFinish: () -> Unit) {
        progressBar
            .animate()
            .alpha(0f)
            .withEndAction(onFinish)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Used when verification opens. The container becomes visible at alpha 0 with no offset, then
     * fades in while the progress bar fades out, with no delay between the two.
     */
    private fun hideLoadingForPhoneVerification() {
        childFragmentRoot.visibility = View.VISIBLE
        childFragmentRoot.alpha = 0f
        childFragmentRoot.translationY = 0f

        progressBar.animate()
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())

        childFragmentRoot.animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Starts the progress bar transparent and pushed down by contentAnimationViewTranslationY,
     * then slides it up into place while it fades in.
     */
    private var showLoadingRunnable: () -> Unit = {
        progressBar.translationY = contentAnimationViewTranslationY.toFloat()
        progressBar.alpha = 0f
        progressBar.visibility = View.VISIBLE

        ViewUtils.runWhenLaidOut(progressBar) {
            // If the child fragment root is currently visible we want to animate out
            val delay = if (childFragmentRoot.visibility == View.VISIBLE) {
                childFragmentRoot
                    .animate()
                    .alpha(0f)
                    .withEndAction { childFragmentRoot.visibility = View.INVISIBLE }
                    .setInterpolator(DecelerateInterpolator())

                // The 125 ms start delay lets the container's fade-out begin before the progress
                // bar fades in. When the container is not visible, there is no delay.
                125L
            } else {
                0L
            }

            // Animate the progress bar animating in and the root animating out in parallel to create a "crossfade" effect
            progressBar.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(delay)
                .setInterpolator(DecelerateInterpolator())
        }
    }

    /**
     * Reverses showLoadingRunnable. The container starts transparent and pushed down, while the
     * progress bar rises out by the same distance and becomes INVISIBLE at the end. The container
     * slides up into place after a 225 ms delay.
     */
    private val hideLoading: () -> Unit = {
        // Set the initial state for the fragment root's animation
        childFragmentRoot.alpha = 0f
        childFragmentRoot.translationY = contentAnimationViewTranslationY.toFloat()

        // Set the initial state for the child fragments
        childFragmentRoot.visibility = View.VISIBLE

        ViewUtils.runWhenLaidOut(childFragmentRoot) {
            progressBar.animate()
                .alpha(0f)
                .translationY(-contentAnimationViewTranslationY.toFloat())
                .withEndAction { progressBar.visibility = View.INVISIBLE }
                .setInterpolator(DecelerateInterpolator())

            childFragmentRoot.animate()
                .alpha(1f)
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .setStartDelay(225L)
        }
    }

    /**
     * 128 dp converted to pixels on first use. Because of requireContext, that first read has to
     * happen while the fragment is attached.
     */
    @get:Px
    private val contentAnimationViewTranslationY: Int by lazy { 128.dpToPx(requireContext()) }

    /**
     * A 422 error tagged BANK, so passing it to errorController would route it to the bank page.
     */
    @VisibleForTesting
    val bankEntryError: ApiError
        get() = ApiError.Builder(
            ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY,
            getString(R.string.sg_bank_error),
        ).setCategory(ApiErrorCategory.BANK).build()

    /**
     * newInstance always stores this value. On a fragment created without it, the read throws,
     * because null cannot be cast to the non-null type.
     */
    internal val analyticsContext: PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable(PAYOUT_METHOD_ANALYTICS_CONTEXT) as PayoutMethodsAnalyticsContext

    /**
     * True whenever no initial method is set. This switches between the add and edit paths, and
     * between fetching methods and showing a page directly.
     */
    private fun State.getHasNoExistingPayoutMethods(): Boolean = initialPayoutMethod == null

    /**
     * A null list counts as no update needed.
     */
    private fun State.getPayoutMethodNeedsUpdated(): Boolean =
        payoutMethods?.any { it.acceptedStripeTos == false } ?: false

    /**
     * Saved with the fragment and restored on recreation. The id holders track in-flight requests,
     * and initialPayoutMethod also serves as the add-versus-edit switch.
     */
    data class State(
        var payoutMethodRequestIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethodUpdateRequestIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var initialPayoutMethod: PayoutMethod? = null,
        var savedPayoutMethod: PayoutMethod? = null,
        var pendingRequest: PayoutMethodRequestBuilder? = null,
        var pendingRequestType: PayoutMethodRequestType? = null,
        var requireVerifiedPhone: Boolean = false,
        var payoutMethodStatus: ListingPayoutMethodStatus? = null,
        var eligiblePayoutMethods: MutableList<EligiblePayoutMethod>? = null,
        var payoutVerificationPending: Boolean = false,
        var payoutMethods: List<PayoutMethod>? = null,
    ) : Parcelable {
        /**
         * Writes the fields in a fixed order that createFromParcel reads back in the same order,
         * so adding or moving a field needs the same change in both. Nullable enum and list fields
         * are preceded by a 0 or 1 presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(payoutMethodRequestIdHolder, flags)
            dest.writeParcelable(payoutMethodUpdateRequestIdHolder, flags)
            dest.writeParcelable(initialPayoutMethod, flags)
            dest.writeParcelable(savedPayoutMethod, flags)
            dest.writeParcelable(pendingRequest, flags)
            if (pendingRequestType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The enum is stored by name, so renaming a constant breaks the restoring of saved
                // state.
                dest.writeString(pendingRequestType!!.name)
            }
            dest.writeInt(if (requireVerifiedPhone) 1 else 0)
            dest.writeParcelable(payoutMethodStatus, flags)

            val eligibleMethods = eligiblePayoutMethods

            // Lists are written as a flag, then the size, then the items. For example, two
            // eligible methods give 1, 2, item, item, and a null list gives only 0.
            if (eligibleMethods == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(eligibleMethods.size)
                eligibleMethods.forEach { method -> dest.writeParcelable(method, flags) }
            }

            dest.writeInt(if (payoutVerificationPending) 1 else 0)

            val payoutMethods = payoutMethods
            if (payoutMethods == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(payoutMethods.size)
                payoutMethods.forEach { method -> dest.writeParcelable(method, flags) }
            }
        }

        /**
         * Returns 0, reporting no special contents such as file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                // Each read mirrors a write in writeToParcel. A mismatch in order would shift
                // every field read after it.
                override fun createFromParcel(parcel: Parcel): State {
                    val requestIdHolder = parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)
                    val updateIdHolder = parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)
                    val initial = parcel.readParcelable<PayoutMethod>(State::class.java.classLoader)
                    val save = parcel.readParcelable<PayoutMethod>(State::class.java.classLoader)
                    val pendingRequest = parcel.readParcelable<PayoutMethodRequestBuilder>(State::class.java.classLoader)
                    val pendingRequestType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws if the stored name is no longer a constant.
                        PayoutMethodRequestType.valueOf(parcel.readString()!!)
                    }
                    val requireVerifiedPhone = parcel.readInt() != 0
                    val payoutMethodStatus = parcel.readParcelable<ListingPayoutMethodStatus>(State::class.java.classLoader)
                    val eligibleMethods = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        // List elements have non-null types, so each item read back is forced
                        // non-null.
                        MutableList(count) { parcel.readParcelable<EligiblePayoutMethod>(State::class.java.classLoader)!! }
                    }
                    val payoutVerificationPending = parcel.readInt() != 0
                    val payoutMethods = if (parcel.readInt() != 0) {
                        val count = parcel.readInt()
                        List(count) { parcel.readParcelable<PayoutMethod>(State::class.java.classLoader)!! }
                    } else {
                        null
                    }

                    // The id holders are cast to non-null; writeToParcel always writes them,
                    // because those fields cannot be null.
                    return State(
                        payoutMethodRequestIdHolder = requestIdHolder as RxBinder.StateCallbackIdHolder,
                        payoutMethodUpdateRequestIdHolder = updateIdHolder as RxBinder.StateCallbackIdHolder,
                        initialPayoutMethod = initial,
                        savedPayoutMethod = save,
                        pendingRequest = pendingRequest,
                        pendingRequestType = pendingRequestType,
                        requireVerifiedPhone = requireVerifiedPhone,
                        payoutMethodStatus = payoutMethodStatus,
                        eligiblePayoutMethods = eligibleMethods,
                        payoutVerificationPending = payoutVerificationPending,
                        payoutMethods = payoutMethods,
                    )
                }

                // Standard Parcelable array factory, filled with nulls.
                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Extends each child's injector, so one component can inject this fragment and all four child
     * pages.
     */
    interface Injector : PayoutMethodInfoEntryFragment.Injector, PayoutMethodSelectFragment.Injector, PhoneVerificationFragment.Injector, PayoutMethodBankEntryFragment.Injector {
        fun inject(payoutMethodFragment: PayoutMethodFragment)
    }

    companion object {
        internal const val TAG = "PayoutMethodFragment"
        /**
         * Argument keys read by createInitialState and by the property getters.
         * PHONE_VERIFICATION_OPEN_STATE names the verification back-stack entry.
         */
        const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"
        const val REQUIRE_VERIFIED_PHONE = "REQUIRE_VERIFIED_PHONE"
        const val PAYOUT_METHOD_STATUS = "PAYOUT_METHOD_STATUS"
        const val ELIGIBLE_PAYOUT_METHODS = "ELIGIBLE_PAYOUT_METHODS"
        const val SELECTED_PAYOUT_METHOD_ID = "SELECTED_PAYOUT_METHOD_ID"
        const val PAYOUT_METHOD_ANALYTICS_CONTEXT = "PAYOUT_METHOD_ANALYTICS_CONTEXT"
        const val PAYOUT_METHODS = "PAYOUT_METHODS"
        const val PHONE_VERIFICATION_OPEN_STATE = "open_phone_verification"

        @JvmOverloads
        fun newInstance(
            verifiedPhoneRequired: Boolean,
            @Nullable status: ListingPayoutMethodStatus? = null,
            @Nullable payoutMethods: List<PayoutMethod>? = emptyList(),
            @Nullable eligiblePayoutMethods: List<EligiblePayoutMethod>? = emptyList(),
            @Nullable selectedPayoutMethodId: String? = null,
            analyticsContext: PayoutMethodsAnalyticsContext,
            closeOnNavigateUp: Boolean = true,
        ): PayoutMethodFragment {
            return PayoutMethodFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(REQUIRE_VERIFIED_PHONE, verifiedPhoneRequired)
                    putParcelable(PAYOUT_METHOD_STATUS, status)
                    putParcelableArrayList(PAYOUT_METHODS, ArrayList(payoutMethods ?: emptyList()))
                    putParcelableArrayList(ELIGIBLE_PAYOUT_METHODS, ArrayList(eligiblePayoutMethods ?: emptyList()))
                    putString(SELECTED_PAYOUT_METHOD_ID, selectedPayoutMethodId)
                    putSerializable(PAYOUT_METHOD_ANALYTICS_CONTEXT, analyticsContext)
                    putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
                }
            }
        }
    }
}
