/*
 * Declares the Dagger subcomponent of the category screen. It injects the fragment, and its
 * factory builds the fragment's view model. A parent fragment or activity hands it out through the
 * provider interface.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.api.SupportInfoApi
import dagger.Subcomponent

@Subcomponent
interface ContactSupportSelectCategoryFragmentComponent : ContactSupportSelectCategoryFragment.Injector {
    val factory: ContactSupportSelectCategoryFragment.ViewModel.Factory

    fun supportInfoApi(): SupportInfoApi
}

interface ContactSupportSelectCategoryFragmentComponentProvider {
    fun newContactSupportSelectCategoryFragmentComponent(): ContactSupportSelectCategoryFragmentComponent
}
