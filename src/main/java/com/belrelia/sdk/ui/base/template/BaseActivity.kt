/*
 * Gives activities a shared setup: Services is initialized before the framework onCreate, the
 * window is laid out edge to edge behind the system bars, and two setters switch the status bar
 * and toolbarGroup between transparent and theme colors. Subclasses supply the toolbar views, and
 * the size values default to zero.
 */
package com.belrelia.sdk.ui.base.template

import android.graphics.Color
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor

abstract class BaseActivity : AppCompatActivity() {

    abstract val toolbar: Toolbar
    abstract val toolbarOverlay: FrameLayout
    abstract val bottomBar: View?
    abstract val toolbarGroup: ViewGroup?

    open val toolbarSize: Int get() = 0
    open val bottomBarSize: Int get() = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate, so Services is ready before the superclass runs.
        Services.init(this)
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.apply {
            // Needed for the statusBarColor set in setStatusBarTranslucent to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    @Suppress("DEPRECATION")
    fun setStatusBarTranslucent(isTranslucent: Boolean) {
        with(window) {
            statusBarColor = if (isTranslucent) Color.TRANSPARENT else getThemeColor(android.R.attr.statusBarColor)
        }
    }

    @Suppress("DEPRECATION")
    fun setToolBarTranslucent(isTranslucent: Boolean) {
        toolbarGroup?.setBackgroundColor(if (isTranslucent) Color.TRANSPARENT else getThemeColor(androidx.appcompat.R.attr.colorPrimary))
    }

}
