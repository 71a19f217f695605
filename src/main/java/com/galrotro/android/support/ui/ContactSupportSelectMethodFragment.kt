/*
 * Shows a dialog's list of support contact methods, one per row, taken from the fragment
 * arguments, with chat entries left out. The companion's newInstance puts a Configuration into the
 * arguments, and configuration reads it back lazily. onCreateCustomView builds one recycler model
 * per method, and every model shares one click listener. A click logs analytics, dismisses the
 * parent dialog, then hands a call or email method to the navigator. analytics and
 * supportInfoNavigator are lateinit, so they must be injected through injectSelf before any item
 * is clicked.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectMethodFragmentBinding
import com.galrotro.android.support.ui.view.SupportContactMethodItemView
import com.galrotro.android.support.ui.view.SupportContactMethodItemViewModel_
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.KeylineView
import com.galrotro.android.utilities.Bundles
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ContactSupportSelectMethodFragment :
    BaseGalroTroFragment<ContactSupportSelectMethodFragment.Companion.State, ContactSupportSelectMethodFragment.Injector>() {

    @Parcelize
    data class Configuration(
        val supportOrigin: SupportOrigin,
        val contactMethods: List<ContactMethod>
    ) : Parcelable

    interface Injector {
        fun inject(fragment: ContactSupportSelectMethodFragment)
    }

    /**
     * Read on first use, after newInstance has set the arguments; requireArguments throws if the
     * fragment was created without them.
     */
    private val configuration by lazy {
        Bundles.requireParcelable<Configuration>(requireArguments(), ARG_CONFIGURATION)
    }

    /**
     * Set only at the end of onCreateCustomView and cleared in onDestroyView, so the view
     * hierarchy is not kept after the view is destroyed.
     */
    private var binding: SgContactSupportSelectMethodFragmentBinding? = null

    var actionClickListener: () -> Unit = {}

    private val listener = object : SupportContactMethodItemView.Listener {
        override fun onClick(contactMethod: ContactMethod) {
            // Analytics gets the full configured list, including the chat methods that were
            // filtered out of the display.
            analytics.onSupportClickContactMethod(
                configuration.supportOrigin,
                configuration.contactMethods,
                contactMethod
            )

            (parentFragment as DialogFragment).dismiss()
            // The parent dialog is already dismissed at this point; the cast just before this
            // throws if the parent is not a DialogFragment.
            when (contactMethod) {
                is ContactMethod.CallContactMethod -> supportInfoNavigator.openCallContactMethod(contactMethod)
                is ContactMethod.EmailContactMethod -> supportInfoNavigator.openEmailContactMethod(contactMethod)
                is ContactMethod.ChatContactMethod -> {
                    // Nothing is opened for chat from here.
                }
            }
        }
    }

    @Inject
    lateinit var analytics: SupportSelectContactMethodAnalytics

    @Inject
    lateinit var supportInfoNavigator: SupportInfoNavigator

    override fun getContext(): Context? {
        // Each call wraps the base context in a new ContextThemeWrapper with the SDK theme, so
        // requireContext and the inflater below see themed attributes; it returns null while
        // detached.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SgContactSupportSelectMethodFragmentBinding.inflate(
            // Inflate with the themed context returned by [getContext].
            inflater.cloneInContext(requireContext()),
            container,
            false
        )

        // For a configuration of [call, chat, email], two rows are shown, so the chat branch of
        // the listener is never reached from this list.
        val chatSupportFilter: (ContactMethod) -> Boolean = { it !is ContactMethod.ChatContactMethod }
        val supportedActionsList = configuration.contactMethods.filter(chatSupportFilter)

        // Rows get a 12 dp vertical gap, and keyline rows are handled by excludeKeylineViews.
        binding.recyclerActions.addItemDecoration(
            GridSpacingItemDecoration.Builder()
                .setSpacingVertical(12.dpToPx(requireContext()))
                .setExclusionChecker(::excludeKeylineViews)
                .build()
        )
        // A span count of one makes the grid a plain vertical list.
        binding.recyclerActions.layoutManager = GridLayoutManager(
            /* context = */ context,
            /* spanCount = */ 1,
            /* orientation = */ GridLayoutManager.VERTICAL,
            /* reverseLayout = */ false
        )

        // Item ids come from each method's hashCode, so two equal contact methods get the same id.
        binding.recyclerActions.setModels(
            supportedActionsList.map {
                SupportContactMethodItemViewModel_()
                    .contactMethod(it)
                    .listener(listener)
                    .id(it.hashCode())
            }
        )

        this.binding = binding
        return binding.root
    }

    private fun excludeKeylineViews(
        exclusionData: GridSpacingItemDecoration.ExclusionData,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        // Only keyline views get every exclusion flag set; all other rows keep the default
        // spacing.
        if (viewHolder.itemView is KeylineView) {
            exclusionData.setAll(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun injectSelf(fragmentComponent: Injector) {
        fragmentComponent.inject(this)
    }

    companion object {
        /**
         * newInstance and the lazy reader both use this key, so the stored and read Configuration
         * stay matched.
         */
        private val ARG_CONFIGURATION = ContactSupportSelectMethodFragment::class.java.canonicalName + ".categories"

        fun newInstance(configuration: Configuration): ContactSupportSelectMethodFragment {
            return ContactSupportSelectMethodFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION, configuration)
                }
            }
        }

        /**
         * The state type the base fragment is parameterized with; height stays null until
         * something sets it.
         */
        @Parcelize
        data class State(
            var height: Int? = null
        ) : Parcelable
    }
}
