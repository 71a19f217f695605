/*
 * Runs a two-step phone verification screen: the user enters a number or arrives with one, the
 * fragment asks the account backend to send a code, and then it submits the typed code for
 * verification. The current number lives in a BehaviorRelay. The send path and the verify path
 * each read it once with take(1), and the code-entry page's label subscribes to it. A
 * MultiStateViewV2 holds an entry page and a code page, both warmed up in onAfterCreateView, and
 * each page rebuilds the toolbar menu just before it shows. Verify requests are bound through
 * RxBinder under an id kept in parcelable state, so after restoration an in-flight request is
 * rebound from the saved digits, and results reach the host through the Bridge that onAttach
 * requires.
 */
package com.galrotro.android.phoneverification

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.phoneverification.databinding.SgFragmentPhoneVerificationBinding
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.users.UpdateAccountParams
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.VerifyPhoneResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.msv2.MultiStateViewV2
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription

/**
 * The state type carries the verify callback id and the pending code digits across recreation, and
 * Injector is the component type that injectSelf hands the fragment to.
 */
class PhoneVerificationFragment :
    BaseGalroTroFragment<PhoneVerificationFragment.PhoneVerificationFragmentState, PhoneVerificationFragment.Injector>() {

    /**
     * Turns a verify failure into user feedback. An HTTP failure shows a short network error, each
     * API error shows its own message, an unauthorized response ends the session, and anything
     * else shows a generic error. Only the verification subscriber's onError reaches this handler,
     * through GalroTroGsonUtils.delegateException.
     */
    private val apiErrorHandler =
        object : ApiErrorDelegate<VerifyPhoneResponse, ApiError>() {
            override fun onHttpError(
                cause: HttpException,
                message: String,
                url: String,
            ) {
                showError(R.string.sg_error_network_issue_short)
            }

            override fun onApiErrors(
                bodyAs: VerifyPhoneResponse,
                errors: MutableList<ApiError>,
            ) {
                // Each ApiError is destructured and only its second component is shown, so a list
                // of three errors produces three messages in turn.
                errors.forEach { (_, message) -> showError(message) }
            }

            override fun onUnauthorized(
                e: HttpException,
                errors: MutableList<ApiError>?,
            ) = logoutController.logOut(false)

            override fun onUnknownError(t: Throwable) = showError(R.string.sg_error_unknown)
        }

    private lateinit var binding: SgFragmentPhoneVerificationBinding

    /**
     * Holds the number in API format. BehaviorRelay replays its latest value, so take(1) in
     * sendVerifyCode and getVerificationObservable reads the current number at once instead of
     * waiting for a new one.
     */
    val phoneNumber: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * These code-page views are assigned only in that page's onInflated. They stay null until
     * then, so every use goes through a safe call.
     */
    private var phoneInputDisplay: SgVerificationCodeInputView? = null
    private var textPhone: GalroTroTextView? = null
    private var phoneProgress: ProgressBar? = null
    /**
     * The label's subscription to phoneNumber. It is replaced on each inflation of the code page
     * and cleared in onDestroyView, so the relay does not keep writing into a destroyed view.
     */
    private var phoneLabelSubscription: Subscription? = null

    @Inject
    internal lateinit var rxSched: RxSchedulerFactory

    @Inject
    internal lateinit var rxBinder: RxBinder

    @Inject
    internal lateinit var logoutController: AuthLogoutController

    @Inject
    internal lateinit var authController: AuthController

    @Inject
    internal lateinit var accountRepository: AccountRepository

    @Inject
    internal lateinit var crashReporter: CrashReporter

    private lateinit var bridge: Bridge

    override fun injectSelf(fragmentComponent: PhoneVerificationFragment.Injector) {
        fragmentComponent.inject(this)
    }

    /**
     * A parent fragment implementing Bridge is preferred over the hosting context. If neither
     * implements it, attach fails, so all later bridge calls can rely on it being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is Bridge) {
            bridge = parentFragment as Bridge
        } else if (context is Bridge) {
            bridge = context
        }
        if (!::bridge.isInitialized) {
            throw IllegalStateException("$parentFragment or $context must implement Bridge")
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SgFragmentPhoneVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAfterCreateView(
        fragmentCreationState: FragmentCreationState?,
        savedInstanceState: Bundle?,
    ) {
        // Fullscreen mode paints the primary background and makes the coordinator fit system
        // windows, and this is applied before the base class's onAfterCreateView runs.
        if (arguments?.getBoolean(FULLSCREEN) == true) {
            binding.layoutCoordinator.setBackgroundColor(
                binding.layoutCoordinator.getThemeColorCompat(R.attr.sgColorBackgroundPrimary),
            )
            binding.layoutCoordinator.fitsSystemWindows = true
        }

        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        binding.appBarLayout.toolbar.title = getString(R.string.sg_phone_verification_title)
        binding.appBarLayout.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.sg_ic_close_24dp)
        DrawableUtil.setToolbarNavigationIconColor(
            binding.appBarLayout.toolbar,
            binding.appBarLayout.toolbar.getThemeColorCompat(R.attr.sgColorIconPrimary),
        )
        // The close icon only notifies the host; the fragment does not remove itself.
        binding.appBarLayout.toolbar.setNavigationOnClickListener {
            bridge.onClosePhoneVerification()
        }

        // A missing or null number argument becomes an empty string, and a missing HIDE_ENTRY
        // counts as false.
        val phoneNumberValue = arguments?.getString(VERIFICATION_PHONE_NUMBER) ?: ""
        val hideEntry = arguments?.getBoolean(HIDE_ENTRY, false) ?: false

        // With hideEntry set, the entry page is never warmed up, so the code page is the only
        // state, and its Edit item is hidden below because there is no page to go back to.
        if (!hideEntry) {
            binding.msv.warmUp(
                layoutId = R.layout.sg_msv_phone_verification_phone_entry,
                listener = object : MultiStateViewV2.ViewListener<View>() {
                    // The entry page has no toolbar menu, so the items and click listener left by
                    // the code page are cleared.
                    override fun onBeforeShown(view: View) {
                        binding.appBarLayout.toolbar.menu.clear()
                        binding.appBarLayout.toolbar.setOnMenuItemClickListener(null)
                    }

                    override fun onInflated(view: View) {
                        // set initial value
                        view.findViewById<TextView>(R.id.phone_number_edit)
                            .setText(phoneNumberValue)
                        // set button listener
                        view.findViewById<View>(R.id.phone_number_submit)
                            .setOnClickListener {
                                // Submit validates that the field is not empty: on failure the
                                // error label shows the message, otherwise it is hidden. Only a
                                // non-empty value goes on. The relay must receive the formatted
                                // number before sendVerifyCode runs, because that method reads the
                                // relay's latest value.
                                val phoneNumberEdit =
                                    view.findViewById<EditText>(R.id.phone_number_edit)
                                val value = InputUtils.getAndValidateNotEmpty(
                                    inputView = phoneNumberEdit,
                                    delegate = object : InputUtils.InputDelegate {
                                        override fun onError(badValue: String?, error: String?) {
                                            view.findViewById<TextView>(R.id.phone_number_error)
                                                .setTextOrGoneIfEmpty(error)
                                        }

                                        override fun onNoError(value: String?) {
                                            view.findViewById<TextView>(R.id.phone_number_error).visibility =
                                                View.GONE
                                        }
                                    },
                                )
                                if (value.isNotNullOrEmpty()) {
                                    phoneNumber.call(
                                        PhoneNumbers.formatPhoneNumberForApi(
                                            requireContext(),
                                            value,
                                        ),
                                    )
                                    sendVerifyCode()
                                    KeyboardUtils.hideKeyboard(phoneNumberEdit)
                                    binding.msv.transitionTo(R.layout.sg_msv_phone_verification_code_entry)
                                }
                            }
                    }
                },
            )
        }

        binding.msv.warmUp(
            layoutId = R.layout.sg_msv_phone_verification_code_entry,
            listener = object : MultiStateViewV2.ViewListener<View>() {
                // The menu is rebuilt on every show of the code page. The click handler returns
                // true for every item, so clicks are consumed even for ids it does not match.
                override fun onBeforeShown(view: View) {
                    binding.appBarLayout.toolbar.menu.clear()
                    binding.appBarLayout.toolbar.inflateMenu(R.menu.sg_menu_phone_verification)
                    if (hideEntry) {
                        binding.appBarLayout.toolbar.menu.findItem(R.id.sg_menu_edit)
                            ?.isVisible = false
                    }

                    binding.appBarLayout.toolbar.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.sg_menu_edit ->
                                binding.msv.transitionTo(R.layout.sg_msv_phone_verification_phone_entry)
                            R.id.sg_menu_resend -> sendVerifyCode()
                        }
                        return@setOnMenuItemClickListener true
                    }

                    // focus for keyboard
                    phoneInputDisplay?.let {
                        it.post {
                            it.requestFocus()
                        }
                    }
                }

                // Captures the page's views and wires the code listener. The old label
                // subscription is dropped first, so repeated inflation leaves a single subscriber,
                // and because the relay replays, the label shows the current number immediately.
                override fun onInflated(view: View) {
                    textPhone = view.findViewById(R.id.text_phone)
                    phoneProgress = view.findViewById(R.id.progress)
                    phoneInputDisplay = view.findViewById(R.id.input_display)
                    phoneInputDisplay?.setListener(verificationCodeInputViewListener)
                    phoneLabelSubscription?.unsubscribe()
                    phoneLabelSubscription = phoneNumber.subscribe {
                        textPhone?.text =
                            PhoneNumbers.formatPhoneNumberForDisplay(requireContext(), it)
                    }
                }
            },
        )

        // set initial value
        phoneNumber.call(
            PhoneNumbers.formatPhoneNumberForApi(
                requireContext(),
                phoneNumberValue,
            ),
        )

        // Only on first creation is a page chosen. With hideEntry the code page shows and a code
        // is requested at once; otherwise the user starts on the entry page. In other creation
        // states the page is left as the multi-state view has it.
        if (fragmentCreationState == FragmentCreationState.INITIAL) {
            if (hideEntry) {
                binding.msv.transitionTo(R.layout.sg_msv_phone_verification_code_entry)
                sendVerifyCode()
            } else {
                binding.msv.transitionTo(R.layout.sg_msv_phone_verification_phone_entry)
            }
        }

        // Reconnects a verify request that was in flight before recreation, using the callback id
        // kept in state. The request is rebuilt from pendingInputDigits, which
        // verifyNumberWithCode stores before subscribing, so a null value makes rebuilding throw
        // IllegalArgumentException.
        if (fragmentCreationState == FragmentCreationState.RESTORATION) {
            RxBinderUtils.rebind(
                rxBinder = rxBinder,
                pauseStateProvider = this,
                callbackIdHolder = state.verifyIdHolder,
                observableProvider = {
                    getVerificationObservable(
                        inputDigits = state.pendingInputDigits
                            ?: throw IllegalArgumentException("cannot resume verification without input digits"),
                    )
                },
                subscriberProvider = {
                    it.subscribe(getVerificationSubscriber())
                },
            )
        }
    }

    /**
     * Reads the current number once, drops it if empty, and pairs it with the current auth user.
     * If the number already matches the account phone, only a resend is requested. Otherwise the
     * account's mobile phone is updated first and the resend follows. In both branches the label
     * is set on main before the network calls, and errors are reported to crashReporter before
     * reaching the subscriber on main.
     */
    fun sendVerifyCode() {
        phoneNumber.take(1)
            .filter { it.isNotNullOrEmpty() }
            .zipWith(
                authController.authUser().toNullableV1().toObservable(),
            ) { number, user -> number to user }
            .observeOn(rxSched.main())
            .observeOn(rxSched.api())
            .flatMap { (number, user) ->
                val resendObservable = accountRepository.resendVerifyPhone(number)

                // For example, if the user's account phone equals the entered number, the account
                // is not touched and the emitted user is the one read before the request.
                if (UserUtils.isAccountPhone(user, number)) {
                    Observable.just(number to user)
                        .observeOn(rxSched.main())
                        .doOnNext { textPhone?.text = PhoneNumbers.formatPhoneNumberForDisplay(requireContext(), it.first) }
                        .observeOn(rxSched.api())
                        .flatMap {
                            RequestHelper.toObservable(resendObservable)
                        }
                        .map { user }
                } else {
                    val updateObservable =
                        accountRepository.updateAccount(UpdateAccountParams.create().setMobilePhone(number))

                    Observable.just(number to user)
                        .observeOn(rxSched.main())
                        .doOnNext {
                            textPhone?.text = PhoneNumbers.formatPhoneNumberForDisplay(requireContext(), it.first)
                        }
                        .observeOn(rxSched.api())
                        .flatMap {
                            RequestHelper.toObservable(updateObservable)
                        }
                        .flatMap { updatedUser ->
                            RequestHelper.toObservable(resendObservable)
                                .map { updatedUser }
                        }
                }
            }
            .doOnError { crashReporter.failsafe(it) }
            .observeOn(rxSched.main())
            .subscribe(
                object : SendVerifyCodeSubscriber<ApiErrorsResponseApiError>(
                    apiErrorClass = ApiErrorsResponseApiError::class.java,
                    logger = logger,
                ) {},
            )
    }

    /**
     * Resend from the options menu first shows a snackbar with the number in display format, which
     * appears at once because the relay replays its value, and then requests a new code.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sg_menu_resend -> {
                phoneNumber.subscribe {
                    Snackbar.make(
                        binding.layoutCoordinator,
                        getString(
                            R.string.sg_phone_verification_resent,
                            PhoneNumbers.formatPhoneNumberForDisplay(requireContext(), it),
                        ),
                        Snackbar.LENGTH_LONG,
                    ).show()
                }
                sendVerifyCode()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        // The keyboard is hidden before the base class pauses.
        KeyboardUtils.hideKeyboard(view)
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops the label subscription and forgets it, so a later view starts with a fresh one.
        phoneLabelSubscription?.unsubscribe()
        phoneLabelSubscription = null
        super.onDestroyView()
    }

    /**
     * The digits are saved into state before subscribing so that restoration can rebuild the same
     * request. rxBinder.bind ties result delivery to this fragment's pause state under
     * verifyIdHolder, the same id the restoration branch passes to rebind.
     */
    private fun verifyNumberWithCode(inputDigits: ProtectedString) {
        state.pendingInputDigits = inputDigits
        getVerificationObservable(inputDigits)
            .compose(
                rxBinder.bind(
                    pauseStateProvider = this,
                    callback = state.verifyIdHolder,
                ),
            )
            .subscribe(
                getVerificationSubscriber(),
            )
    }

    private val verificationCodeInputViewListener =
        object : SgVerificationCodeInputView.VerificationCodeInputViewListener {
            // A full code submitted from the keyboard's Go action starts verification, wrapped in
            // ProtectedString. An incomplete code only shows an error.
            override fun onImeGoPressed(input: String) {
                verifyNumberWithCode(ProtectedString(input))
            }

            override fun onIncompleteCodeSubmitted() {
                showError(R.string.sg_error_incomplete_verification_code)
            }
        }

    /**
     * INVISIBLE keeps the input's layout space while the progress shows, so the page does not
     * shift. showInputState reverses this with GONE for the progress.
     */
    private fun showLoadingState() {
        phoneProgress?.visibility = View.VISIBLE
        phoneInputDisplay?.visibility = View.INVISIBLE
    }

    private fun showInputState() {
        phoneProgress?.visibility = View.GONE
        phoneInputDisplay?.visibility = View.VISIBLE
    }

    private fun getVerificationObservable(inputDigits: ProtectedString): Observable<AuthUser> {
        // One verify request is made for the relay's current number. UI updates run on main, and
        // the request runs on the api scheduler.
        return phoneNumber
            .take(1)
            .observeOn(
                rxSched.main(),
            )
            .doOnNext {
                showLoadingState()
            }
            .observeOn(
                rxSched.api(),
            )
            .flatMap {
                RequestHelper.toObservable(
                    accountRepository
                        .verifyPhone(it, inputDigits),
                )
            }
            .observeOn(
                rxSched.main(),
            )
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, on the main scheduler, so the
                // input returns after either outcome.
                showInputState()
            }
    }

    /**
     * A new Subscriber is built for each call, one for the first verify and one for each rebind,
     * rather than sharing a single instance.
     */
    private fun getVerificationSubscriber(): Observer<in AuthUser> =
        object : Subscriber<AuthUser>() {

            override fun onStart() {
            }

            override fun onCompleted() {
            }

            // A verified user goes straight to the host; the fragment does not change its own
            // pages here.
            override fun onNext(authUser: AuthUser) = bridge.onPhoneVerified(authUser)

            override fun onError(t: Throwable) {
                // Parses the failure as a VerifyPhoneResponse error body and dispatches it to
                // apiErrorHandler's callbacks.
                GalroTroGsonUtils.delegateException(t, VerifyPhoneResponse::class.java, apiErrorHandler)
                if (t is HttpException) {
                }
            }
        }

    companion object {
        const val TAG = "PhoneVerificationFragment"

        const val VERIFICATION_PHONE_NUMBER = "VERIFICATION_PHONE_NUMBER"
        const val HIDE_ENTRY = "HIDE_ENTRY"
        const val FULLSCREEN = "FULLSCREEN"

        /**
         * A null phoneNumber is stored as a null string, which onAfterCreateView reads back as an
         * empty string.
         */
        fun newInstance(
            phoneNumber: String? = null,
            hideEntry: Boolean = false,
            fullscreen: Boolean = false,
        ): PhoneVerificationFragment {
            return PhoneVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(VERIFICATION_PHONE_NUMBER, phoneNumber)
                    putBoolean(HIDE_ENTRY, hideEntry)
                    putBoolean(FULLSCREEN, fullscreen)
                }
            }
        }
    }

    /**
     * This screen reports no screen view.
     */
    override fun trackScreenView() {}

    interface Injector {
        fun inject(fragment: PhoneVerificationFragment)
    }

    /**
     * Starts with a new callback id holder and no pending digits, so a first creation has nothing
     * to rebind.
     */
    override fun createInitialState(): PhoneVerificationFragmentState = PhoneVerificationFragmentState()

    /**
     * Parcelable so it survives recreation. These two fields are exactly what the restoration
     * branch needs to rebind an in-flight verify request.
     */
    @Parcelize
    data class PhoneVerificationFragmentState(
        var verifyIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var pendingInputDigits: ProtectedString? = null,
    ) : Parcelable

    /**
     * Host contract: it receives the verified user and handles closing, since the fragment never
     * dismisses itself.
     */
    interface Bridge {

        fun onPhoneVerified(authUser: AuthUser)

        fun onClosePhoneVerification()
    }
}
