/*
 * BaseFragment wraps each subclass layout in a FrameLayout it creates in onCreateView, then hands
 * the inflated view to bind to build the ViewBinding. A single FragmentConfig, filled through
 * configureFragment, drives both layout inflation and the chrome of the hosting BaseActivity.
 * Title, toolbar, overlay, bars, padding and the secure flag are re-applied by
 * invalidateFragmentConfig on every resume. Back presses go through a callback registered in
 * onResume and removed in onPause, so onBackPressed gets first refusal. The permission helpers
 * skip permissions already granted and report every outcome through the two-argument
 * onRequestPermissionsResult.
 */
package com.belrelia.sdk.ui.base.template

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.LifecycleCoroutineScope
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setSecure
import com.belrelia.sdk.ui.base.utils.ext.withTheme
import kotlinx.coroutines.CoroutineScope

abstract class BaseFragment<Binding : ViewBinding> : Fragment() {

    val scope: CoroutineScope by LifecycleCoroutineScope()

    private var _binding: Binding? = null
    /**
     * Throws when bind returned null, before onCreateView has run, or after onDestroyView has
     * cleared the field.
     */
    val binding: Binding
        get() = _binding ?: throw RuntimeException("Override bind(view) method in ${javaClass.simpleName}")

    /**
     * findNavController throws IllegalStateException when the fragment is not hosted inside a
     * NavHost.
     */
    val rawNavController: NavController get() = findNavController()

    /**
     * Layout and theme are read only in onCreateView, so they must be set before it runs; the
     * other fields take effect on the next invalidateFragmentConfig, at the latest on the next
     * resume.
     */
    fun configureFragment(configure: FragmentConfig.() -> Unit) {
        fragmentConfig.configure()
    }

    /**
     * Does nothing when the host is not a BaseActivity. Otherwise it reads rootContainer, so
     * calling it before onCreateView throws UninitializedPropertyAccessException.
     */
    fun invalidateFragmentConfig(reset: Boolean = true) {
        val baseActivity = activity as? BaseActivity ?: return
        baseActivity.setStatusBarTranslucent(fragmentConfig.translucentStatusBar)
        baseActivity.setToolBarTranslucent(fragmentConfig.translucentToolbar)
        val actionBar = baseActivity.supportActionBar
        if (actionBar != null) {
            // Explicit text wins over the string resource
            val textConfig = { text: String?, res: Int ->
                text ?: if (res != 0) baseActivity.getString(res) else null
            }
            // A null result is still assigned, so a fragment with neither text nor resource clears
            // the title left by the previous fragment; for example titleText null with title 0
            // gives null.
            actionBar.title = textConfig.invoke(fragmentConfig.titleText, fragmentConfig.title)
            actionBar.subtitle = textConfig.invoke(fragmentConfig.subtitleText, fragmentConfig.subtitle)
            actionBar.setHomeAsUpIndicator(fragmentConfig.homeIcon)
            // A homeIcon of 0 turns off both the up indicator and the home display.
            actionBar.setDisplayHomeAsUpEnabled(fragmentConfig.homeIcon != 0)
            actionBar.setDisplayShowHomeEnabled(fragmentConfig.homeIcon != 0)
            // The options menu is requested only when the activity has an action bar.
            this.setHasOptionsMenu(fragmentConfig.menu != 0)
        }
        val toolbar = baseActivity.toolbar
        if (toolbar != null) {
            toolbar.makeVisibleOrGone(fragmentConfig.toolbarVisible)
            // The listener is replaced on each call, so the current fragment decides:
            // onHomePressed returning true stops navigateUp.
            toolbar.setNavigationOnClickListener {
                if (!this.onHomePressed())
                    navigateUp()
            }
        }
        baseActivity.toolbarGroup?.apply {
            // getDimension needs toolbarElevation to be a valid dimen resource, so 0 would throw
            // Resources.NotFoundException.
            elevation = baseActivity.resources.getDimension(fragmentConfig.toolbarElevation)
        }
        baseActivity.toolbarOverlay?.also { toolbarOverlayContainer ->
            val overlayView = fragmentConfig.toolbarOverlay
            if (overlayView == null) {
                // A null overlay clears whatever a previous fragment placed in the shared
                // container.
                toolbarOverlayContainer.removeAllViews()
                toolbarOverlayContainer.makeGone()
            } else {
                // Re-adding is skipped when the overlay is already the only child, so repeated
                // resumes do not detach and reattach the same view. A view that still has another
                // parent makes addView throw.
                if (toolbarOverlayContainer.childCount != 1 || toolbarOverlayContainer.getChildAt(0) != overlayView) {
                    toolbarOverlayContainer.makeVisible()
                    toolbarOverlayContainer.removeAllViews()
                    toolbarOverlayContainer.addView(overlayView)
                }
            }
        }
        baseActivity.bottomBar?.apply {
            makeVisibleOrGone(fragmentConfig.botBarVisible)
        }
        rootContainer.apply {
            // Content is pushed below the toolbar only when the toolbar is visible, opaque and
            // present. A translucent toolbar gives 0, so content draws underneath it.
            val toolbarSize = if (fragmentConfig.toolbarVisible) {
                if (!fragmentConfig.translucentToolbar) {
                    if (baseActivity.toolbar != null) baseActivity.toolbarSize
                    else 0
                } else 0
            } else 0
            val bottomBarSize = if (fragmentConfig.botBarVisible) {
                if (baseActivity.bottomBar != null) baseActivity.bottomBarSize else 0
            } else 0
            setPadding(0, toolbarSize, 0, bottomBarSize)
            // With fitsSystemWindows set, the system insets are added to the bar sizes and then
            // consumed. For example, a 56px toolbar plus a 24px status bar inset gives a top
            // padding of 80.
            setOnApplyWindowInsetsListener { v, insets ->
                val insetTop = if (v.fitsSystemWindows) insets.systemWindowInsetTop else 0
                val insetBottom = if (v.fitsSystemWindows) insets.systemWindowInsetBottom else 0
                setPadding(0, toolbarSize + insetTop, 0, bottomBarSize + insetBottom)
                if (v.fitsSystemWindows) insets.consumeSystemWindowInsets() else insets
            }
            // A translucent status bar turns off fitsSystemWindows, so the listener adds no inset
            // and content runs under the status bar. requestApplyInsets makes the listener run
            // again with the new flag.
            fitsSystemWindows = !fragmentConfig.translucentStatusBar
            requestApplyInsets()
        }
        this.setSecure(fragmentConfig.secure)
        // Passing false lets a caller apply the config without rebuilding the options menu.
        if (reset) activity?.invalidateOptionsMenu()
    }

