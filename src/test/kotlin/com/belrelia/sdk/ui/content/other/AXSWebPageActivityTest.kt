package com.belrelia.sdk.ui.content.other

import android.app.Application
import android.webkit.WebView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.UiPreferencesRepositoryFactory
import com.belrelia.sdk.ui.WebPageViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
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
        // The two definitions the web page screen resolves, made by the plugin's own factories.
        AXSSDK.koin.loadModules(listOf(module {
            single { UiPreferencesRepositoryFactory(this, it) }
            viewModel { WebPageViewModelFactory(this, it) }
        }))

        val intent = AXSOpenUrl().createIntent(app, AXSOpenUrl.Params("http://localhost/terms", "Terms"))
        val activity = Robolectric.buildActivity(AXSWebPageActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.axsWebPageWebView)!!
        assertEquals("http://localhost/terms", shadowOf(webView).lastLoadedUrl)
        assertEquals("Terms", activity.supportActionBar?.title)
    }
}
