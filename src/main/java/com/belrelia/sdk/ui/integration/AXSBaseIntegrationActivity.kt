/*
 * Base activity that hosts a navigation graph inside a themed layout. The subclass supplies the
 * layout, the view binding and the NavController. onCreate applies the theme, inflates and binds
 * the layout, sets the graph with the intent extras as arguments, and then installs the toolbar.
 * The shared content binding is bound to the same root, so every layout must contain the
 * integration toolbar views.
 */
package com.belrelia.sdk.ui.integration

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseActivity
import com.belrelia.sdk.ui.base.utils.ext.applyTheme
import com.belrelia.sdk.ui.base.utils.ext.getThemePixelSize
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.ui.databinding.AxsIntegrationContentBinding
import org.koin.android.ext.android.inject

abstract class AXSBaseIntegrationActivity<Binding : ViewBinding>(
    val navGraphId: Int
) : BaseActivity() {

    /**
     * By default the graph's start destination receives every extra of the launching intent.
     */
    protected open fun getNavArgs(): Bundle? = intent.extras

    protected lateinit var rootBinding: Binding
    protected lateinit var contentBinding: AxsIntegrationContentBinding

    private val uiPreferencesRepository: UiPreferencesRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflation so the inflated views resolve the chosen theme's
        // attributes.
        applyTheme(uiPreferencesRepository.currentSpecialTheme.id)
        val contentView = inflate(getContentViewRes())
        setContentView(contentView)
        rootBinding = bind(contentView)
        // Both bindings wrap the same root view. The subclass's toolbar getters read
        // contentBinding, so they fail before this line runs.
        contentBinding = AxsIntegrationContentBinding.bind(rootBinding.root)

        with(findNavController()) {
            setGraph(navGraphId, getNavArgs())
        }
        // This must follow the bindings, because toolbar is resolved through contentBinding.
        setSupportActionBar(toolbar)
    }

    protected abstract fun getContentViewRes(): Int

    protected abstract fun findNavController(): NavController

    protected abstract fun bind(view: View): Binding

    /**
     * There is no bottom bar, which matches a bottomBarSize of zero.
     */
    override val bottomBar: View? = null

    override val toolbarSize: Int get() = getThemePixelSize(R.attr.actionBarSize)

    override val bottomBarSize: Int get() = 0
}
