/*
 * Concrete host activity for a navigation graph passed to its constructor. It supplies the
 * integration layout and locates the NavController through the nav host fragment. Its toolbar
 * views come from the shared content binding.
 */
package com.belrelia.sdk.ui.integration

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.databinding.AxsIntegrationActivityBinding

open class AXSIntegrationActivity(navGraphId: Int) :
    AXSBaseIntegrationActivity<AxsIntegrationActivityBinding>(navGraphId) {

    override fun getContentViewRes(): Int = R.layout.axs_integration_activity

    /**
     * The nav host fragment with this id must exist in axs_integration_activity.
     */
    override fun findNavController(): NavController = findNavController(R.id.axsIntegrationNavFragment)

    /**
     * These getters read contentBinding, which is a lateinit property, so they throw if accessed
     * before onCreate binds it.
     */
    override val toolbarGroup: FrameLayout get() = contentBinding.axsIntegrationToolbarGroup

    override val toolbar: Toolbar get() = contentBinding.axsIntegrationToolbar

    override val toolbarOverlay: FrameLayout get() = contentBinding.axsIntegrationToolbarOverlay

    override fun bind(view: View): AxsIntegrationActivityBinding = AxsIntegrationActivityBinding.bind(view)
}
