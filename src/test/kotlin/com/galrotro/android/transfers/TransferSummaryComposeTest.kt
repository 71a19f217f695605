package com.galrotro.android.transfers

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galrotro.domain.common.model.event.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TransferSummaryComposeTest {

    @Test
    fun summaryViewShowsTheBoundEventInTheSdkTheme() {
        Locale.setDefault(Locale.US)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The SDK screens hand out their context wrapped in the SDK theme, as here.
        val view = TransferSummaryView(ContextThemeWrapper(activity, com.galrotro.android.sdk.R.style.SgSdkTheme))
        activity.setContentView(view)
        view.bind(
            Event(
                id = 7,
                title = "Game night",
                datetimeLocal = GregorianCalendar(2026, 7, 21, 20, 0).time,
                venue = Event.Venue(name = "Arena", city = "Springfield", state = "IL"),
            ),
        )
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Game night", "Fri, Aug 21, 8:00 PM", "Arena, Springfield, IL"), texts(view))
    }

    private fun texts(view: View): List<String> {
        val root = generateSequence(view) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().first()
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::collect)
        return collect(root.semanticsOwner.rootSemanticsNode)
    }
}
