package com.lantador.galrotro

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.lantador.MainApplication
import com.lantador.R
import com.reactnativenavigation.NavigationActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalrotroComponentTest {
    @Test
    fun galrotroComponentShowsTheSecondSdkScreen() {
        ApplicationProvider.getApplicationContext<MainApplication>()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.showExternalComponent("Galrotro", JSONObject())
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.galrotro_fragment) as GalrotroScreen
        assertTrue(screen.childFragmentManager.findFragmentById(R.id.galrotro_screen_container) is GalroTroFragment)
    }
}
