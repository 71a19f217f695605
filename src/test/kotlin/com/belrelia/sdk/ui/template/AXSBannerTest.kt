/*
 * Tests the banner view on its own in a themed context. Its colour comes from a layout attribute
 * or, where none is set, from the theme. Its button runs the callback and hides it, and its
 * auto-hide timer starts over when it is shown again. The timer test advances the paused main
 * looper by hand with idleFor, so elapsed time is exact.
 */
package com.belrelia.sdk.ui.template

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.belrelia.sdk.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSBannerTest {
    /**
     * The Axs theme supplies the default colours that the second banner falls back to.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Axs_Theme)

    @Test
    fun bannerTakesItsColourFromItsAttributesAndItsButtonActsAndHides() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.axsUIWarningBackgroundColor, "#FF112233")
            .build()
        var refreshed = false
        val banner = AXSBanner(context, attrs)
            .message(AXSBanner.Type.Warning, R.string.axs_shared_account_balance_warning_text)
            .button(R.string.axs_my_account_balance_warning_refresh) { refreshed = true }
        banner.show()

        assertEquals(View.VISIBLE, banner.visibility)
        // 0xFF112233 is the attribute's colour with full alpha; toInt() matches the signed int
        // that ColorDrawable returns.
        assertEquals(0xFF112233.toInt(), (banner.background as ColorDrawable).color)
        val message = banner.findViewById<TextView>(R.id.axsBannerMessage)!!.text.toString()
        assertEquals(context.getString(R.string.axs_shared_account_balance_warning_text), message)

        banner.findViewById<View>(R.id.axsBannerTextBtn)!!.performClick()
        assertTrue(refreshed)
        // One click both runs the callback and hides the banner.
        assertEquals(View.GONE, banner.visibility)

        // The style's own colours apply where the layout sets none.
        val info = AXSBanner(context).message(AXSBanner.Type.Info, "info")
        info.show()
        assertEquals(context.getColor(R.color.axs_primary), (info.background as ColorDrawable).color)
    }

    @Test
    fun showingAgainRestartsTheAutoHideTimer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var hidden = 0
        val banner = AXSBanner(ContextThemeWrapper(activity, R.style.Axs_Theme)).message(AXSBanner.Type.Info, "saved")
            .autoHide(1_000L) { hidden++ }
        activity.setContentView(banner)
        banner.show()
        // Hiding and showing again at 600 ms restarts the 1000 ms timer, so after another 600 ms,
        // at 1200 ms since the first show, the banner is still visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        banner.hide()
        banner.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(0, hidden)

        // 500 ms more makes 1100 ms since the restart, past the 1000 ms timer, so the banner hides
        // and the callback runs exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, banner.visibility)
        assertEquals(1, hidden)
    }
}
