/*
 * Lists the categories of the current configuration as item views and acts on the one the user
 * picks. The ViewModel, built by the subcomponent's factory from the fragment state, gives the
 * categories as a Single. onCreateCustomView subscribes and adds one item per category on the main
 * scheduler, and onDestroyView disposes that subscription. A web page category opens its URL in
 * another activity. A contact method category replaces this step with the method step on the back
 * stack.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import com.galrotro.android.support.chat.ChatFeatureDelegate
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.ui.view.SupportContactCategoryItemView
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * The kinds of help the user can pick on the support sheet: a category's web page opens in the
 * browser, a set of contact methods opens the contact method step.
 */
class ContactSupportSelectCategoryFragment :
    BaseGalroTroFragment<ContactSupportSelectCategoryFragment.State, ContactSupportSelectCategoryFragment.Injector>() {

    interface Injector {
        fun inject(fragment: ContactSupportSelectCategoryFragment)
    }

    @Parcelize
    data class State(val configuration: Configuration) : Parcelable

    /**
     * The categories of a configuration: the ones it gives, or for an origin alone the ways to
     * reach support that the server names for it (its fallback where the server can't be reached).
     */
    class ViewModel(private val state: State, private val supportInfoApi: SupportInfoApi) {

        interface Factory {
            fun create(state: State): ViewModel
        }

        /**
         * Picks the source by configuration type. Given categories are used as they are, and
         * MultipleTopics joins every topic's categories in order. For an origin alone, the
         * categories come from the server reply, which falls back to failureFallback when it
         * yields no categories or the call fails. The origin's name must also be a SupportSource
         * name for valueOf to find it. With chat off, chat-only categories are then dropped, so
         * [web, chat-only, call] becomes [web, call].
         */
        fun categories(chatEnabled: Boolean): Single<List<SupportCategory>> =
            when (val configuration = state.configuration) {
                is Configuration.OnlyCategories -> Single.just(configuration.categories)
                is Configuration.OnlyOrigin -> supportInfoApi.supportInfo(SupportSource.valueOf(configuration.supportOrigin.name))
                    .map { categoriesOf(configuration.message, it) }
                    .map { it.ifEmpty { configuration.failureFallback } }
                    .onErrorReturnItem(configuration.failureFallback)
                is Configuration.MultipleTopics -> Single.just(configuration.topics.flatMap { it.categories })
            }.map { categories -> if (chatEnabled) categories else categories.filterNot(::isChatOnly) }

        /**
         * Turns one reply into up to two categories. The first is a contact method list titled
         * with the message, holding a call method and then an email method for whichever of phone
         * and email came back. The second is a web page whose title and address are both the url.
         * An all-null reply gives an empty list.
         */
        private fun categoriesOf(title: String, info: SupportInfoResponse): List<SupportCategory> {
            val methods = listOfNotNull(
                info.phone?.let { ContactMethod.CallContactMethod(it, PhoneNumber(it)) },
                info.email?.let { ContactMethod.EmailContactMethod(it, EmailAddress(it), null, null) },
            )
            return listOfNotNull(
                methods.takeIf { it.isNotEmpty() }?.let { SupportCategory.SupportContactMethods(title, it) },
                info.url?.let { SupportCategory.SupportWebview(it, it) },
            )
        }

        /**
         * all() is true for an empty list, so a contact method category with no methods also
         * counts as chat-only and is hidden while chat is off.
         */
        private fun isChatOnly(category: SupportCategory) =
            category is SupportCategory.SupportContactMethods && category.contactMethods.all { it is ContactMethod.ChatContactMethod }
    }

    /**
     * Each of these is assigned straight into its field by
     * ContactSupportSelectCategoryFragment_MembersInjector.
     */
    @Inject lateinit var supportInfoNavigator: SupportInfoNavigator
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var analytics: SupportSelectContactMethodAnalytics
    @Inject lateinit var chatFeatureDelegate: ChatFeatureDelegate
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject lateinit var authController: AuthController

    /**
     * Held so onDestroyView can dispose it; otherwise a late reply would add items to a view that
     * is already gone.
     */
    private var disposable: Disposable? = null

    private val listener = object : SupportContactCategoryItemView.Listener {
        override fun onClick(supportCategory: SupportCategory) = open(supportCategory)
    }

    /**
     * Each call wraps the host context in the SDK theme; the result stays null while the fragment
     * is detached.
     */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    /**
     * A parent that doesn't offer the subcomponent gives null here.
     */
    override fun generateFragmentComponent(parentComponent: Any?): Injector? =
        (parentComponent as? ContactSupportSelectCategoryFragmentComponentProvider)
            ?.newContactSupportSelectCategoryFragmentComponent()

    override fun injectSelf(fragmentComponent: Injector) = fragmentComponent.inject(this)

    /**
     * Reads what newInstance stored; the non-null assertion throws if the argument is missing.
     */
    override fun createInitialState(): State = State(requireArguments().getParcelable(ARG_CONFIGURATION)!!)

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.cloneInContext(requireContext()).inflate(R.layout.sg_contact_support_select_category_fragment, container, false)
        view.findViewById<TextView>(R.id.text_title).text = fragmentState.configuration.message
        val categoriesLayout = view.findViewById<LinearLayout>(R.id.categories_layout)
        // The cast needs the component made in generateFragmentComponent, which is the full
        // subcomponent with its factory.
        val viewModel = (component as ContactSupportSelectCategoryFragmentComponent).factory.create(fragmentState)
        // Errors reach the crash reporter and then the empty error handler, so a failure leaves
        // the list empty instead of crashing. Items are added on the main scheduler.
        disposable = viewModel.categories(chatFeatureDelegate.isChatEnabled)
            .doOnError(crashReporter::failsafe)
            .observeOn(rxSchedulerFactory.main())
            .subscribe({ categories ->
                categories.forEach { category ->
                    categoriesLayout.addView(SupportContactCategoryItemView(requireContext()).apply {
                        supportCategory = category
                        listener = this@ContactSupportSelectCategoryFragment.listener
                        onChanged()
                    })
                }
            }, {})
        return view
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    private fun open(category: SupportCategory) {
        // The method step replaces whatever fills the container that holds this view, found by the
        // parent's id. It gets the origin and this category's methods, and goes on the back stack
        // so that back returns here.
        when (category) {
            is SupportCategory.SupportWebview -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(category.externalURL)))
            is SupportCategory.SupportContactMethods -> parentFragmentManager.beginTransaction()
                .replace(
                    (requireView().parent as ViewGroup).id,
                    ContactSupportSelectMethodFragment.newInstance(
                        ContactSupportSelectMethodFragment.Configuration(fragmentState.configuration.supportOrigin, category.contactMethods),
                    ),
                )
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        private val ARG_CONFIGURATION = ContactSupportSelectCategoryFragment::class.java.canonicalName + ".configuration"

        fun newInstance(configuration: Configuration): ContactSupportSelectCategoryFragment =
            ContactSupportSelectCategoryFragment().apply { arguments = bundleOf(ARG_CONFIGURATION to configuration) }
    }
}
