/*
 * Shows a screen where the user's mobile ID is displayed under a theme that can be cycled with a
 * circular reveal. onViewCreated decides whether cycling is allowed, fills themes, then calls
 * setupThemedView. That method inflates a content view under one theme and stacks it on the root.
 * On each later call it saves the theme, applies it to the activity, reveals the new view from the
 * last tap point and removes the old view. Both themes and shouldCustomize must be set before
 * setupThemedView runs.
 */
package com.belrelia.sdk.ui.content.account.customize

import android.app.AlertDialog
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.core.utils.isAXSApp
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.applyTheme
import com.belrelia.sdk.ui.base.utils.ext.getChildPosition
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.data.repositories.SpecialTheme
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.ui.databinding.AxsCustomizeContentBinding
import com.belrelia.sdk.ui.databinding.AxsCustomizeFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSTipsPopup
import kotlin.math.max
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomizeFragment : BaseFragment<AxsCustomizeFragmentBinding>() {

    private val model: CustomizeViewModel by viewModel()
    private val uiPrefs: UiPreferencesRepository by inject()
    private val analyticsProvider: AnalyticsProvider by inject()

    /**
     * Set in both branches of onViewCreated before setupThemedView reads it; theme indexes wrap
     * modulo its size.
     */
    private lateinit var themes: List<ThemeData>
    private var shouldCustomize: Boolean = false
    /**
     * Last ACTION_UP position on the switch button, in root coordinates; used as the reveal centre
     * and 0 until the first touch.
     */
    private var lastTouchY: Float = 0.0f
    private var lastTouchX: Float = 0.0f

    override fun bind(view: View) = AxsCustomizeFragmentBinding.bind(view)

    init {
        configureFragment {
            layout = R.layout.axs_customize_fragment
            botBarVisible = false
            toolbarVisible = false
            translucentStatusBar = true
            translucentToolbar = true
            secure = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The choice depends on isAXSApp: if true, the view model's support flag decides;
        // otherwise cycling is allowed only when no special theme is customized.
        shouldCustomize = if (context?.isAXSApp() == true) model.isCustomizationSupported else model.isSpecialThemeCustomized.not()

        if (shouldCustomize) {
            themes = listOf(
                ThemeData(SpecialTheme.Orchid, getString(R.string.axs_customize_theme_orchid)),
                ThemeData(SpecialTheme.Peach, getString(R.string.axs_customize_theme_peach)),
                ThemeData(SpecialTheme.Mojito, getString(R.string.axs_customize_theme_mojito)),
                ThemeData(SpecialTheme.Daffodil, getString(R.string.axs_customize_theme_daffodil))
            )
            // indexOfFirst gives -1 when the saved theme is not in the list, so max clamps it to 0
            // and the first entry is shown.
            val idx = themes.indexOfFirst { it.theme == model.currentTheme }
            setupThemedView(max(idx, 0))
        } else {
            // A single entry with an empty label; its label never shows because the switch button
            // is hidden just below.
            val specialTheme = if (model.isSpecialThemeCustomized) SpecialTheme.Custom else SpecialTheme.DEFAULT
            themes = listOf(ThemeData(specialTheme, ""))
            val contentView = setupThemedView(0)
            contentView.axsCustomizeSwitchThemeBtn.makeGone()
            binding.axsCustomizeToolbarDivider.makeGone()
        }

        binding.axsCustomizeCloseBtn.setOnClickListener {
            navigateUp()
        }

        val brandingModeSubtitle = requireContext().getString(R.string.axs_customize_mobile_id_caption)
        val brandingModeTitle = getString(R.string.axs_shared_account_username_format, model.user.firstName, model.user.lastName)
        binding.axsCustomizeInfo.initBrandingMode(brandingModeSubtitle, brandingModeTitle, model.userImage) {
            AlertDialog.Builder(context)
                .setTitle(R.string.axs_mobile_id_about_title)
                .setMessage(R.string.axs_mobile_id_about_content)
                .setPositiveButton(R.string.axs_mobile_id_about_btn_ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
        binding.axsCustomizeUserMobileId
            .init(this)
            .setOnRefreshListener {
                // The indicator stays visible only when more than one barcode item exists.
                binding.axsCustomizePagerIndicator.makeVisibleOrGone(it.itemsCount > 1)
                binding.axsCustomizePagerIndicator.flush(true)
            }
            .setOnReloadListener {
                if (it) {
                    binding.axsCustomizeBanner.hide()
                } else {
                    binding.axsCustomizeBanner
                        .reset()
                        .icon(R.drawable.axs_ic_close)
                        .message(AXSBanner.Type.Warning, R.string.axs_ticket_detail_mobile_id_refresh_error)
                        .show()
                }
            }
            .onNavigateToWebPage { url -> getNavController().navigate(CustomizeFragmentDirections.actionAxsCustomizeToWebPage(url)) }
            .show()
        // Ties the indicator to the barcode pager; each indicator view is marked activated while
        // its page is current.
        binding.axsCustomizePagerIndicator.bind(binding.axsCustomizeUserMobileId.barcodesViewPager, R.layout.axs_indicator_light) { view, position, isActive -> view.isActivated = isActive }
    }

    /**
     * Builds and attaches the content view for themes[themeIndex] and returns its binding; the
     * click handler calls it again with the next index.
     */
    private fun setupThemedView(themeIndex: Int): AxsCustomizeContentBinding {
        val themeData = themes[themeIndex]
        // Wrapping the context makes the inflated view resolve attributes from this theme's
        // resource id, not from the activity's current theme.
        val wrapped = ContextThemeWrapper(context, themeData.theme.id)
        val themedView = wrapped.inflate(R.layout.axs_customize_content, binding.axsCustomizeRoot, false)
        val binding = AxsCustomizeContentBinding.bind(themedView)

        var toolTip: AXSTipsPopup? = null
        val switchThemeView = binding.axsCustomizeSwitchThemeBtn
        // The flag is stored before the popup opens, so the tip appears at most once across
        // visits.
        if (shouldCustomize && !uiPrefs.customizeToolTipShowed) {
            uiPrefs.customizeToolTipShowed = true
            toolTip = AXSTipsPopup.show(this, R.layout.axs_customize_tip, switchThemeView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }

        switchThemeView.text = themeData.label
        // Returning false lets the event go on to the click listener; ACTION_UP is handled here
        // before onClick fires, so the coordinates are ready for the reveal.
        switchThemeView.setOnTouchListener { v, ev ->
            if (ev.action == MotionEvent.ACTION_UP) {
                val location = Point()
                this@CustomizeFragment.binding.axsCustomizeRoot.getChildPosition(v, location)
                lastTouchX = ev.x + location.x
                lastTouchY = ev.y + location.y
            }
            false
        }
        switchThemeView.setOnClickListener {
            toolTip?.close()
            // With four themes, index 3 wraps to 0.
            val nextIndex = (themeIndex + 1) % themes.size
            val map = mapOf("axsMobileIDCurrentTheme" to themes[themeIndex].label, "themeChangeConfirm" to themes[nextIndex].label)
            analyticsProvider.trackEventWithValue("myAccountChangeAXSMobileIDTheme", map)
            setupThemedView(nextIndex)
        }
        binding.axsCustomizeBrandingBg.makeVisibleOrGone(model.isBrandingRequired)
        this.binding.axsCustomizeRoot.addView(themedView)
        this.binding.axsCustomizeRoot.requestApplyInsets()

        // One child means this is the first view from onViewCreated, so saving the theme and
        // animating are skipped.
        if (this.binding.axsCustomizeRoot.childCount > 1) {
            val oldThemedView = this.binding.axsCustomizeRoot.getChildAt(0)
            model.saveSelectedTheme(themeData.theme)
            activity?.applyTheme(themeData.theme.id)
            val cx = lastTouchX.toInt()
            val cy = lastTouchY.toInt()
            // The radius is the larger side, e.g. 1080 by 2000 gives 2000.
            val finalRadius = max(this.binding.axsCustomizeRoot.width, this.binding.axsCustomizeRoot.height).toFloat()

            val anim = ViewAnimationUtils.createCircularReveal(themedView, cx, cy, 0f, finalRadius)
            anim.duration = ANIMATION_DURATION
            anim.start()
            // With a start delay and no property changes, this only runs the end action after the
            // reveal has finished, then detaches the old view.
            oldThemedView.animate().setStartDelay(ANIMATION_DURATION).withEndAction {
                (oldThemedView.parent as? ViewGroup)?.removeView(oldThemedView)
                System.gc()
            }.start()
        }
        return binding
    }

    private data class ThemeData(val theme: SpecialTheme, val label: String)

    companion object {
        /**
         * In milliseconds; used both as the reveal length and as the delay before the old view is
         * removed.
         */
        private const val ANIMATION_DURATION: Long = 800
    }
}
