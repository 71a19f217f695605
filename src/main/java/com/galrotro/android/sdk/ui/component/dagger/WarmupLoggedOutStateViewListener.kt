/*
 * Hooks the logged-out state view of a MultiStateViewV2 to a login callback.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.view.View
import com.galrotro.android.sdk.ui.R
import com.galrotro.msv2.MultiStateViewV2

class WarmupLoggedOutStateViewListener(
    private val onClickToLogin: () -> Unit,
) : MultiStateViewV2.ViewListener<View>() {
    /**
     * Runs after each inflation; the view with id `content` is made the login trigger.
     */
    override fun onInflated(view: View) {
        val button = view.findViewById<View>(R.id.content)
        button.setOnClickListener { onClickToLogin() }
    }
}
