/*
 * Declares the subcomponent that injects the contact method step, and the interface a parent
 * implements to create it.
 */
package com.galrotro.android.support.ui

import dagger.Subcomponent

@Subcomponent
interface ContactSupportSelectMethodFragmentComponent : ContactSupportSelectMethodFragment.Injector

interface ContactSupportSelectMethodFragmentComponentProvider {
    fun newContactSupportSelectMethodFragmentComponent(): ContactSupportSelectMethodFragmentComponent
}
