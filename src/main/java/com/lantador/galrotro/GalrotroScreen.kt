package com.lantador.galrotro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.lantador.R

/**
 * The screen that the "Galrotro" component adds: it hosts the second SDK's main UI,
 * [GalroTroFragment], as a child fragment.
 */
class GalrotroScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.galrotro_screen_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the restored child stays.
        if (childFragmentManager.findFragmentById(R.id.galrotro_screen_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.galrotro_screen_container, GalroTroFragment())
                .commitNow()
        }
    }
}
