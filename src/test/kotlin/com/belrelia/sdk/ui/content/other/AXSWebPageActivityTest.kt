/*
 * Checks under Robolectric that an intent built by the AXSOpenUrl contract opens
 * AXSWebPageActivity with the given address in its web view and the given title on its action bar.
 * The SDK is started and the UI plugin added before the intent is built, and resetSdk after each
 * test clears that setup.
 */
package com.belrelia.sdk.ui.content.other

import android.app.Application
import android.webkit.WebView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSWebPageActivityTest {

    @After
    fun tearDown() = resetSdk()

    @Test
    fun openUrlContractShowsThePageUnderItsTitle() {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)

        val intent = AXSOpenUrl().createIntent(app, AXSOpenUrl.Params("http://localhost/terms", "Terms"))
        val activity = Robolectric.buildActivity(AXSWebPageActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.axsWebPageWebView)!!
        // The shadow web view only records the URL passed to it, so no server answers this
        // address.
        assertEquals("http://localhost/terms", shadowOf(webView).lastLoadedUrl)
        assertEquals("Terms", activity.supportActionBar?.title)
    }
}