    /**
     * The default returns null, which makes every later access to binding throw.
     */
    open fun bind(view: View): Binding? {
        return null
    }

    override fun onResume() {
        super.onResume()
        invalidateFragmentConfig()
        // The fragment is the lifecycle owner for the callback. Removing it in onPause stops a
        // copy piling up each time the fragment resumes.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback.remove()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Matches setHasOptionsMenu above: a menu of 0 inflates nothing.
        if (fragmentConfig.menu != 0)
            inflater.inflate(fragmentConfig.menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /** Override for custom back button logic */
    open fun navigateUp() {
        getNavController().navigateUp()
    }

    /** Override for custom back button logic */
    open fun onBackPressed(): Boolean {
        return false
    }

    /** Override for custom back button logic */
    open fun onHomePressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new container is created on each view creation, and invalidateFragmentConfig pads this
        // container.
        rootContainer = FrameLayout(requireContext())
        val view = if (fragmentConfig.layout != 0) {
            val fragmentInflater = if (fragmentConfig.theme != 0) {
                inflater.withTheme(fragmentConfig.theme)
            } else {
                inflater
            }
            // The inflater's theme is checked for the axsTheme flag, and the TypedArray is
            // recycled once the value is read.
            val isTheme = fragmentInflater.context.obtainStyledAttributes(R.styleable.AXSThemeBase).let {
                val isTheme = it.getBoolean(R.styleable.AXSThemeBase_axsTheme, false)
                it.recycle()
                isTheme
            }
            // A custom theme without the flag throws. With no custom theme, the layout falls back
            // to Axs_Theme. A theme that has the flag is used as is.
            if (!isTheme)
                if (fragmentConfig.theme != 0)
                    throw RuntimeException("Theme should be Axs.Theme or it child")
                else
                    inflater.withTheme(R.style.Axs_Theme).inflate(fragmentConfig.layout, rootContainer, false)
            else
                fragmentInflater.inflate(fragmentConfig.layout, rootContainer, false)
        } else {
            // With no layout configured, Fragment's own onCreateView is used and may return null,
            // in which case the container stays empty and binding stays null.
            super.onCreateView(inflater, container, savedInstanceState)
        }
        if (view != null) {
            rootContainer.addView(view)
        }
        // The layout's background moves to the container, so it also covers the padding behind the
        // toolbar and bottom bar rather than being drawn twice.
        rootContainer.background = view?.background
        view?.background = null
        view?.also {
            _binding = bind(it)
        }
        return rootContainer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the old views, and binding throws until the next
        // onCreateView.
        _binding = null
    }

    /**
     * When onBackPressed declines, the callback disables itself so that activity.onBackPressed
     * reaches the next handler or the default action instead of re-entering here, then enables
     * itself again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                isEnabled = false
                activity?.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * One config per fragment instance, shared by view creation and every later invalidation.
     */
    private val fragmentConfig = FragmentConfig()
    private lateinit var rootContainer: ViewGroup

    //region Permissions

    /**
     * Check if need explain to user why we need it.
     * @see [ActivityCompat.shouldShowRequestPermissionRationale]
     * */
    fun isPermissionNeedExplanation(permission: String) =
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Already granted permissions return false, and the rationale is asked only for
            // permissions not yet granted.
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
        } else false

