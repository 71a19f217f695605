/*
 * Lists the topics of a MultipleTopics configuration and opens the category step for the one
 * picked. The configuration itself is the fragment state, which createInitialState reads from the
 * arguments. Each topic gets an item view with its name, sub-name and position. A click wraps that
 * topic's categories in an OnlyCategories configuration and replaces this step in the same
 * container on the back stack, so back returns to the topics.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.ui.view.ContactSupportTopicItemView
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme

/**
 * The subjects the user can need help with; a picked topic opens its categories.
 */
class ContactSupportSelectTopicFragment :
    BaseGalroTroFragment<Configuration.MultipleTopics, ContactSupportSelectTopicFragment.Injector>() {

    interface Injector {
        fun inject(fragment: ContactSupportSelectTopicFragment)
    }

    /**
     * Like the category step, every call wraps the host context in the SDK theme, and views
     * inflated with it pick up that theme.
     */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun injectSelf(fragmentComponent: Injector) = fragmentComponent.inject(this)

    override fun createInitialState(): Configuration.MultipleTopics = requireArguments().getParcelable(ARG_CONFIGURATION)!!

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.cloneInContext(requireContext()).inflate(R.layout.sg_contact_support_select_topic_fragment, container, false)
        view.findViewById<TextView>(R.id.text_title).text = fragmentState.message
        val topicsLayout = view.findViewById<LinearLayout>(R.id.topics_layout)
        fragmentState.topics.forEachIndexed { index, topic ->
            topicsLayout.addView(ContactSupportTopicItemView(requireContext()).apply {
                title = topic.name
                subtitle = topic.subName
                this.index = index
                listener = object : ContactSupportTopicItemView.Listener {
                    override fun onClick(view: ContactSupportTopicItemView) {
                        // Carries over the origin, and passes the topic's name and only this
                        // topic's categories, not those of the whole configuration.
                        val categories = Configuration.OnlyCategories(fragmentState.supportOrigin, topic.name, topic.categories)
                        // The replaced container is the parent of this fragment's view, found by
                        // its id, so that parent must have an id.
                        parentFragmentManager.beginTransaction()
                            .replace((requireView().parent as ViewGroup).id, ContactSupportSelectCategoryFragment.newInstance(categories))
                            .addToBackStack(null)
                            .commit()
                    }
                }
                // Runs once the title, subtitle, index and listener are all set, so it sees all
                // four.
                onChanged()
            })
        }
        return view
    }

    companion object {
        private val ARG_CONFIGURATION = ContactSupportSelectTopicFragment::class.java.canonicalName + ".configuration"

        fun newInstance(configuration: Configuration.MultipleTopics): ContactSupportSelectTopicFragment =
            ContactSupportSelectTopicFragment().apply { arguments = bundleOf(ARG_CONFIGURATION to configuration) }
    }
}
