/*
 * Wraps a FrameLayout with a fixed id as a navigation component and adds a new GalrotroScreen into
 * it as the primary navigation fragment. commitAllowingStateLoss lets the commit go through even
 * after the activity has saved its state.
 */
package com.lantador.galrotro

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.lantador.R
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent

class GalrotroFragment(activity: FragmentActivity): ExternalComponent {
    private val content: FrameLayout =
        FrameLayout(activity)

    init {
        content.id = R.id.galrotro_fragment
        val fragment = createFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(
                content.id,
                fragment
            )
            .setPrimaryNavigationFragment(fragment)
            .commitAllowingStateLoss()
    }

    private fun createFragment(): GalrotroScreen {
        return GalrotroScreen()
    }

    override fun asView(): View = content
}
