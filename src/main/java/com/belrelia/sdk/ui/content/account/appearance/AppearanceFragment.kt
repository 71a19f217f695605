/*
 * Lets the user pick Light, Dark or Auto night mode with three radio buttons, and commits the
 * choice only when Save is pressed. When the view is created, the fragment reads the app-wide
 * default mode and keeps it in modeCurrent as the starting value. It tracks the pending pick in
 * mode, which applyNightMode updates along with the checked states. Save hands mode to the view
 * model for storage, sets it as the AppCompat default, logs the old and new values and navigates
 * up.
 */
package com.belrelia.sdk.ui.content.account.appearance

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.data.repositories.NightMode
import com.belrelia.sdk.ui.databinding.AxsAccountAppearanceFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppearanceFragment : BaseFragment<AxsAccountAppearanceFragmentBinding>() {

    private val model: AppearanceViewModel by viewModel()
    private val analyticsProvider: AnalyticsProvider by inject()
    /**
     * Pending selection; each applyNightMode call overwrites it and the Save handler reads it.
     */
    private lateinit var mode: NightMode
    /**
     * Mode in effect when the view was created; it is used only as the old value in the analytics
     * payload.
     */
    private lateinit var modeCurrent: NightMode

    init {
        configureFragment {
            setLayout(R.layout.axs_account_appearance_fragment)
            setTitle(R.string.axs_appearance_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun bind(view: View): AxsAccountAppearanceFragmentBinding =
        AxsAccountAppearanceFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mode = NightMode.fromNightModeCode(AppCompatDelegate.getDefaultNightMode())
        // Captured before any click can change mode, so it keeps the starting value.
        modeCurrent = mode
        applyNightMode(mode)

        binding.axsAppearanceLight.setOnClickListener {
            applyNightMode(NightMode.Light)
        }
        binding.axsAppearanceDark.setOnClickListener {
            applyNightMode(NightMode.Dark)
        }
        binding.axsAppearanceAuto.setOnClickListener {
            applyNightMode(NightMode.Auto)
        }
        binding.axsAppearanceSave.setOnClickListener {
            model.saveNightMode(mode)
            // Until this call, a selection only changes which radio button is checked.
            AppCompatDelegate.setDefaultNightMode(mode.configMode)
            val payload = mapOf(
                "currentTheme" to modeCurrent,
                "newTheme" to mode
            )
            analyticsProvider.trackEventWithValue("myAccountAppearanceChange", payload)
            navigateUp()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change replaces the pending selection with the mode derived from the new
        // configuration.
        applyNightMode(NightMode.fromConfiguration(newConfig))
    }

    /**
     * Apply the given NightMode to UI, but not yet to the system, so that its effects can be
     * reverted if navigated out without saving settings.
     *
     * @param mode the NightMode to apply
     */
    private fun applyNightMode(mode: NightMode) {
        this.mode = mode

        // Apply to UI
        binding.axsAppearanceLight.isChecked = mode == NightMode.Light
        binding.axsAppearanceDark.isChecked = mode == NightMode.Dark
        binding.axsAppearanceAuto.isChecked = mode == NightMode.Auto
    }
}
