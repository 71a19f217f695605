/*
 * Shows the support bottom sheet. newInstance stores a Configuration in the arguments, and
 * onViewCreated adds the first step into support_container: the topic list for MultipleTopics, or
 * the category list for any other configuration. The steps that follow replace one another inside
 * that container. The close button only calls the listener.
 */
package com.galrotro.android.support.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The support sheet: the topics, or the categories, of the screen it is opened from; the steps
 * the user picks follow inside it.
 */
class ContactSupportFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onClose()
    }

    private var listener: Listener? = null
    private var helpCenterNavigator: HelpCenterNavigator? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setHelpCenterNavigator(helpCenterNavigator: HelpCenterNavigator?) {
        this.helpCenterNavigator = helpCenterNavigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sg_contact_support_fragment, container, false)
        view.findViewById<View>(R.id.button_close).setOnClickListener { listener?.onClose() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a restore, the child fragment manager brings back the steps it held, so adding the
        // first step again would stack a second copy.
        if (savedInstanceState != null) return
        val configuration = requireArguments().getParcelable<Configuration>(ARG_CONFIGURATION)!!
        val first = when (configuration) {
            is Configuration.MultipleTopics -> ContactSupportSelectTopicFragment.newInstance(configuration)
            else -> ContactSupportSelectCategoryFragment.newInstance(configuration)
        }
        // commitNow adds the first step before this method returns, instead of at some later
        // frame.
        childFragmentManager.beginTransaction().add(R.id.support_container, first).commitNow()
    }

    companion object {
        private val ARG_CONFIGURATION = ContactSupportFragment::class.java.canonicalName + ".configuration"

        fun newInstance(configuration: Configuration): ContactSupportFragment =
            ContactSupportFragment().apply { arguments = bundleOf(ARG_CONFIGURATION to configuration) }
    }
}