    /** Check if all [permissions] are granted, or need request it */
    fun isPermissionsGranted(vararg permissions: String): Boolean =
        permissions.all {
            // With no permissions passed, all returns true.
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Request permissions to node. Result could be read in [onRequestPermissionsResult]
     * @see [requestPermissions]
     * */
    fun requestPermissions(code: Int, vararg permissions: String) {
        // Only missing permissions are requested. If none are missing, success is reported at once
        // with the same code and no system dialog.
        permissions
            .filter {
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }
            .toTypedArray().also {
                if (it.isNotEmpty()) {
                    requestPermissions(it, code)
                } else {
                    onRequestPermissionsResult(code, true)
                }
            }
    }

    /**
     * Marked final so subclasses handle the reduced two-argument form. Empty grantResults, as when
     * the request is interrupted, count as not granted.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
            requestCode,
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    /** Called when all requested permissions already requested */
    open fun onRequestPermissionsResult(code: Int, granted: Boolean) {}

    //endregion

    class FragmentConfig {
        @StyleRes
        var theme: Int = 0
        @LayoutRes
        var layout: Int = 0
        @MenuRes
        var menu: Int = 0
        var titleText: String? = null
        @StringRes
        var title: Int = 0
        var subtitleText: String? = null
        @StringRes
        var subtitle: Int = 0
        @DrawableRes
        var homeIcon: Int = 0
        var secure: Boolean = false
        /**
         * The toolbar and bottom bar start visible; as seen above, elevation defaults to a library
         * dimen resource.
         */
        var toolbarVisible: Boolean = true
        var toolbarOverlay: View? = null
        @DimenRes
        var toolbarElevation: Int = R.dimen.axsToolbarElevationDefault
        var translucentStatusBar: Boolean = false
        var translucentToolbar: Boolean = false
        var botBarVisible: Boolean = true

        // Callers also set the config in the Java setter form and with is-names for the flags.
        @JvmName("layoutOf") fun setLayout(@LayoutRes value: Int) { layout = value }
        /**
         * Each set function would share a JVM signature with the generated setter of the property
         * of the same name, so JvmName gives it a distinct JVM name.
         */
        @JvmName("menuOf") fun setMenu(@MenuRes value: Int) { menu = value }
        @JvmName("titleOf") fun setTitle(@StringRes value: Int) { title = value }
        @JvmName("titleTextOf") fun setTitleText(value: String?) { titleText = value }
        @JvmName("homeIconOf") fun setHomeIcon(@DrawableRes value: Int) { homeIcon = value }
        @JvmName("secureOf") fun setSecure(value: Boolean) { secure = value }
        @JvmName("toolbarVisibleOf") fun setToolbarVisible(value: Boolean) { toolbarVisible = value }
        @JvmName("toolbarElevationOf") fun setToolbarElevation(@DimenRes value: Int) { toolbarElevation = value }
        @JvmName("translucentStatusBarOf") fun setTranslucentStatusBar(value: Boolean) { translucentStatusBar = value }
        @JvmName("translucentToolbarOf") fun setTranslucentToolbar(value: Boolean) { translucentToolbar = value }
        @JvmName("botBarVisibleOf") fun setBotBarVisible(value: Boolean) { botBarVisible = value }
        /**
         * These is-prefixed properties read and write the backing flags through property
         * references. Their setters are renamed on the JVM because a setter named setSecure would
         * clash with the secure property's own setter.
         */
        @set:JvmName("isSecureOf") var isSecure by this::secure
        @set:JvmName("isToolbarVisibleOf") var isToolbarVisible by this::toolbarVisible
        @set:JvmName("isTranslucentStatusBarOf") var isTranslucentStatusBar by this::translucentStatusBar
        @set:JvmName("isTranslucentToolbarOf") var isTranslucentToolbar by this::translucentToolbar
        @set:JvmName("isBotBarVisibleOf") var isBotBarVisible by this::botBarVisible
    }
}
